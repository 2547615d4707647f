package com.adyen.ipp.common

/**
 * The client of the checkout POS webapp that CheckoutPosRepositoryImpl sends its requests
 * through (KtorPosApiClient). Its requests are native; it declares no members.
 */
interface CheckoutPosApiClient
