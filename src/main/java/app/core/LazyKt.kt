/*
 * Inside app.core, calls to lazy resolve to this function rather than the standard one and yield a
 * SynchronizedLazyImpl.
 */
package app.core

fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
