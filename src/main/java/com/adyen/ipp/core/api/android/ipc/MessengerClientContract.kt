/*
 * Messaging side of a bound client: one callback for every reply, and sends that report the packed
 * id before sending.
 */
package com.adyen.ipp.core.api.android.ipc

import android.os.Bundle

interface MessengerClientContract : BindingContract {
    fun onMessageResponse(
        callback: (typeId: Int, uniqueId: Int, bundle: Bundle) -> Unit,
    )

    fun sendMessageRequest(
        typeId: Int,
        payload: Bundle,
        uniqueIdCallback: ((Int) -> Unit)? = null,
    ): Boolean
}
