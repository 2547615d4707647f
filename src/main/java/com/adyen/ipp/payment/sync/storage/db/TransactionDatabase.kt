// SyncDao is internal to the SDK; the property keeps its public JVM name (getSyncDao) for Room.
@file:Suppress("EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.payment.sync.storage.db

import androidx.room.RoomDatabase

import com.adyen.ipp.common.DiagnosticsSource
import com.adyen.ipp.common.SyncDao

/**
 * TransactionDatabase_Impl implements both properties, creating each DAO once, on first access.
 */
abstract class TransactionDatabase : RoomDatabase() {

    abstract val transactionDao: DiagnosticsSource

    abstract val syncDao: SyncDao
}
