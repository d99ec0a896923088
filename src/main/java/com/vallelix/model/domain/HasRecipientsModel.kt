/*
 * Capability of a message addressed to a list of recipients.
 */
package com.vallelix.model.domain

interface HasRecipientsModel : MessageModel {
    val recipients: List<RecipientModel>
}
