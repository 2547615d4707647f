/*
 * Synchronizes one stored transaction record through a TransactionSyncManager and removes the
 * record from storage when it cannot be decoded or when synchronization reports success.
 * invokeSuspend is a state machine keyed by label. Label 0 decodes the record and starts the work,
 * 1 resumes after synchronizeTransaction, 2 resumes after the delete that follows success, and 3
 * resumes after the delete of an undecodable record.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.Transaction
import com.adyen.ipp.api.internal.payment.sync.TransactionSyncManager
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage
import com.adyen.ipp.api.internal.payment.sync.storage.decodeTransaction
import com.adyen.ipp.core.logging.api.e
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class TransactionSyncLambda2(
    @JvmField
    val `$rawTransaction`: TransactionStorage.TransactionRecordWrapper,
    @JvmField
    val `$syncManager`: TransactionSyncManager<Transaction>,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion,
), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * The receiver value is ignored; the copy keeps the same record and manager and starts at
     * label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TransactionSyncLambda2(`$rawTransaction`, `$syncManager`, completion as Continuation<Any?>)

    /**
     * Builds a fresh copy for the given completion and starts it at once, so invoke never advances
     * this instance's label.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        TransactionSyncLambda2(`$rawTransaction`, `$syncManager`, completion as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val synchronized: Any?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val uid: UUID = this.`$rawTransaction`.metadata.uid
                val transaction: Transaction? = this.`$rawTransaction`.decodeTransaction(
                    this.`$syncManager`.transactionSerializer,
                    this.`$syncManager`.json,
                    this.`$syncManager`.logger,
                    this.`$syncManager`.logTag,
                )
                // An undecodable record is logged and deleted instead of kept for a retry, and the
                // delete's outcome, or the suspension marker, is returned as is.
                if (transaction == null) {
                    this.`$syncManager`.logger.e(
                        this.`$syncManager`.logTag,
                        "Failed synchronization for transaction `$uid`.",
                    )
                    val storage = this.`$syncManager`.transactionStorage
                    val metadata = this.`$rawTransaction`.metadata
                    this.label = 3
                    return suspend { storage.deleteRecord(metadata) }.startCoroutineUninterceptedOrReturn(this)
                }
                val syncManager = this.`$syncManager`
                val metadata = this.`$rawTransaction`.metadata
                // The label is set before the call, so a resume after suspension lands in branch 1
                // with the sync outcome.
                this.label = 1
                val outcome = suspend {
                    syncManager.synchronizeTransaction(transaction, metadata)
                }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                synchronized = outcome
            }
            1 -> synchronized = result.getOrThrow()
            2 -> {
                result.getOrThrow()
                return Unit
            }
            // Nothing follows the delete of an undecodable record, so its result is passed
            // straight back.
            3 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Example: sync suspends with label 1 and resumes with true, so the label becomes 2 and
        // the record is deleted; with false the record stays in storage and Unit is returned.
        if (synchronized as Boolean) {
            val storage = this.`$syncManager`.transactionStorage
            val metadata = this.`$rawTransaction`.metadata
            this.label = 2
            if (suspend { storage.deleteRecord(metadata) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
