package com.vallelix.viewmodel.polls

import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.delegates.messageactions.NavigateTo
import com.vallelix.viewmodel.rx.OneShot

/**
 * State of the poll detail screen. poll is null until the poll is stored; error and navigateTo
 * are events handled once.
 */
data class PollState(
    val isLoading: Boolean,
    val poll: PollTileUiModel?,
    val error: OneShot<Throwable>,
    val navigateTo: OneShot<NavigateTo>
) : UiStateWithId by UiStateWithIdDelegate()
