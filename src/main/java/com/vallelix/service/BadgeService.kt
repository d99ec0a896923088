/*
 * Keeps badge counts by name and tells listeners when one changes. setCount is the single write
 * path: it clamps, stores and announces, and both alert events and outside callers go through it.
 * watchAlerts keeps this service subscribed to one alerts channel on the NotificationBus at a
 * time. reset drops that subscription and zeroes every stored badge.
 */
package com.vallelix.service

import org.json.JSONObject

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

import javax.inject.Inject

/**
 * Holds the badge counts the app shows (unread alerts, and whatever the React screens report, such
 * as unread chats), keyed by badge name. The alert count follows the emitter's events on
 * "my_alerts:<userEid>:<networkEid>" once [watchAlerts] is called; each event carries the user's
 * new number of unread alerts in that network as numUnread.
 *
 * The NotificationBus is injected as a field after construction, so it is only used from
 * [watchAlerts] on.
 */
class BadgeService @Inject constructor() : NotificationBus.ChannelListener {

    /**
     * Set by member injection after construction; watchAlerts and reset read it, so neither may
     * run before injection.
     */
    @Inject
    lateinit var notificationBus: NotificationBus

    private val counts = ConcurrentHashMap<String, Int>()
    /**
     * setCount is not synchronized, so counts and listeners use concurrent collections. Iterating
     * the listener set works on a snapshot, so a listener may remove itself during a call.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()
    private var alertsChannel: String? = null

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * 0 for a badge that was never set.
     */
    fun getCount(badge: String): Int = counts[badge] ?: 0

    /**
     * Listeners hear only of real changes; negative counts are stored as 0.
     */
    fun setCount(badge: String, count: Int) {
        val newCount = if (count < 0) 0 else count
        // put returns the previous count, or null for a new badge, which is read as 0. Setting a
        // new badge to 0 announces nothing, while setCount("alerts", -3) over a stored 5 stores 0
        // and announces 0.
        val oldCount = counts.put(badge, newCount) ?: 0
        if (oldCount != newCount) {
            for (listener in listeners) {
                listener.onBadgeCountChange(badge, newCount)
            }
        }
    }

    /**
     * Follows the unread alerts of the user in the network, in place of any network watched
     * before.
     */
    @Synchronized
    fun watchAlerts(networkEid: String, userEid: String) {
        val channel = "$ALERTS_CHANNEL:$userEid:$networkEid"
        val previous = alertsChannel
        // Watching the same channel again skips the unsubscribe, and the bus ignores the repeated
        // subscribe of this listener.
        if (previous != null && previous != channel) {
            notificationBus.unsubscribe(previous, this)
        }
        alertsChannel = channel
        notificationBus.subscribe(channel, this)
    }

    /**
     * Stops following alerts and clears every count, as when leaving a network or logging out.
     */
    @Synchronized
    fun reset() {
        alertsChannel?.let { notificationBus.unsubscribe(it, this) }
        alertsChannel = null
        // Keys stay in the map with 0, and only badges that were not already 0 are announced.
        for (badge in counts.keys) {
            setCount(badge, 0)
        }
    }

    override fun onNotification(notification: JSONObject) {
        // An event without a count says nothing about the badge.
        if (notification.has("numUnread")) {
            // optInt gives 0 for a value that is not a number, and setCount clamps a negative one
            // to 0.
            setCount(ALERTS, notification.optInt("numUnread"))
        }
    }

    interface Listener {
        fun onBadgeCountChange(badge: String, count: Int)
    }

    companion object {
        /**
         * The badge of the unread alerts.
         */
        const val ALERTS = "alerts"

        private const val ALERTS_CHANNEL = "my_alerts"
    }
}
