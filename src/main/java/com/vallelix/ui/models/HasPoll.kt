/*
 * Adds a poll to a message: its answers, whether the user voted, whether it ended, whether voting
 * is allowed, and a pending animation.
 */
package com.vallelix.ui.models

interface HasPoll : Message {
    val answers: List<PollAnswerUiModel>
    val hasUserVoted: Boolean
    val isEnded: Boolean
    val isVoteAllowed: Boolean

    /**
     * The vote animation to play when the tile is next drawn, or null for none.
     */
    val animateChanges: PollTileUiModel.PollAnimation?
}
