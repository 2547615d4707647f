package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageHandler;

/**
 * Fixes the element type to SyncTransaction and adds nothing else.
 */
public interface TransactionRecordStorageHandler extends TransactionStorageHandler<SyncTransaction> {
}
