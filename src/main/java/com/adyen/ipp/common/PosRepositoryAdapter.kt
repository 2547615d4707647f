/*
 * Implements PosRequestHandler around a CheckoutPosRepository, with both handler methods native.
 * The constructor never stores the repository itself. It passes it to one native call that returns
 * a prepared array, and a second native call applies that array to this instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.CheckoutPosRepository
import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PosRepositoryAdapter constructor(
    repository: CheckoutPosRepository
) : PosRequestHandler {
    // Assigned by the native side during construction.
    lateinit var repository: CheckoutPosRepository

    external override fun a(p0: SyncTransaction, p1: ContinuationImpl): Any?

    external override fun b(p0: SyncTransaction, p1: ContinuationImpl): Any?

    init {
        // Must complete before repository is read. Until it is assigned, reading it throws
        // UninitializedPropertyAccessException.
        val prepared = `$ipp_pc$Bb9984c21`(repository)
        `$ipp_pc$Eb9984c21`(this, prepared)
    }

    /**
     * Loader.l runs at class initialization, before the constructor's native calls.
     */
    companion object {
        init {
            Loader.l(469103088)
        }

        @JvmStatic
        private external fun `$ipp_pc$Bb9984c21`(p0: CheckoutPosRepository): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Eb9984c21`(p0: Any?, p1: Any?)
    }
}
