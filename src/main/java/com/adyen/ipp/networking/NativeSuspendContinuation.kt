/*
 * Lets native code resume a coroutine step. The class extends the stdlib's internal
 * ContinuationImpl, which the suppressions permit, and passes impl up as the completion. Its
 * companion loads the ipp_n library when the class is initialised.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation whose resume logic is implemented in native code.
 */
public class NativeSuspendContinuation(
    impl: ContinuationImpl,
) : ContinuationImpl(impl) {
    @JvmField
    public var label: Int = 0
    @JvmField
    public var stateA: Any? = null
    @JvmField
    public var stateB: Any? = null
    @JvmField
    public var stateC: Any? = null
    @JvmField
    public var stateD: Any? = null
    @JvmField
    public var stateE: Any? = null

    public companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(452630774)
        }
    }

    /**
     * There is no Kotlin body here, so the method works only after the companion init has loaded
     * ipp_n.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
