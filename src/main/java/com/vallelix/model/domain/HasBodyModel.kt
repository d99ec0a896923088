/*
 * Capability of a message with a text body and the mentions in it.
 */
package com.vallelix.model.domain

interface HasBodyModel : MessageModel {
    val body: String
    val mentions: List<MentionModel>
}
