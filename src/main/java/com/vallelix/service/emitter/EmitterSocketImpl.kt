/*
 * Manages a Socket.IO connection to a fixed URI and runs its own reconnect logic, because the
 * library's automatic reconnection is switched off. connectInternal builds the socket and attaches
 * connect, connect-error and disconnect listeners that receive this instance. Each assignment to
 * status updates the backoff state and then notifies the listeners registered for the new status.
 * Channel listeners are wrapped so that each incoming JSON message is handed to the main thread.
 * Their map is replaced on DISCONNECTED. The flag shouldConnect makes connect run only once until
 * disconnect, and clearing shouldReconnect stops any pending scheduled reconnect.
 */
package com.vallelix.service.emitter

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.vallelix.service.emitter.EmitterSocket.ChannelListener
import com.vallelix.service.emitter.EmitterSocket.Status
import com.vallelix.service.emitter.EmitterSocket.StatusListener
import com.vallelix.util.Logger

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.transports.WebSocket

import java.net.URISyntaxException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject
import org.threeten.bp.ZonedDateTime

class EmitterSocketImpl(private val uri: String) : EmitterSocket {

    private var socket: Socket? = null
    /**
     * Index into TIMEOUTS. CONNECTED resets it to 0, and scheduleReconnect advances it but never
     * past the last index.
     */
    private var timeoutStep = 0
    /**
     * Set on DISCONNECTED and cleared only after a connection has stayed CONNECTED for
     * RECENT_DISCONNECT_TIMEOUT seconds. While it is set, scheduleReconnect waits before
     * reconnecting.
     */
    private var recentlyDisconnected = false
    /**
     * Keeps the exact wrapper registered on the socket, so unsetChannelListener can remove that
     * one listener.
     */
    private var channelListeners: MutableMap<String, Emitter.Listener> = ConcurrentHashMap()
    internal var _connectionId: String? = null
    /**
     * CopyOnWriteArrayList lets notifyStatusListeners iterate while listeners are added or
     * removed.
     */
    private val statusListeners = ConcurrentHashMap<Status, CopyOnWriteArrayList<StatusListener>>()
    internal var shouldConnect = false
    internal var shouldReconnect = false

    override var status: Status = Status.CONNECTING
        set(value) {
            Log.d(TAG, "Switching to status: $value")
            when (value) {
                Status.CONNECTED -> {
                    timeoutStep = 0
                    if (recentlyDisconnected) {
                        // Keep the reconnect backoff active until the connection has stayed up
                        // for RECENT_DISCONNECT_TIMEOUT seconds
                        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                            override fun run() {
                                // The status is checked when the delay ends, so a drop within the
                                // window keeps the flag set.
                                if (status == Status.CONNECTED) {
                                    recentlyDisconnected = false
                                }
                            }
                        }, (RECENT_DISCONNECT_TIMEOUT * 1000).toLong())
                    }
                }
                Status.DISCONNECTED -> {
                    channelListeners = ConcurrentHashMap()
                    recentlyDisconnected = true
                }
                else -> {
                    // no-op
                }
            }
            // The field is assigned after the side effects and before notification, so listeners
            // read the new status.
            field = value
            notifyStatusListeners()
        }

    override val connectionId: String?
        get() = _connectionId

    @Synchronized
    override fun addStatusListener(status: Status, listener: StatusListener) {
        var listeners = statusListeners[status]
        if (null == listeners) {
            listeners = CopyOnWriteArrayList()
            statusListeners[status] = listeners
        }
        listeners!!.add(listener)
    }

    override fun connect() {
        // Repeated calls do nothing until disconnect clears the flag.
        if (!shouldConnect) {
            shouldConnect = true
            connectInternal()
        }
    }

    @Suppress("DEPRECATION")
    private fun connectInternal() {
        try {
            Log.d(TAG, "Connecting to $uri")
            val options = IO.Options()
            // Turning multiplexing off gives each socket its own manager, and turning reconnection
            // off leaves retries to scheduleReconnect.
            options.multiplex = false
            options.reconnection = false
            options.transports = arrayOf(WebSocket.NAME)
            // For example, an offset of +02:00 gives 7200 / 60 = 120, and -05:30 gives -330.
            options.query = "timezoneOffset=" + offsetMinutesUTC()
            val socket = IO.socket(uri, options)
            socket.on(Socket.EVENT_CONNECT, ConnectListener(this))
            socket.on(Socket.EVENT_CONNECT_ERROR, ConnectErrorListener(this))
            socket.on(Socket.EVENT_DISCONNECT, DisconnectListener(this))
            socket.connect()
            this.socket = socket
            // Lets reconnects posted by scheduleReconnect go ahead.
            shouldReconnect = true
        } catch (ex: URISyntaxException) {
            Logger.reportWarning(TAG, "Invalid URL", ex)
            // An unparsable URI ends in DISCONNECTED, which also marks recentlyDisconnected.
            status = Status.DISCONNECTED
        }
    }

    override fun disconnect() {
        shouldConnect = false
        disconnectInternal()
    }

    private fun disconnectInternal() {
        if (null != socket) {
            // This is cleared before disconnecting, so a reconnect that is already posted, or one
            // scheduled from the disconnect event, is skipped.
            shouldReconnect = false
            socket!!.disconnect()
        }
    }

    override fun emit(event: String, data: JSONObject) {
        if (null != socket) {
            // When no socket has been created yet, the event is dropped without notice.
            socket!!.emit(event, data)
        }
    }

    @Synchronized
    private fun notifyStatusListeners() {
        val listeners = statusListeners[status]
        if (null != listeners) {
            for (listener in listeners) {
                listener.onStatusChange()
            }
        }
    }

    private fun reconnect() {
        // Listeners for RECONNECTING are notified before the new socket is built.
        status = Status.RECONNECTING
        connectInternal()
    }

    @Synchronized
    override fun removeStatusListener(status: Status, listener: StatusListener) {
        val listeners = statusListeners[status]
        if (null != listeners) {
            listeners.remove(listener)
        }
    }

    /**
     * Schedules a reconnect on the main thread.
     * A delay is applied only if the socket was disconnected recently; otherwise it reconnects right away.
     * @param reason the reason for the reconnect
     * @param status the socket status at the time the reconnect is scheduled
     */
    internal fun scheduleReconnect(reason: ReconnectReason, status: Status) {
        // Example: recently disconnected, CONNECT_ERROR, timeoutStep 3. The base is 3, timeoutStep
        // becomes 4, and the delay is 3 × [0.5, 1.5) truncated, which is 1 to 4 seconds. Once the
        // last step is reached, every retry uses 30, giving 15 to 44 seconds.
        val timeout = if (recentlyDisconnected) {
            // The fixed 60 gives 30 to 89 seconds and leaves timeoutStep unchanged.
            val baseTimeout = if (reason == ReconnectReason.DISCONNECT && status == Status.CONNECTED) {
                // An established connection was dropped: use a fixed delay instead of the backoff steps
                60
            } else {
                val customTimeout = TIMEOUTS[timeoutStep]

                if (timeoutStep < TIMEOUTS.size - 1) {
                    timeoutStep++
                }

                customTimeout
            }
            // Randomize the delay between 50% and 150% of the base timeout
            (baseTimeout * (0.5 + Math.random())).toInt()
        } else {
            // No recent disconnect, so reconnect without delay
            0
        }

        Log.d(TAG, "Scheduling reconnect in $timeout second(s)")
        // A zero timeout still posts to the main looper, so the reconnect runs asynchronously.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                if (shouldReconnect) {
                    reconnect()
                }
            }
        }, (timeout * 1000).toLong())
    }

    override fun setChannelListener(channel: String, listener: ChannelListener) {
        if (channelListeners.containsKey(channel)) {
            Log.w(TAG, "Already got a registered listener for channel: $channel")
        }

        val channelListener: Emitter.Listener = object : Emitter.Listener {
            override fun call(vararg args: Any) {
                // Expects the event's first argument to be a JSONObject. The message is then
                // posted so that onMessage runs on the main thread.
                val data = args[0] as JSONObject
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        listener.onMessage(data)
                    }
                })
            }
        }

        if (null != socket) {
            // Removing every listener on the channel first leaves at most one handler per channel.
            socket!!.off(channel)
            socket!!.on(channel, channelListener)
        }
        // The listener is recorded even without a socket, and the map is replaced when the status
        // becomes DISCONNECTED.
        channelListeners[channel] = channelListener
    }

    override fun unsetChannelListener(channel: String) {
        if (channelListeners.containsKey(channel)) {
            val channelListener = channelListeners[channel]

            if (null != socket) {
                if (null != channelListener) {
                    socket!!.off(channel, channelListener)
                } else {
                    Logger.reportWarning(TAG, "Listener is null")
                }
            }
            // The entry is removed from the map whether or not a socket exists.
            channelListeners.remove(channel)
        } else {
            Log.w(TAG, "No listener to unset for channel: $channel")
        }
    }

    internal enum class ReconnectReason {
        CONNECT_ERROR, DISCONNECT
    }

    private fun offsetMinutesUTC(): Int {
        return ZonedDateTime.now().offset.totalSeconds / 60
    }

    companion object {
        val TAG: String = EmitterSocketImpl::class.java.simpleName
        /**
         * Base delays in seconds, used in order for successive retries while recently
         * disconnected.
         */
        private val TIMEOUTS = intArrayOf(1, 1, 2, 3, 5, 8, 13, 20, 30)
        /**
         * Time in seconds that a connection must stay up before recentlyDisconnected is cleared.
         */
        private const val RECENT_DISCONNECT_TIMEOUT = 120
    }
}
