/*
 * Bundles an activity's immutable screen settings: toolbar title and elevation, floating button
 * state, and flags for navigation, search and restricted content.
 */
package com.vallelix.ui.activities

import com.vallelix.ui.view.FabState

data class ActivityConfiguration @JvmOverloads constructor(
    val toolbarTitle: String,
    val toolbarElevation: Float,
    val fabState: FabState,
    val isUpButtonEnabled: Boolean,
    val isSearchButtonEnabled: Boolean = false,
    val isRestrictedContent: Boolean = false,
)
