// The coroutine runtime's continuation base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state for a keyLoader call with two saved arguments; the resume body is native.
 */
class ProcessingRetryContinuation(
    @JvmField val keyLoader: KeyLoaderImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Read by the native body; keep names and types.
     */
    @JvmField
    var functionParam: Any? = null

    @JvmField
    var functionParam2: Any? = null

    @JvmField
    var data: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Must run before invokeSuspend is first called.
        init {
            // Registers the native implementation of this class.
            Loader.l(347762148)
        }
    }
}
