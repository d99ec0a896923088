/*
 * Turns compose-screen input into actions posted to the interactor, and folds the results that
 * come back into an immutable ComposeState through stateReducer. The public methods only post
 * actions. The reducer maps the loaded message models to UI models, splits attachments into files
 * and images/videos, and tracks the send status. A feature-toggle subscription, made at
 * construction and disposed in onCleared, decides whether comment text is also checked for URLs.
 */
package com.vallelix.viewmodel.compose

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.model.domain.ComposeMessageModel
import com.vallelix.model.domain.EmbedUrlModel
import com.vallelix.model.domain.HasAttachmentsModel
import com.vallelix.model.domain.HasRecipientsModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.RecipientModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.models.mappers.AttachmentUiMappers
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.uploader.UploadModel
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class ComposeMessageViewModel(
    interactor: ComposeMessageInteractor,
    @param:UiScheduler val uiScheduler: Scheduler,
    @param:ComputationScheduler val computationScheduler: Scheduler,
    private val commonMappers: CommonMappers,
    private val stringProvider: StringProvider,
    private val attachmentUiMappers: AttachmentUiMappers,
    featureToggleRepository: FeatureToggleRepository
) : RxViewModel<ComposeAction, ComposeResult, ComposeState>(interactor, uiScheduler, computationScheduler) {

    /**
     * Written only by the toggle subscription on uiScheduler. Until the first emission it is
     * false, so comment bodies get no CheckUrl action.
     */
    private var isGifInCommentsEnabled: Boolean = false

    /**
     * The lambda writes a field of this view model, so the subscription holds a reference to it
     * until onCleared disposes it.
     */
    private val featureToggleDisposable: Disposable = featureToggleRepository.observeCombinedToggles()
        .observeOn(uiScheduler)
        .subscribe { combinedToggleModel -> isGifInCommentsEnabled = combinedToggleModel.gifInComments }

    override fun onCleared() {
        featureToggleDisposable.dispose()
        super.onCleared()
    }

    /**
     * Starts as CAN_NOT_SEND with empty lists and empty one-shots, so nothing can be sent or shown
     * until a MessageLoaded result arrives.
     */
    override fun getDefaultState(): ComposeState {
        return ComposeState(
            message = OneShot.empty(),
            userSuggestions = null,
            embedUrl = null,
            recipient = null,
            showEmbedPlaceholder = false,
            imagesAndVideos = emptyList(),
            files = emptyList(),
            status = ComposeState.Status.CAN_NOT_SEND,
            isShowUI = false,
            sendError = OneShot.empty(),
            uploadAttachmentFailed = OneShot.empty()
        )
    }

    override fun stateReducer(): (ComposeState, ComposeResult) -> ComposeState = { state, result ->
        when (result) {
            is ComposeResult.MessageLoaded -> {
                // Saved attachments and pending uploads are merged into one list and split by type
                // below. An item whose type is not FILE, IMAGE or VIDEO lands in neither list.
                val attachments = attachmentUiMappers.fileAttachments(result.message.attachments) +
                        attachmentUiMappers.uploads(result.message.uploads)
                val body = commonMappers.createSpannableBody(result.message)
                val bodyOneShot = OneShot(body)
                // Only the first recipient is shown; a message with no recipients yields a null
                // recipient.
                val recipient = result.message.recipients.firstOrNull()?.let { recipient ->
                    RecipientUiModel(
                        recipient.eid,
                        recipientName(recipient).orEmpty(),
                        null,
                        recipientIconText(result.message)
                    )
                }

                state.copy(
                    message = bodyOneShot,
                    recipient = recipient,
                    embedUrl = embedUrl(result.message),
                    files = attachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.FILE },
                    imagesAndVideos = attachments.filter {
                        // Images and videos share one list, kept apart from plain files.
                        it.type == ComposeAttachmentUiModel.AttachmentType.IMAGE ||
                                it.type == ComposeAttachmentUiModel.AttachmentType.VIDEO
                    },
                    status = status(result.message, state.status)
                )
            }

            is ComposeResult.UrlMetaLoadingStarted -> {
                // The placeholder appears only while no embed is loaded yet; for example, a
                // requested placeholder with embedUrl already set gives false.
                val shouldShowPlaceholder: Boolean = result.showEmbedPlaceholder &&
                        state.embedUrl == null

                state.copy(
                    showEmbedPlaceholder = shouldShowPlaceholder
                )
            }

            // Clears the placeholder whether or not an embed was found.
            ComposeResult.UrlMetaFinished -> state.copy(
                showEmbedPlaceholder = false
            )

            is ComposeResult.SuggestionsLoaded -> {
                val start = result.start
                val end = result.end
                // Each user is reduced to eid, full name and avatar URL for the suggestion list.
                val usersList = result.users.map { user -> UserUiModel(user.eid, user.name.fullName, user.avatarUrl) }

                state.copy(
                    userSuggestions = UserSuggestions(start, end, usersList)
                )
            }

            ComposeResult.ClearSuggestions -> state.copy(
                userSuggestions = null
            )

            // While SENDING, the status helper below keeps this status even when a new
            // MessageLoaded result arrives.
            ComposeResult.SendStarted -> state.copy(
                status = ComposeState.Status.SENDING
            )

            is ComposeResult.SendFailed -> state.copy(
                status = ComposeState.Status.CAN_SEND,
                sendError = OneShot(result.error)
            )

            // SendFailed returns to CAN_SEND with a one-shot error, so the error is consumed once
            // and the user can retry.
            ComposeResult.SendFinished -> state.copy(
                status = ComposeState.Status.SENDING_SUCCEED
            )

            is ComposeResult.UploadFailed -> state.copy(
                uploadAttachmentFailed = OneShot(attachmentUiMappers.upload(result.upload))
            )

            is ComposeResult.ShowUIChanged -> state.copy(
                isShowUI = result.isShow
            )
        }
    }

    /**
     * The order of cases matters. SENDING is sticky, then any unfinished upload blocks sending,
     * then a message with no body, attachments or uploads. For example, an empty body with one
     * Finished upload gives CAN_SEND, while a previous SENDING_SUCCEED is recomputed rather than
     * kept.
     */
    private fun status(
        message: ComposeMessageModel,
        status: ComposeState.Status
    ): ComposeState.Status = when {
        status == ComposeState.Status.SENDING -> status
        message.uploads.any { it.state !is UploadModel.State.Finished } -> ComposeState.Status.CAN_NOT_SEND
        message.attachments.isEmpty() && message.uploads.isEmpty() && message.body.isEmpty() -> ComposeState.Status.CAN_NOT_SEND
        else -> ComposeState.Status.CAN_SEND
    }

    /**
     * Only the first EmbedUrlModel among the attachments is used; it is null if there is none.
     */
    private fun embedUrl(message: HasAttachmentsModel): AttachmentUiModel.Url? = message.attachments
        .filterIsInstance<EmbedUrlModel>()
        .firstOrNull()?.let(commonMappers::embedUrl)

    /**
     * Based on the first recipient's type, the same recipient the reducer shows; it is null when
     * there are no recipients.
     */
    private fun recipientIconText(message: HasRecipientsModel): String? = message.recipients
        .firstOrNull()?.type
        ?.let { stringProvider.getRecipientIconText(it) }

    /**
     * NETWORK recipients get the provider's fixed name instead of their own name field.
     */
    private fun recipientName(recipient: RecipientModel): String? = when (recipient.type) {
        RecipientModel.Type.NETWORK -> stringProvider.getNetworkRecipientName()
        else -> recipient.name
    }

    fun init(
        networkEid: String,
        messageEid: String,
        messageType: MessageModel.Type,
        recipientEid: String,
        recipientType: RecipientModel.Type? = null,
        isEditing: Boolean,
        preSelectTeamEveryone: Boolean
    ) {
        // LoadData is posted before UpdateRecipient, so the interactor receives them in that
        // order.
        postAction(ComposeAction.LoadData(networkEid, messageEid, messageType))
        // When editing, no recipient update is posted, leaving the recipient that the loaded
        // message already has.
        if (!isEditing) {
            setRecipient(networkEid, messageEid, messageType, recipientEid, recipientType, null, preSelectTeamEveryone)
        }
    }

    fun setRecipient(
        networkEid: String,
        messageEid: String,
        messageType: MessageModel.Type,
        recipientEid: String,
        recipientType: RecipientModel.Type?,
        recipientName: String?,
        preSelectTeamEveryone: Boolean
    ) {
        postAction(
            ComposeAction.UpdateRecipient(
                networkEid = networkEid,
                messageEid = messageEid,
                messageType = messageType,
                recipientEid = recipientEid,
                recipientType = recipientType,
                shouldFindDefault = preSelectTeamEveryone,
                recipientName = recipientName
            )
        )
    }

    fun bodyChanged(networkEid: String, messageEid: String, text: CharSequence, messageType: MessageModel.Type) {
        postAction(ComposeAction.BodyChanged(networkEid, messageEid, text))

        // Non-comment messages are always checked for URLs; comments are checked only when the
        // GIF-in-comments toggle is on.
        if (messageType != MessageModel.Type.COMMENT || isGifInCommentsEnabled) {
            postAction(ComposeAction.CheckUrl(networkEid, messageEid, text, messageType))
        }
    }

    fun checkMentions(networkEid: String, messageEid: String, text: CharSequence, start: Int, count: Int) {
        postAction(ComposeAction.CheckMentions(networkEid, messageEid, text, start, count))
    }

    fun discardChanges(messageEid: String) {
        postAction(ComposeAction.DiscardChanges(messageEid))
    }

    fun deleteAttachment(networkEid: String, messageEid: String, attachment: ComposeAttachmentUiModel) {
        // New uploads are addressed by a numeric id, so the string id is parsed to Long. A
        // non-numeric id throws NumberFormatException here.
        if (attachment.isNewUpload) {
            postAction(ComposeAction.DeleteUpload(networkEid, messageEid, attachment.id.toLong()))
        } else {
            postAction(ComposeAction.DeleteAttachment(networkEid, messageEid, attachment.id))
        }
    }

    fun deleteUrlMeta(networkEid: String, messageEid: String, meta: AttachmentUiModel.Url) {
        // Only the embed's eid is sent; the interactor identifies the meta to remove by it.
        postAction(ComposeAction.DeleteUrlMeta(networkEid, messageEid, meta.eid))
    }

    fun sendMessage(networkEid: String, messageEid: String, text: CharSequence, isEdit: Boolean) {
        postAction(ComposeAction.Send(networkEid, messageEid, text, isEdit))
    }

    fun clearUserSuggestions() {
        postAction(ComposeAction.ClearSuggestions)
    }

    fun uploadFile(uri: String, networkEid: String, messageEid: String, name: String?) {
        postAction(ComposeAction.UploadFile(uri, networkEid, messageEid, name))
    }
}
