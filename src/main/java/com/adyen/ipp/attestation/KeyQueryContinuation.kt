@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Frame of ThreatDao's query by key. Resuming re-enters the call with
 * this frame, its label marked as resumed.
 */
class KeyQueryContinuation(
    @JvmField val owner: ThreatDao,
    @JvmField val key: String,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return owner.a(key, this)
    }
}
