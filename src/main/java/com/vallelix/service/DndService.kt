/*
 * Relays DND state changes. The active-network channel is subscribed through NotificationBus when
 * a listener is added and dropped when the last one leaves. Every valid event is stored first,
 * then announced.
 */
package com.vallelix.service

import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.usecase.DndStatusUseCase

import org.json.JSONObject

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Follows the do-not-disturb changes of the users of the active network on the emitter's
 * "dnd:<networkEid>" channel, whose events are {user, dndEnabled}. Each change is saved in
 * PresenceDndRepository and then handed to the listeners. The channel is only listened to while
 * there are listeners.
 */
class DndService(
    private val notificationBus: NotificationBus,
    @Suppress("unused") private val dndStatusUseCase: DndStatusUseCase,
    private val presenceDndRepository: PresenceDndRepository
) : NotificationBus.ChannelListener {

    private val listeners = CopyOnWriteArraySet<Listener>()

    @Synchronized
    fun addListener(listener: Listener) {
        listeners.add(listener)
        // Subscribing again is harmless, and picks the channel up again after the bus was
        // destroyed on logout.
        notificationBus.subscribeToActiveNetwork(DND_CHANNEL, this)
    }

    @Synchronized
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
        // Removing a listener that was never added can still reach here; the bus then ignores the
        // unsubscribe because this service is no longer in its set.
        if (listeners.isEmpty()) {
            notificationBus.unsubscribeFromActiveNetwork(DND_CHANNEL, this)
        }
    }

    override fun onNotification(notification: JSONObject) {
        val userEid = notification.optString("user")
        // optString yields an empty string for a missing user, and optBoolean would default to
        // false. Events missing either field are therefore dropped rather than recorded as DND
        // off.
        if (userEid.isEmpty() || !notification.has("dndEnabled")) {
            return
        }

        val dndEnabled = notification.optBoolean("dndEnabled")
        // Saving first means a listener that reads the repository already sees the new state.
        presenceDndRepository.saveUserDnd(userEid, dndEnabled)
        for (listener in listeners) {
            listener.onDndChange(userEid, dndEnabled)
        }
    }

    interface Listener {
        fun onDndChange(userEid: String, enabled: Boolean)
    }

    companion object {
        private const val DND_CHANNEL = "dnd"
    }
}
