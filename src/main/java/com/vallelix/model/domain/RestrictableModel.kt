/*
 * Capability of a message with restrictions; each State fixes the locked and comments-disabled
 * flags, covering all four combinations.
 */
package com.vallelix.model.domain

interface RestrictableModel : MessageModel {
    val restrictionState: State

    enum class State(val isLocked: Boolean, val isCommentsDisabled: Boolean) {
        OPEN(false, false),
        LOCKED(true, false),
        NO_INTERACTIONS(false, true),
        LOCKED_NO_INTERACTIONS(true, true)
    }
}
