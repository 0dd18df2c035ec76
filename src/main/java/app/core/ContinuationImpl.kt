/*
 * Base frame for a chain of suspended bodies. resumeWith runs invokeSuspend on the current frame,
 * and once that frame finishes it passes the Result to the next completion in a loop rather than
 * by recursion. The walk stops when a body returns the suspension marker, or when the completion
 * is not a ContinuationImpl; that completion then receives the final result. Subclasses supply
 * invokeSuspend and may override create and releaseIntercepted.
 */
package app.core

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * 协程续体的基础实现
 * 恢复执行时沿调用链依次执行挂起体
 * 处理协程完成时的结果传递和异常处理
 */
abstract class ContinuationImpl(
    // 协程完成回调，类型擦除，实际类型由具体子类确定
    val completion: Continuation<Any?>?
) : Continuation<Any?>, CoroutineStackFrame, Serializable {

    /**
     * 获取调用者帧，用于异常堆栈拼接
     */
    public override val callerFrame: CoroutineStackFrame?
        get() = completion as? CoroutineStackFrame // 转换失败时取null

    /**
     * 恢复协程执行
     * @param result执行结果
     */
    public final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param = result

        while (true) {
            probeCoroutineResumed(current)
            // Resuming a frame that has no completion fails here with a NullPointerException.
            val completion: Continuation<Any?> = current.completion!!

            // An exception from the body becomes a failed Result and travels up the chain as the
            // next param; a failure's getOrNull is null, so the marker check below lets it pass.
            val outcome = runCatching {
                current.invokeSuspend(param)
            }

            if (outcome.getOrNull() === CoroutineIntrinsics.COROUTINE_SUSPENDED) return // 挂起则不继续

            param = outcome
            current.releaseIntercepted()

            // Example: A's completion is B, and B's completion is an outer continuation. A returns
            // 5, so B runs with success(5) in the same loop and returns 7, and then the outer one
            // gets success(7).
            if (completion is ContinuationImpl) {
                current = completion
            } else {
                completion.resumeWith(param)
                return
            }
        }
    }

    /**
     * 创建协程，默认未实现
     */
    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
    }

    /**
     * 挂起协程体
     * @param result解析挂起后继续执行的结果
     * @return Any? 挂起标记或执行结果
     */
    abstract fun invokeSuspend(result: Result<Any?>): Any?

    /**
     * 释放拦截的协程（如有）
     */
    open fun releaseIntercepted() {
        // 默认实现为空
    }

    /**
     * 返回用于调试的堆栈跟踪元素
     * @return StackTraceElement? 堆栈跟踪元素
     */
    public override fun getStackTraceElement(): StackTraceElement? = getStackTraceElement(this)

    /**
     * 返回协程实现的字符串表示
     */
    override fun toString(): String {
        return "Continuation at ${getStackTraceElement() ?: this::class.java.name}"
    }
}
