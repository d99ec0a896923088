/*
 * Adapts a legacy Message to HasBodyModel, keeping the plain body and turning its mentions into
 * MentionModel values.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyHasBodyModel(message: Message) : HasBodyModel,
    MessageModel by LegacyMessageModel(message) {
    /**
     * A missing body is an empty string, and missing mentions an empty list.
     */
    override val body: String = message.body ?: ""
    override val mentions: List<MentionModel> = message.mentions?.map {
        // Every legacy mention becomes a USER mention; offset 6 with length 4 covers body
        // characters 6 to 9.
        MentionModel(it.eid, MentionModel.Type.USER, it.offset, it.length)
    } ?: emptyList()
}
