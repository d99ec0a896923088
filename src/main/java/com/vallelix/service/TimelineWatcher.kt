/*
 * Maps a timeline type to the NotificationBus channels it needs and keeps one callback wrapper
 * subscribed to all of them. watch subscribes a group or user channel directly. For the network
 * timeline it registers with MembershipsService instead, and the group callbacks then grow and
 * shrink the channel set. listener, networkEid and channels are shared by all these entry points,
 * and every entry point is synchronized on the object.
 */
package com.vallelix.service

import com.vallelix.model.Group
import com.vallelix.usecase.TimelineType

import org.json.JSONObject

/**
 * Relays the emitter's events of one timeline, {event, message, parent?}, to a callback. A group's
 * timeline comes on "group_timeline:<groupEid>:<networkEid>", a user's on
 * "user_timeline:<userEid>:<networkEid>"; the network timeline is the timelines of all the
 * current user's groups, so it follows the group list of MembershipsService as it changes.
 *
 * One timeline at a time: watch replaces what was watched before, destroy ends it.
 */
class TimelineWatcher(
    private val membershipsService: MembershipsService,
    private val notificationBus: NotificationBus
) : MembershipsService.MembershipListener, MembershipsService.InitializationListener {

    /**
     * A new wrapper is made for each watch, so unsubscribing removes exactly this watch's
     * subscriptions. While it is null, subscribe does nothing.
     */
    private var listener: NotificationBus.ChannelListener? = null
    private var networkEid: String? = null
    /**
     * Channels subscribed with listener; destroy uses this set to know what to undo.
     */
    private val channels = mutableSetOf<String>()

    @Synchronized
    fun watch(
        onEvent: (JSONObject) -> Unit,
        timelineType: TimelineType,
        networkEid: String,
        groupEid: String?,
        userEid: String?
    ) {
        // The previous watch is torn down first, so the old callback stops getting events before
        // the new one is wired.
        destroy()

        listener = object : NotificationBus.ChannelListener {
            override fun onNotification(notification: JSONObject) {
                onEvent(notification)
            }
        }
        this.networkEid = networkEid

        when (timelineType) {
            // A null group or user id leaves the watch with no channel and raises no error.
            TimelineType.GROUP -> groupEid?.let { subscribe(groupChannel(it, networkEid)) }
            TimelineType.USER -> userEid?.let { subscribe(userChannel(it, networkEid)) }
            TimelineType.NETWORK -> {
                membershipsService.addMembershipListener(this)
                // Called at once when the groups are already known, otherwise once they are.
                membershipsService.addInitializationListener(this)
            }
        }
    }

    @Synchronized
    fun destroy() {
        membershipsService.removeMembershipListener(this)
        membershipsService.removeInitializationListener(this)

        // Each channel is unsubscribed with the wrapper it was subscribed with. Without a listener
        // the set is already empty, because subscribe adds channels only while one exists.
        listener?.let { listener ->
            for (channel in channels) {
                notificationBus.unsubscribe(channel, listener)
            }
        }
        channels.clear()
        listener = null
        networkEid = null
    }

    @Synchronized
    override fun onGroupsInitialized(groups: List<Group>) {
        // Iterates over a copy, so the caller's list may change while channels are being
        // subscribed.
        for (group in groups.toList()) {
            onAddGroup(group)
        }
    }

    @Synchronized
    override fun onAddGroup(group: Group) {
        // After destroy, networkEid is null, so a late membership callback changes nothing.
        val networkEid = networkEid ?: return
        subscribe(groupChannel(group.eid, networkEid))
    }

    @Synchronized
    override fun onRemoveGroup(group: Group) {
        val networkEid = networkEid ?: return
        val listener = listener ?: return
        val channel = groupChannel(group.eid, networkEid)
        // Only a channel this watcher subscribed is unsubscribed; removing an unknown group does
        // nothing.
        if (channels.remove(channel)) {
            notificationBus.unsubscribe(channel, listener)
        }
    }

    private fun subscribe(channel: String) {
        val listener = listener ?: return
        // add returns false for a channel already in the set, e.g. a group in both the initial
        // list and a later onAddGroup, so the bus gets one subscription per channel.
        if (channels.add(channel)) {
            notificationBus.subscribe(channel, listener)
        }
    }

    /**
     * For group g1 in network n1 this gives "group_timeline:g1:n1".
     */
    private fun groupChannel(groupEid: String, networkEid: String) = "group_timeline:$groupEid:$networkEid"

    private fun userChannel(userEid: String, networkEid: String) = "user_timeline:$userEid:$networkEid"
}
