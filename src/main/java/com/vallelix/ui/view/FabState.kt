/*
 * Sealed, so a when over NONE, SINGLE and MULTIPLE needs no else; only SINGLE and MULTIPLE carry
 * actions.
 */
package com.vallelix.ui.view

/**
 * What the [ExpandableFab] shows: nothing, one button firing a single action, or a menu of
 * actions.
 */
sealed class FabState {
    object NONE : FabState()

    data class SINGLE(val action: FabAction) : FabState()

    data class MULTIPLE(val actions: List<FabAction>) : FabState()
}
