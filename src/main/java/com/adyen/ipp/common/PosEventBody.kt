package com.adyen.ipp.common

/**
 * The body of a POS event, as KtorPosApiClient's native request members take it.
 */
class PosEventBody
