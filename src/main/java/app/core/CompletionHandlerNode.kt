package app.core

import kotlinx.coroutines.Job

/**
 * A handler that belongs to [job] (kotlinx.coroutines' own JobNode is internal). It is a
 * (Throwable?) -> Unit, so it can be passed to job.invokeOnCompletion.
 */
abstract class CompletionHandlerNode<out J : Job>(@JvmField val job: J) : (Throwable?) -> Unit {
    abstract override fun invoke(cause: Throwable?)

    abstract fun onCompletion(cause: Throwable?)
}

/**
 * A handler meant to run as soon as [job] starts cancelling
 * (job.invokeOnCompletion(onCancelling = true, handler = node)).
 */
abstract class CancellingHandlerNode<out J : Job>(job: J) : CompletionHandlerNode<J>(job)
