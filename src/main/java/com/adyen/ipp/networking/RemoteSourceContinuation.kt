/*
 * Carries a suspended NetworkClient call across suspension points in four untyped slots, with
 * result receiving the resume value and label the state to continue from; invokeSuspend runs in
 * native code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RemoteSourceContinuation(
    @JvmField val owner: NetworkClient,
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
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-1799811622)
        }
    }
}
