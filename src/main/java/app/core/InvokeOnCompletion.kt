/*
 * Job handler node that passes each cause straight to handler; unlike InvokeOnCancelling it has no
 * once-only guard, so every invoke call runs the handler.
 */
package app.core

import kotlinx.coroutines.Job

/**
 * 任务完成时调用处理器的节点
 */
class InvokeOnCompletion(
    job: Job,                         // Job 对象
    @JvmField val handler: Function1<Throwable?, Unit>
) : CompletionHandlerNode<Job>(job) {
    override fun invoke(cause: Throwable?) {
        onCompletion(cause)
    }

    override fun onCompletion(cause: Throwable?) {
        handler.invoke(cause)
    }

    override fun toString(): String =
        "InvokeOnCompletion[$classSimpleName@$hexAddress]"
}
