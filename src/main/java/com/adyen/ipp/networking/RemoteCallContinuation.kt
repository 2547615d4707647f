/*
 * Holds the state of a suspended AuthenticationManager call: four untyped slots and a CallState
 * outlive the suspension, result takes the resume value and label the point to continue from, with
 * invokeSuspend in native code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RemoteCallContinuation(
    @JvmField val owner: AuthenticationManager,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var firstLocal: Any? = null

    @JvmField
    var secondLocal: Any? = null

    @JvmField
    var thirdLocal: Any? = null

    @JvmField
    var fourthLocal: Any? = null

    @JvmField
    var callState: CallState? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-228711206)
        }
    }
}
