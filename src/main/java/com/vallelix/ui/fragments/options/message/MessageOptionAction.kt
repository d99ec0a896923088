/*
 * The requests the message options sheet sends to its interactor.
 */
package com.vallelix.ui.fragments.options.message

import com.vallelix.usecase.OptionType
import com.vallelix.viewmodel.rx.Action

sealed class MessageOptionAction : Action {
    /**
     * Carries the network as well as the message, plus the option types to leave out of the
     * result.
     */
    data class LoadData(
        val messageEid: String,
        val networkEid: String,
        val ignoringOptions: Set<OptionType>
    ) : MessageOptionAction()

    /**
     * The user picked an option; the interactor decides whether it needs a confirmation first.
     */
    data class CheckOption(val option: MessageOption) : MessageOptionAction()

    /**
     * The user wants to change how long the pinned message stays pinned.
     */
    data class ConfigurePin(val option: MessageOption) : MessageOptionAction()
}
