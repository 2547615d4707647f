package com.adyen.ipp.api.internal.payment.model

/**
 * Internal marker interface with no members, so implementers have nothing to provide.
 */
internal interface TransactionCallback
