/*
 * Either a Search holding the current term, or the single ClearedSearch object.
 */
package com.vallelix.ui.state.search

import com.vallelix.ui.state.UiState

/**
 * What the search field of a search screen holds, shared with the lists that filter on it.
 */
sealed class SearchUiState : UiState {
    data class Search(val searchTerm: String) : SearchUiState()
    object ClearedSearch : SearchUiState()
}
