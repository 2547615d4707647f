/*
 * Keeps the suspension state of a CheckoutPosRepositoryImpl operation whose invokeSuspend is
 * native. Six untyped slots and labelInt are public fields kept on the frame, completion may be
 * any Continuation, and Loader.l runs when the class is initialised.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ValueContinuation(
    @JvmField val owner: CheckoutPosRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    companion object {
        init {
            Loader.l(828300063)
        }
    }

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    @JvmField
    var sixth: Any? = null

    @JvmField
    var labelInt: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
