/*
 * Two-argument suspend lambda bound to a CheckoutPosRepositoryImpl, a TransactionCallbackDto and a
 * transaction id, with create, invoke and invokeSuspend all native. Construction takes three
 * steps. The public constructor asks a native helper for a state array built from its arguments.
 * The private constructor takes the arity from slot 1 and the completion from slot 4 to build the
 * SuspendLambda. Then init gives the instance and the array back to native code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackDto
import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class TransactionCallbackDtoLambda private constructor(
    @JvmField val captureProcessor: CheckoutPosRepositoryImpl,
    @JvmField val callbackDto: TransactionCallbackDto,
    @JvmField val transactionId: String,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField var spilledValue: Any? = null

    constructor(
        captureProcessor: CheckoutPosRepositoryImpl,
        callbackDto: TransactionCallbackDto,
        transactionId: String,
        continuation: Continuation<*>
    ) : this(
        captureProcessor,
        callbackDto,
        transactionId,
        `$ipp_pc$Bce3a810d`(captureProcessor, callbackDto, transactionId, continuation)
    )

    init {
        // Native code completes the construction.
        `$ipp_pc$Ece3a810d`(this, state)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    external override fun invoke(p1: Any?, p2: Any?): Any?
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Runs at class load, before the public constructor reaches the native helper.
            Loader.l(-842864963)
        }

        @JvmStatic
        private external fun `$ipp_pc$Bce3a810d`(
            p0: CheckoutPosRepositoryImpl,
            p1: TransactionCallbackDto,
            p2: String,
            p3: Continuation<*>
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Ece3a810d`(p0: Any?, p1: Any?)
    }
}
