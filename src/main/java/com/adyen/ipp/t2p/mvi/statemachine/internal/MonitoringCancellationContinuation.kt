/*
 * Continuation that records the KernelCancellingStateImpl it belongs to, along with a label, a
 * result slot and a MonitoringCancellationEvent slot. Its owner and event types match the
 * parameters of KernelCancellingStateImpl.a, and its invokeSuspend is native.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Built directly, without a native helper; ContinuationImpl takes its coroutine context from
 * completion.
 */
class MonitoringCancellationContinuation(
    @JvmField val owner: KernelCancellingStateImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null
    /**
     * Starts as null and is the same event type that KernelCancellingStateImpl.a accepts.
     */
    @JvmField var event: TapToPayInternalEvent.MonitoringCancellationEvent? = null

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            // Loaded during class initialization, so invokeSuspend is bound before any resume.
            Loader.l(-208629004)
        }
    }
}
