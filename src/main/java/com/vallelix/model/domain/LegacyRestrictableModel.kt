/*
 * Maps a legacy Message's locked and commentable flags to one RestrictableModel state.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

internal class LegacyRestrictableModel(message: Message) : RestrictableModel,
    MessageModel by LegacyMessageModel(message) {

    /**
     * Locked and uncommentable is checked first; otherwise locked alone gives LOCKED, and
     * uncommentable alone gives NO_INTERACTIONS.
     */
    override val restrictionState: RestrictableModel.State = when {
        message.isLocked && !message.isCommentable -> RestrictableModel.State.LOCKED_NO_INTERACTIONS
        message.isLocked -> RestrictableModel.State.LOCKED
        !message.isCommentable -> RestrictableModel.State.NO_INTERACTIONS
        else -> RestrictableModel.State.OPEN
    }
}
