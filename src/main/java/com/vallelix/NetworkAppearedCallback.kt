/*
 * Reconnects the emitter socket as soon as connectivity returns, by checking its status on the
 * handler's thread when the system reports a new network.
 */
package com.vallelix

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import com.vallelix.service.emitter.EmitterSocket

/**
 * Registered while the app is in the foreground: when a network with internet access appears
 * and the emitter socket has dropped, the socket is connected again at once instead of waiting
 * for its backoff. Runs on the given (main thread) handler, where the socket does its own work.
 */
class NetworkAppearedCallback(
    private val emitterSocket: EmitterSocket,
    private val handler: Handler
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // onAvailable runs on a ConnectivityManager thread, so the status check and reconnect are
        // posted instead of run here.
        handler.post {
            if (emitterSocket.status == EmitterSocket.Status.DISCONNECTED) {
                // connect() alone is ignored while the socket still means to be connected.
                emitterSocket.disconnect()
                emitterSocket.connect()
            }
        }
    }
}
