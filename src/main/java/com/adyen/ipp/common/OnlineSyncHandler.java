package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.OnlineTransactionSyncHandler;

/**
 * Narrows OnlineTransactionSyncHandler to a local type without adding any members.
 */
public interface OnlineSyncHandler extends OnlineTransactionSyncHandler {
}
