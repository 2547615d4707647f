/*
 * Declares an internal interface that adds no members to TransactionSyncHandler.
 */
package com.adyen.ipp.api.internal.sync

import com.adyen.ipp.api.internal.payment.sync.TransactionSyncHandler

internal interface TransactionSyncCoordinator : TransactionSyncHandler
