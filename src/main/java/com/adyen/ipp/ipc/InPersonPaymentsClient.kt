package com.adyen.ipp.ipc

import android.content.Context
import android.content.Intent
import com.adyen.ipp.core.api.android.ipc.CoroutineMessengerClientContract

/**
 * Caller side of [InPersonPaymentsRemote], exposed through a [CoroutineMessengerClientContract].
 */
interface InPersonPaymentsClient : InPersonPaymentsRemote, CoroutineMessengerClientContract {

    /**
     * Passes an [intent] received in the given [context] to the client.
     */
    fun handleIntent(context: Context, intent: Intent): Boolean

    /**
     * Empty companion object that lets extension functions be declared on it and called through
     * the InPersonPaymentsClient name.
     */
    companion object
}
