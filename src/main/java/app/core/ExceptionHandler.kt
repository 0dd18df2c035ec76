/*
 * Subclasses must implement both invoke and handle; nothing here links the two.
 */
package app.core

abstract class ExceptionHandler : Function1<Throwable, Unit> {

    abstract fun handle(cause: Throwable)
}
