/*
 * When invoked in a coroutine, passes a received Message's type id, unique id and data bundle to
 * the client's response callback.
 */
package com.adyen.ipp.core

import android.os.Message
import com.adyen.ipp.core.api.android.ipc.MessengerClient
import com.adyen.ipp.core.api.android.ipc.typeId
import com.adyen.ipp.core.api.android.ipc.uniqueId
import kotlinx.coroutines.CoroutineScope

internal class MessageReplyLambda(
    val client: MessengerClient,
    val message: Message
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Before the bundle is handed on, its class loader is set in place to the client's own
        // loader, so that parcelable values inside it can be unmarshalled.
        client.messageResponseCallback(
            message.typeId,
            message.uniqueId,
            message.data.apply { classLoader = client::class.java.classLoader }
        )
    }
}
