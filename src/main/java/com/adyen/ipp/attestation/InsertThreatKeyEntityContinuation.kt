@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Frame of ThreatDao's insert of a ThreatKeyEntity. Resuming re-enters the call with
 * this frame, its label marked as resumed.
 */
class InsertThreatKeyEntityContinuation(
    @JvmField val owner: ThreatDao,
    @JvmField val entity: ThreatKeyEntity,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return owner.a(entity, this)
    }
}
