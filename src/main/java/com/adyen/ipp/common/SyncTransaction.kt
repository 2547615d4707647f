package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.Transaction

/**
 * A payment transaction as stored by TransactionRecordStorageHandler and later synchronized by
 * PaymentTransactionSyncManager. Its serializer (SyncTransactionCompanion) and its content are
 * handled in native code.
 */
class SyncTransaction : Transaction
