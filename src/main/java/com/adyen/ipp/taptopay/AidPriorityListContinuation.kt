/*
 * Continuation object that carries a DefaultGetAidPriorityListUseCase and spare slots between
 * suspensions, with its resume logic implemented natively in ipp_pttp. The file-level suppressions
 * let it extend ContinuationImpl, which the standard library marks internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.domain.usecases.DefaultGetAidPriorityListUseCase
import ipp_pttp.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Passes completion to ContinuationImpl, so the coroutine context and the caller to resume come
 * from it.
 */
class AidPriorityListContinuation(
    @JvmField val useCase: DefaultGetAidPriorityListUseCase,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    /**
     * list, savedValue and label are public and mutable, and nothing in this class reads or writes
     * them; only the native invokeSuspend can use them across resumptions.
     */
    @JvmField
    var list: List<Any?>? = null
    @JvmField
    var savedValue: Any? = null
    @JvmField
    var label: Int = 0

    public override external fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // The companion is created while this class initializes, so the library is loaded
            // before any instance can reach its native invokeSuspend.
            System.loadLibrary("ipp_pttp")
            Loader.l(-660217465)
        }
    }
}
