/*
 * Carries a KeyLoaderImpl and public mutable slots, which are null and stateIndex 0 at
 * construction, for invokeSuspend, whose body is native.
 */
package com.adyen.ipp.common

import ipp_pc.Loader

internal class ProcessorStateContinuation(val keyLoader: KeyLoaderImpl) {
    var rsaPubKey: Any? = null
    var rsaKeySignature: Any? = null
    var keyLoadingRequest: Any? = null
    var httpResponse: Any? = null
    var stateIndex = 0

    // Implemented in native code.
    external fun invokeSuspend(result: Any?): Any?

    companion object {
        init {
            Loader.l(-162441505)
        }
    }
}
