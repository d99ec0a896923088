package com.vallelix.viewmodel.edithistory

import com.vallelix.ui.models.EditHistoryUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * messages are the message's versions, newest first.
 */
data class EditHistoryState(
    val isLoading: Boolean,
    val isError: Boolean,
    val error: OneShot<Throwable>,
    val messages: List<EditHistoryUiModel>
) : UiStateWithId by UiStateWithIdDelegate()
