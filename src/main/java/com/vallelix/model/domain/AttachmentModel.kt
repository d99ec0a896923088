package com.vallelix.model.domain

/**
 * Anything shown as an attachment of a message; the eid is that of the attachment itself.
 */
interface AttachmentModel : MessageModel
