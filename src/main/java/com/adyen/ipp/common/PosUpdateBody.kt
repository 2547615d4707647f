package com.adyen.ipp.common

/**
 * The body of a POS transaction update (capture, cancel, complete), as KtorPosApiClient's native request members take it.
 */
class PosUpdateBody
