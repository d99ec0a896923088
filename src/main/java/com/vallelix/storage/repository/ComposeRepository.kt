/*
 * Keeps in-memory compose drafts per message id, split into four observable maps for the message,
 * its recipients, attachments and body, and joins them with the upload repository's uploads into
 * one ComposeMessageModel stream. observeById first fills the maps for an id from the cache, the
 * database or a new blank Message, and only then subscribes to the joined stream. The edit methods
 * change the shared map in place and re-emit it, so every subscriber re-reads its own id's entry,
 * and distinctUntilChanged drops ids whose entry is equal to the previous one. Edits to an id with
 * no entry do nothing.
 */
package com.vallelix.storage.repository

import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.extensions.emptyToNull
import com.vallelix.model.Message
import com.vallelix.model.domain.ComposeMessageModel
import com.vallelix.model.domain.EmbedUrlModel
import com.vallelix.model.domain.GroupModel
import com.vallelix.model.domain.HasAttachmentsModel
import com.vallelix.model.domain.HasAttachmentsModelImpl
import com.vallelix.model.domain.HasBodyModel
import com.vallelix.model.domain.HasBodyModelImpl
import com.vallelix.model.domain.HasRecipientsModel
import com.vallelix.model.domain.HasRecipientsModelImpl
import com.vallelix.model.domain.HasUploadsModelImpl
import com.vallelix.model.domain.LegacyHasAttachmentsModel
import com.vallelix.model.domain.LegacyHasBodyModel
import com.vallelix.model.domain.LegacyHasRecipientsModel
import com.vallelix.model.domain.LegacyMessageModel
import com.vallelix.model.domain.MentionModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.RecipientModel
import com.vallelix.model.domain.UserModel
import com.vallelix.storage.IDBHandler
import com.vallelix.usecase.uploader.UploadModel
import com.vallelix.usecase.uploader.UploadRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function5
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

class ComposeRepository(
    @param:IoScheduler private val ioScheduler: Scheduler,
    private val uploadRepository: UploadRepository,
    private val dbHandler: IDBHandler
) {
    /**
     * Each subject keeps one map for its whole life and re-emits that same map after each edit;
     * createDefault means value is set from the start, which the !! reads below rely on.
     */
    private val messageStorage = BehaviorSubject.createDefault(ConcurrentHashMap<String, MessageModel>())
    private val recipientsStorage =
        BehaviorSubject.createDefault(ConcurrentHashMap<String, HasRecipientsModel>())
    private val attachmentsStorage =
        BehaviorSubject.createDefault(ConcurrentHashMap<String, HasAttachmentsModel>())
    private val bodyStorage =
        BehaviorSubject.createDefault(ConcurrentHashMap<String, HasBodyModel>())

    /**
     * initialiseStorage completes before the joined stream is subscribed, so all four maps already
     * hold the id and combineLatest can emit at once.
     */
    fun observeById(messageId: String, messageType: MessageModel.Type): Observable<ComposeMessageModel> =
        initialiseStorage(messageId, messageType)
            .andThen(observeMessageByEid(messageId))
            .observeOn(ioScheduler)

    /**
     * combineLatest emits nothing until all five sources have emitted, so an id that was never
     * initialised stays silent. After that, a change to any one part rebuilds the whole model from
     * the latest values of the others.
     */
    fun observeMessageByEid(messageId: String): Observable<ComposeMessageModel> =
        Observable.combineLatest(
            messageStorage.map { it.get(messageId).toOptional() }.filterSome().distinctUntilChanged(),
            recipientsStorage.map { it.get(messageId).toOptional() }.filterSome().distinctUntilChanged(),
            attachmentsStorage.map { it.get(messageId).toOptional() }.filterSome().distinctUntilChanged(),
            bodyStorage.map { it.get(messageId).toOptional() }.filterSome().distinctUntilChanged(),
            uploadRepository.observeUploadByMessageId(messageId),
            Function5 { message: MessageModel, recipients: HasRecipientsModel, attachments: HasAttachmentsModel,
                        body: HasBodyModel, uploads: List<UploadModel> ->
                ComposeMessageModel(
                    messageModel = message,
                    hasBodyModel = body,
                    hasRecipientsModel = recipients,
                    hasAttachmentsModel = attachments,
                    hasUploadsModel = HasUploadsModelImpl(message, uploads)
                )
            }
        )

    /**
     * Entries are removed without onNext, so current subscribers keep their last model, and a
     * later emission filters the missing entry out.
     */
    fun deleteMessage(messageEid: String) {
        messageStorage.value?.remove(messageEid)
        recipientsStorage.value?.remove(messageEid)
        attachmentsStorage.value?.remove(messageEid)
        bodyStorage.value?.remove(messageEid)
        uploadRepository.clearUploads(messageEid)
    }

    fun addUrlMeta(messageEid: String, meta: EmbedUrlModel) {
        attachmentsStorage.value!!.let { map ->
            map[messageEid]?.let { hasAttachments ->
                val attachments = hasAttachments.attachments.filter { it !is EmbedUrlModel } + meta
                map[messageEid] = HasAttachmentsModelImpl(hasAttachments, attachments)
                attachmentsStorage.onNext(map)
            }
        }
    }

    fun saveRecipient(messageEid: String, model: GroupModel?) {
        if (model == null) return
        val recipientName = model.name
        // An empty emblem thumbnail URL falls back to the default emblem thumbnail.
        val emblemUrl = model.emblemThumbnailUrl.emptyToNull() ?: model.defaultEmblemThumbnailUrl
        saveRecipient(messageEid, RecipientModel(model.eid, RecipientModel.Type.GROUP, recipientName, avatarUrl = emblemUrl))
    }

    fun saveRecipient(messageEid: String, user: UserModel) {
        val recipientName = user.name.fullName
        val avatarUrl = user.avatarUrl
        saveRecipient(messageEid, RecipientModel(user.eid, RecipientModel.Type.USER, recipientName, avatarUrl = avatarUrl))
    }

    fun saveRecipient(messageEid: String, recipient: RecipientModel) {
        recipientsStorage.value!!.let { map ->
            map[messageEid]?.let { hasRecipients ->
                map[messageEid] = HasRecipientsModelImpl(hasRecipients, listOf(recipient))
                recipientsStorage.onNext(map)
            }
        }
    }

    fun deleteUrlMeta(messageEid: String, metaEid: String) {
        // URL embeds live among the attachments, so they are removed by eid like any other
        // attachment.
        deleteAttachment(messageEid, metaEid)
    }

    fun deleteAttachment(messageEid: String, attachmentId: String) {
        attachmentsStorage.value!!.let { map ->
            map[messageEid]?.let { hasAttachments ->
                val list = hasAttachments.attachments.filter { it.eid != attachmentId }
                map[messageEid] = HasAttachmentsModelImpl(hasAttachments, list)
                attachmentsStorage.onNext(map)
            }
        }
    }

    fun updateBody(messageEid: String, text: String, mentions: List<MentionModel>) {
        bodyStorage.value!!.let { map ->
            map[messageEid]?.let { hasBody ->
                map[messageEid] = HasBodyModelImpl(hasBody, text, mentions)
                bodyStorage.onNext(map)
            }
        }
    }

    // Uses the cached message if present, otherwise loads it from the database (or creates an empty one)
    // and fills all storages with it.
    private fun initialiseStorage(messageId: String, type: MessageModel.Type): Completable =

        Maybe.fromCallable { messageStorage.value!![messageId] }
            .switchIfEmpty(Maybe.fromCallable { dbHandler.getMessage(messageId) }
                .defaultIfEmpty(Message().apply { eid = messageId; messageType = type.type })
                .doOnSuccess {
                    // These writes skip onNext. Subscribers still see them because observeById
                    // subscribes only after this completes, and BehaviorSubject replays its
                    // current map. On a cache hit this branch is skipped and the other maps are
                    // left unchanged.
                    recipientsStorage.value!![messageId] = LegacyHasRecipientsModel(it)
                    attachmentsStorage.value!![messageId] = LegacyHasAttachmentsModel(it)
                    bodyStorage.value!![messageId] = LegacyHasBodyModel(it)
                    messageStorage.value!![messageId] = LegacyMessageModel(it)
                }
                .map { LegacyMessageModel(it) }
            ).ignoreElement()
}
