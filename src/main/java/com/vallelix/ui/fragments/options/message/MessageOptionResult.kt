/*
 * Holds what the message options interactor reports back: either the loaded options or, for a
 * picked option, what the sheet must do next. MessageOptionsViewModel stores every result except
 * LoadingSucceed as a one-time event. MessageOptionsFragment turns each event into a direct apply,
 * a confirmation dialog or the pin picker.
 */
package com.vallelix.ui.fragments.options.message

import com.vallelix.model.domain.UserModel
import com.vallelix.usecase.MessageOptionModel
import com.vallelix.viewmodel.rx.Result
import org.threeten.bp.ZonedDateTime

sealed class MessageOptionResult : Result {
    data class LoadingSucceed(val options: List<MessageOptionModel>) : MessageOptionResult()

    /**
     * The option is applied at once.
     */
    data class ApplyAction(val option: MessageOptionModel) : MessageOptionResult()

    /**
     * The option is applied only once the user confirms it.
     */
    data class Confirmation(val option: MessageOptionModel) : MessageOptionResult()

    /**
     * Retracting a vote is applied only once the user confirms it.
     */
    data class RetractConfirmation(val option: MessageOptionModel) : MessageOptionResult()

    /**
     * Nothing is pinned yet: the user picks until when the message stays pinned.
     */
    data class PinConfirmation(val option: MessageOptionModel) : MessageOptionResult()

    /**
     * Another message is pinned: the user confirms replacing it, then picks until when.
     */
    data class ReplacePinConfirmation(
        val option: MessageOptionModel,
        val updateToBeReplacedInfo: UpdateToBeReplacedInfo
    ) : MessageOptionResult() {
        /**
         * Describes the pin about to be replaced. Either part may be null; the sheet then words
         * its question without an end, or with the unknown-pinner text.
         */
        data class UpdateToBeReplacedInfo(
            val pinnedUntil: ZonedDateTime?,
            val pinnerName: UserModel.Name?
        )
    }

    /**
     * The pinned message's expiry is changed: the user picks a new one, starting from
     * option.pinnedUntil.
     */
    data class ConfigurePinConfirmation(val option: MessageOptionModel) : MessageOptionResult()
}
