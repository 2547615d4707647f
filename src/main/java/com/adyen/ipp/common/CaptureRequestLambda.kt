/*
 * A two-argument suspend lambda bound to a TransactionCaptureProcessor, a
 * TransactionCaptureRequest and a reference string, whose create, invoke and invokeSuspend are
 * external. The public constructor first gets a value array from `$ipp_pc$B6e639a69`. Entries of
 * that array give SuspendLambda its arity and completion. Then init passes the new instance and
 * the same array to `$ipp_pc$E6e639a69`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.model.TransactionCaptureRequest
import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class CaptureRequestLambda private constructor(
    val processor: TransactionCaptureProcessor,
    val captureRequest: TransactionCaptureRequest,
    val requestReference: String,
    values: Array<Any?>
) :
    SuspendLambda((values[1] as Value).i, values[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var stateIndex = 0
    var savedValue: Any? = null

    constructor(
        processor: TransactionCaptureProcessor,
        captureRequest: TransactionCaptureRequest,
        requestReference: String,
        continuation: Continuation<*>
    ) : this(
        processor,
        captureRequest,
        requestReference,
        `$ipp_pc$B6e639a69`(processor, captureRequest, requestReference, continuation)
    )

    /**
     * Declared below stateIndex and savedValue, so their 0 and null defaults are assigned first
     * and cannot overwrite anything this call writes.
     */
    init {
        `$ipp_pc$E6e639a69`(this, values)
    }

    companion object {
        /**
         * Runs once when the class is initialized, ahead of any external call on it.
         */
        init {
            Loader.l(-1324286623)
        }

        @JvmStatic
        private external fun `$ipp_pc$B6e639a69`(
            processor: TransactionCaptureProcessor,
            captureRequest: TransactionCaptureRequest,
            requestReference: String,
            continuation: Continuation<*>
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E6e639a69`(instance: Any?, values: Any?)
    }

    public external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun invoke(p1: Any?, p2: Any?): Any?
}
