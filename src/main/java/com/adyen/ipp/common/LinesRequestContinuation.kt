@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.logs.LinesApiRequest
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LinesRequestContinuation(
    val owner: KtorSoftPosConfigApi,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var requestA: Any? = null
    var requestB: Any? = null
    var result: Any? = null
    var bitmask: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit lets lines tell a resumed frame from a fresh call. It is re-entered
        // with the saved request and reference.
        bitmask = bitmask or Int.MIN_VALUE
        val request = requestA as LinesApiRequest?
        val pspReference = requestB as String?
        return suspend { owner.transactionLogs(request, pspReference) }.startCoroutineUninterceptedOrReturn(completion!!)
    }
}
