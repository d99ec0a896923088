/*
 * Results of the poll composer, which its view model reduces into screen state, each marking one
 * outcome. They cover loading a draft and its answers, setting up or removing the recipient,
 * adding, removing and saving answers, saving draft changes, validation, posting and closing.
 * Variants without data are singleton objects, so a reducer matches them by identity; variants
 * with data are data classes compared by their fields.
 */
package com.vallelix.viewmodel.polls

import com.vallelix.model.domain.AnswerModel
import com.vallelix.model.domain.GroupModel
import com.vallelix.storage.repository.poll.ComposePollModel
import com.vallelix.viewmodel.rx.Result

sealed class ComposeResult : Result {
    /**
     * body and recipientEid are nullable, so a loaded draft may lack either one.
     */
    data class LoadPollSucceed(val title: String, val body: String?, val recipientEid: String?) : ComposeResult()

    /**
     * answers end with a blank row unless the limit is reached; canAddAnswer tells whether
     * another answer still fits.
     */
    data class LoadAnswersSucceed(val answers: List<AnswerModel>, val canAddAnswer: Boolean = true) :
        ComposeResult()

    object InitRecipientSucceed : ComposeResult()
    object InitRecipientFailed : ComposeResult()
    /**
     * DefaultRecipient carries the whole group, while Recipient below carries only a display name.
     */
    data class DefaultRecipient(val group: GroupModel) : ComposeResult()
    data class Recipient(val name: String) : ComposeResult()
    object LoadRecipientFailed : ComposeResult()
    object RemoveRecipientSucceed : ComposeResult()

    object AddAnswerFailed : ComposeResult()

    /**
     * canAddAnswer tells whether one more answer still fits after the added one.
     */
    data class AddAnswerSucceed(val canAddAnswer: Boolean) : ComposeResult()
    data class RemoveAnswersSucceed(val answers: List<AnswerModel>) : ComposeResult()
    object SaveAnswerSucceed : ComposeResult()
    data class SavePollChangesSucceed(val poll: ComposePollModel) : ComposeResult()

    data class PollValidationFailed(val motive: ValidationFailMotive) : ComposeResult()
    object PostPollStarted : ComposeResult()
    data class PostPollSucceed(val pollEid: String) : ComposeResult()
    object PostPollFailed : ComposeResult()

    object ConfirmDiscardChanges : ComposeResult()
    object CloseComposer : ComposeResult()
}
