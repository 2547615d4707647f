package com.adyen.ipp.common

/**
 * The POS API that KtorPosApiClient serves; its requests are KtorPosApiClient's native members.
 */
interface PosApiService
