// The coroutine runtime's continuation base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state for a processor call with four saved arguments; the resume body is native.
 */
class SessionProcessingContinuation(
    @JvmField val processor: MetadataProcessor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Used by the native body, so keep names and types unchanged.
     */
    @JvmField
    var functionParam: Any? = null

    @JvmField
    var functionParam2: Any? = null

    @JvmField
    var functionParam3: Any? = null

    @JvmField
    var functionParam4: Any? = null

    @JvmField
    var data: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Binds the native invokeSuspend when the class initialises.
        init {
            // Registers the native implementation of this class.
            Loader.l(788786467)
        }
    }
}
