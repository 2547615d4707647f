/*
 * Joins both factory contracts so one object can create transaction storages and sync storages.
 */
package com.adyen.ipp.api.internal.payment.sync.storage

internal interface TransactionStoragesFactory : TransactionStorageFactory, TransactionSyncStorageFactory
