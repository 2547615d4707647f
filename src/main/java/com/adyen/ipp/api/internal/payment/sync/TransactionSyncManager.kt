/*
 * Coordinates retried synchronization of stored transactions of type T. A pass runs through
 * synchronizeTransactions, which holds a mutex and runs TransactionSyncLambda in a supervisor
 * scope. Per-record work is wrapped by wrapHolderAsync into lazy Deferreds named by the record
 * uid. The helpers decide for each record whether it has expired or is still in backoff, and they
 * persist its state: PROCESSING, then COMPLETED or FAILED. Every time check reads the injected
 * instantProvider, which can be replaced to fix the clock.
 */
package com.adyen.ipp.api.internal.payment.sync

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionMetadata
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncRecord
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncStorage
import com.adyen.ipp.common.TransactionSyncLambda
import com.adyen.ipp.common.WrapHolderAsyncBlock
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

internal abstract class TransactionSyncManager<T : Transaction>(
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val transactionSerializer: KSerializer<T>,
    internal val transactionStorage: TransactionStorage,
    private val transactionSyncStorage: TransactionSyncStorage,
    internal val json: Json,
    val logger: Logger,
    private val syncConfiguration: TransactionSyncConfiguration,
    private val instantProvider: () -> Instant = { Instant.now() },
) : TransactionSyncHandler {

    // Shared by every holder coroutine this manager launches; it receives this manager so failures
    // reach its logger.
    private val exceptionHandler = TransactionSyncExceptionHandler(this)
    // Makes a second caller of synchronizeTransactions suspend until the running pass ends,
    // instead of starting a parallel one.
    private val mutex = Mutex()

    open val logTag: String = "TF.TransactionSyncManager"

    // Creates but does not start the coroutine for one stored record: with CoroutineStart.LAZY it
    // runs only once started or awaited. The name embeds the record uid so the exception handler
    // can report which holder failed.
    internal fun wrapHolderAsync(
        scope: CoroutineScope,
        wrapper: TransactionStorage.TransactionRecordWrapper,
    ): Deferred<Any?> =
        scope.async(
            context = CoroutineName("Holder: ${wrapper.metadata.uid}") + exceptionHandler,
            start = CoroutineStart.LAZY,
            block = WrapHolderAsyncBlock(
                transactionRecord = wrapper,
                manager = this
            ),
        )

    // Subclass hook that synchronizes one transaction of type T together with its stored metadata
    // and reports the outcome as a Boolean.
    abstract suspend fun synchronizeTransaction(
        transaction: T,
        transactionMetadata: TransactionMetadata,
    ): Boolean

    // Returns the Int produced by TransactionSyncLambda inside supervisorScope, where one failing
    // child does not cancel its siblings or the scope.
    override suspend fun synchronizeTransactions(): Int = mutex.withLock {
        supervisorScope(TransactionSyncLambda(this))
    }

    // Returns the stored record for uid; when none exists it builds a fresh one from uid and the
    // current instant, and that fresh record is not persisted here.
    suspend fun getSyncRecord(uid: UUID): TransactionSyncRecord =
        transactionSyncStorage.getRecord(uid) ?: TransactionSyncRecord(
            uid,
            instantProvider(),
        )

    // Expired only when the timestamp plus expirationDuration, truncated to whole seconds, is
    // strictly before now. For example, with a 24 h expiration a transaction from 25 h ago is
    // expired, while one exactly 24 h old is not.
    fun isTransactionExpired(transactionTimestamp: Instant): Boolean {
        return transactionTimestamp
            .plusSeconds(syncConfiguration.expirationDuration.inWholeSeconds)
            .isBefore(instantProvider())
    }

    // A record with zero attempts is never skipped. Otherwise the wait from lastAttemptTimestamp
    // is backoffDuration × 2^min(attempts−1, backoffTimesMax). With the defaults, 1 attempt waits
    // 5 min, 3 attempts wait 20 min, and 7 or more wait 320 min.
    fun mustSkipSynchronization(syncRecord: TransactionSyncRecord): Boolean {
        return if (syncRecord.attempts > 0) {
            // Exponential backoff: backoffDuration * 2^(attempts - 1), exponent capped at backoffTimesMax.
            val nextAttemptAfter = syncRecord.lastAttemptTimestamp
                .plusSeconds(
                    syncConfiguration.backoffDuration
                        .times(1.shl((syncRecord.attempts - 1).coerceAtMost(syncConfiguration.backoffTimesMax)))
                        .inWholeSeconds
                )

            // Skips while the next allowed time is still in the future; at exactly that instant
            // the record becomes eligible again.
            if (nextAttemptAfter.isAfter(instantProvider())) {
                logger.d(
                    logTag,
                    "Transaction `${syncRecord.transactionUid}` synchronization attempt (#${syncRecord.attempts + 1}) is delayed until `${
                    nextAttemptAfter.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
                    }`."
                )
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    // Sets PROCESSING, stamps lastAttemptTimestamp with now (the base for the next backoff) and
    // clears any earlier error, then persists and returns that copy.
    suspend fun updateSyncRecordWithProcessing(syncRecord: TransactionSyncRecord): TransactionSyncRecord =
        syncRecord.copy(
            state = TransactionSyncRecord.TransactionSyncState.PROCESSING,
            lastAttemptTimestamp = instantProvider(),
            errorMessage = null,
        ).also {
            transactionSyncStorage.storeRecord(it)
        }


    suspend fun updateSyncRecordWithFailure(
        syncRecord: TransactionSyncRecord,
        errorMessage: String,
        isNetworkError: Boolean,
    ) {
        // Network errors do not count as a failed attempt.
        if (isNetworkError) {
            // Attempts, timestamp and the previous errorMessage stay as they were, so the backoff
            // delay does not grow.
            transactionSyncStorage.storeRecord(
                syncRecord.copy(
                    state = TransactionSyncRecord.TransactionSyncState.FAILED,
                )
            )
        } else {
            // Each counted failure doubles the next delay until the exponent reaches
            // backoffTimesMax.
            transactionSyncStorage.storeRecord(
                syncRecord.copy(
                    state = TransactionSyncRecord.TransactionSyncState.FAILED,
                    attempts = syncRecord.attempts + 1,
                    errorMessage = errorMessage,
                )
            )
        }
    }

    // Persists the record as COMPLETED, leaving attempts, timestamp and error untouched, and
    // returns it.
    suspend fun updateSyncRecordWithCompleted(syncRecord: TransactionSyncRecord): TransactionSyncRecord =
        syncRecord.copy(
            state = TransactionSyncRecord.TransactionSyncState.COMPLETED,
        ).also {
            transactionSyncStorage.storeRecord(it)
        }

    // Expiration has no default. Backoff starts at 5 minutes and its exponent stops at 6, giving a
    // multiplier of at most 64.
    data class TransactionSyncConfiguration(
        val expirationDuration: Duration,
        val backoffDuration: Duration = 5.toDuration(DurationUnit.MINUTES),
        val backoffTimesMax: Int = 6,
    )
}
