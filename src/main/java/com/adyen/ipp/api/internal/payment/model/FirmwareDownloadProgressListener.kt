package com.adyen.ipp.api.internal.payment.model

/**
 * When contentLength is null, only the byte count is known, so no percentage can be computed.
 */
internal interface FirmwareDownloadProgressListener {
    /**
     * Called when download progress changes.
     *
     * @param bytesSentTotal Total bytes downloaded so far
     * @param contentLength Total file size, or null if unknown
     */
    suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?)
}
