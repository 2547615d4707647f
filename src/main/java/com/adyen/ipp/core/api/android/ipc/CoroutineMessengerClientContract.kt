/*
 * Declares a suspending request over a binding, with the payload defaulting to an empty Bundle.
 */
package com.adyen.ipp.core.api.android.ipc

import android.os.Bundle

interface CoroutineMessengerClientContract : BindingContract {
    suspend fun request(
        typeId: Int,
        payload: Bundle = Bundle.EMPTY,
    ): Bundle?
}
