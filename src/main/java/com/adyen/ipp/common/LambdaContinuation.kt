/*
 * Holds the state of a suspended call on a ContinuationOwner, using stateIndex and three saved
 * slots. invokeSuspend is external, and Loader.l runs once when the class is initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LambdaContinuation(
    val owner: ContinuationOwner,
    continuation: Continuation<*>?
) :
    ContinuationImpl(continuation as Continuation<Any?>?) {
    var stateIndex = 0
    var savedRecord: Any? = null
    var savedItem: Any? = null
    var savedValue: Any? = null

    companion object {
        init {
            Loader.l(-561174673)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
