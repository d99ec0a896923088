/*
 * Adapts a legacy Message to HasPollModel, delegating shared message fields to LegacyMessageModel
 * and copying poll values once at construction.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

internal class LegacyHasPollModel(message: Message) : HasPollModel,
    MessageModel by LegacyMessageModel(message) {
    override val isEnded: Boolean = message.isEnded
    override val hasUserVoted: Boolean = message.endUserMetadata?.hasVoted() ?: false
    override val numVotes: Int = message.numVotes
    /**
     * A null answer list yields an empty list.
     */
    override val answers: List<AnswerModel> =
        message.answers?.map { AnswerModel(it.eid, it.title, it.numVotes, it.hasUserVoted) }
            ?: emptyList()
}
