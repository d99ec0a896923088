package com.vallelix.ui.state

/**
 * Marks a screen that renders states of type S, usually by also being the Observer<S> passed to
 * its view model's observeUiState.
 */
interface UiStateRender<in S : UiState>
