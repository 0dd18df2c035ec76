package app.core

/** The object's identity hash in hex, as kotlinx.coroutines prints it in toString. */
val Any.hexAddress: String
    get() = Integer.toHexString(System.identityHashCode(this))

val Any.classSimpleName: String
    get() = this::class.java.simpleName
