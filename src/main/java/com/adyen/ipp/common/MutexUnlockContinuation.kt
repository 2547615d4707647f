/*
 * Holds the state of a suspended call on a MutexHolder: a mutex, a state index, result flags and
 * one saved value. invokeSuspend is external, and Loader.l runs once when the class is
 * initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class MutexUnlockContinuation : ContinuationImpl {
    var stateIndex = 0
    var resultFlags = 0
    var mutex: Mutex? = null
    var savedValue: Any? = null
    val owner: MutexHolder

    constructor(owner: MutexHolder, impl: ContinuationImpl?) : super(impl) {
        this.owner = owner
    }

    companion object {
        init {
            Loader.l(-69912969)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
