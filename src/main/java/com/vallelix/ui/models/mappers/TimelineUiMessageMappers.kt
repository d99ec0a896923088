/*
 * Turns domain messages (updates, events, news, polls) and an optional group into UI tile models
 * for a timeline. The list overload sends each item through the single-item map, which picks a
 * tile builder by concrete model type and caches every result except events. A membership tile for
 * the group, when one applies, goes in front of the mapped messages. The builders take shared
 * fields such as body, interactions, timestamps and attachments from CommonMappers, and build
 * bubbles, count texts, event dates and poll answers with the private extension helpers further
 * down. shortVersion chooses the compact timeline form (bubble set, audience and news attachments
 * empty) over the detail form.
 */
package com.vallelix.ui.models.mappers

import android.content.Context

import com.vallelix.model.domain.CommentableModel
import com.vallelix.model.domain.EditableModel
import com.vallelix.model.domain.EventModel
import com.vallelix.model.domain.GroupModel
import com.vallelix.model.domain.HasAuthorModel
import com.vallelix.model.domain.HasBubbleModel
import com.vallelix.model.domain.HasEventModel
import com.vallelix.model.domain.HasPinModel
import com.vallelix.model.domain.HasRemindersModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.NewsModel
import com.vallelix.model.domain.PollModel
import com.vallelix.model.domain.TranslationModel
import com.vallelix.model.domain.UpdateModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.ui.models.AudienceItem
import com.vallelix.ui.models.Bubble
import com.vallelix.ui.models.EventDate
import com.vallelix.ui.models.EventLocation
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.GroupMembershipTileUiModel
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.models.PollAnswerUiModel
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.Reminder
import com.vallelix.ui.models.UpdateTileUiModel
import com.vallelix.ui.view.customView.SimpleDateView
import com.vallelix.usecase.StringProvider
import com.vallelix.util.isSingleDay
import com.vallelix.util.FeatureToggle
import com.vallelix.util.PermissionUtil

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import nl.vallelix.mymolex.R

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle

class TimelineUiMessageMappers(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val commonMappers: CommonMappers,
) {
    /**
     * The key is a List, so lookups use element-wise equals on model, pin, flag and toggles. The
     * shown code never removes entries, so the cache grows with each distinct key.
     */
    private val itemsCache = ConcurrentHashMap<List<Any?>, Message>()

    fun map(
        items: List<MessageModel>,
        relevantPin: String?,
        group: GroupModel?,
        featureToggleModel: FeatureToggleModel,
    ): List<Message> {
        // Models of any type other than update, event, news or poll map to null and are dropped
        // here; all items use the default shortVersion = true.
        val messages = items.mapNotNull { map(it, relevantPin, featureToggleModel = featureToggleModel) }

        val groupMembership = group?.mapToGroupMembershipTileUiModel()

        // The membership tile always comes first, e.g. a group where the user has no role but
        // holds "join" gives [REQUEST_MEMBERSHIP tile, message1, message2, ...]; a null group or a
        // null tile adds nothing.
        return (listOfNotNull(groupMembership)) + messages
    }

    fun map(
        model: MessageModel,
        relevantPin: String? = null,
        shortVersion: Boolean = true,
        featureToggleModel: FeatureToggleModel,
    ): Message? {
        // Results are cached by model equality together with relevantPin, shortVersion and the
        // feature toggles for the lifetime of this mapper. Events are always mapped again, since
        // their status and attendee text depend on the current time.
        val key = listOf(model, relevantPin, shortVersion, featureToggleModel)
        return if (model !is EventModel && itemsCache.containsKey(key)) {
            itemsCache[key]
        } else {
            (
                when (model) {
                    is UpdateModel -> {
                        // resolvedTranslation is fixed to null, so update tiles built through this
                        // path carry no translation; a caller that needs one calls
                        // mapToUpdateTileUiModel directly.
                        val mapped = mapToUpdateTileUiModel(model, resolvedTranslation = null, relevantPin, shortVersion)
                        itemsCache[key] = mapped
                        mapped
                    }
                    is EventModel -> {
                        // now is taken once and passed in, so the attendee text and isFutureEvent
                        // in one tile are judged against the same instant; eventStatus reads the
                        // clock separately.
                        val now = ZonedDateTime.now()
                        mapToEventTileUiModel(model, relevantPin, now, shortVersion, featureToggleModel)
                    }
                    is NewsModel -> {
                        val mapped = mapToNewsTileUiModel(model, relevantPin, shortVersion)
                        itemsCache[key] = mapped
                        mapped
                    }
                    is PollModel -> {
                        val mapped = mapToPollTileUiModel(model, relevantPin, shortVersion)
                        itemsCache[key] = mapped
                        mapped
                    }
                    else -> null
                }
            )
        }
    }

    /**
     * The short form uses the plain body and the bubble text; the detail form uses the HTML body
     * and no bubble. The reader count text is shown only to users who hold the "delete"
     * permission.
     */
    fun mapToNewsTileUiModel(model: NewsModel, relevantPin: String? = null, shortVersion: Boolean = true): NewsTileUiModel {
        return NewsTileUiModel(
            eid = model.eid,
            likeCount = model.numLikes,
            hasOptions = true,
            restrictionState = model.restrictionState,
            body = if (shortVersion) commonMappers.body(model, false) else commonMappers.htmlBody(model),
            title = model.title,
            headerImageUrl = model.headerImage,
            bubbleText = if (shortVersion) model.bubbleText(relevantPin) else null,
            interactions = commonMappers.interactions(model).copy(countText = model.numReaders()),
            recipientsBadge = commonMappers.recipientsBadge(model),
            readersCount = model.numReaders,
            authorAvatar = model.authorAvatar,
            authorName = model.authorName,
            authorEid = model.authorEid,
            isExternalAuthor = model.isExternalAuthor,
            sortedDate = commonMappers.sortedDate(model),
            timeStamp = commonMappers.timestamp(model),
            isEdited = model.isEdited,
            isSubscribed = model.isSubscribed,
            permissions = model.permissions,
            attachments = when {
                // Short tiles never list attachments.
                shortVersion -> emptyList()
                // Without an HTML body the detail tile gets the full attachment list; with one it
                // gets at most the single video attachment, since listOfNotNull drops a null
                // result.
                model.htmlBody.isNullOrEmpty() -> commonMappers.attachments(model)
                else -> listOfNotNull(commonMappers.videoAttachment(model))
            },
        )
    }

    /**
     * now must be supplied by the caller; it drives both the attendee count text and isFutureEvent
     * (endDate strictly after now).
     */
    fun mapToEventTileUiModel(
        model: EventModel,
        relevantPin: String? = null,
        now: ZonedDateTime,
        shortVersion: Boolean = true,
        featureToggleModel: FeatureToggleModel,
    ): EventTileUiModel {
        return EventTileUiModel(
            eid = model.eid,
            likeCount = model.numLikes,
            hasOptions = true,
            bubbleText = if (shortVersion) model.bubbleText(relevantPin) else null,
            title = model.title,
            location = model.eventLocation(),
            eventDate = model.eventDate(),
            headerImageUrl = model.headerImage,
            status = model.eventStatus(),
            body = if (shortVersion) commonMappers.body(model, !shortVersion) else commonMappers.htmlBody(model),
            interactions = commonMappers.interactions(model).copy(
                countText = if (shortVersion) model.numAttenders(now) else null,
            ),
            recipientsBadge = commonMappers.recipientsBadge(model),
            respondersCount = model.respondersCount,
            isFutureEvent = model.endDate.isAfter(now),
            audience = if (shortVersion) emptyList() else model.eventAudience(),
            sortedDate = commonMappers.sortedDate(model),
            isSubscribed = model.isSubscribed,
            permissions = model.permissions,
            authorEid = model.authorEid,
            authorName = model.authorName,
            reminder = if (featureToggleModel.eventReminders) {
                // Reminder state is built only when the eventReminders toggle is on; the same
                // model is passed as both receiver and argument of isReminderActive.
                FeatureToggle.Enabled(
                    Reminder(
                        isActive = model.isReminderActive(model),
                        canSetReminder = model.canSetReminder(),
                    )
                )
            } else {
                FeatureToggle.Disabled
            },
        )
    }

    /**
     * Unlike news, the update body always comes from commonMappers.body, with its flag set to true
     * only for the detail form, and attachments are included in both forms.
     */
    fun mapToUpdateTileUiModel(
        update: UpdateModel,
        resolvedTranslation: TranslationModel? = null,
        relevantPin: String? = null,
        shortVersion: Boolean = true,
    ): UpdateTileUiModel {
        return UpdateTileUiModel(
            eid = update.eid,
            likeCount = update.numLikes,
            hasOptions = true,
            restrictionState = update.restrictionState,
            body = commonMappers.body(update, !shortVersion),
            bubble = if (shortVersion) update.bubble(relevantPin) else null,
            interactions = commonMappers.interactions(update),
            recipientTitle = commonMappers.recipientTitle(update),
            isPostingFailed = update.isPostingFailed,
            authorAvatar = update.authorAvatar,
            authorName = update.authorName,
            authorEid = update.authorEid,
            isExternalAuthor = update.isExternalAuthor,
            sortedDate = commonMappers.sortedDate(update),
            timeStamp = commonMappers.timestamp(update),
            isEdited = update.isEdited,
            isFromApp = update.type == MessageModel.Type.APP_UPDATE,
            attachments = commonMappers.attachments(update),
            isSubscribed = update.isSubscribed,
            permissions = update.permissions,
            translation = resolvedTranslation?.let { commonMappers.translation(it) },
        )
    }

    fun mapToPollTileUiModel(
        poll: PollModel,
        relevantPin: String? = null,
        shortVersion: Boolean = true,
    ): PollTileUiModel {
        // Voting permission is a literal "vote" entry in the permission list.
        val canVote = poll.permissions.contains("vote")
        // Answers are votable only when the poll is not locked, not ended and the user may vote.
        // isVoteAllowed below exposes canVote alone, so on an ended poll it can be true while
        // every answer is not votable.
        val isVotableNow = !poll.restrictionState.isLocked && !poll.isEnded && canVote
        return PollTileUiModel(
            eid = poll.eid,
            likeCount = poll.numLikes,
            hasOptions = true,
            restrictionState = poll.restrictionState,
            title = poll.title,
            body = commonMappers.body(poll, !shortVersion),
            bubbleText = if (shortVersion) poll.bubbleText(relevantPin) else null,
            interactions = commonMappers.interactions(poll).copy(countText = poll.numVotes()),
            recipientTitle = commonMappers.recipientTitle(poll),
            authorEid = poll.authorEid,
            authorAvatar = poll.authorAvatar,
            authorName = poll.authorName,
            isExternalAuthor = poll.isExternalAuthor,
            sortedDate = commonMappers.sortedDate(poll),
            timeStamp = commonMappers.timestamp(poll),
            isEdited = poll.isEdited,
            isSubscribed = poll.isSubscribed,
            permissions = poll.permissions,
            answers = poll.answers(isVotableNow),
            hasUserVoted = poll.hasUserVoted,
            isEnded = poll.isEnded,
            isVoteAllowed = canVote,
        )
    }

    /**
     * The roles are checked in order, so the first matching branch wins; local helpers keep the
     * "join" permission check and tile construction in one place.
     */
    private fun GroupModel.mapToGroupMembershipTileUiModel(): Message? {
        fun canRequestMembership(): Boolean = PermissionUtil.hasAnyPermissions(permissions, "join")

        fun membershipTile(group: GroupModel, status: String, requiresRequest: Boolean) =
            GroupMembershipTileUiModel(group.eid, status, requiresRequest)

        // Members and admins never get a membership tile.
        return when {
            endUserMetadata?.role == "member" -> {
                null
            }

            endUserMetadata?.role == "admin" -> {
                null
            }

            // An invitee without "join" matches no later branch either (it is not "wannabee", and
            // canRequestMembership is false again), so it gets no tile.
            endUserMetadata?.role == "invitee" && canRequestMembership() -> {
                membershipTile(this, "JOIN_GROUP", requiresRequest = true)
            }

            endUserMetadata?.role == "wannabee" -> {
                membershipTile(this, "PENDING_MEMBERSHIP", requiresRequest = false)
            }

            // Any other role, or no end-user metadata at all, still gets a request tile when
            // "join" is granted.
            canRequestMembership() -> {
                membershipTile(this, "REQUEST_MEMBERSHIP", requiresRequest = true)
            }

            else -> null
        }
    }

    /**
     * Known audience users become avatar items, and a counter covers everyone counted in
     * respondersCount but not listed.
     */
    private fun HasEventModel.eventAudience(): List<AudienceItem> {
        val attendingAudience = audience.map { audienceUser ->
            AudienceItem.User(
                avatarUrl = audienceUser.avatarUrl,
                responseType = audienceUser.meta?.response,
            )
        }

        // All response types are summed, e.g. {ATTEND: 5, MAYBE: 2} with 3 listed users gives 7 -
        // 3 = 4 in the counter.
        val totalAttenders = respondersCount.values.sum()

        val remainingAudienceCount = totalAttenders - attendingAudience.size

        // No counter is added when the listed audience equals or exceeds the total.
        return if (remainingAudienceCount > 0) {
            attendingAudience + AudienceItem.Counter(remainingAudienceCount)
        } else {
            attendingAudience
        }
    }

    private fun HasEventModel.numAttenders(time: ZonedDateTime): String? {
        // Cancelled events show no count text at all.
        if (isCancelled) {
            return null
        }
        // Only ATTEND responses are counted, defaulting to 0 when absent; the second argument
        // tells the string provider whether the event ends after the given time.
        val attendCount = respondersCount.get(HasEventModel.EventResponse.ATTEND) ?: 0
        return stringProvider.getAttendeesString(attendCount, endDate.isAfter(time))
    }

    private fun NewsModel.numReaders(): String? {
        val canGetReaders = PermissionUtil.hasAnyPermissions(permissions, "delete")
        val readers = if (numReaders > 0 && canGetReaders) {
            // NumberFormat uses the default locale's grouping, e.g. 12345 becomes "12,345" in an
            // English locale; the raw count is passed along with the formatted text.
            val formattedReaders = NumberFormat.getInstance().format(numReaders.toLong())
            stringProvider.getReadBy(numReaders, formattedReaders)
        } else {
            null
        }
        return readers
    }

    private fun PollModel.numVotes(): String =
        stringProvider.getVotes(numVotes)

    private fun PollModel.answers(isVotable: Boolean): List<PollAnswerUiModel> {
        // Once the poll has ended, every answer sharing the highest vote count is marked as best.
        val bestAnswerIds = mutableListOf<String>()
        if (isEnded) {
            var bestNumVotes = 0
            // Trace for votes [7, 7, 3, 0]: the first 7 passes 0 <= 7 and sets best to 7, the
            // second 7 passes 7 <= 7, 3 fails, and 0 is excluded, so both 7s win. If every answer
            // has 0 votes, none wins.
            for (answer in answers.sortedByDescending { it.numVotes }) {
                if (bestNumVotes <= answer.numVotes && answer.numVotes != 0) {
                    bestAnswerIds += answer.eid
                    bestNumVotes = answer.numVotes
                }
            }
        }

        // Percent uses integer division and truncates, e.g. 1 of 3 votes gives 33, so the shown
        // percents can sum to less than 100. A total of zero or less gives 0 and avoids dividing
        // by zero.
        return answers.map { answer ->
            PollAnswerUiModel(
                eid = answer.eid,
                pollEid = eid,
                title = answer.title,
                percent = if (numVotes <= 0) 0 else answer.numVotes * 100 / numVotes,
                winner = answer.eid in bestAnswerIds,
                hasPollEnded = isEnded,
                isVotable = isVotable,
                hasUserVoted = answer.hasUserVoted,
            )
        }
    }

    /**
     * Returns null when the model has no bubble; otherwise the string provider combines the bubble
     * with the author, recent commenters and the relevant pin.
     */
    private fun <T> T.bubbleText(relevantPin: String?): CharSequence?
        where T : HasBubbleModel, T : HasAuthorModel, T : CommentableModel {
        return if (bubble != null) {
            stringProvider.getBubbleString(bubble, authorName, recentCommenters, relevantPin)
        } else {
            null
        }
    }

    /**
     * A pinned item always shows the pin text with the thumbtack icon, even when it also has a
     * bubble. A missing pinner passes null eid and name to the string provider.
     */
    private fun <T> T.bubble(relevantPin: String?): Bubble?
        where T : HasPinModel, T : HasBubbleModel, T : HasAuthorModel, T : CommentableModel {
        return when {
            pinned -> {
                val text = stringProvider.getPinString(relevantPin, pinner?.eid, pinner?.name?.fullName)
                Bubble(
                    bubbleStr = text,
                    leadingIcon = R.drawable.ic_thumbtack_solid,
                )
            }

            bubble != null -> {
                Bubble(stringProvider.getBubbleString(bubble, authorName, recentCommenters, relevantPin))
            }

            else -> null
        }
    }

    private fun HasEventModel.eventDate(): EventDate {
        // Month names use the short form in the device's default locale.
        val startEventMonth = startDate.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        val startEventDay = startDate.dayOfMonth.toString()
        // Single-day events show one day plus a time text; any other span shows start and end
        // dates formatted through SimpleDateView.
        return if (startDate.isSingleDay(endDate, isAllDay)) {
            val eventTime = generateTimeString(startDate, endDate, isAllDay)
            EventDate.Simple(
                eventMonth = startEventMonth,
                eventDay = startEventDay,
                eventTime = eventTime,
            )
        } else {
            // For all-day events the shown end is one day before endDate, e.g. an endDate on the
            // 12th displays the 11th; the same adjusted date feeds the time text.
            val localEndDate = if (isAllDay) endDate.minusDays(1) else endDate
            val endEventMonth = localEndDate.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            val endEventDay = localEndDate.dayOfMonth.toString()
            EventDate.Multi(
                startEventMonth = SimpleDateView.formatMultiDate(context, startEventMonth, startEventDay),
                endEventMonth = SimpleDateView.formatMultiDate(context, endEventMonth, endEventDay),
                eventTime = generateTimeString(startDate, localEndDate, isAllDay),
            )
        }
    }

    /**
     * All-day events get the all-day string and ignore both times.
     */
    private fun generateTimeString(startDate: ZonedDateTime, endDate: ZonedDateTime, isAllDay: Boolean): String {
        return when {
            isAllDay -> {
                stringProvider.getEventAllDayString()
            }

            else -> {
                // The pattern is resolved in the default locale, e.g. 14:05 formats as "2:05 PM"
                // in an English locale; the formatter is built again on each call.
                val hourFormat = DateTimeFormatter.ofPattern("h:mm a")
                val startTime = startDate.format(hourFormat)
                val endTime = endDate.format(hourFormat)
                stringProvider.getTimeRangeString(startTime, endTime)
            }
        }
    }

    /**
     * Cancellation is checked before the end date, so a cancelled past event reports Cancelled;
     * otherwise Active carries the user's own response.
     */
    private fun HasEventModel.eventStatus(): EventTileUiModel.Status {
        return when {
            isCancelled -> EventTileUiModel.Status.Cancelled
            endDate.isBefore(ZonedDateTime.now()) -> EventTileUiModel.Status.Past
            else -> EventTileUiModel.Status.Active(response)
        }
    }

    /**
     * A missing location name becomes an empty string, not null.
     */
    private fun <T> T.eventLocation(): EventLocation
        where T : HasEventModel, T : EditableModel {
        return EventLocation(
            locationName = location.name ?: "",
            isEdited = isEdited,
        )
    }

    /**
     * A reminder counts as active only for ATTEND or MAYBE responses with a non-empty reminder
     * list; a null list gives false.
     */
    private fun HasRemindersModel.isReminderActive(hasEventModel: HasEventModel): Boolean {
        return when (hasEventModel.response) {
            HasEventModel.EventResponse.ATTEND, HasEventModel.EventResponse.MAYBE -> {
                !reminders.isNullOrEmpty()
            }
            else -> false
        }
    }

    /**
     * Reminders can be set for the same two responses that isReminderActive accepts.
     */
    private fun HasEventModel.canSetReminder(): Boolean {
        return when (response) {
            HasEventModel.EventResponse.ATTEND, HasEventModel.EventResponse.MAYBE -> true
            else -> false
        }
    }
}
