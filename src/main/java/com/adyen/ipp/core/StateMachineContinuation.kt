/*
 * Drives a TestAdyenStateMachine suspend call with a ContinuationImpl subclass whose invokeSuspend
 * is an external method. The suppressions let this file extend the internal ContinuationImpl, and
 * the private fields below are not read by any Kotlin code here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.core

import com.adyen.ipp.core.api.machine.AdyenEvent
import com.adyen.ipp.core.machine.test.TestAdyenStateMachine
import nativeio.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.reflect.KClass

class StateMachineContinuation<Event : AdyenEvent>(
    private val machine: TestAdyenStateMachine<Event>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    private var label: Int = 0

    private var result: Any? = null

    private var eventClass: KClass<out Event>? = null

    companion object {
        init {
            // The continuation body is implemented natively.
            System.loadLibrary("ipp_c")
            // This runs once per class load, right after ipp_c is loaded in the same init block.
            Loader.l(-345264613)
        }
    }

    /**
     * The companion is created during class initialization, so ipp_c is loaded before any instance
     * can reach this call; if loading fails, class initialization throws instead.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
