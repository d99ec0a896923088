/*
 * Names every one-off action the news composer's view model asks its screen to take: opening
 * pickers, the camera, the cropper and the recipient list, showing menus and dialogs, reporting
 * errors, toggling the send button and closing after success. Events without data are objects, so
 * each is one shared instance; events with data are data classes compared by value. Because the
 * class is sealed, a when over it can be exhaustive without an else.
 */
package com.vallelix.ui.state.composenews

import com.vallelix.ui.fragments.options.AttachmentOption
import com.vallelix.viewmodel.compose.ComposeAttachmentUiModel

/**
 * One-time events of the news composer, delivered wrapped in an Event so each is handled once.
 */
sealed class ComposeNewsUiEvent {
    /**
     * The current uploads split by kind; at most one video is kept.
     */
    data class UploadsUpdated(
        val images: List<ComposeAttachmentUiModel>,
        val video: ComposeAttachmentUiModel?,
        val files: List<ComposeAttachmentUiModel>
    ) : ComposeNewsUiEvent()

    /**
     * Signals a failed upload and carries nothing about which attachment failed.
     */
    object UploadError : ComposeNewsUiEvent()
    data class SendButtonEnabled(val isEnabled: Boolean) : ComposeNewsUiEvent()
    object OpenRecipientsList : ComposeNewsUiEvent()
    /**
     * options is a Set, so each attachment choice appears in the menu at most once.
     */
    data class ShowAttachmentsMenu(val options: Set<AttachmentOption>) : ComposeNewsUiEvent()

    /**
     * hasCoverImage tells the menu whether there is a cover image that can be removed.
     */
    data class ShowCoverImageMenu(val hasCoverImage: Boolean) : ComposeNewsUiEvent()
    object OpenCaptureImageAttachmentScreen : ComposeNewsUiEvent()
    object OpenSelectVideoAttachmentScreen : ComposeNewsUiEvent()
    object OpenSelectImageAttachmentScreen : ComposeNewsUiEvent()
    object OpenAddAttachmentScreen : ComposeNewsUiEvent()
    object OpenCaptureCoverImageScreen : ComposeNewsUiEvent()
    object OpenSelectCoverImageScreen : ComposeNewsUiEvent()
    object ShowDeleteCoverImageDialog : ComposeNewsUiEvent()
    /**
     * uriString is the image handed to the cropper, passed as a String.
     */
    data class OpenImageCropper(val uriString: String) : ComposeNewsUiEvent()
    object ReadingImageFileError : ComposeNewsUiEvent()
    object NoConnectionErrorForRecipients : ComposeNewsUiEvent()
    object RecipientError : ComposeNewsUiEvent()
    object ShowUploadInProgress : ComposeNewsUiEvent()
    object HideKeyboard : ComposeNewsUiEvent()
    object UploadCoverImageError : ComposeNewsUiEvent()
    object ErrorCreatingNewsItem : ComposeNewsUiEvent()

    /**
     * The news item was created: the screen closes after closeDelayMillis. hasVideo is true when
     * the item carries a video, which the server still has to process.
     */
    data class CloseScreenOnSuccess(val closeDelayMillis: Long, val hasVideo: Boolean) : ComposeNewsUiEvent()
    object ShowDiscardMessageDialog : ComposeNewsUiEvent()
}
