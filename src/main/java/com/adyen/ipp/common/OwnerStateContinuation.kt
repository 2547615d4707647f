/*
 * A resumable continuation tied to TransactionStartUseCaseImpl, with three generic slots and a
 * label that all start empty; invokeSuspend is external, and the given completion resumes once it
 * finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerStateContinuation(
    private val owner: TransactionStartUseCaseImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedA: Any? = null
    var savedB: Any? = null
    var savedC: Any? = null
    var label: Int = 0
    external override fun invokeSuspend(result: Result<Any?>): Any?
    companion object { init { Loader.l(-329442062) } }
}
