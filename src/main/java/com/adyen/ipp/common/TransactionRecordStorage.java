/*
 * Adds nothing to TransactionStorage and serves as a distinct type for the same contract.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage;

public interface TransactionRecordStorage extends TransactionStorage {
}
