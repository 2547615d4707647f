package com.adyen.ipp.ipc

import android.os.Bundle

/**
 * Handler side of [InPersonPaymentsRemote].
 */
interface InPersonPaymentsHandler : InPersonPaymentsRemote {

    /**
     * Handles a message with the given code and data.
     */
    suspend fun handleMessage(what: Int, data: Bundle): Bundle

    /**
     * Empty companion that lets extensions be called through the InPersonPaymentsHandler name.
     */
    companion object
}
