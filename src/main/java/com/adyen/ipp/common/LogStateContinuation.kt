/*
 * A resumable continuation owned by KtorPosApiClient, with three generic slots and a label that
 * all start empty; invokeSuspend is external, and completion resumes after it finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LogStateContinuation(
    private val owner: KtorPosApiClient,
    completion: ContinuationImpl?
) :
    ContinuationImpl(completion) {
    var savedA: Any? = null
    var savedB: Any? = null
    var savedC: Any? = null
    var label: Int = 0

    external override fun invokeSuspend(result: Result<Any?>): Any?
    companion object {
        init { Loader.l(-977147847) }
    }
}
