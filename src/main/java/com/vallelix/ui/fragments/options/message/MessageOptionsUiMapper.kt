/*
 * Turns a use case option model into the row the sheet shows. Its texts come from
 * MessageOptionsStringProvider and its icon from a fixed table. The ids, types and pin end pass
 * through unchanged, so MessageOption.toModel can rebuild the model.
 */
package com.vallelix.ui.fragments.options.message

import com.vallelix.usecase.MessageOptionModel
import com.vallelix.usecase.OptionType
import nl.vallelix.mymolex.R

class MessageOptionsUiMapper(
    private val messageOptionsStringProvider: MessageOptionsStringProvider
) {
    fun map(model: MessageOptionModel) = MessageOption(
        messageEid = model.messageEid,
        optionType = model.optionType,
        messageType = model.messageType,
        title = messageOptionsStringProvider.getTitle(model.optionType, model.messageType),
        description = messageOptionsStringProvider.getDescription(model.optionType, model.pinnedUntil),
        icon = getIcon(model.optionType),
        pinnedUntil = model.pinnedUntil
    )

    /**
     * Paired options share one icon, for example PIN and UNPIN both show the thumbtack, and the
     * title tells them apart. The when is exhaustive, so a new option type needs an icon here.
     */
    private fun getIcon(type: OptionType) = when (type) {
        OptionType.EDIT -> R.drawable.ic_pen
        OptionType.EDIT_HISTORY -> R.drawable.ic_option_history
        OptionType.TRANSLATE,
        OptionType.REMOVE_TRANSLATION -> R.drawable.ic_option_translate
        OptionType.PIN,
        OptionType.UNPIN -> R.drawable.ic_thumbtack_solid
        OptionType.NOTIFICATIONS_ON -> R.drawable.ic_bell
        OptionType.NOTIFICATIONS_OFF -> R.drawable.ic_bell_slash
        OptionType.COMMENTABLE,
        OptionType.NOT_COMMENTABLE -> R.drawable.adapter_ic_comment
        OptionType.LOCK -> R.drawable.ic_option_lock
        OptionType.UNLOCK -> R.drawable.ic_option_unlock
        OptionType.UN_VOTE,
        OptionType.END_POLL -> R.drawable.ic_poll
        OptionType.CANCEL_EVENT -> R.drawable.ic_rsvp_decline_default
        OptionType.REINSTATE_EVENT -> R.drawable.ic_checkmark
        OptionType.DELETE -> R.drawable.ic_option_delete
    }
}
