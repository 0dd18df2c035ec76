/*
 * Adds cancellation-handler registration to a plain Continuation; the handler receives a nullable
 * cause.
 */
package app.core

import kotlin.coroutines.Continuation

interface CancellableContinuation<in T> : Continuation<T> {
    fun invokeOnCancellation(handler: Function1<Throwable?, Unit>)
}
