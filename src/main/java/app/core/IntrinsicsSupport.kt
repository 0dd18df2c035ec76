package app.core

/**
 * Base of [CoroutineIntrinsics]; it adds nothing of its own.
 */
open class IntrinsicsSupport
