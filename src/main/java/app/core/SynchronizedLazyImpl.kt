/*
 * Computes a value on first access using double-checked locking, then returns the cached value on
 * every later read.
 */
package app.core

/**
 * This sentinel marks "not yet computed", so a null result from the initializer still counts as
 * computed.
 */
private object Uninitialized

/**
 * Runs [initializer] once, under a lock on this instance, and then forgets it.
 */
class SynchronizedLazyImpl<out T>(initializer: () -> T) : Lazy<T> {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = Uninitialized

    override val value: T
        get() {
            val v1 = _value
            if (v1 !== Uninitialized) {
                @Suppress("UNCHECKED_CAST")
                return v1 as T
            }
            // The second check under the lock catches a value that another thread stored after the
            // unlocked read.
            return synchronized(this) {
                val v2 = _value
                if (v2 !== Uninitialized) {
                    @Suppress("UNCHECKED_CAST")
                    v2 as T
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Clearing the initializer frees whatever it captured.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== Uninitialized
}
