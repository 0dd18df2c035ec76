/*
 * Lets only the first iterator() call reach the wrapped source. getAndSet(null) hands the source
 * to a single caller, even under concurrency, and every later call throws IllegalStateException.
 */
package app.core

import java.util.concurrent.atomic.AtomicReference

/**
 * 只能消费一次的序列
 */
class OnceSequence<T>(sequence: IterableSource<out T>) : IterableSource<T> {
    // 使用 AtomicReference 确保线程安全
    private val sequenceRef = AtomicReference<IterableSource<out T>?>(sequence)

    override fun iterator(): Iterator<T> {
        // 原子性地获取并清空引用
        val sequence = sequenceRef.getAndSet(null)
            ?: throw IllegalStateException("This sequence can be consumed only once.")
        return sequence.iterator()
    }
}
