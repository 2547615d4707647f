/*
 * Puts Android service binding behind an interface so that callers can replace the system
 * behaviour. SystemServiceBinder forwards each call to the given Context.
 */
package com.adyen.ipp.core.api.android

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection

/**
 * Service binding operations abstraction.
 */
interface ServiceBinder {
    fun bindService(context: Context, intent: Intent, connection: ServiceConnection): Boolean
    fun unbindService(context: Context, connection: ServiceConnection)

    object SystemServiceBinder : ServiceBinder {
        // BIND_AUTO_CREATE creates the service while the binding exists, and BIND_IMPORTANT raises
        // its process priority. The Boolean is the result of Context.bindService.
        override fun bindService(context: Context, intent: Intent, connection: ServiceConnection): Boolean =
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)

        override fun unbindService(context: Context, connection: ServiceConnection) =
            context.unbindService(connection)
    }
}
