/*
 * Keeps the state of a suspended AuthenticationFlow call, two untyped slots plus the resume result
 * and label, while native code runs its invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RemotePendingContinuation(
    @JvmField val owner: AuthenticationFlow,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var firstLocal: Any? = null

    @JvmField
    var secondLocal: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Runs once, on first use of the class, loading the library before Loader.l so the
        // external invokeSuspend can be linked.
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-1129177473)
        }
    }
}
