/*
 * Capability of a poll message: open or ended, votes and answers.
 */
package com.vallelix.model.domain

interface HasPollModel : MessageModel {
    val isEnded: Boolean
    val hasUserVoted: Boolean
    val numVotes: Int
    val answers: List<AnswerModel>
}
