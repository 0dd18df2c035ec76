/*
 * Class-only marker annotation kept at runtime, so reflection can detect it.
 */
package app.core

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeAnnotation
