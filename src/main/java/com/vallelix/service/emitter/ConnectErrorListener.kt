/*
 * Moves the failure handling to the main thread. If the app still wants a connection, it schedules
 * a retry first. It then clears the connection id and sets DISCONNECTED, which wakes the status
 * listeners registered for that status.
 */
package com.vallelix.service.emitter

import android.os.Handler
import android.os.Looper
import android.util.Log

import io.socket.emitter.Emitter

/**
 * Handles Socket.EVENT_CONNECT_ERROR: a connection attempt failed. Automatic reconnection is off,
 * so a retry is scheduled here while the socket is still meant to be connected.
 */
class ConnectErrorListener(private val emitterSocket: EmitterSocketImpl) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        Log.d(EmitterSocketImpl.TAG, "Connect error: ${args.firstOrNull()}")
        Handler(Looper.getMainLooper()).post {
            // Scheduled before the status changes: DISCONNECTED marks the socket as recently
            // disconnected, which would put even the first failure after a stable period on the
            // backoff.
            if (emitterSocket.shouldConnect) {
                // The status passed in is the one before the failure, e.g. RECONNECTING when a
                // scheduled retry has itself failed.
                emitterSocket.scheduleReconnect(EmitterSocketImpl.ReconnectReason.CONNECT_ERROR, emitterSocket.status)
            }
            emitterSocket._connectionId = null
            emitterSocket.status = EmitterSocket.Status.DISCONNECTED
        }
    }
}
