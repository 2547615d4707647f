package com.adyen.ipp.common

/**
 * Owner of the native payment lambda PaymentHandlerLambda.
 */
interface PaymentHandler
