/*
 * Turns an Alert into display text by filling a per-type string template with two parts, the
 * originators and the subject. format picks the template, and originators reads the embedded
 * originator list together with the alert's originator count. subject prefers the group for group
 * alerts, then the message title, then a string for the message kind. Bold spans come from the
 * SpannableStringFormatter, so the result keeps its styling.
 */
package com.vallelix.ui.fragments.alerts

import android.content.Context
import androidx.annotation.StringRes
import com.vallelix.model.Alert
import com.vallelix.util.SpannableStringFormatter
import nl.vallelix.mymolex.R

/**
 * Builds the text of an alert row: who did what to which message, group or event, with the
 * people and the subject in bold, e.g. "Ann and 2 others liked Lunch on Friday".
 */
class AlertFormatter(
    private val formatter: SpannableStringFormatter,
    private val context: Context
) {

    fun format(alert: Alert): CharSequence {
        val alertType = alert.alertType
        // App alerts, and alerts of types this version does not know, carry their own text.
        if (alertType == null || alertType == Alert.AlertType.APP) {
            return alert.body.orEmpty()
        }
        return formatter.format(context.getString(templateOf(alertType)), originators(alert), subject(alert, alertType))
    }

    /**
     * The first originator by name; a second one by name too, more as a count of the others.
     */
    private fun originators(alert: Alert): CharSequence {
        // A null embedded part or originator list counts as empty, which yields the ALERT_SOMEONE
        // text.
        val originators = alert.embedded?.originators.orEmpty()
        val first = originators.firstOrNull()?.fullName ?: return formatter.bold(context.getString(R.string.ALERT_SOMEONE))
        // numOriginators can exceed the embedded names, so the larger of the two wins;
        // numOriginators 5 with two names embedded gives count 5.
        val count = maxOf(alert.numOriginators, originators.size)
        return when {
            // Count 1 gives "Ann", and count 2 with both names gives the two-originator template
            // with both bold. Count 5 gives the first name and the ALERT_OTHERS plural for 4.
            // Count 2 with only one usable name also falls to the last branch, with a quantity of
            // 1.
            count <= 1 -> formatter.bold(first)
            count == 2 && originators.size >= 2 && originators[1].fullName != null ->
                formatter.format(context.getString(R.string.ALERT_TWO_ORIGINATORS), formatter.bold(first), formatter.bold(originators[1].fullName))
            else -> formatter.format(
                context.getString(R.string.ALERT_MORE_ORIGINATORS),
                formatter.bold(first),
                formatter.bold(context.resources.getQuantityString(R.plurals.ALERT_OTHERS, count - 1, count - 1))
            )
        }
    }

    /**
     * What the alert is about: the group for group alerts, else the message by its title, or
     * its kind when it has none.
     */
    private fun subject(alert: Alert, alertType: Alert.AlertType): CharSequence {
        val embedded = alert.embedded
        val group = embedded?.group
        // Group alerts name the group only when one is embedded; otherwise they go through the
        // message rules like any other alert.
        if (alertType.isGroupAlert() && group != null) return formatter.bold(group.name)
        val message = embedded?.message
        val title = message?.title
        return when {
            // A title is bold, while the kind strings for news, event and poll are plain text. A
            // non-group alert with no message but an embedded group still names the group.
            !title.isNullOrBlank() -> formatter.bold(title)
            message?.messageType == "news" -> context.getString(R.string.ALERT_SUBJECT_NEWS)
            message?.messageType == "event" -> context.getString(R.string.ALERT_SUBJECT_EVENT)
            message?.messageType == "poll" -> context.getString(R.string.ALERT_SUBJECT_POLL)
            group != null -> formatter.bold(group.name)
            else -> context.getString(R.string.ALERT_SUBJECT_UPDATE)
        }
    }

    /**
     * Decides whether the group outranks the message title as the subject.
     */
    private fun Alert.AlertType.isGroupAlert() = when (this) {
        Alert.AlertType.ADDED_TO_GROUPS,
        Alert.AlertType.REMOVED_FROM_GROUPS,
        Alert.AlertType.GROUP_INVITATION,
        Alert.AlertType.GROUP_INVITATION_ACCEPTATION,
        Alert.AlertType.GROUP_INVITATION_DECLINATION,
        Alert.AlertType.GROUP_MEMBERSHIP_REQUEST,
        Alert.AlertType.GROUP_MEMBERSHIP_APPROVAL,
        Alert.AlertType.GROUP_MEMBERSHIP_DENIAL,
        Alert.AlertType.ORPHANED_GROUP -> true
        else -> false
    }

    /**
     * Each template takes the originators as %1$s and the subject as %2$s.
     */
    @StringRes
    private fun templateOf(alertType: Alert.AlertType): Int = when (alertType) {
        // format returns the body for APP before calling this, so this branch is not reached from
        // there, but the when must cover every type to compile without an else.
        Alert.AlertType.APP -> R.string.ALERT_APP
        Alert.AlertType.ADDED_TO_GROUPS -> R.string.ALERT_ADDED_TO_GROUPS
        Alert.AlertType.REMOVED_FROM_GROUPS -> R.string.ALERT_REMOVED_FROM_GROUPS
        Alert.AlertType.GROUP_INVITATION -> R.string.ALERT_GROUP_INVITATION
        Alert.AlertType.GROUP_INVITATION_ACCEPTATION -> R.string.ALERT_GROUP_INVITATION_ACCEPTATION
        Alert.AlertType.GROUP_INVITATION_DECLINATION -> R.string.ALERT_GROUP_INVITATION_DECLINATION
        Alert.AlertType.GROUP_MEMBERSHIP_REQUEST -> R.string.ALERT_GROUP_MEMBERSHIP_REQUEST
        Alert.AlertType.GROUP_MEMBERSHIP_APPROVAL -> R.string.ALERT_GROUP_MEMBERSHIP_APPROVAL
        Alert.AlertType.GROUP_MEMBERSHIP_DENIAL -> R.string.ALERT_GROUP_MEMBERSHIP_DENIAL
        Alert.AlertType.ORPHANED_GROUP -> R.string.ALERT_ORPHANED_GROUP
        Alert.AlertType.LIKE -> R.string.ALERT_LIKE
        Alert.AlertType.MENTION -> R.string.ALERT_MENTION
        Alert.AlertType.NEW_COMMENT -> R.string.ALERT_NEW_COMMENT
        Alert.AlertType.ALSO_COMMENTED -> R.string.ALERT_ALSO_COMMENTED
        Alert.AlertType.NEW_UPDATE_TO_USER -> R.string.ALERT_NEW_UPDATE_TO_USER
        Alert.AlertType.MESSAGE_ACTIVITY_COMMENT -> R.string.ALERT_MESSAGE_ACTIVITY_COMMENT
        Alert.AlertType.VIDEO_PROCESSING_COMPLETE -> R.string.ALERT_VIDEO_PROCESSING_COMPLETE
        Alert.AlertType.EVENT_INVITATION -> R.string.ALERT_EVENT_INVITATION
        Alert.AlertType.EVENT_CANCELED -> R.string.ALERT_EVENT_CANCELED
        Alert.AlertType.EVENT_DETAILS_CHANGED -> R.string.ALERT_EVENT_DETAILS_CHANGED
        Alert.AlertType.EVENT_DATE_TIME_CHANGED -> R.string.ALERT_EVENT_DATE_TIME_CHANGED
        Alert.AlertType.EVENT_LOCATION_CHANGED -> R.string.ALERT_EVENT_LOCATION_CHANGED
        Alert.AlertType.EVENT_REMINDER_NOTIFICATION -> R.string.ALERT_EVENT_REMINDER_NOTIFICATION
        Alert.AlertType.ALERT_MESSAGE_PIN_CHANGED -> R.string.ALERT_MESSAGE_PIN_CHANGED
        Alert.AlertType.ALERT_MESSAGE_UNPINNED -> R.string.ALERT_MESSAGE_UNPINNED
        Alert.AlertType.ALERT_POLL_CREATED -> R.string.ALERT_POLL_CREATED
        Alert.AlertType.ALERT_POLL_ENDED -> R.string.ALERT_POLL_ENDED
    }
}
