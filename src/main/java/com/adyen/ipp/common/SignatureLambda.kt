/*
 * Suspend lambda bound to a TransactionRequest2 and a MetadataProcessor, with native invoke,
 * invokeSuspend and create. One native call builds a state array before construction, with the
 * arity Value at index 1 and the completion at index 3. A second native call applies that array in
 * init. Public fields for a request, a TransactionSignatureHandler, a StringBuilder and label let
 * the native body keep values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageFactory
import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SignatureLambda private constructor(
    @JvmField val request: TransactionRequest2,
    @JvmField val processor: MetadataProcessor,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>?), Function1<Any?, Any?> {

    // The native side computes the super-constructor arguments before the object exists.
    constructor(
        request: TransactionRequest2,
        processor: MetadataProcessor,
        continuation: Continuation<Any?>?
    ) : this(request, processor, `$ipp_pc$B9a9ab304`(request, processor, continuation))

    /**
     * Distinct from the constructor field request. It starts null and is set only by native code.
     */
    @JvmField
    var spilledRequest: TransactionRequest2? = null

    @JvmField
    var signatureHandler: TransactionStorageFactory.TransactionSignatureHandler? = null

    @JvmField
    var builder: StringBuilder? = null

    @JvmField
    var label: Int = 0

    /**
     * Placed after the field initializers, so values set here survive them. If it moved above the
     * fields, the null and 0 defaults would overwrite the restored state.
     */
    init {
        // Restores the state prepared by the native side onto this instance.
        `$ipp_pc$E9a9ab304`(this, state)
    }

    external override operator fun invoke(p1: Any?): Any?
    external override fun invokeSuspend(result: Result<Any?>): Any?
    external override fun create(completion: Continuation<*>): Continuation<Unit>

    companion object {
        init {
            Loader.l(-419589902)
        }

        // The array layout must match the casts in the private constructor, with a Value at 1 and
        // a Continuation or null at 3.
        @JvmStatic
        private external fun `$ipp_pc$B9a9ab304`(
            p0: TransactionRequest2,
            p1: MetadataProcessor,
            p2: Continuation<Any?>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E9a9ab304`(p0: Any?, p1: Any?)
    }
}
