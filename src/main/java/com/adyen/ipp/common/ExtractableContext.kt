package com.adyen.ipp.common

/**
 * Context of the native transaction flow whose frame is TransactionFlowContinuation.
 */
interface ExtractableContext
