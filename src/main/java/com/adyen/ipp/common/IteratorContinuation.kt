/*
 * Holds the state of a suspended call on a MutexHolder: an iterator, a state index and several
 * saved values. Its invokeSuspend is external, and Loader.l runs once when the class is
 * initialized, before it can be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IteratorContinuation : ContinuationImpl {
    var stateIndex = 0
    var iterator: Iterator<Any>? = null
    var savedValue2: Any? = null
    var savedRecord: Any? = null
    var savedItem: Any? = null
    var savedValue: Any? = null
    val owner: MutexHolder

    constructor(owner: MutexHolder, impl: ContinuationImpl?) : super(impl) {
        this.owner = owner
    }

    companion object {
        init {
            Loader.l(-327908403)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
