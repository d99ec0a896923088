/*
 * Sits in a group timeline as a list item that is not a server message. It implements only
 * Message, fixing type to UNKNOWN and permissions to an empty string, so shared list code can hold
 * it beside real tiles while its own fields pick the text and the tap behaviour.
 */
package com.vallelix.ui.models

import com.vallelix.model.domain.MessageModel

/**
 * The tile on top of a group timeline that offers to join the group or shows a pending request.
 * eid is the group's eid. status is the tile's text key: "JOIN_GROUP", "REQUEST_MEMBERSHIP" or
 * "PENDING_MEMBERSHIP"; requiresRequest is true when tapping it sends a membership request.
 */
data class GroupMembershipTileUiModel(
    override val eid: String,
    val status: String,
    val requiresRequest: Boolean
) : Message {
    /**
     * Not a message of the server, so it has no message type and no permissions of its own.
     */
    override val type: MessageModel.Type = MessageModel.Type.UNKNOWN
    override val permissions: String = ""
}
