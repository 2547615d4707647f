/*
 * Transaction storage whose behaviour is external: storing, listing as a flow, deleting and
 * counting records, plus the notification stream getter. The constructor passes its six arguments
 * to `$ipp_pc$Bdbb685c8`, then hands the returned array and the new instance to
 * `$ipp_pc$Edbb685c8`. Public fields hold the collaborators, a mutex, two notification flows and a
 * ready flag. The overloaded static and instance a and b methods take a continuation explicitly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionMetadata
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionRecord
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageFactory
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.payment.sync.storage.db.TransactionDatabase
import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

class MetadataProcessor : TransactionStorage {

    companion object {
        /**
         * Runs once when the class is initialized, before the constructor can reach either
         * external call.
         */
        init {
            Loader.l(1572447825)
        }

        @JvmStatic
        private external fun `$ipp_pc$Bdbb685c8`(dispatcherProvider: CoroutineDispatcherProvider,
        database: TransactionDatabase,
        encryptionHandler: TransactionStorageFactory.TransactionEncryptionHandler?,
        signatureHandler: TransactionStorageFactory.TransactionSignatureHandler?,
        stateFlow: MutableStateFlow<*>,
        logger: Logger
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Edbb685c8`(instance: Any?, values: Any?)

        /**
         * These static overloads take the processor as their first argument instead of being
         * called on it, and differ by the entry, action or change they accept.
         */
        @JvmStatic
        external fun a(processor: MetadataProcessor, entry: StorageEntry, action: StorageEntryAction, continuation: ContinuationImpl): Any?

        @JvmStatic
        external fun a(processor: MetadataProcessor, entry: StorageEntry, change: StorageEntryChange, continuation: ContinuationImpl): Any?

        @JvmStatic
        external fun a(processor: MetadataProcessor, action: StorageEntryAction, continuation: ContinuationImpl): Any?

        @JvmStatic
        external fun a(processor: MetadataProcessor, continuation: ContinuationImpl): Any?
    }

    /**
     * Every field starts as null or false. Property initializers run before the constructor body,
     * so these defaults never overwrite values written by the calls in it.
     */
    @JvmField
    var dispatcherProvider: CoroutineDispatcherProvider? = null
    @JvmField
    var database: TransactionDatabase? = null
    @JvmField
    var encryptionHandler: TransactionStorageFactory.TransactionEncryptionHandler? = null
    @JvmField
    var signatureHandler: TransactionStorageFactory.TransactionSignatureHandler? = null
    /**
     * Typed as a read-only StateFlow, although the constructor receives a MutableStateFlow.
     */
    @JvmField
    var stateFlow: StateFlow<*>? = null
    @JvmField
    var logger: Logger? = null
    @JvmField
    var mutex: Mutex? = null
    @JvmField
    var notificationsFlow: MutableSharedFlow<TransactionStorage.TransactionStorageNotification>? = null
    @JvmField
    var notificationsStreamValue: SharedFlow<TransactionStorage.TransactionStorageNotification>? = null
    @JvmField
    var ready: Boolean = false

    constructor(
        dispatcherProvider: CoroutineDispatcherProvider,
        database: TransactionDatabase,
        encryptionHandler: TransactionStorageFactory.TransactionEncryptionHandler?,
        signatureHandler: TransactionStorageFactory.TransactionSignatureHandler?,
        stateFlow: MutableStateFlow<*>,
        logger: Logger
    ) {
        // The six arguments go to the external call in constructor-parameter order, and the
        // returned array is passed on unchanged.
        val result: Array<Any?> = `$ipp_pc$Bdbb685c8`(dispatcherProvider,
            database,
            encryptionHandler,
            signatureHandler,
            stateFlow,
            logger
        )
        `$ipp_pc$Edbb685c8`(this, result)
    }

    external fun a(notification: TransactionStorage.TransactionStorageNotification, continuation: ContinuationImpl): Any?

    external fun a(entry: StorageEntry, continuation: ContinuationImpl): Any?

    external fun a(block: Function1<Any?, Any?>, continuation: Continuation<*>): Any?

    external fun b(entry: StorageEntry, continuation: ContinuationImpl): Any?

    override val notificationsStream: SharedFlow<TransactionStorage.TransactionStorageNotification>
        external get

    /**
     * As a suspend external, this also receives the hidden Continuation parameter. existingMetadata
     * may be null.
     */
    override suspend external fun storeRecord(
        record: TransactionRecord,
        existingMetadata: TransactionMetadata?,
    ): TransactionStorage.TransactionStoreRecordResult

    override external fun produceRecords(): Flow<TransactionStorage.TransactionRecordWrapper>

    override suspend external fun deleteRecord(metadata: TransactionMetadata): Boolean

    override suspend external fun getRecordsCount(): Int
}
