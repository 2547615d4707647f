/*
 * Holds the state of a suspended AuthenticationManager call that needs more than plain slots: a
 * name, a ValueFormat and two int counters survive the suspension next to three untyped slots, the
 * resume result and the label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RemoteRetryContinuation(
    @JvmField val owner: AuthenticationManager,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var firstLocal: Any? = null

    @JvmField
    var secondLocal: Any? = null

    @JvmField
    var name: String? = null

    @JvmField
    var thirdLocal: Any? = null

    @JvmField
    var valueFormat: ValueFormat? = null

    /**
     * Kept as primitive fields, so saving these counters across a suspension boxes nothing.
     */
    @JvmField
    var firstIndex: Int = 0

    @JvmField
    var secondIndex: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(97958009)
        }
    }
}
