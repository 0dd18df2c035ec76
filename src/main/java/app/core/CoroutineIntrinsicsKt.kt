package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

open class CoroutineIntrinsics : IntrinsicsSupport() {
    /**
     * Callers compare results to this marker by identity, not equality.
     */
    companion object {
        /**
         * 返回挂起标记 [COROUTINE_SUSPENDED]
         */
        @JvmStatic
        public val getCOROUTINE_SUSPENDED: Any
            get() = COROUTINE_SUSPENDED
    }
}
