// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * owner is the SecureChannelSetup instance; CryptoKeyContinuation has the same owner type but
 * keeps a typed key slot instead of three untyped ones.
 */
class CryptoContinuation(
    @JvmField val owner: SecureChannelSetup,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var state: Int = 0

    @JvmField
    var tempA: Any? = null

    @JvmField
    var tempB: Any? = null

    @JvmField
    var tempC: Any? = null

    /**
     * Returning COROUTINE_SUSPENDED parks the frame; anything else, or an exception, is handed on
     * to completion.
     */
    external public override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(1582734725)
        }
    }
}
