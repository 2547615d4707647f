package com.adyen.ipp.networking

/**
 * The HTTP client of the authentication API (AuthenticationApi); its users are native.
 */
interface ApiClient
