/*
 * One-argument suspend lambda bound to a MetadataProcessor and a TransactionSignatureRequest, with
 * create, invoke and invokeSuspend native. The secondary constructor gets a state array from a
 * native helper. The private constructor reads the arity from slot 1 and the completion from slot
 * 3, and init passes the instance and array to a second native call. A TransactionSignatureHandler
 * and one more value can be kept across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageFactory
import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

class TransactionSignatureLambda private constructor(
    @JvmField val metadataProcessor: MetadataProcessor,
    @JvmField val signatureRequest: TransactionSignatureRequest,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>?), Function1<Any?, Any?> {
    /**
     * Starts as null and is not assigned by Kotlin code here.
     */
    @JvmField var signatureHandler: TransactionStorageFactory.TransactionSignatureHandler? = null
    @JvmField var spilledValue: Any? = null
    @JvmField var label: Int = 0

    constructor(
        metadataProcessor: MetadataProcessor,
        signatureRequest: TransactionSignatureRequest,
        continuation: Continuation<*>
    ) : this(
        metadataProcessor,
        signatureRequest,
        `$ipp_pc$Ba9c3b9a1`(metadataProcessor, signatureRequest, continuation)
    )

    init {
        // Native code completes the construction.
        `$ipp_pc$Ea9c3b9a1`(this, state)
    }

    external override fun create(completion: Continuation<*>): Continuation<Unit>
    external override fun invoke(p1: Any?): Any?
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Runs on class load, ahead of the native helper called from the secondary
            // constructor.
            Loader.l(-1676502191)
        }

        @JvmStatic
        private external fun `$ipp_pc$Ba9c3b9a1`(
            p0: MetadataProcessor,
            p1: TransactionSignatureRequest,
            p2: Continuation<*>
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Ea9c3b9a1`(p0: Any?, p1: Any?)
    }
}
