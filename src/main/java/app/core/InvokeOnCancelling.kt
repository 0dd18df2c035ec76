/*
 * Job handler node that forwards the cause to handler at most once. A compare-and-set from 0 to 1
 * on _invoked lets only the first of any repeated or concurrent calls run the handler.
 */
package app.core

import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class InvokeOnCancelling(
    job: Job,
    @JvmField val handler: Function1<Throwable?, Unit>
) : CancellingHandlerNode<Job>(job) {
    override fun invoke(cause: Throwable?) {
        onCompletion(cause)
    }

    override fun onCompletion(cause: Throwable?) {
        // 原子方式确保只调用一次
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause)
        }
    }

    override fun toString(): String =
        "InvokeOnCancelling[$classSimpleName@$hexAddress]"

    /**
     * This field must stay a volatile Int named _invoked, because the updater below looks it up by
     * that name; renaming or retyping it fails when the class is initialized.
     */
    @Volatile
    @JvmField
    var _invoked = 0

    companion object {
        // 按字段名 "_invoked" 查找
        @JvmField
        val invokedUpdater: AtomicIntegerFieldUpdater<InvokeOnCancelling> =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancelling::class.java, "_invoked")
    }
}
