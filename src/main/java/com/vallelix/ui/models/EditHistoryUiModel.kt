/*
 * Holds one version of a message for an edit-history list: its body, author, attachments and
 * recipient title, plus the version's date and whether it is the latest or the original.
 */
package com.vallelix.ui.models

import com.vallelix.model.domain.MessageModel
import java.util.Date

data class EditHistoryUiModel(
    override val eid: String,
    override val type: MessageModel.Type,
    override val body: Body,
    override val recipientTitle: RecipientTitle?,
    override val authorEid: String?,
    override val authorAvatar: String,
    override val authorName: String,
    override val isExternalAuthor: Boolean,
    override val attachments: List<AttachmentUiModel>,
    override val permissions: String,
    val date: Date,
    val isLatest: Boolean,
    val isOriginal: Boolean
) : HasAttachments, HasAvatar, HasAuthor, HasBody, HasRecipientTitle
