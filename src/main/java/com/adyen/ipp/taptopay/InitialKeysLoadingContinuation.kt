/*
 * Internal continuation object that keeps a DefaultCombinedKeyProcessingRepository and a typed
 * LoadInitialKeysResult slot across suspensions, with resumption handled natively. Its completion
 * must itself be a ContinuationImpl, and ipp_pttp is loaded when the class first initializes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.crypto.LoadInitialKeysResult
import com.adyen.ipp.t2p.keymanagement.data.repositories.DefaultCombinedKeyProcessingRepository
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InitialKeysLoadingContinuation(
    @JvmField val repository: DefaultCombinedKeyProcessingRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    /**
     * Typed slot, null until set; nothing in this class assigns it.
     */
    @JvmField
    var savedState: LoadInitialKeysResult? = null
    /**
     * This property shares its name with the invokeSuspend parameter, so any Kotlin body for that
     * method would need this.result to reach the property.
     */
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    private companion object {
        init {
            // Runs once per class initialization, so the library is present before any native
            // resume.
            System.loadLibrary("ipp_pttp")
            Loader.l(728108442)
        }
    }

    public override external fun invokeSuspend(result: Result<Any?>): Any?
}
