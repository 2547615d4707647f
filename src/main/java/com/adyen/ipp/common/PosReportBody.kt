package com.adyen.ipp.common

/**
 * The body of a POS report, as KtorPosApiClient's native request members take it.
 */
class PosReportBody
