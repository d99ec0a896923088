/*
 * Turns a locally stored draft into a sent or edited message, then swaps the draft for the
 * server's copy. execute reads the draft once from the compose repository and builds either an
 * edit request or a new-message request from its body, mentions, embeds and finished uploads. It
 * posts the request, re-fetches the full message by eid, stores it through the database handler,
 * and only then deletes the draft. The collect helpers split attachments by message type: UPDATE
 * messages send images, videos and files in separate lists and no generic attachments, while every
 * other type sends them all as generic attachments.
 */
package com.vallelix.usecase

import com.vallelix.api.MessageService
import com.vallelix.model.EditedMessage
import com.vallelix.model.EditedMessage.MessageAttachmentRequest
import com.vallelix.model.EditedMessage.MessageRecipientRequest
import com.vallelix.model.Message
import com.vallelix.model.NewMessage
import com.vallelix.model.domain.ComposeMessageModel
import com.vallelix.model.domain.EmbedUrlModel
import com.vallelix.model.domain.FileModel
import com.vallelix.model.domain.HasAttachmentsModel
import com.vallelix.model.domain.HasUploadsModel
import com.vallelix.model.domain.ImageModel
import com.vallelix.model.domain.MentionModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.VideoModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.ComposeRepository
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.usecase.uploader.UploadModel

import io.reactivex.Completable

class SendMessageUseCase(
    private val composeRepository: ComposeRepository,
    private val messageService: MessageService,
    private val messageEmbedProvider: MessageDetailEmbedProvider,
    private val dbHandler: IDBHandler,
    private val getMessageContainerIds: GetMessageContainerIdsUseCase
) {
    fun execute(networkEid: String, messageEid: String, isEdit: Boolean): Completable {

        // firstElement takes only the draft as it is now. If nothing is emitted, the Maybe
        // completes empty, so nothing is sent or stored, but the andThen step still deletes the
        // draft.
        return composeRepository.observeMessageByEid(messageEid)
            .firstElement()
            .flatMapSingleElement { composeMessage ->
                if (isEdit) {
                    // An edit request carries only content, with no type or recipient, so an edit
                    // cannot change where the message was posted.
                    val editedMessage = EditedMessage(
                            composeMessage.body,
                            collectEmbed(composeMessage),
                            composeMessage.mentions.map { it.toLegacy() },
                            collectAttachments(composeMessage),
                            collectImages(composeMessage),
                            collectVideos(composeMessage),
                            collectFiles(composeMessage)
                    )

                    // updateMessage returns no body, so the existing eid is passed on for the
                    // re-fetch.
                    messageService.updateMessage(networkEid, messageEid, editedMessage)
                        .toSingleDefault(messageEid)
                } else {
                    // The first recipient goes into one of two positions. For COMMENT it fills the
                    // later slot; for any other type it fills the earlier one. The unused slot
                    // stays null.
                    val newMessage = NewMessage(
                            composeMessage.type.type,
                            composeMessage.body,
                            true,
                            null,
                            null,
                            collectEmbed(composeMessage),
                            composeMessage.mentions.map { it.toLegacy() },
                            collectAttachments(composeMessage),
                            collectImages(composeMessage),
                            collectVideos(composeMessage),
                            collectFiles(composeMessage),
                            if (composeMessage.type != MessageModel.Type.COMMENT) recipient(composeMessage) else null,
                            null,
                            if(composeMessage.type == MessageModel.Type.COMMENT) recipient(composeMessage) else null,
                            null
                    )

                    // Only the server-assigned eid is kept, because the full message is fetched in
                    // the next step.
                    messageService.createMessage(networkEid, newMessage)
                        .map { it.eid }
                }
            }
            .flatMapSingleElement { newMessageEID ->
                val embed = messageEmbedProvider.getEmbed(
                    0,
                    MessageRepository.MessageEmbedFlag.FULL_MESSAGE
                )
                // Re-fetching with the full-message embed means the stored copy is the server's
                // version, not the request that was just built.
                messageService.getMessage(networkEid, newMessageEID, embed)
            }
            .flatMapCompletable { message ->
                Completable.fromCallable {
                    // fromCallable runs the store on subscription, so an exception from the
                    // container lookup or from storeMessage fails the Completable.
                    dbHandler.storeMessage(networkEid, message, getMessageContainerIds.execute(message))
                }
            }
            .andThen(Completable.fromCallable { composeRepository.deleteMessage(messageEid) })
    }

    /**
     * start becomes offset, and the mention type is sent as its type string.
     */
    private fun MentionModel.toLegacy(): Message.Mention {
        return Message.Mention().also { mention ->
            mention.eid = this.eid
            mention.type = this.type.type
            mention.offset = this.start
            mention.length = this.length
        }
    }

    /**
     * Each EmbedUrlModel attachment becomes a Message.Embed, with url and thumbnail copied both to
     * the top level and into metadata. If there are no embeds, the result is an empty list.
     */
    private fun collectEmbed(messageModel: HasAttachmentsModel): List<Message.Embed> {
        val embedUrls = messageModel.attachments.filterIsInstance<EmbedUrlModel>()
        return embedUrls.map {
            Message.Embed().also { result ->
                result.embedUrl = it.url
                result.desktopThumbnailUrl = it.thumbnailUrl
                result.metadata = Message.Embed.Metadata().also { metadata ->
                    metadata.providerUrl = it.providerUrl
                    metadata.description = it.description
                    metadata.title = it.title
                    metadata.embedUrl = it.url
                    metadata.thumbnailUrl = it.thumbnailUrl
                    metadata.type = it.urlType
                    metadata.thumbnailWidth = it.thumbnailWidth
                    metadata.thumbnailHeight = it.thumbnailHeight
                }
            }
        }
    }

    /**
     * Returns attachment eids other than embeds, followed by eids of Finished uploads; uploads
     * still in progress or failed are dropped. For example, attachments [embed e1, image i1] and
     * uploads [finished u1, in-progress u2] give [i1, u1]. UPDATE returns an empty list because
     * its media goes through the typed lists instead.
     */
    private fun <T> collectAttachments(composeMessage: T) where T : HasAttachmentsModel, T : HasUploadsModel =
        when (composeMessage.type) {
            MessageModel.Type.UPDATE -> emptyList()
            else -> {
                val currentEmbeds = mutableSetOf<String>()
                composeMessage.attachments
                    .filterIsInstance<EmbedUrlModel>()
                    .map { currentEmbeds.add(it.eid) }

                composeMessage.attachments
                    .filterNot { currentEmbeds.contains(it.eid) }
                    .map { MessageAttachmentRequest(it.eid) } +
                        composeMessage.uploads
                            .map { it.state }
                            .filterIsInstance<UploadModel.State.Finished>()
                            .map { MessageAttachmentRequest(it.uploadEid) }
            }
        }

    /**
     * Only for UPDATE: existing ImageModel attachments followed by Finished uploads typed "image".
     */
    private fun <T> collectImages(composeMessage: T) where T : HasAttachmentsModel, T : HasUploadsModel =
        when (composeMessage.type) {
            MessageModel.Type.UPDATE -> {
                composeMessage.attachments
                    .filterIsInstance<ImageModel>()
                    .map { MessageAttachmentRequest(it.eid) } +
                        composeMessage.uploads
                            .filter { it.uploadType == "image" }
                            .map { it.state }
                            .filterIsInstance<UploadModel.State.Finished>()
                            .map { MessageAttachmentRequest(it.uploadEid) }
            }
            else -> emptyList()
        }

    /**
     * Same rule as images, for VideoModel attachments and uploads typed "video".
     */
    private fun <T> collectVideos(composeMessage: T) where T : HasAttachmentsModel, T : HasUploadsModel =
        when (composeMessage.type) {
            MessageModel.Type.UPDATE -> {
                composeMessage.attachments
                    .filterIsInstance<VideoModel>()
                    .map { MessageAttachmentRequest(it.eid) } +
                        composeMessage.uploads
                            .filter { it.uploadType == "video" }
                            .map { it.state }
                            .filterIsInstance<UploadModel.State.Finished>()
                            .map { MessageAttachmentRequest(it.uploadEid) }
            }
            else -> emptyList()
        }

    private fun <T> collectFiles(composeMessage: T) where T : HasAttachmentsModel, T : HasUploadsModel =
        when (composeMessage.type) {
            MessageModel.Type.UPDATE -> {
                composeMessage.attachments
                    .filterIsInstance<FileModel>()
                    .map { MessageAttachmentRequest(it.eid) } +
                        composeMessage.uploads
                            .filter { it.uploadType == null || it.uploadType == "file" }
                            .map { it.state }
                            .filterIsInstance<UploadModel.State.Finished>()
                            .map { MessageAttachmentRequest(it.uploadEid) }
            }
            else -> emptyList()
        }

    /**
     * Only the first recipient is used. The result is null when there are none.
     */
    private fun recipient(composeMessage: ComposeMessageModel): MessageRecipientRequest? = composeMessage.recipients.firstOrNull()?.let {
        MessageRecipientRequest(it.eid, it.type.type)
    }
}
