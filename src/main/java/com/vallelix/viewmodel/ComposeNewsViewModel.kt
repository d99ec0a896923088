/*
 * Drives the compose-news screen: it holds the draft's title, body, commentable flag, recipient,
 * cover image and attachment uploads, and publishes lasting screen state through uiState and
 * one-off actions through uiEventState. initialize must run first, because it sets networkEid,
 * loads the recipient and starts observing the uploads keyed by a temporary message eid. Whenever
 * the recipient, text, uploads or sending progress change, updateSendingEnabled recomputes whether
 * Send is allowed and emits SendButtonEnabled. Sending builds a NewMessage from finished uploads
 * and the cover eid, creates it through the repository, then re-fetches it to invalidate feeds
 * before closing the screen. A cover image moves from capture or selection to cropping and then
 * upload, and its temporary files are deleted when replaced or when the view model is cleared.
 */
package com.vallelix.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.vallelix.api.error.ApiError
import com.vallelix.controller.recipient.RecipientsHelper
import com.vallelix.model.ApiResponse
import com.vallelix.model.EditedMessage
import com.vallelix.model.LocalAttachment
import com.vallelix.model.Message
import com.vallelix.model.NewMessage
import com.vallelix.model.domain.MessageModel
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.group.GroupRepository
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.ui.event.Event
import com.vallelix.ui.event.EventObserver
import com.vallelix.ui.fragments.options.AttachmentOption
import com.vallelix.ui.models.mappers.AttachmentUiMappers
import com.vallelix.ui.state.composenews.ComposeNewsUiEvent
import com.vallelix.ui.state.composenews.ComposeNewsUiState
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.usecase.GetNewsDetailUseCase
import com.vallelix.usecase.LoadRecipientUseCase
import com.vallelix.usecase.UploadNewsCoverUseCase
import com.vallelix.usecase.uploader.CancelUploadUseCase
import com.vallelix.usecase.uploader.StartUploadUseCase
import com.vallelix.usecase.uploader.UploadModel
import com.vallelix.usecase.uploader.UploadRepository
import com.vallelix.util.FileUtils
import com.vallelix.util.Logger
import com.vallelix.util.NetworkUtils
import com.vallelix.util.deleteSafely
import com.vallelix.viewmodel.compose.ComposeAttachmentUiModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.Serializable

class ComposeNewsViewModel(
    private val getNetworkUseCase: GetNetworkUseCase,
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
    private val groupRepository: GroupRepository,
    private val messageRepository: MessageRepository,
    private val getNewsDetailUseCase: GetNewsDetailUseCase,
    private val networkUtils: NetworkUtils,
    private val uploadNewsCoverUseCase: UploadNewsCoverUseCase,
    private var fileUtils: FileUtils,
    private val startUploadUseCase: StartUploadUseCase,
    private val cancelUploadUseCase: CancelUploadUseCase,
    private val uploadRepository: UploadRepository,
    private val attachmentUiMappers: AttachmentUiMappers,
    private val loadRecipientUseCase: LoadRecipientUseCase,
    private val logger: Logger
) : ViewModel(),
    ViewModelUiState<ComposeNewsUiState>,
    ViewModelUiEvents<ComposeNewsUiEvent> {

    /**
     * Set only by initialize, so calling onRetryRecipientsClicked, cropping a cover or sending
     * before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var networkEid: String
    /**
     * Null means no recipient: updateSendingEnabled then keeps Send disabled, and
     * sendCreateNewsItemRequest returns without sending.
     */
    private var recipient: RecipientModel? = null

    /**
     * Lasting screen state, such as the recipient label and the cover image shown, which a newly
     * attached observer receives again.
     */
    private val uiState = MutableLiveData<ComposeNewsUiState>()

    override fun observeUiState(owner: LifecycleOwner, observer: Observer<ComposeNewsUiState>) {
        uiState.observe(owner, observer)
    }

    /**
     * One-off actions wrapped in Event for an EventObserver: navigation, dialogs, errors and Send
     * button toggles.
     */
    private val uiEventState = MutableLiveData<Event<ComposeNewsUiEvent>>()
    override fun observeEvents(owner: LifecycleOwner, observer: EventObserver<ComposeNewsUiEvent>) {
        uiEventState.observe(owner, observer)
    }

    /**
     * Created on first use and then fixed for the life of the view model, so uploads started by
     * uploadFile and the stream read in observeUploads use the same key.
     */
    private val tempMessageEid by lazy { createTempMessageEid() }

    /**
     * Last value emitted as SendButtonEnabled; onSendClicked checks it, and onOptionsMenuCreated
     * emits it again so a new menu shows the current value.
     */
    private var isSendingMessageEnabled = false
    /**
     * Eid of the uploaded cover sent as the news header background; it is null while there is no
     * cover, while a new cover is still uploading and after the cover is deleted.
     */
    private var headerBackgroundEid: String? = null
    /**
     * Camera output waiting to be cropped; it is deleted once a crop succeeds or when another
     * capture replaces it.
     */
    private var lastCapturedCoverImageFile: File? = null
    /**
     * File handed to the camera before capture; it becomes lastCapturedCoverImageFile only when
     * onCoverImageCaptured runs.
     */
    private var lastCapturedCoverImageEmptyFile: File? = null
    /**
     * Cropped cover currently shown; a non-null value makes the cover menu offer deletion, and
     * uploadCoverImage compares against it by identity.
     */
    private var lastCroppedCoverImageFile: File? = null
    /**
     * Latest snapshot from observeUploads; it decides Send enablement, the video menu option, the
     * discard prompt and which upload eids go into the message.
     */
    private var uploads: List<UploadModel> = emptyList()
    private val disposables = CompositeDisposable()

    private var titleText: String = ""
    private var bodyText: String = ""
    private var isCommentable: Boolean = false
    /**
     * Set just before the create request and reset only in its failure callback; while true,
     * updateSendingEnabled keeps Send disabled.
     */
    internal var isSendingInProgress = false

    /**
     * Stops both upload subscriptions and deletes every cover temporary file still referenced; the
     * safe calls skip files that were never set.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        lastCapturedCoverImageEmptyFile?.deleteSafely()
        lastCapturedCoverImageFile?.deleteSafely()
        lastCroppedCoverImageFile?.deleteSafely()
    }

    /**
     * RecipientNotAvailable is emitted first, so the screen shows that state until the recipient
     * load finishes.
     */
    fun initialize(networkEid: String, recipientEid: String, isSingleRecipient : Boolean) {
        this.networkEid = networkEid
        uiState.value = ComposeNewsUiState.RecipientNotAvailable

        // The map stores the recipient as a side effect; on success, Send enablement and the label
        // are refreshed on the main thread, and on error the recipient is cleared and the state
        // returns to RecipientNotAvailable.
        loadRecipientUseCase.execute(networkEid, recipientEid, MessageModel.Type.NEWS)
            .map {
                recipient = RecipientModel(
                    eid = it.eid,
                    type = it.type,
                    name = it.name,
                    parentName = it.parent?.name,
                    isSingleRecipient = isSingleRecipient
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                updateSendingEnabled()
                uiState.value = getRecipientNameState(recipient?.parentName, recipient?.name, isSingleRecipient)
            }
            .onErrorReturn {
                recipient = null
                updateSendingEnabled()
                uiState.value = ComposeNewsUiState.RecipientNotAvailable
            }
            .subscribe()

        observeUploads()
    }

    @SuppressLint("CheckResult")
    private fun observeUploads() {
        // share lets both chains below use one upstream subscription to the repository stream
        // instead of opening two.
        val observableShared = uploadRepository.observeUploadByMessageId(tempMessageEid)
            .share()

        // Each snapshot replaces uploads before the hop to the main thread, is mapped to UI models
        // and split into images, only the first video, and files; Send enablement is then
        // recomputed before UploadsUpdated is emitted.
        disposables.add(observableShared
            .subscribeOn(Schedulers.io())
            .doOnNext { uploads = it }
            .map {
                attachmentUiMappers.uploads(it)
            }
            .map {
                Triple(
                    it.filter { item -> item.type == ComposeAttachmentUiModel.AttachmentType.IMAGE },
                    it.firstOrNull { item -> item.type == ComposeAttachmentUiModel.AttachmentType.VIDEO },
                    it.filter { item -> item.type == ComposeAttachmentUiModel.AttachmentType.FILE }
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (images, video, files) ->
                trySetSendingEnabled(true)
                uiEventState.value = Event(ComposeNewsUiEvent.UploadsUpdated(images, video, files))
            })

        // Cancel each failed upload once and report the failure
        disposables.add(observableShared
            .subscribeOn(Schedulers.io())
            .switchMap { uploadModels -> Observable.fromIterable(uploadModels) }
            .filter { it.state is UploadModel.State.Failed }
            .distinct()
            .flatMapSingle { upload ->
                cancelUploadUseCase.execute(upload.id)
                    .toSingleDefault(upload)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Reached after the cancel completes for each failed model that distinct has not
                // yet seen on this stream, so a failure repeated in later snapshots gives one
                // error, not one per snapshot.
                uiEventState.value = Event(ComposeNewsUiEvent.UploadError)
            })
    }

    fun onOptionsMenuCreated() {
        uiEventState.value = Event(ComposeNewsUiEvent.SendButtonEnabled(isSendingMessageEnabled))
    }

    /**
     * Sets Send off directly instead of recomputing, since a missing recipient alone rules sending
     * out.
     */
    fun onRemoveRecipientClicked() {
        recipient = null
        setSendingEnabled(false)
        uiState.value = ComposeNewsUiState.RecipientRemoved
    }

    fun onSelectRecipientClicked() {
        uiEventState.value = Event(ComposeNewsUiEvent.OpenRecipientsList)
    }

    fun onAttachmentsButtonClicked() {
        uiEventState.value = Event(
            ComposeNewsUiEvent.ShowAttachmentsMenu(
                mutableSetOf<AttachmentOption>().apply {
                    add(AttachmentOption.ImageCamera)
                    add(AttachmentOption.ImageGallery)
                    // Video stays selectable only while no upload has uploadType "video"; for
                    // example, a single video that is uploading or uploaded makes it false.
                    add(AttachmentOption.VideoGallery(uploads.none { it.uploadType == "video" }))
                    add(AttachmentOption.Attachment)
                }
            )
        )
    }

    fun onCoverImageButtonClicked() {
        // True once a cropped cover is held, meaning there is a cover that can be deleted.
        uiEventState.value = Event(ComposeNewsUiEvent.ShowCoverImageMenu(lastCroppedCoverImageFile != null))
    }

    fun onCaptureImageAttachmentClicked() {
        uiEventState.value = Event(ComposeNewsUiEvent.OpenCaptureImageAttachmentScreen)
    }

    fun onSelectVideoAttachmentClicked() {
        uiEventState.value = Event(ComposeNewsUiEvent.OpenSelectVideoAttachmentScreen)
    }

    fun onSelectImageAttachmentClicked() {
        uiEventState.value = Event(ComposeNewsUiEvent.OpenSelectImageAttachmentScreen)
    }

    fun onAddAttachmentClicked() {
        uiEventState.value = Event(ComposeNewsUiEvent.OpenAddAttachmentScreen)
    }

    fun onCaptureCoverImageClicked() {
        uiEventState.value = Event(ComposeNewsUiEvent.OpenCaptureCoverImageScreen)
    }

    fun onSelectCoverImageClicked() {
        uiEventState.value = Event(ComposeNewsUiEvent.OpenSelectCoverImageScreen)
    }

    fun onDeleteCoverImageClicked() {
        uiEventState.value = Event(ComposeNewsUiEvent.ShowDeleteCoverImageDialog)
    }

    /**
     * Clearing the eid removes the cover from the next send, and ShowCoverImage(null) removes it
     * from the screen; a cover upload that finishes later is ignored by uploadCoverImage's
     * identity check.
     */
    fun onDeleteCoverImageConfirmed() {
        headerBackgroundEid = null
        lastCroppedCoverImageFile?.deleteSafely()
        lastCroppedCoverImageFile = null
        uiState.value = ComposeNewsUiState.ShowCoverImage(null)
    }

    fun onCoverImageCaptureStarted(tempFile: File?) {
        lastCapturedCoverImageEmptyFile = tempFile
    }

    /**
     * The previous capture is deleted before the new file takes its place, so at most one captured
     * file is held; the cropper then opens on the new file's URI.
     */
    fun onCoverImageCaptured() {
        lastCapturedCoverImageFile?.deleteSafely()
        lastCapturedCoverImageFile = lastCapturedCoverImageEmptyFile
        lastCapturedCoverImageEmptyFile = null

        lastCapturedCoverImageFile?.toURI().toString().let {
            uiEventState.value = Event(ComposeNewsUiEvent.OpenImageCropper(it))
        }
    }

    fun onCoverImageSelected(uriString: String) {
        uiEventState.value = Event(ComposeNewsUiEvent.OpenImageCropper(uriString))
    }

    /**
     * If createLocalImageAttachment throws IllegalArgumentException, no file is deleted or
     * replaced and only ReadingImageFileError is emitted. On success the old capture and crop are
     * deleted, and the new crop is stored before uploadCoverImage so that method captures it as
     * the current cover.
     */
    fun onCoverImageCropped(uriString: String) {
        try {
            val selectedImageAttachment = fileUtils.createLocalImageAttachment(uriString)
            lastCapturedCoverImageFile?.deleteSafely()
            lastCroppedCoverImageFile?.deleteSafely()
            lastCroppedCoverImageFile = File(uriString)
            uploadCoverImage(selectedImageAttachment)
            uiState.value = ComposeNewsUiState.ShowCoverImage(uriString)
        } catch (e: IllegalArgumentException) {
            uiEventState.value = Event(ComposeNewsUiEvent.ReadingImageFileError)
        }
    }

    fun onRecipientSelected(recipient: RecipientModel) {
        this.recipient = recipient
        updateSendingEnabled()
        uiState.value = getRecipientNameState(recipient.parentName, recipient.name, recipient.isSingleRecipient)
    }

    /**
     * NO_CONNECTION gets its own event and is not reported; other ApiErrors are reported to the
     * logger; any other value, including null, only produces RecipientError.
     */
    fun onRecipientSelectedWithException(exception: Serializable?) {
        if (exception is ApiError && exception.code == ApiError.Code.NO_CONNECTION) {
            uiEventState.value = Event(ComposeNewsUiEvent.NoConnectionErrorForRecipients)
        } else {
            if (exception is ApiError) {
                logger.report(throwable = exception)
            }
            uiEventState.value = Event(ComposeNewsUiEvent.RecipientError)
        }
    }

    /**
     * Rebuilds the NEWS recipient groups from the network and its group types, then opens the
     * recipient list again.
     */
    fun onRetryRecipientsClicked() {
        RecipientsHelper.initRecipientGroups(
            getNetworkUseCase.getNetwork(networkEid),
            getGroupTypesUseCase.getGroupTypes(networkEid),
            groupRepository,
            MessageModel.Type.NEWS
        )

        uiEventState.value = Event(ComposeNewsUiEvent.OpenRecipientsList)
    }

    fun onRetrySendingMessageClicked() = onSendClicked()

    /**
     * Example: name "Sales" with parent "Europe" gives RecipientWithParent; with parent null or ""
     * it gives Recipient; a null or empty name gives RecipientEmpty. The first branch tests a
     * blank name but the second tests an empty one, so " " with a parent falls through to
     * Recipient.
     */
    private fun getRecipientNameState(
        parentName: String?,
        name: String?,
        isSingleRecipient: Boolean = false
    ): ComposeNewsUiState {
        return when {
            !name.isNullOrBlank() && !parentName.isNullOrEmpty() ->
                ComposeNewsUiState.RecipientWithParent(name, parentName, isSingleRecipient)

            !name.isNullOrEmpty() -> ComposeNewsUiState.Recipient(name, isSingleRecipient)

            else -> ComposeNewsUiState.RecipientEmpty(isSingleRecipient)
        }
    }

    /**
     * Recomputes only when the title became blank or Send is off, because a non-blank edit cannot
     * turn off an enabled button: "A" to "AB" skips the check, "A" to "" disables Send.
     */
    fun onTitleTextChanged(titleText: String) {
        this.titleText = titleText
        if (titleText.isBlank() || !isSendingMessageEnabled) updateSendingEnabled()
    }

    fun onBodyTextChanged(bodyText: String) {
        this.bodyText = bodyText
        if (bodyText.isBlank() || !isSendingMessageEnabled) updateSendingEnabled()
    }

    /**
     * Only stored for the request; it has no effect on Send enablement.
     */
    fun onIsCommentableChanged(isSet: Boolean) {
        isCommentable = isSet
    }

    /**
     * Unfinished uploads block sending even when Send looks enabled, and only that case shows
     * ShowUploadInProgress; a disabled button returns silently.
     */
    fun onSendClicked() {
        if (!isSendingMessageEnabled || hasNotFinishedUploads()) {
            if (hasNotFinishedUploads()) {
                uiEventState.value = Event(ComposeNewsUiEvent.ShowUploadInProgress)
            }
            return
        }

        if (!networkUtils.isConnectedToInternet()) {
            uiEventState.value = Event(ComposeNewsUiEvent.NoConnectionErrorForRecipients)
            return
        }

        sendCreateNewsItemRequest()
        uiEventState.value = Event(ComposeNewsUiEvent.HideKeyboard)
    }

    /**
     * The eid is cleared at once so a send made during the upload omits the old cover. coverFile
     * captures the current crop; onSuccess stores the eid only if that same instance is still
     * current, so an earlier, slower upload cannot replace a newer cover or bring back a deleted
     * one.
     */
    private fun uploadCoverImage(selectedImageAttachment: LocalAttachment) {
        headerBackgroundEid = null
        val coverFile = lastCroppedCoverImageFile
        uploadNewsCoverUseCase.uploadImage(
                networkEid,
                selectedImageAttachment,
                object : UploadNewsCoverUseCase.Listener {
                    override fun onSuccess(coverEid: String) {
                        if (lastCroppedCoverImageFile === coverFile) headerBackgroundEid = coverEid
                    }

                    override fun onFailure(throwable: Throwable) {
                        uiEventState.value = Event(ComposeNewsUiEvent.UploadCoverImageError)
                    }
                }
            )
    }

    /**
     * Only Finished uploads are sent: those whose uploadType is "video" go into videos, all others
     * into attachments. For example, a finished image with eid e1 and a finished video with eid e2
     * give attachments [e1] and videos [e2]. Title and body are trimmed.
     */
    private fun sendCreateNewsItemRequest() {
        val localRecipient = recipient ?: return
        val finishedUploads = uploads.filter {
            it.state is UploadModel.State.Finished }
        val finishedAttachments = finishedUploads.filter { it.uploadType != "video" }
        val videoUploads = finishedUploads.filter { it.uploadType == "video" }

        val input = NewMessage.Builder()
            .setBody(bodyText.trim())
            .setTitle(titleText.trim())
            .setMessageType("news")
            .setCommentable(isCommentable)
            .setRecipient(localRecipient.eid, localRecipient.type)
            .setAttachmentEids(finishedAttachments.map { EditedMessage.MessageAttachmentRequest((it.state as UploadModel.State.Finished).uploadEid) })
            .setVideos(videoUploads.map { EditedMessage.MessageAttachmentRequest((it.state as UploadModel.State.Finished).uploadEid) })
            .setNewsHeaderBackgroundEid(headerBackgroundEid)
            .build()

        // The returned Message is ignored; the item is fetched again by the eid in the response.
        val successListener = { response: ApiResponse, _: Message? ->
            sendFetchNewsItemRequest(response.eid)
        }

        // Marked in progress before the request so Send turns off; the failure callback resets it,
        // recomputes enablement, reports the error and emits ErrorCreatingNewsItem.
        isSendingInProgress = true
        updateSendingEnabled()
        messageRepository.createMessage(
            networkEid,
            input,
            successListener,
            { throwable ->
                isSendingInProgress = false
                updateSendingEnabled()
                logger.report(throwable = throwable)
                uiEventState.value = Event(ComposeNewsUiEvent.ErrorCreatingNewsItem)
            }
        )
    }

    /**
     * Re-fetches the created news item, invalidating the recipient's feed and,
     * for group recipients, the network feed as well.
     */
    internal fun sendFetchNewsItemRequest(newsItemEid: String) {
        // Example: group recipient "g1" in network "n1" gives {"g1", "n1"}; a recipient of any
        // other type gives {"g1"}; no recipient gives an empty set.
        val updatedFeedsToInvalidate = mutableSetOf<String>().apply {
            recipient?.eid?.let { recipientEid ->
                this.add(recipientEid)
                if (recipient?.type == "group") {
                    this.add(networkEid)
                }
            }
        }

        // The screen closes whether the fetch succeeds or fails, since the item was already
        // created by then.
        val getNewsItemListener = object : GetNewsDetailUseCase.Listener {
            override fun onSuccess(newsItem: Message, resultOrigin: MessageRepository.ResultOrigin) =
                notifyNewsCreated()

            override fun onFailure(throwable: Throwable) = notifyNewsCreated()
        }

        getNewsDetailUseCase.getNewsDetails(
            networkEid,
            newsItemEid,
            CacheOptions.UPDATE_ONLY,
            getNewsItemListener,
            updatedFeedsToInvalidate
        )
    }

    private fun notifyNewsCreated() {
        // The flag is true when any upload, in any state, has uploadType "video".
        uiEventState.value = Event(ComposeNewsUiEvent.CloseScreenOnSuccess(0L, uploads.any { it.uploadType == "video" }))
    }

    /**
     * Returns true when it handles the back press itself by showing the discard dialog; the
     * keyboard is hidden in both cases.
     */
    fun onBackPressed(): Boolean {
        uiEventState.value = Event(ComposeNewsUiEvent.HideKeyboard)
        return if (hasNotFinishedUploads() || hasContent()) {
            uiEventState.value = Event(ComposeNewsUiEvent.ShowDiscardMessageDialog)
            true
        } else {
            false
        }
    }

    /**
     * Send requires a recipient, a title plus a body or upload, no send in progress and no
     * unfinished upload; the event is emitted even when the value is unchanged.
     */
    private fun updateSendingEnabled() {
        val hasNotFinishedUploads = hasNotFinishedUploads()
        setSendingEnabled(recipient != null && hasEnoughContent() && !isSendingInProgress && !hasNotFinishedUploads)
    }

    /**
     * false forces Send off, but true never forces it on: it only recomputes, so missing content
     * still keeps it disabled.
     */
    fun trySetSendingEnabled(shouldEnable: Boolean) {
        if (!shouldEnable) setSendingEnabled(false)
        else updateSendingEnabled()
    }

    private fun setSendingEnabled(isEnabled: Boolean) {
        isSendingMessageEnabled = isEnabled
        uiEventState.value = Event(ComposeNewsUiEvent.SendButtonEnabled(isEnabled))
    }

    /**
     * Any state other than Finished counts, failed ones included; an empty list gives false.
     */
    private fun hasNotFinishedUploads(): Boolean =
        uploads.any { it.state !is UploadModel.State.Finished }

    /**
     * Any non-blank text or any upload counts, so a draft holding only an attachment still
     * triggers the discard prompt.
     */
    private fun hasContent(): Boolean =
        titleText.isNotBlank() || bodyText.isNotBlank() || uploads.isNotEmpty()

    /**
     * Example: title "Hi", blank body and one upload gives true; a blank title with body "text"
     * gives false. Uploads of any state count here, and updateSendingEnabled rules out unfinished
     * ones on its own.
     */
    private fun hasEnoughContent(): Boolean =
        titleText.isNotBlank().let { hasTitle -> hasTitle && (bodyText.isNotBlank() || uploads.isNotEmpty()) }

    /**
     * The networkEid parameter shadows the field; uploadName becomes the upload type that other
     * methods compare with "video". Progress and failures arrive through observeUploads.
     */
    fun uploadFile(fileUri: String, networkEid: String, uploadName: String?) {
        startUploadUseCase.execute(
            fileUri = fileUri,
            networkId = networkEid,
            messageId = tempMessageEid,
            uploadType = uploadName
        ).subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Cancels by the UI model's id converted to Long; the changed upload list then arrives through
     * observeUploads.
     */
    fun deleteAttachment(upload: ComposeAttachmentUiModel) {
        cancelUploadUseCase.execute(upload.id.toLong())
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
