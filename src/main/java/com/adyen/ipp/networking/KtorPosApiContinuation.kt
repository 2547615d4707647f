/*
 * Lets KtorPosApi.parseErrorResponse suspend and later resume: the slots, name and index keep its
 * values across a suspension, and resuming re-enters that function with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.data.KtorPosApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class KtorPosApiContinuation(
    @JvmField val api: KtorPosApi,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var firstLocal: Any? = null

    @JvmField
    var secondLocal: Any? = null

    @JvmField
    var thirdLocal: Any? = null

    @JvmField
    var fourthLocal: Any? = null

    @JvmField
    var name: String? = null

    @JvmField
    var index: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks the call that follows as a resume of this continuation rather
        // than a fresh start, while the other bits keep the state reached.
        this.label = this.label or Int.MIN_VALUE
        return KtorPosApi.parseErrorResponse(api, null, this)
    }
}
