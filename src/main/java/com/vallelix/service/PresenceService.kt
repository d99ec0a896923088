/*
 * Turns presence events of the current network into Status values, stores each one and hands it to
 * every registered listener. init chooses the NotificationBus channel, and the bus then calls
 * onNotification for each event. getPresenceStatusFromApi sends a fetched status down the same
 * onPresenceChange path, so storage and listeners treat both sources alike. Listeners may be added
 * or removed from any thread.
 */
package com.vallelix.service

import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.util.Logger

import org.json.JSONObject

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Follows the presence of the users of one network on the emitter's "presence:<networkEid>"
 * channel, whose events are {user, status: online|idle|offline, lastOnline?}. Every change, pushed
 * or fetched from the API, is saved in PresenceDndRepository and then handed to the listeners.
 */
class PresenceService(
    private val notificationBus: NotificationBus,
    private val userRepository: UserRepository,
    private val presenceDndRepository: PresenceDndRepository
) : NotificationBus.ChannelListener {

    /**
     * Iteration in onPresenceChange works on a snapshot, so a listener that removes itself inside
     * its callback does not disturb the loop. Adding the same listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()
    /**
     * The channel currently subscribed to, or null before the first init.
     */
    private var channel: String? = null

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Listens to the presence events of the network, in place of the network listened to before.
     * Calling it again for the same network is harmless.
     */
    @Synchronized
    fun init(networkEid: String) {
        val newChannel = "$PRESENCE_CHANNEL:$networkEid"
        val oldChannel = channel
        // Only a different channel is unsubscribed, so calling init twice with the same network,
        // e.g. "presence:n1", keeps the listener on that channel.
        if (oldChannel != null && oldChannel != newChannel) {
            notificationBus.unsubscribe(oldChannel, this)
        }
        channel = newChannel
        notificationBus.subscribe(newChannel, this)
    }

    /**
     * The answer reaches the listeners like a pushed change; a failure is only logged.
     */
    fun getPresenceStatusFromApi(networkEid: String, userEid: String) {
        // Only the status text is taken from the answer and lastOnline is passed as null, so idle
        // and offline arrive as Idle(null) or Offline(null). A null answer or status delivers
        // nothing.
        userRepository.getPresenceStatus(networkEid, userEid, { presence ->
            presence?.presenceStatus?.let { onPresenceChange(userEid, toStatus(it, null)) }
        }, { error ->
            Logger.reportWarning(TAG, "Could not get the presence of $userEid", error)
        })
    }

    override fun onNotification(notification: JSONObject) {
        val userEid = notification.optString("user")
        // An event with a missing or empty user cannot be attributed to anyone and is dropped.
        if (userEid.isEmpty()) {
            return
        }

        // isNull also covers a missing key; optString would turn a JSON null into "null".
        val lastOnline = if (notification.isNull("lastOnline")) null else notification.optString("lastOnline")
        // A missing status reads as "" and, like any unexpected value, becomes Status.Unknown,
        // which is still saved and delivered.
        onPresenceChange(userEid, toStatus(notification.optString("status"), lastOnline))
    }

    private fun onPresenceChange(userEid: String, status: Status) {
        presenceDndRepository.saveUserPresence(userEid, status)
        for (listener in listeners) {
            listener.onPresenceChange(userEid, status)
        }
    }

    /**
     * Matching is exact and case-sensitive: "online" discards any lastOnline, "idle" and "offline"
     * keep it, and values such as "Online" or "" give Unknown.
     */
    private fun toStatus(status: String, lastOnline: String?): Status =
        when (status) {
            "online" -> Status.Online
            "idle" -> Status.Idle(lastOnline)
            "offline" -> Status.Offline(lastOnline)
            else -> Status.Unknown
        }

    interface Listener {
        fun onPresenceChange(userEid: String, status: Status)
    }

    companion object {
        private const val TAG = "PresenceService"
        private const val PRESENCE_CHANNEL = "presence"
    }
}
