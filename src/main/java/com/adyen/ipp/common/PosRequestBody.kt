package com.adyen.ipp.common

/**
 * The request body of a POS transaction start, as KtorPosApiClient's native request members take it.
 */
class PosRequestBody
