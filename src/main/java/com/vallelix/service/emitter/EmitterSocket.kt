/*
 * Declares the contract that EmitterSocketImpl and its listener classes share. connect and
 * disconnect move status, each status change is announced to the StatusListeners registered for
 * that status, and channel listeners are looked up by channel name. Because channel listeners last
 * for one connection, callers set them again after each reconnect, for instance from a listener
 * registered for CONNECTED.
 */
package com.vallelix.service.emitter

import org.json.JSONObject

/**
 * The app's socket.io connection to the emitter service. Each channel is a socket.io event of the
 * same name whose first argument is a JSONObject; messages reach their ChannelListener on the main
 * thread. A channel listener only lasts for one connection: after a drop it has to be set again.
 */
interface EmitterSocket {

    /**
     * CONNECTING until the first connection is made; DISCONNECTED after a drop or a failed
     * attempt, RECONNECTING while a scheduled reconnect is under way.
     */
    var status: Status

    /**
     * Identifies the current connection in the "presence" message; null while not connected.
     */
    val connectionId: String?

    fun connect()

    fun disconnect()

    fun emit(event: String, data: JSONObject)

    /**
     * Channel listeners are keyed by channel name alone, which is why unsetChannelListener takes
     * no listener.
     */
    fun setChannelListener(channel: String, listener: ChannelListener)

    fun unsetChannelListener(channel: String)

    /**
     * The listener is called each time the socket switches to the given status.
     */
    fun addStatusListener(status: Status, listener: StatusListener)

    fun removeStatusListener(status: Status, listener: StatusListener)

    enum class Status {
        CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING
    }

    interface StatusListener {
        fun onStatusChange()
    }

    interface ChannelListener {
        fun onMessage(data: JSONObject)
    }
}
