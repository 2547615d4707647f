/*
 * A suspend block with no receiver that captures a SignedEntityStore, a SignedEntity and a
 * (String) -> Base64 generator. It is a Function1, so it is invoked with only a Continuation.
 * Construction runs `$ipp_maa$B63aa30e7` on the three captures plus the completion. The result
 * goes to SuspendLambda and, from init, to `$ipp_maa$E63aa30e7`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.attestation

import com.adyen.ipp.core.api.ext.Base64
import ipp_maa.Loader
import ipp_maa.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The completion comes from index 4 here. In each of these lambdas that index equals the number of
 * arguments given to its B function: four here, three in ContextLambda, two in SessionRetryLambda.
 */
class EntitySignatureLambda private constructor(
    store: SignedEntityStore,
    entity: SignedEntity,
    signatureGenerator: (String) -> Base64,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[4] as Continuation<Any?>),
    (Continuation<Unit>) -> Any? {

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal val `this$0`: SignedEntityStore = store

    @JvmField
    internal val `$entity`: SignedEntity = entity

    @JvmField
    internal val `$signatureGenerator`: (String) -> Base64 = signatureGenerator

    constructor(
        store: SignedEntityStore,
        entity: SignedEntity,
        signatureGenerator: (String) -> Base64,
        continuation: Continuation<EntitySignatureLambda>,
    ) : this(store, entity, signatureGenerator, `$ipp_maa$B63aa30e7`(store, entity, signatureGenerator, continuation))

    init {
        // Native code finishes the setup from the prepared state.
        `$ipp_maa$E63aa30e7`(this, state)
    }

    /**
     * This is the one-argument create used for blocks without a receiver or parameter. Coroutine
     * starters call it to get a fresh instance bound to a completion.
     */
    external override fun create(completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(continuation: Continuation<Unit>): Any?

    public external override fun invokeSuspend(value: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(-808997286)
        }

        // A (String) -> Base64 is a Function1, so the captured generator passes here without
        // conversion.
        @JvmStatic
        external fun `$ipp_maa$B63aa30e7`(
            store: SignedEntityStore,
            entity: SignedEntity,
            signatureGenerator: Function1<*, *>,
            completion: Continuation<*>,
        ): Array<Any?>

        @JvmStatic
        external fun `$ipp_maa$E63aa30e7`(target: Any?, state: Any?)
    }
}
