/*
 * Produces the localized texts of the message options sheet: a title for each option type, a
 * description only for unpinning, and a date-time string. That string is used by the description
 * and by the pin-replace question. Titles for EDIT and DELETE insert the message kind from
 * getTypeName into their template. Every mapping is an exhaustive when, so a new option or message
 * type does not compile without a string here.
 */
package com.vallelix.ui.fragments.options.message

import android.content.Context
import android.text.format.DateFormat
import com.vallelix.extensions.DATE_FORMATTER_MONTH_DAY_YEAR
import com.vallelix.extensions.format
import com.vallelix.model.domain.MessageModel
import com.vallelix.usecase.OptionType
import nl.vallelix.mymolex.R
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Texts of the message options sheet.
 */
class MessageOptionsStringProvider(private val context: Context) {

    /**
     * Editing and deleting name the kind of message; the other titles are the same for every
     * message type.
     */
    fun getTitle(optionType: OptionType, messageType: MessageModel.Type): String = when (optionType) {
        // For example, EDIT on a POLL fills the edit template with the poll type name.
        OptionType.EDIT -> context.getString(R.string.MESSAGE_OPTIONS_EDIT, getTypeName(messageType))
        OptionType.EDIT_HISTORY -> context.getString(R.string.MESSAGE_OPTIONS_EDIT_HISTORY)
        OptionType.TRANSLATE -> context.getString(R.string.MESSAGE_OPTIONS_TRANSLATE)
        OptionType.REMOVE_TRANSLATION -> context.getString(R.string.MESSAGE_OPTIONS_REMOVE_TRANSLATION)
        OptionType.PIN -> context.getString(R.string.MESSAGE_OPTIONS_PIN)
        OptionType.UNPIN -> context.getString(R.string.MESSAGE_OPTIONS_UNPIN)
        OptionType.NOTIFICATIONS_ON -> context.getString(R.string.MESSAGE_OPTIONS_NOTIFICATIONS_ON)
        OptionType.NOTIFICATIONS_OFF -> context.getString(R.string.MESSAGE_OPTIONS_NOTIFICATIONS_OFF)
        OptionType.COMMENTABLE -> context.getString(R.string.MESSAGE_OPTIONS_COMMENTABLE)
        OptionType.NOT_COMMENTABLE -> context.getString(R.string.MESSAGE_OPTIONS_NOT_COMMENTABLE)
        OptionType.LOCK -> context.getString(R.string.MESSAGE_OPTIONS_LOCK)
        OptionType.UNLOCK -> context.getString(R.string.MESSAGE_OPTIONS_UNLOCK)
        OptionType.UN_VOTE -> context.getString(R.string.MESSAGE_OPTIONS_UN_VOTE)
        OptionType.END_POLL -> context.getString(R.string.MESSAGE_OPTIONS_END_POLL)
        OptionType.CANCEL_EVENT -> context.getString(R.string.MESSAGE_OPTIONS_CANCEL_EVENT)
        OptionType.REINSTATE_EVENT -> context.getString(R.string.MESSAGE_OPTIONS_REINSTATE_EVENT)
        OptionType.DELETE -> context.getString(R.string.MESSAGE_OPTIONS_DELETE, getTypeName(messageType))
    }

    /**
     * Only unpinning has a description: until when the message is pinned, when it has an end.
     */
    fun getDescription(optionType: OptionType, pinnedUntil: ZonedDateTime?): String? =
        if (optionType == OptionType.UNPIN && pinnedUntil != null) {
            context.getString(R.string.MESSAGE_OPTIONS_PINNED_UNTIL, formatDateTime(pinnedUntil))
        } else {
            null
        }

    /**
     * The date and time in the device's zone, the time in the device's 12 or 24 hour format.
     */
    fun formatDateTime(dateTime: ZonedDateTime): String {
        // Converts first, so the printed wall-clock time is the device's: 12:00 UTC on a device
        // one hour ahead prints as 13:00.
        val local = dateTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        // The date part uses DATE_FORMATTER_MONTH_DAY_YEAR, and the time part comes from a
        // separate format call; the two are joined by one space.
        return local.format(DATE_FORMATTER_MONTH_DAY_YEAR) + " " +
            local.toLocalTime().format(DateFormat.is24HourFormat(context))
    }

    private fun getTypeName(messageType: MessageModel.Type): String = context.getString(
        when (messageType) {
            MessageModel.Type.NEWS -> R.string.MESSAGE_TYPE_NEWS
            MessageModel.Type.EVENT -> R.string.MESSAGE_TYPE_EVENT
            MessageModel.Type.POLL -> R.string.MESSAGE_TYPE_POLL
            MessageModel.Type.COMMENT -> R.string.MESSAGE_TYPE_COMMENT
            MessageModel.Type.PRIVATE -> R.string.MESSAGE_TYPE_MESSAGE
            // Update, app update and unknown messages share the update name, so their edit and
            // delete titles read alike.
            MessageModel.Type.UPDATE,
            MessageModel.Type.APP_UPDATE,
            MessageModel.Type.UNKNOWN -> R.string.MESSAGE_TYPE_UPDATE
        }
    )
}
