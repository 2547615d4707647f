/*
 * Suspend lambda that, when run, passes a fixed NavigationState to whatever callback a Compose
 * State currently holds. create and invoke each build a new instance with the same two captured
 * values. invoke then runs it once with a success result, and that run finishes without
 * suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import androidx.compose.runtime.State
import com.adyen.ipp.api.internal.mvi.NavigationState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class NavigationStateCoroutine(
    @JvmField val navigationState: NavigationState,
    @JvmField val state: State<Function1<NavigationState, Unit>>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        NavigationStateCoroutine(navigationState, state, completion as Continuation<Any?>)

    /**
     * Builds the new instance directly instead of calling create, then runs it at once.
     */
    public override fun invoke(receiver: Any?, completion: Any?): Any? =
        NavigationStateCoroutine(navigationState, state, completion as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before the callback is reached.
        result.getOrThrow()
        // state.value is read at run time, so the latest callback is used rather than the one
        // present when the lambda was built.
        state.value.invoke(navigationState)
        return Unit
    }
}
