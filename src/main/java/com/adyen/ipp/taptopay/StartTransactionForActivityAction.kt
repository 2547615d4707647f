/*
 * Suspend lambda that starts a transaction for an Activity by launching a
 * StartTransactionCoroutine in the view model's viewModelScope. create and invoke each build a new
 * instance with the same view model and activity. invoke runs it once, and that run returns after
 * launching without waiting for the transaction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.adyen.ipp.api.internal.logging.logAndFail
import com.adyen.ipp.t2p.ui.TapToPayViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StartTransactionForActivityAction(
    @JvmField val model: TapToPayViewModel,
    @JvmField val activity: Activity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StartTransactionForActivityAction(model, activity, completion as Continuation<Any?>)

    /**
     * Creates the instance directly rather than through create and runs it with a success result.
     */
    public override fun invoke(receiver: Any?, completion: Any?): Any? =
        StartTransactionForActivityAction(model, activity, completion as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before anything is launched.
        result.getOrThrow()
        // The launched job belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared; its context element comes from logAndFail with a fixed tag, the method name and
        // the model's logger.
        model.viewModelScope.launch(
            logAndFail("SM.TapToPayViewModel", "startTransactionForActivity", model.logger),
            block = StartTransactionCoroutine(model, activity, null) as suspend CoroutineScope.() -> Unit
        )
        // Completes immediately; the launched coroutine runs independently of this call.
        return Unit
    }
}
