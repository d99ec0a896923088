/*
 * Lists the requests the message composer makes, keyed by the draft messageEid and, for most of
 * them, the networkEid it belongs to. It is a plain sealed class, not an Action subtype, unlike
 * the other action hierarchies here. BodyChanged, CheckUrl, CheckMentions and Send each carry the
 * whole body text, not a change to it.
 */
package com.vallelix.viewmodel.compose

import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.RecipientModel

/**
 * Actions of the message composer, each on the draft messageEid of one network.
 */
sealed class ComposeAction {
    data class LoadData(val networkEid: String, val messageEid: String, val messageType: MessageModel.Type) : ComposeAction()

    /**
     * recipientType and recipientName are given when the recipient is known; otherwise the
     * recipient is looked up from recipientEid. shouldFindDefault asks for the network's default
     * recipient when recipientEid is the network.
     */
    data class UpdateRecipient(
        val networkEid: String,
        val messageEid: String,
        val messageType: MessageModel.Type,
        val recipientEid: String,
        val recipientType: RecipientModel.Type?,
        val shouldFindDefault: Boolean,
        val recipientName: String?
    ) : ComposeAction()

    data class BodyChanged(val networkEid: String, val messageEid: String, val text: CharSequence) : ComposeAction()
    /**
     * CheckUrl also carries messageType, which BodyChanged does not, so the check can take the
     * kind of message being composed into account.
     */
    data class CheckUrl(val networkEid: String, val messageEid: String, val text: CharSequence, val messageType: MessageModel.Type) : ComposeAction()

    /**
     * The cursor sits at start + count in text.
     */
    data class CheckMentions(val networkEid: String, val messageEid: String, val text: CharSequence, val start: Int, val count: Int) : ComposeAction()
    data class DiscardChanges(val messageEid: String) : ComposeAction()
    /**
     * Pending uploads are named by a numeric uploadId, stored attachments by attachmentEid and
     * link previews by metaEid, so each removal names its own kind of item.
     */
    data class DeleteUpload(val networkEid: String, val messageEid: String, val uploadId: Long) : ComposeAction()
    data class DeleteAttachment(val networkEid: String, val messageEid: String, val attachmentEid: String) : ComposeAction()
    data class DeleteUrlMeta(val networkEid: String, val messageEid: String, val metaEid: String) : ComposeAction()
    data class Send(val networkEid: String, val messageEid: String, val text: CharSequence, val isEdit: Boolean) : ComposeAction()
    data class UploadFile(val uri: String, val networkEid: String, val messageEid: String, val uploadType: String?) : ComposeAction()
    object ClearSuggestions : ComposeAction()
}
