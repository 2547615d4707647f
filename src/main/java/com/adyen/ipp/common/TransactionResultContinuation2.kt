/*
 * Holds the suspended state of an OnlineTransactionManagerImpl coroutine: a TransactionResult, a
 * TransactionSyncEntry, a SyncTransaction and two untyped values plus the resume label, used by
 * the external invokeSuspend. Loader.l runs once when the class is initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.model.TransactionResult
import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TransactionResultContinuation2(
    val owner: OnlineTransactionManagerImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var transactionResult: TransactionResult? = null
    var stateHolder: TransactionSyncEntry? = null
    var pendingValue: Any? = null
    var pendingCallback: SyncTransaction? = null
    var resultValue: Any? = null
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1472582993)
        }
    }
}
