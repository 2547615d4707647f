package com.adyen.ipp.core

import android.os.Bundle
import com.adyen.ipp.core.api.android.ipc.CoroutineMessengerClient
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Attempts to send a message with the [messageType] and [data].
 * The call gets suspended and the result is available once the response is
 * received, or null right away if sendMessageRequest was unable to send the message.
 */
internal class SendMessageSuspend(
    private val client: CoroutineMessengerClient,
    private val messageType: Int,
    private val data: Bundle,
) {

    suspend operator fun invoke(): Any? = suspendCancellableCoroutine { continuation ->
        val requestId = Ref.ObjectRef<Int?>()
        // The id is only known inside this callback, so it is kept in a Ref. It stays null if the
        // callback never runs.
        val success = client.client.sendMessageRequest(messageType, data) { id ->
            requestId.element = id
            // The callback is registered under the id before the response can arrive, so the
            // response finds it.
            client.pendingCallbacks[id] =
                BundleResumeCallback(client, id, continuation)
        }
        // The coroutine returns null at once here and does not wait for a response.
        if (!success) {
            // Sending failed: drop any callback registered for this request and resume with null.
            requestId.element?.let { client.pendingCallbacks.remove(it) }
            continuation.resume(value = null)
        } else {
            // The message was sent, add the remove callback to the continuation.
            continuation.invokeOnCancellation(
                ClientRemovalCallback(requestId, client)
            )
        }
    }
}
