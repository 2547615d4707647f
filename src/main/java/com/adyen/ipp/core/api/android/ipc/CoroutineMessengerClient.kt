package com.adyen.ipp.core.api.android.ipc

import android.os.Bundle
import com.adyen.ipp.core.SendMessageSuspend
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withTimeout

/**
 * Binding calls go straight to the wrapped client. Responses are looked up in pendingCallbacks by
 * unique id.
 */
class CoroutineMessengerClient(
    private val exceptionHandler: IpcExceptionHandler = IpcExceptionHandler { ignoreException(it) },
    internal val client: MessengerClientContract = MessengerClient(exceptionHandler = exceptionHandler),
) : CoroutineMessengerClientContract,
    BindingContract by client {

    @JvmField
    internal val pendingCallbacks = ConcurrentHashMap<Int, (Bundle) -> Unit>()
    init {
        // Replies are matched by the unique id that their request was registered under (a reply
        // carries its request's unique id).
        client.onMessageResponse { typeId, uniqueId, bundle ->
            val callback = pendingCallbacks[uniqueId]
            callback?.invoke(bundle)
        }
    }

    override suspend fun request(typeId: Int, payload: Bundle): Bundle? {
        // Throws TimeoutCancellationException if no result arrives within defaultTimeout, which is
        // 90 seconds.
        return withTimeout(timeout = defaultTimeout) {
            SendMessageSuspend(client = this@CoroutineMessengerClient, messageType = typeId, data = payload)() as Bundle?
        }
    }

    private companion object {
        fun ignoreException(exception: Exception) {}
    }
}
