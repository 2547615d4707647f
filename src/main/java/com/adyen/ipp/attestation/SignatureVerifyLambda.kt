/*
 * A no-receiver suspend block holding a SignedEntityStore and a (String, Base64) -> Boolean
 * verifier. Its Function1 type takes a Continuation<Boolean>, so the caller's completion expects a
 * Boolean. Construction runs `$ipp_maa$Bfb652469`, builds SuspendLambda from the array and
 * finishes through `$ipp_maa$Efb652469` in init.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.attestation

import com.adyen.ipp.core.api.ext.Base64
import ipp_maa.Loader
import ipp_maa.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * SuspendLambda reads index 1 via Value and takes index 3 as the completion. A different layout
 * throws during superclass construction.
 */
class SignatureVerifyLambda private constructor(
    store: SignedEntityStore,
    signatureVerifier: (String, Base64) -> Boolean,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>),
    (Continuation<Boolean>) -> Any? {

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal val `this$0`: SignedEntityStore = store

    @JvmField
    internal val `$signatureVerifier`: (String, Base64) -> Boolean = signatureVerifier

    constructor(
        store: SignedEntityStore,
        signatureVerifier: (String, Base64) -> Boolean,
        continuation: Continuation<SignatureVerifyLambda>,
    ) : this(store, signatureVerifier, `$ipp_maa$Bfb652469`(store, signatureVerifier, continuation))

    init {
        // Native code finishes the setup from the prepared state.
        `$ipp_maa$Efb652469`(this, state)
    }

    external override fun create(completion: Continuation<*>): Continuation<Unit>

    /**
     * The continuation parameter is Continuation<Boolean>, while create returns
     * Continuation<Unit>, so the two ends of this lambda use different type arguments.
     */
    external override fun invoke(continuation: Continuation<Boolean>): Any?

    public external override fun invokeSuspend(value: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(1839293743)
        }

        // The verifier is a two-argument function, so Function2 is the type that accepts it
        // without conversion.
        @JvmStatic
        external fun `$ipp_maa$Bfb652469`(
            store: SignedEntityStore,
            signatureVerifier: Function2<*, *, *>,
            completion: Continuation<*>,
        ): Array<Any?>

        @JvmStatic
        external fun `$ipp_maa$Efb652469`(target: Any?, state: Any?)
    }
}
