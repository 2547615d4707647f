/*
 * Handles one request. Each call to reply answers under the request's unique id.
 */
package com.adyen.ipp.core.api.android.ipc

import android.os.Bundle

interface MessengerServiceContract {
    suspend fun handleMessageRequest(
        uniqueId: Int,
        typeId: Int,
        data: Bundle,
        reply: (Bundle) -> Unit,
    )
}
