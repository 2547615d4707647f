package com.adyen.ipp.common

/**
 * The request lambdas and frames of the checkout POS calls (start, complete, capture, cancel) name
 * their owner by this name: it is CheckoutPosRepositoryImpl.
 */
typealias TransactionCaptureProcessor = CheckoutPosRepositoryImpl
