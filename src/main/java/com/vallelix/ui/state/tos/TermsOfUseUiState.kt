/*
 * Loading until the name arrives, then NameLoaded holding it; sealed, so a when covers both.
 */
package com.vallelix.ui.state.tos

import com.vallelix.ui.state.UiState

/**
 * States of the terms of use dialog while the name of the network's terms is fetched.
 */
sealed class TermsOfUseUiState : UiState {
    object Loading : TermsOfUseUiState()
    data class NameLoaded(val name: String) : TermsOfUseUiState()
}
