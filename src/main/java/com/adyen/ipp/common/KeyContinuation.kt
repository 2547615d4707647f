/*
 * Keeps the suspension state of an OnlineTransactionManagerImpl operation whose invokeSuspend is
 * native. Four untyped slots and labelInt are public fields kept on the frame, its completion may
 * be any Continuation rather than only a ContinuationImpl, and Loader.l runs when the class is
 * initialised.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class KeyContinuation(
    @JvmField val owner: OnlineTransactionManagerImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    companion object {
        init {
            Loader.l(401179723)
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
    var labelInt: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
