/*
 * Classifies the drop on the socket's thread, then posts to the main thread. There it decides
 * whether to reconnect, clears the connection id and sets DISCONNECTED. shouldConnect, status and
 * _connectionId are shared with the other listeners of the same EmitterSocketImpl.
 */
package com.vallelix.service.emitter

import android.os.Handler
import android.os.Looper
import android.util.Log

import io.socket.emitter.Emitter

/**
 * Handles Socket.EVENT_DISCONNECT. A drop that the app did not ask for is followed by a scheduled
 * reconnect; a disconnect() of the app's own only changes the status.
 */
class DisconnectListener(private val emitterSocket: EmitterSocketImpl) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        // The reason is read on the socket's thread: a disconnect() followed by a connect() may
        // already have set shouldConnect again by the time the main thread runs.
        val reason = args.firstOrNull()
        Log.d(EmitterSocketImpl.TAG, "Disconnected: $reason")
        // Any other reason, e.g. "transport close" or a missing argument, counts as a drop the app
        // did not ask for.
        val requestedByApp = CLIENT_DISCONNECT == reason
        Handler(Looper.getMainLooper()).post {
            // The status before the drop decides the delay (an established connection waits
            // longer), and it is read before DISCONNECTED marks the socket as recently
            // disconnected.
            if (!requestedByApp && emitterSocket.shouldConnect) {
                emitterSocket.scheduleReconnect(EmitterSocketImpl.ReconnectReason.DISCONNECT, emitterSocket.status)
            }
            emitterSocket._connectionId = null
            emitterSocket.status = EmitterSocket.Status.DISCONNECTED
        }
    }

    companion object {
        /**
         * The reason socket.io-client gives when the socket itself was told to disconnect.
         */
        private const val CLIENT_DISCONNECT = "io client disconnect"
    }
}
