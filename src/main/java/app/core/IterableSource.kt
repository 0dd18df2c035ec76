/*
 * Minimal iterable contract; the operator iterator lets instances be used directly in for loops.
 */
package app.core

/**
 * 可迭代数据源接口
 */
interface IterableSource<T> {
    operator fun iterator(): Iterator<T>
}
