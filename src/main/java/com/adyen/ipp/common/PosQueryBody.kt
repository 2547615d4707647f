package com.adyen.ipp.common

/**
 * The body of a POS query, as KtorPosApiClient's native request members take it.
 */
class PosQueryBody
