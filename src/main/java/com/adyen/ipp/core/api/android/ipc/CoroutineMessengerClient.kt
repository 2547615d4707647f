package com.adyen.ipp.core.api.android.ipc

import android.os.Bundle
import com.adyen.ipp.core.SendMessageSuspend
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withTimeout

/**
 * Binding calls go straight to the wrapped client. Responses are looked up in pendingCallbacks by
 * type id.
 */
class CoroutineMessengerClient(
    private val exceptionHandler: IpcExceptionHandler = IpcExceptionHandler { ignoreException(it) },
    private val client: MessengerClientContract = MessengerClient(exceptionHandler = exceptionHandler),
) : CoroutineMessengerClientContract,
    BindingContract by client {

    private val pendingCallbacks = ConcurrentHashMap<Int, (Bundle) -> Unit>()
    init {
        // Replies are matched by type id, not unique id, so one callback handles every reply of
        // that type.
        client.onMessageResponse { typeId, uniqueId, bundle ->
            val callback = pendingCallbacks[typeId]
            callback?.invoke(bundle)
        }
    }

    override suspend fun request(typeId: Int, payload: Bundle): Bundle? {
        // Throws TimeoutCancellationException if no result arrives within defaultTimeout, which is
        // 90 seconds.
        return withTimeout(timeout = defaultTimeout) {
            SendMessageSuspend(client = this@CoroutineMessengerClient, typeId = typeId, payload = payload)
        }
    }

    private companion object {
        fun ignoreException(exception: Exception) {}
    }
}
