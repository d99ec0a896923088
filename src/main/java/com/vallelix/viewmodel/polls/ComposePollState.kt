package com.vallelix.viewmodel.polls

import com.vallelix.ui.models.InputAnswerUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * State of the poll composer. The loaded* fields carry the draft's stored values once, to fill
 * the inputs after a load; loadedRecipientEid is the recipient of a poll being edited, which the
 * screen sets with ComposePollViewModel.setRecipient. The other OneShot fields are events handled
 * once.
 */
data class ComposePollState(
    val loadedTitle: OneShot<String>,
    val loadedBody: OneShot<String>,
    val loadedRecipientEid: OneShot<String>,
    val recipientName: String?,
    val answers: List<InputAnswerUiModel>,
    val canAddAnswer: Boolean,
    val isPosting: Boolean,
    val noRecipientGroups: OneShot<Unit>,
    val validationFailMotive: OneShot<ValidationFailMotive>,
    val postFailed: OneShot<Unit>,
    val postSucceed: OneShot<String>,
    val confirmDiscardChanges: OneShot<Unit>,
    val close: OneShot<Unit>
) : UiStateWithId by UiStateWithIdDelegate()
