package com.adyen.ipp.api.internal.utils

/**
 * Interface that handles the permission requests.
 */
internal interface PermissionsHandler {

    /**
     * Start the permission flow.
     */
    fun start()

    /**
     * Stop the permission flow.
     */
    fun stop()
}
