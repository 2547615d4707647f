/*
 * Carries a suspended EntityEvaluator call across suspension. Besides result and label it keeps an
 * Iterator, four untyped references and one Int as plain fields. Because the same Iterator object
 * is kept, its position is preserved between resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IteratorContinuation(
    @JvmField val evaluator: EntityEvaluator,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var iterator: Iterator<*>? = null

    @JvmField
    var savedThird: Any? = null

    @JvmField
    var savedFourth: Any? = null

    @JvmField
    var savedInt: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(value: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(-1665797680)
        }
    }
}
