package com.adyen.ipp.attestation

/**
 * Request that PosApiClient sends through request and buildRequest.
 */
interface StateHandlerContract
