/*
 * Posts the connect handling to the main thread, where a new random UUID becomes the connection id
 * before the status changes.
 */
package com.vallelix.service.emitter

import android.os.Handler
import android.os.Looper

import io.socket.emitter.Emitter

import java.util.UUID

/**
 * Handles Socket.EVENT_CONNECT. Each connection gets a new connection id, which the "presence"
 * message carries so the emitter can tell this connection from the user's others. The switch to
 * CONNECTED runs on the main thread, like the rest of the socket's work.
 */
class ConnectListener(private val emitterSocket: EmitterSocketImpl) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        Handler(Looper.getMainLooper()).post {
            // The id is set before the status, so listeners woken by CONNECTED already read the
            // new id when they send the presence message.
            emitterSocket._connectionId = UUID.randomUUID().toString()
            emitterSocket.status = EmitterSocket.Status.CONNECTED
        }
    }
}
