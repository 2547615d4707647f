/*
 * Suspend lambda bound to a MetadataProcessor, with native invoke, invokeSuspend and create. A
 * native call builds a state array before construction. The init block hands that array back once
 * the instance exists. The public slots and label give the native body somewhere to keep values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * This class reads the completion from index 2 of the state array, not index 3 as the other
 * lambdas do. The native builder must match that layout or the casts fail.
 */
class MessageLambda private constructor(@JvmField val processor: MetadataProcessor, state: Array<Any?>) : SuspendLambda(
    (state[1] as Value).i, state[2] as Continuation<Any?>?), Function1<Any?, Any?> {

    // The native side computes the super-constructor arguments before the object exists.
    constructor(processor: MetadataProcessor, continuation: Continuation<Any?>?) :
        this(processor, `$ipp_pc$Ba13ddd96`(processor, continuation))

    /**
     * All slots start null, and label starts at 0, before init applies the native state.
     */
    @JvmField
    var firstSpill: Any? = null

    @JvmField
    var secondSpill: Any? = null

    @JvmField
    var thirdSpill: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * The init block sits after the field initializers, so the restored state is not overwritten
     * by the null and 0 defaults. Moving it above the fields would reset whatever the native side
     * set.
     */
    init {
        // Restores the state prepared by the native side onto this instance.
        `$ipp_pc$Ea13ddd96`(this, state)
    }

    external override operator fun invoke(p1: Any?): Any?
    external override fun invokeSuspend(result: Result<Any?>): Any?
    external override fun create(completion: Continuation<*>): Continuation<Unit>

    companion object {
        init {
            Loader.l(-1033122648)
        }

        @JvmStatic
        private external fun `$ipp_pc$Ba13ddd96`(
            p0: MetadataProcessor,
            p1: Continuation<Any?>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Ea13ddd96`(p0: Any?, p1: Any?)
    }
}
