/*
 * Throws the Job's cancellation exception when the context's Job is inactive; a context without a
 * Job passes unchanged.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalCoroutinesApi::class)
fun CoroutineContext.ensureActive() {
    val job = this[Job]
    if (job != null && !job.isActive) {
        throw job.getCancellationException()  // 抛出异常
    }
}
