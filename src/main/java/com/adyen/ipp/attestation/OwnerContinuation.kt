/*
 * Saves state for a suspended ContextCheckRuleImpl call. It keeps five untyped slots plus result
 * and label, and rule points back at the owning check. The slots are Any?, so whatever reads them
 * has to cast each value back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(
    @JvmField val rule: ContextCheckRuleImpl,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var savedThird: Any? = null

    @JvmField
    var savedFourth: Any? = null

    @JvmField
    var savedFifth: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(value: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(1842046727)
        }
    }
}
