/*
 * Resolves resource strings and plurals through the held Context, so callers pass plain values and
 * get formatted text back. Most methods are a single lookup. A few choose among resources, such as
 * the pin, bubble, deleted-comment, compose-title, do-not-disturb and restriction texts, and in
 * those the first matching case of a when wins. Nullable names are turned into empty strings
 * before formatting.
 */
package com.vallelix.usecase

import android.content.Context
import android.text.format.Formatter

import com.vallelix.model.Dnd
import com.vallelix.model.User
import com.vallelix.model.domain.HasBubbleModel
import com.vallelix.model.domain.RecipientModel
import com.vallelix.model.domain.UserModel

import nl.vallelix.mymolex.R

/**
 * The app's texts for presenters, view models and mappers, so that these need no Context.
 */
class StringProvider(private val context: Context) {

    // region User lists

    fun getLikersTitle(): String = context.getString(R.string.USERS_LIST_LIKERS_TITLE)

    fun getReadersTitle(): String = context.getString(R.string.USERS_LIST_READERS_TITLE)

    fun getPeopleTitle(): String = context.getString(R.string.USERS_LIST_PEOPLE_TITLE)

    /**
     * formattedCount is already formatted for the locale, e.g. "1,234".
     */
    fun getReadersReadCountTitle(formattedCount: String): String =
        context.getString(R.string.USERS_LIST_READ_COUNT_TITLE, formattedCount)

    /**
     * Takes a preformatted count like getReadersReadCountTitle and inserts it unchanged into the
     * unread wording.
     */
    fun getReadersUnreadCountTitle(formattedCount: String): String =
        context.getString(R.string.USERS_LIST_UNREAD_COUNT_TITLE, formattedCount)

    fun getUnreadTitle(): String = context.getString(R.string.USERS_LIST_UNREAD_TITLE)

    fun getAllLabel(): String = context.getString(R.string.USERS_LIST_ALL_LABEL)

    /**
     * groupTypeName is the network's name for the group type, e.g. "business unit".
     */
    fun getMyOrganizationLabel(groupTypeName: String?): String =
        context.getString(R.string.MY_ORGANIZATION_LABEL, groupTypeName.orEmpty())

    fun getYouString(): String = context.getString(R.string.USER_YOU)

    // endregion

    // region Events list

    fun getUpcomingEventFilter(): String = context.getString(R.string.EVENTS_FILTER_UPCOMING)

    fun getPastEventsFilter(): String = context.getString(R.string.EVENTS_FILTER_PAST)

    fun getAllEventFilter(): String = context.getString(R.string.EVENTS_FILTER_ALL)

    fun getAttendingEventFilter(): String = context.getString(R.string.EVENTS_FILTER_ATTENDING)

    fun getDeclinedEventFilter(): String = context.getString(R.string.EVENTS_FILTER_DECLINED)

    fun getMaybeEventFilter(): String = context.getString(R.string.EVENTS_FILTER_MAYBE)

    fun getNoResponseEventFilter(): String = context.getString(R.string.EVENTS_FILTER_NO_RESPONSE)

    fun getCreateByMeEventFilter(): String = context.getString(R.string.EVENTS_FILTER_CREATED_BY_ME)

    /**
     * Joins two terms with a dash, e.g. "Upcoming events - Attending".
     */
    fun getHyphenatedTitle(first: String?, second: String?): String =
        context.getString(R.string.HYPHENATED_TITLE, first.orEmpty(), second.orEmpty())

    fun getEarlierHeader(): String = context.getString(R.string.EVENTS_HEADER_EARLIER)

    fun getLastWeekHeader(): String = context.getString(R.string.EVENTS_HEADER_LAST_WEEK)

    fun getThisWeekHeader(): String = context.getString(R.string.EVENTS_HEADER_THIS_WEEK)

    fun getNextWeekHeader(): String = context.getString(R.string.EVENTS_HEADER_NEXT_WEEK)

    fun getLaterHeader(): String = context.getString(R.string.EVENTS_HEADER_LATER)

    // endregion

    // region Timeline tiles

    fun getLikers(numLikes: Int): String =
        context.resources.getQuantityString(R.plurals.TIMELINE_NUM_LIKES, numLikes, numLikes)

    /**
     * numComments both selects the plural form and fills the placeholder, e.g. 1 picks the
     * singular form and 5 the plural.
     */
    fun getComments(numComments: Int): String =
        context.resources.getQuantityString(R.plurals.TIMELINE_NUM_COMMENTS, numComments, numComments)

    /**
     * The count selects the plural category by the locale's rules and is also the number inserted
     * into the text.
     */
    fun getVotes(numVotes: Int): String =
        context.resources.getQuantityString(R.plurals.TIMELINE_NUM_VOTES, numVotes, numVotes)

    /**
     * numReaders picks the plural form; formattedReaders is the same number formatted for display.
     */
    fun getReadBy(numReaders: Int, formattedReaders: String): String =
        context.resources.getQuantityString(R.plurals.TIMELINE_READ_BY, numReaders, formattedReaders)

    /**
     * "attending" while the event has not ended yet, "attended" afterwards.
     */
    fun getAttendeesString(numAttendees: Int, isUpcoming: Boolean): String =
        context.resources.getQuantityString(
            if (isUpcoming) R.plurals.EVENT_NUM_ATTENDING else R.plurals.EVENT_NUM_ATTENDED,
            numAttendees,
            numAttendees
        )

    fun getEventAllDayString(): String = context.getString(R.string.EVENT_ALL_DAY)

    /**
     * Both times are formatted by the caller and are only inserted, start first.
     */
    fun getTimeRangeString(startTime: String, endTime: String): String =
        context.getString(R.string.TIME_RANGE, startTime, endTime)

    /**
     * activeUserEid is the eid of the user looking at the tile: a pin of their own reads "you".
     */
    fun getPinString(activeUserEid: String?, pinnerEid: String?, pinnerName: String?): String = when {
        // Checked first, and only with a non-null pinner eid, so two null eids never read as the
        // user's own pin. For example, pinnerEid "u1" with activeUserEid "u1" gives the
        // pinned-by-you text even when a name is present.
        pinnerEid != null && pinnerEid == activeUserEid -> context.getString(R.string.BUBBLE_PINNED_BY_YOU)
        // Someone else's pin with a known name; a missing name falls through to the plain pinned
        // text.
        pinnerName != null -> context.getString(R.string.BUBBLE_PINNED_BY, pinnerName)
        else -> context.getString(R.string.BUBBLE_PINNED)
    }

    /**
     * Two flags give four outcomes: isPin picks pin or unpin wording, and isSuccess picks success
     * or failure. For example, isPin false with isSuccess false gives the unpin-failed toast.
     */
    fun getPinResultString(isPin: Boolean, isSuccess: Boolean): String = context.getString(when {
        isPin -> if (isSuccess) R.string.TOAST_MESSAGE_PINNED else R.string.TOAST_MESSAGE_PIN_FAILED
        else -> if (isSuccess) R.string.TOAST_MESSAGE_UNPINNED else R.string.TOAST_MESSAGE_UNPIN_FAILED
    })

    /**
     * Names who moved the message up the timeline. A comment bubble names the recent commenters,
     * the user looking at the tile (activeUserEid) as "You"; other activity names the author.
     */
    fun getBubbleString(
        bubble: HasBubbleModel.Bubble?,
        authorName: String,
        recentCommenters: List<UserModel>,
        activeUserEid: String?
    ): String {
        // Any bubble that is not a comment, including a null bubble or a null type, shows the
        // new-activity text with the author's name.
        if (bubble?.type != BUBBLE_TYPE_COMMENT) {
            return context.getString(R.string.BUBBLE_NEW_ACTIVITY, authorName)
        }
        // The list order is kept, so the first commenter is the one named in the longer forms; the
        // active user's entry is replaced by the you string.
        val names = recentCommenters.map {
            if (it.eid == activeUserEid) context.getString(R.string.BUBBLE_YOU) else it.name.fullName
        }
        // Up to two names are listed in full. More show only the first name plus a count of the
        // rest: four commenters give names[0] and 3, and that 3 also picks the plural form.
        return when (names.size) {
            // An empty list still reads as a new comment and names the author instead.
            0 -> context.getString(R.string.BUBBLE_NEW_COMMENT, authorName)
            1 -> context.getString(R.string.BUBBLE_COMMENTED_ONE, names[0])
            2 -> context.getString(R.string.BUBBLE_COMMENTED_TWO, names[0], names[1])
            else -> context.resources.getQuantityString(
                R.plurals.BUBBLE_COMMENTED_MORE, names.size - 1, names[0], names.size - 1
            )
        }
    }

    /**
     * The text shown instead of a deleted comment's body; any other deletedBy value than "admin"
     * or "author" is named as it is.
     */
    fun getCommentDeletedBody(
        isDeletedByAdmin: Boolean,
        isDeletedByAuthor: Boolean,
        authorName: String,
        deletedBy: String?
    ): String = when {
        // The two flags are checked before deletedBy, so admin deletion wins even if deletedBy
        // holds another value, and author deletion names the author.
        isDeletedByAdmin -> context.getString(R.string.COMMENT_DELETED_BY_ADMIN)
        isDeletedByAuthor -> context.getString(R.string.COMMENT_DELETED_BY, authorName)
        deletedBy != null -> context.getString(R.string.COMMENT_DELETED_BY, deletedBy)
        else -> context.getString(R.string.COMMENT_DELETED)
    }

    /**
     * The text is only inserted into the ellipsis format; no truncation happens here.
     */
    fun getEllipsis(text: String): String = context.getString(R.string.ELLIPSIS, text)

    /**
     * Sizes in the short form, e.g. "1.2 MB".
     */
    fun getFileSize(size: Long): String = Formatter.formatShortFileSize(context, size)

    fun getDownloadStarted(): String = context.getString(R.string.DOWNLOAD_STARTED)

    // endregion

    // region Compose

    fun getNetworkRecipientName(): String = context.getString(R.string.COMPOSE_RECIPIENT_NETWORK)

    /**
     * Only the network has an icon glyph; other recipients show their emblem, so they get null.
     */
    fun getRecipientIconText(type: RecipientModel.Type): String? = when (type) {
        // Only NETWORK maps to a string. Any other type, including any added later, falls to the
        // else branch and gets null.
        RecipientModel.Type.NETWORK -> context.getString(R.string.fa_globe)
        else -> null
    }

    /**
     * Titled messages (news, events, polls) are named by their title, others by their author.
     */
    fun getComposeCommentTitle(messageType: String?, title: String?, author: User?): String {
        // A null author gives a null name, which the blank check below treats like an empty name.
        val authorName = author?.fullName
        return when {
            // Messages of the update type never use their title, even when one is set; a null or
            // blank title also skips this case.
            messageType != MESSAGE_TYPE_UPDATE && !title.isNullOrBlank() ->
                context.getString(R.string.COMPOSE_COMMENT_TITLE_ON, title)
            // Without a usable title or author name, the generic comment title is used.
            !authorName.isNullOrBlank() -> context.getString(R.string.COMPOSE_COMMENT_TITLE_REPLY_TO, authorName)
            else -> context.getString(R.string.COMPOSE_COMMENT_TITLE)
        }
    }

    /**
     * numbered from 1, e.g. "Answer 3".
     */
    fun getPollAnswersHint(number: Int): String = context.getString(R.string.POLL_ANSWER_HINT, number)

    fun getPollAddAnswersHint(): String = context.getString(R.string.POLL_ADD_ANSWER_HINT)

    // endregion

    // region Chats

    /**
     * The title of an untitled group chat of three: the two others, e.g. "Anna and Bob".
     */
    fun getGroupChatTitle(firstName: String?, secondName: String?): String =
        context.getString(R.string.CHAT_TITLE_TWO_NAMES, firstName.orEmpty(), secondName.orEmpty())

    /**
     * The title of a larger untitled group chat: one other and how many more, e.g. "Anna and 3
     * others".
     */
    fun getGroupChatTitle(firstName: String?, numOthers: Int): String =
        context.resources.getQuantityString(R.plurals.CHAT_TITLE_NAME_AND_OTHERS, numOthers, firstName.orEmpty(), numOthers)

    // endregion

    // region Do not disturb

    /**
     * What the do-not-disturb state means now: on, off until the schedule starts (time formatted by
     * the caller), or simply off.
     */
    fun getDndInfo(dnd: Dnd, formattedScheduleStart: String): String = when {
        // dndEnabled is checked first, so when both flags are true the text reads on and the
        // schedule start is ignored.
        dnd.dndEnabled -> context.getString(R.string.DND_INFO_ON)
        // formattedScheduleStart is used only in this branch.
        dnd.scheduleEnabled -> context.getString(R.string.DND_INFO_OFF_UNTIL, formattedScheduleStart)
        else -> context.getString(R.string.DND_INFO_OFF)
    }

    // endregion

    // region Message tiles

    /**
     * The time of a message followed by the edited mark, e.g. "3 hours ago · Edited".
     */
    fun getEditedTimestamp(timeSince: String): String =
        context.getString(R.string.MESSAGE_EDITED_TIMESTAMP, timeSince)

    /**
     * Why a message is restricted; null for an open message.
     */
    fun getRestrictionLabel(state: com.vallelix.model.domain.RestrictableModel.State): String? = when {
        // Both restrictions together get one combined label, so this case must stay ahead of the
        // single ones.
        state.isLocked && state.isCommentsDisabled -> context.getString(R.string.MESSAGE_RESTRICTION_LOCKED_NO_INTERACTIONS)
        state.isLocked -> context.getString(R.string.MESSAGE_RESTRICTION_LOCKED)
        state.isCommentsDisabled -> context.getString(R.string.MESSAGE_RESTRICTION_NO_INTERACTIONS)
        else -> null
    }

    /**
     * A poll answer's share of the votes, e.g. "45%".
     */
    fun getPollAnswerPercentage(percent: Int): String =
        context.getString(R.string.POLL_ANSWER_PERCENTAGE, percent)

    // endregion

    companion object {
        // Compared with the bubble type in getBubbleString; any other type counts as general
        // activity.
        private const val BUBBLE_TYPE_COMMENT = "comment"
        // The one message type whose title getComposeCommentTitle ignores.
        private const val MESSAGE_TYPE_UPDATE = "update"
    }
}
