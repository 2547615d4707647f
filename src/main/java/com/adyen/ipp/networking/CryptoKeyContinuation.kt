// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CryptoKeyContinuation(
    @JvmField val owner: SecureChannelSetup,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var state: Int = 0

    /**
     * Typed as XbKeyPair and null until set; tempA is the only untyped slot in this frame.
     */
    @JvmField
    var keyMaterial: XbKeyPair? = null

    @JvmField
    var tempA: Any? = null

    /**
     * The stdlib calls this from resumeWith, passing the result of the last suspension point; a
     * failure comes as a failed kotlin.Result, not as a throw.
     */
    external public override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-1911886890)
        }
    }
}
