/*
 * Adds no members; it only gives TransactionSyncStorage another name in this package.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncStorage;

public interface TransactionSyncStorageAlias extends TransactionSyncStorage {
}
