package com.vallelix.ui.state

/**
 * Marker for anything a view model hands to its screen to render.
 */
interface UiState
