@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Called on every resume. Like the stdlib's own probe it does nothing by itself; a debug agent
 * may replace it.
 */
@Suppress("UNUSED_PARAMETER")
fun probeCoroutineResumed(frame: Continuation<*>) {
}

/**
 * Where [continuation] stands, read from its class's @DebugMetadata and its `label` field; null
 * when the class carries no metadata.
 */
fun getStackTraceElement(continuation: ContinuationImpl): StackTraceElement? {
    val meta = continuation.javaClass.getAnnotation(DebugMetadata::class.java) ?: return null
    val label = try {
        val field = continuation.javaClass.getDeclaredField("label")
        field.isAccessible = true
        (field.get(continuation) as? Int ?: 0) - 1
    } catch (e: Exception) {
        -1
    }
    val line = if (label < 0) -1 else meta.lineNumbers[label]
    return StackTraceElement(meta.className, meta.methodName, meta.sourceFile, line)
}
