/*
 * Holds the suspended state of a MetadataProcessor coroutine, with nine slots (one of them a
 * TransactionEntity) plus a resume label, all used by the external invokeSuspend. Loader.l runs
 * once when the class is initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProcessingStateContinuation(
    val owner: MetadataProcessor,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var valueA: Any? = null
    var valueB: Any? = null
    var valueC: Any? = null
    var valueD: Any? = null
    var stateHolder: TransactionEntity? = null
    var valueF: Any? = null
    var valueG: Any? = null
    var valueH: Any? = null
    var valueI: Any? = null
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(116271312)
        }
    }
}
