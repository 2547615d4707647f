package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageHandler;

/**
 * Fixes the element type to StoredTransaction and adds nothing else.
 */
public interface TransactionRecordStorageHandler extends TransactionStorageHandler<StoredTransaction> {
}
