package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.TransactionOrchestrator

/**
 * The transaction callback lambda and the frames of the payment requests name their owner by this
 * name: it is the TransactionOrchestrator.
 */
internal typealias PaymentRequestHandler = TransactionOrchestrator
