/*
 * Coroutine context element holding a mutable interrupted flag, found with
 * context[InterruptFlagElement] through its companion Key.
 */
package app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 带布尔标志的协程上下文元素
 */
class InterruptFlagElement : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<InterruptFlagElement>

    @JvmField
    var interrupted: Boolean = false
}
