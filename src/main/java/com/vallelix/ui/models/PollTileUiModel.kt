/*
 * Holds the display state of a poll tile: author, body, answers, vote status and interaction data.
 * It implements many capability interfaces, and most parameters override their members, so shared
 * timeline code can handle it like any other message. As a data class, an update is made with
 * copy().
 */
package com.vallelix.ui.models

import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.RestrictableModel
import java.util.Date

data class PollTileUiModel(
    override val eid: String,
    override val likeCount: Int,
    override val hasOptions: Boolean,
    override val restrictionState: RestrictableModel.State,
    val title: String,
    override val body: Body,
    val bubbleText: CharSequence?,
    val interactions: TimelineInteractions,
    override val recipientTitle: RecipientTitle?,
    override val authorEid: String?,
    override val authorAvatar: String,
    override val authorName: String,
    override val isExternalAuthor: Boolean,
    override val sortedDate: Date,
    override val timeStamp: Long,
    override val isEdited: Boolean,
    override val isSubscribed: Boolean,
    override val permissions: String,
    override val answers: List<PollAnswerUiModel>,
    override val hasUserVoted: Boolean,
    override val isEnded: Boolean,
    override val isVoteAllowed: Boolean,
    override val animateChanges: PollAnimation? = null,
    override val translation: Translation? = null
) :
    Likeable,
    Commentable,
    HasDate,
    HasOptions,
    Restrictable,
    HasTimestamp,
    HasPoll,
    Subscribable,
    HasAvatar,
    HasRecipientTitle,
    HasAuthor,
    HasBody,
    Translatable {
    /**
     * Read from interactions when the object is built, so copy() with new interactions recomputes
     * it; as a body property it is left out of equals and hashCode.
     */
    override val isLiked = interactions.isLiked
    /**
     * Fixed to POLL for every instance.
     */
    override val type = MessageModel.Type.POLL

    /**
     * Optional animation hint for poll changes; the null default in animateChanges means no
     * animation.
     */
    sealed class PollAnimation {
        object FirstVote : PollAnimation()
        object ChangingVote : PollAnimation()
        object VoteChanged : PollAnimation()
    }
}
