/*
 * Runs owner.attestationKeyWarmUp.warmUp as a suspend block over a CoroutineScope. invoke builds a
 * fresh instance for the same owner and starts it with a successful Unit result. invokeSuspend
 * either finishes in one pass or returns COROUTINE_SUSPENDED and is resumed later with label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class AttestationWarmUpSuspendLambda(
    val owner: PaymentController,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AttestationWarmUpSuspendLambda(owner, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return AttestationWarmUpSuspendLambda(owner, p2 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Set before the call so that a resume after suspension enters branch 1, which
                // rethrows any failure from warmUp.
                label = 1
                // The cast lets the suspend function be called with this lambda as its
                // continuation; a direct return value is dropped and the lambda returns Unit.
                if ((owner.attestationKeyWarmUp::warmUp as (Continuation<Any?>) -> Any?)(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
