/*
 * Error type that always carries both a message and a non-null cause.
 */
package app.core

class InternalStateError(message: String, error: Throwable) : Error(message, error)
