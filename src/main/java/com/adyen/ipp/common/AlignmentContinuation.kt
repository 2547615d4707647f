/*
 * Holds the state of a suspended AlignmentProcessor.processRequest call. When resumed, it records
 * the outcome and passes itself back to processRequest, which can read the saved fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AlignmentContinuation(
    val owner: AlignmentProcessor,
    impl: ContinuationImpl?
) :
    ContinuationImpl(impl) {
    var resultFlags = 0
    var result: Result<Any?> = Result.success(null)
    var savedValue: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Int.MIN_VALUE sets only the top bit and keeps the rest, so resultFlags 3 becomes
        // -2147483645.
        resultFlags = resultFlags or Int.MIN_VALUE
        return AlignmentProcessor.processRequest(
            owner,
            null,
            this
        )
    }
}
