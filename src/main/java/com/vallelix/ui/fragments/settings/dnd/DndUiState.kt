/*
 * Two render states for the Do Not Disturb screen: Loading, or Content holding the Dnd.
 */
package com.vallelix.ui.fragments.settings.dnd

import com.vallelix.model.Dnd
import com.vallelix.ui.state.UiState

sealed class DndUiState : UiState {
    object Loading : DndUiState()
    data class Content(val dnd: Dnd) : DndUiState()
}
