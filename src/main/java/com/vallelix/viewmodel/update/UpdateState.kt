/*
 * Holds what the update screen renders: loading and error flags, an optional tile model, and error
 * and navigation values wrapped in OneShot, with id handling delegated.
 */
package com.vallelix.viewmodel.update

import com.vallelix.ui.models.UpdateTileUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.delegates.messageactions.NavigateTo
import com.vallelix.viewmodel.rx.OneShot

data class UpdateState(
    val isLoading: Boolean,
    val isError: Boolean,
    val update: UpdateTileUiModel?,
    val error: OneShot<Throwable>,
    val navigateTo: OneShot<NavigateTo>
) : UiStateWithId by UiStateWithIdDelegate()
