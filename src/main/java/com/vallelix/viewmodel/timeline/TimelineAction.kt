/*
 * Defines the requests the timeline screen sends as Action values. Every request carries the same
 * three eids, so containerEid can be read from any of them without knowing which request it is.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.model.domain.MessageModel
import com.vallelix.viewmodel.rx.Action
import java.util.Date

/**
 * What the timeline screen asks for. A timeline belongs to a group (groupEid), to a user's wall
 * (userEid) or, when neither is given, to the whole network; containerEid is the eid of that
 * owner.
 */
sealed class TimelineAction : Action {

    /**
     * containerEid checks groupEid first, then userEid, and uses networkEid last: with groupEid
     * "g1" and userEid "u1" it is "g1", and with both null it is networkEid.
     */
    abstract val networkEid: String
    abstract val groupEid: String?
    abstract val userEid: String?

    val containerEid: String
        get() = groupEid ?: userEid ?: networkEid

    /**
     * Starts observing the timeline, its updates and its group.
     */
    data class LoadData(
        override val networkEid: String,
        override val groupEid: String?,
        override val userEid: String?
    ) : TimelineAction()

    /**
     * Fetches a page of messages older than loadBeforeDate, or the newest page when it is null.
     */
    data class LoadMore(
        override val networkEid: String,
        override val groupEid: String?,
        override val userEid: String?,
        val loadBeforeDate: Date?
    ) : TimelineAction()

    /**
     * Asks for the compose screen for messageType, in the same container as the other requests.
     */
    data class OpenComposeScreen(
        val messageType: MessageModel.Type,
        override val networkEid: String,
        override val groupEid: String?,
        override val userEid: String?
    ) : TimelineAction()

    /**
     * Asks which compose options apply in this container.
     */
    data class LoadComposeOptions(
        override val networkEid: String,
        override val groupEid: String?,
        override val userEid: String?
    ) : TimelineAction()
}
