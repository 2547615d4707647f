/*
 * Base service that takes requests over one Messenger and serves a single binding at a time. It
 * handles requests in turn on its own HandlerThread, passing each one's packed id, type and data
 * to handleMessageRequest. The reply lambda sends a Message with the same id back to the request's
 * replyTo.
 */
package com.adyen.ipp.core.api.android.ipc

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking

abstract class MessengerService : Service(), MessengerServiceContract {
    private val handlerThread = HandlerThread("MessengerService")
    private val bound = AtomicBoolean(false)

    override fun onBind(intent: Intent): IBinder? {
        // getAndSet gives a binder only to the first bind; later binds get null until onUnbind
        // clears the flag.
        return if (!bound.getAndSet(true)) {
            Messenger(Handler(handlerThread.looper) { handleIncomingMessage(it) }).binder
        } else {
            null
        }
    }

    override fun onCreate() {
        super.onCreate()
        // onCreate runs before onBind, so the looper exists when onBind builds its Handler.
        handlerThread.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        handlerThread.quit()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        bound.set(false)
        return super.onUnbind(intent)
    }

    private fun handleIncomingMessage(message: Message): Boolean {
        // runBlocking holds the service thread until handleMessageRequest returns.
        runBlocking {
            val replyTo = message.replyTo
            val uniqueId = message.uniqueId
            val typeId = message.typeId
            val data = message.data
            // Lets the bundle's Parcelable values be read with this service's classes.
            data.classLoader = classLoader
            handleMessageRequest(uniqueId = uniqueId, typeId = typeId, data = data) { bundle ->
                sendReply(replyTo = replyTo, uniqueId = uniqueId, reply = bundle)
            }
        }
        return true
    }

    private fun sendReply(
        replyTo: Messenger?,
        uniqueId: Int,
        reply: Bundle,
    ) {
        // Without a replyTo, the reply is silently dropped.
        if (replyTo == null) return
        try {
            replyTo.send(MessageFactory.Default.createReply(uniqueId = uniqueId, payload = reply))
        } catch (e: RemoteException) {
            // Reply cannot be delivered
        }
    }
}
