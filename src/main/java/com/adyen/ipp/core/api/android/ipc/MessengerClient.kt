/*
 * Binds to a service and exchanges Messenger messages with it. bind starts the binding and sets
 * the state to Connecting. When the service connects, the callback builds a request Messenger from
 * the service binder and a reply Messenger on a new HandlerThread, then sets the state to
 * Connected. sendMessageRequest stamps each message with a packed id and the reply Messenger, and
 * every reply goes to the one registered callback on that thread. Binder death, service loss, a
 * RemoteException on send, and unbind all end in disconnect, which drops the request Messenger and
 * stops the thread.
 */
package com.adyen.ipp.core.api.android.ipc

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.adyen.ipp.core.api.android.ipc.BindingContract.BindingState
import com.adyen.ipp.core.api.android.ServiceBinder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking

internal class MessengerClient(
    internal var messageResponseCallback: (Int, Int, Bundle) -> Unit = { typeId, uniqueId, bundle ->
        ignoreResponse(typeId, uniqueId, bundle)
    },
    private val messageFactory: MessageFactory = MessageFactory.Default,
    private val responseHandlerThreadFactory: () -> HandlerThread = { createResponseThread() },
    private val requestMessengerFactory: (IBinder) -> Messenger = { createBinderMessenger(it) },
    private val responseMessengerFactory: (Handler) -> Messenger = { createHandlerMessenger(it) },
    private val binder: ServiceBinder = ServiceBinder.SystemServiceBinder,
    private val exceptionHandler: IpcExceptionHandler = IpcExceptionHandler { ignoreException(it) },
) : MessengerClientContract {

    // Changed only while holding lock. It is quit and replaced on each connect and cleared on
    // disconnect.
    private var responseThread: HandlerThread? = null

    // sendMessageRequest reads this while holding this, but writes happen while holding lock, so
    // volatile is what makes the newest value visible to senders.
    @Volatile
    private var serviceMessenger: Messenger? = null

    // Wraps the current response thread's Handler. disconnect leaves it set until the next connect
    // replaces it.
    @Volatile
    private var replyMessenger: Messenger? = null

    // Guards state changes that come from binder callbacks, while the public calls synchronize on
    // this instead.
    private val lock = Any()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                // Linking before attachBinder means a service that dies later still ends in
                // disconnect. If the binder is already dead, linkToDeath throws and the catch
                // disconnects.
                service.linkToDeath(::disconnect, 0)
                attachBinder(service)
            } catch (e: Exception) {
                exceptionHandler.handle(e)
                disconnect()
            }
        }

        // Both loss callbacks reset the state to Disconnected, which is also what lets bind start
        // a new binding.
        override fun onServiceDisconnected(name: ComponentName) {
            disconnect()
        }

        override fun onBindingDied(name: ComponentName?) {
            disconnect()
        }
    }

    private val mutableState: MutableStateFlow<BindingState> =
        MutableStateFlow(BindingState.Disconnected)
    private val stateFlow: StateFlow<BindingState> = mutableState.asStateFlow()

    // A repeated call is harmless: it finds no thread and just sets Disconnected again.
    private fun disconnect() {
        synchronized(lock) {
            serviceMessenger = null
            mutableState.value = BindingState.Disconnected
            // quit stops the response looper, and replies still queued on it are dropped.
            responseThread?.quit()
            responseThread = null
        }
    }

    // Quitting any earlier thread first means a reconnect does not keep the old reply loop
    // running.
    private fun attachBinder(service: IBinder) {
        synchronized(lock) {
            serviceMessenger = requestMessengerFactory(service)
            responseThread?.quit()
            val newThread = responseHandlerThreadFactory().apply {
                start()
            }
            // All replies are handled on this one thread, in the order they arrive.
            val responseHandler = Handler(newThread.looper) {
                handleIncomingMessage(it)
            }
            responseThread = newThread
            replyMessenger = responseMessengerFactory(responseHandler)
            // Connected is published only after both Messengers exist, so anyone watching the
            // state sees a usable client.
            mutableState.value = BindingState.Connected
        }
    }

    override val state: StateFlow<BindingState>
        get() = stateFlow

    // Only one callback is held, and a later call overwrites the earlier one.
    override fun onMessageResponse(callback: (Int, Int, Bundle) -> Unit) {
        messageResponseCallback = callback
    }

    override fun sendMessageRequest(
        typeId: Int,
        payload: Bundle,
        uniqueIdCallback: ((Int) -> Unit)?,
    ): Boolean {
        // Serializes sends with bind and unbind, so creating the message, reporting its id and
        // sending it happen as one step per caller.
        synchronized(this) {
            return try {
                val messenger = serviceMessenger
                // With no service Messenger, nothing is created or sent and the method returns
                // false.
                val message = messenger?.let {
                    val createdMessage = messageFactory.create(typeId = typeId, payload = payload)
                    createdMessage.apply {
                        replyTo = replyMessenger
                        // The id is reported before send, so a caller can register for the reply
                        // before that reply can arrive.
                        uniqueIdCallback?.invoke(uniqueId)
                    }.also {
                        messenger.send(it)
                    }
                }

                // true means only that the message was handed to the service Messenger, not that a
                // reply will come.
                message != null
            } catch (e: RemoteException) {
                exceptionHandler.handle(e)
                disconnect()
                false
            }
        }
    }

    private fun handleIncomingMessage(message: Message): Boolean {
        // The callback runs to completion on the response thread before the next reply is taken.
        runBlocking {
            messageResponseCallback.invoke(
                message.typeId,
                message.uniqueId,
                message.data
            )
        }
        // Returning true tells the Handler the message is consumed.
        return true
    }

    override fun bind(context: Context, intent: Intent): Boolean {
        synchronized(this) {
            // Only a Disconnected client starts binding. When Connecting or Connected, bind
            // returns false without calling the system.
            return when (mutableState.value) {
                BindingState.Disconnected -> {
                    try {
                        // Setting Connecting first makes a second bind, made while this one is
                        // pending, return false.
                        mutableState.value = BindingState.Connecting
                        val result = binder.bindService(context, intent, connection)
                        // require turns a false result into an exception, so a failed bind takes
                        // the same path: report, unbind, return false.
                        require(result)
                        result
                    } catch (e: Exception) {
                        exceptionHandler.handle(e)
                        unbind(context = context)
                        false
                    }
                }

                else -> false
            }
        }
    }

    override fun unbind(context: Context) {
        synchronized(this) {
            try {
                // Errors such as unbinding a connection that was never bound are reported, and
                // disconnect still runs in finally.
                binder.unbindService(context, connection)
            } catch (e: Exception) {
                exceptionHandler.handle(e)
            } finally {
                disconnect()
            }
        }
    }

    private companion object {
        /**
         * Each connection needs a new thread, because a HandlerThread that has been started cannot
         * be started again.
         */
        fun createResponseThread(): HandlerThread {
            return HandlerThread("MessengerClient")
        }

        fun ignoreResponse(typeId: Int, uniqueId: Int, bundle: Bundle) {}

        fun createHandlerMessenger(handler: Handler): Messenger {
            return Messenger(handler)
        }

        fun createBinderMessenger(binder: IBinder): Messenger {
            return Messenger(binder)
        }

        fun ignoreException(exception: Exception) {}
    }
}
