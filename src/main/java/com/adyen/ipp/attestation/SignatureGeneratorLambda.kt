/*
 * A no-receiver suspend block capturing a SignedEntityStore and a (String) -> Base64 generator. It
 * is a Function1, so it is invoked with a Continuation alone. State comes from
 * `$ipp_maa$Bf7fb6f6a`, goes into SuspendLambda, and is handed to `$ipp_maa$Ef7fb6f6a` from init.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.attestation

import com.adyen.ipp.core.api.ext.Base64
import ipp_maa.Loader
import ipp_maa.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Index 1 (through Value) gives the arity and index 3 the completion. Three arguments go into the
 * B call here, and index 3 matches that count.
 */
class SignatureGeneratorLambda private constructor(
    store: SignedEntityStore,
    signatureGenerator: (String) -> Base64,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>),
    (Continuation<Unit>) -> Any? {

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal val `this$0`: SignedEntityStore = store

    @JvmField
    internal val `$signatureGenerator`: (String) -> Base64 = signatureGenerator

    constructor(
        store: SignedEntityStore,
        signatureGenerator: (String) -> Base64,
        continuation: Continuation<SignatureGeneratorLambda>,
    ) : this(store, signatureGenerator, `$ipp_maa$Bf7fb6f6a`(store, signatureGenerator, continuation))

    init {
        // Native code finishes the setup from the prepared state.
        `$ipp_maa$Ef7fb6f6a`(this, state)
    }

    /**
     * The one-argument create serves blocks with neither receiver nor parameter, giving coroutine
     * starters a fresh instance bound to completion.
     */
    external override fun create(completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(continuation: Continuation<Unit>): Any?

    public external override fun invokeSuspend(value: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(1762870935)
        }

        @JvmStatic
        external fun `$ipp_maa$Bf7fb6f6a`(
            store: SignedEntityStore,
            signatureGenerator: Function1<*, *>,
            completion: Continuation<*>,
        ): Array<Any?>

        @JvmStatic
        external fun `$ipp_maa$Ef7fb6f6a`(target: Any?, state: Any?)
    }
}
