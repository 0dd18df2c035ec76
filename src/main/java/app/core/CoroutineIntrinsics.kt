/*
 * Exposes the standard library's suspension marker, so callers can compare a result to it by
 * identity (===).
 */
package app.core

open class CoroutineIntrinsics : IntrinsicsSupport() {
    companion object {
        /**
         * 返回挂起标记 [kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED]
         */
        @JvmStatic
        public val COROUTINE_SUSPENDED: Any
            get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }
}
