/*
 * Publishes the current search as LiveData. search sets either a Search state or a ClearedSearch
 * state, and each observer gets the newest state when it starts observing.
 */
package com.vallelix.viewmodel.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.vallelix.ui.state.search.SearchUiState
import com.vallelix.viewmodel.ViewModelUiState

/**
 * Holds the term typed in a search screen, shared through the activity with the lists that
 * filter on it.
 */
class SearchViewModel : ViewModel(), ViewModelUiState<SearchUiState> {

    private val uiState = MutableLiveData<SearchUiState>()

    override fun observeUiState(owner: LifecycleOwner, observer: Observer<SearchUiState>) {
        uiState.observe(owner, observer)
    }

    /**
     * A null or empty term clears the search.
     */
    fun search(searchTerm: String?) {
        // The isNullOrEmpty contract lets searchTerm pass as non-null into Search. A blank term
        // such as a single space still counts as a search.
        uiState.value = if (searchTerm.isNullOrEmpty()) SearchUiState.ClearedSearch else SearchUiState.Search(searchTerm)
    }
}
