/*
 * Gives a state an id that changes with every new instance or resetId call, unlike equals, so a
 * consumer can tell two equal states apart.
 */
package com.vallelix.ui.state

/**
 * A state with an id of its own. Data-class states take it from a UiStateWithIdDelegate created
 * per instance, so every state, copies included, has a different id while equality still looks
 * at the data only. OneShot values record the id of the state that consumed them.
 */
interface UiStateWithId : UiState {
    val uiStateId: Long

    /**
     * Gives this state a new id, as if it had just been created.
     */
    fun resetId()
}
