/*
 * Describes one event tile on a timeline: event details, header image, responder counts per
 * response, audience, a feature-toggled reminder and an optional translation, plus the fields its
 * shared interfaces need for liking, commenting, subscribing, authorship and restriction.
 */
package com.vallelix.ui.models

import com.vallelix.model.domain.HasEventModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.RestrictableModel
import com.vallelix.util.FeatureToggle
import java.util.Date

data class EventTileUiModel(
    override val eid: String,
    override val likeCount: Int,
    override val hasOptions: Boolean,
    val bubbleText: CharSequence?,
    val title: String,
    val location: EventLocation,
    val eventDate: EventDate,
    val headerImageUrl: String?,
    val status: Status,
    override val body: Body,
    val interactions: TimelineInteractions,
    val recipientsBadge: RecipientsBadge?,
    val respondersCount: Map<HasEventModel.EventResponse, Int>,
    val isFutureEvent: Boolean,
    val audience: List<AudienceItem>,
    override val sortedDate: Date,
    override val isSubscribed: Boolean,
    override val permissions: String,
    override val authorEid: String?,
    override val authorName: String,
    val reminder: FeatureToggle<Reminder>,
    override val translation: Translation? = null
) : Likeable, Commentable, HasDate, HasOptions, Subscribable, Restrictable, HasAuthor, HasBody, Translatable {
    /**
     * Sealed, so a when over Status can be exhaustive; only Active carries the viewer's response,
     * which may be null.
     */
    sealed class Status {
        data class Active(val eventResponse: HasEventModel.EventResponse?) : Status()
        object Past : Status()
        object Cancelled : Status()
    }

    /**
     * These are body properties, so equals, hashCode and toString ignore them, and copy recomputes
     * isLiked from the new interactions.
     */
    override val restrictionState: RestrictableModel.State = RestrictableModel.State.OPEN
    override val type: MessageModel.Type = MessageModel.Type.EVENT
    override val isLiked: Boolean = interactions.isLiked
}
