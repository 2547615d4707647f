/*
 * Continuation frame tied to OnlineTransactionManagerImpl, whose invokeSuspend is native. It keeps
 * five object slots, two int slots, the last resume value and a label for a suspended call of that
 * manager. The companion initializer calls Loader.l when the class is loaded, which is before
 * invokeSuspend can run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnlineTransactionContinuation(
    @JvmField val onlineTransactionManager: OnlineTransactionManagerImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var spilledFirst: Any? = null
    @JvmField var spilledSecond: Any? = null
    @JvmField var spilledThird: Any? = null
    @JvmField var spilledFourth: Any? = null
    @JvmField var spilledFifth: Any? = null
    @JvmField var spilledIntFirst: Int = 0
    @JvmField var spilledIntSecond: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-469084999)
        }
    }
}
