package com.adyen.ipp.networking

/**
 * Builds the authentication API's requests (AuthenticationApi, ClearDataWorkflow); its users are native.
 */
interface ApiRequestFactory
