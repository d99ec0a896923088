/*
 * Holds one immutable snapshot of the compose screen: message text, recipient, suggestions, embed
 * preview, two attachment lists, send status and one-shot results for send and upload errors. The
 * flags in the body are computed once when each snapshot is built, so a new copy is needed for
 * them to change. Identity comes from a fresh UiStateWithIdDelegate per instance.
 */
package com.vallelix.viewmodel.compose

import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class ComposeState(val message: OneShot<CharSequence>,
                        val recipient: RecipientUiModel?,
                        val userSuggestions: UserSuggestions?,
                        val embedUrl: AttachmentUiModel.Url?,
                        val showEmbedPlaceholder: Boolean,
                        val files: List<ComposeAttachmentUiModel>,
                        val imagesAndVideos: List<ComposeAttachmentUiModel>,
                        val status: Status,
                        val isShowUI: Boolean,
                        val sendError: OneShot<Throwable?>,
                        val uploadAttachmentFailed: OneShot<ComposeAttachmentUiModel?>
) : UiStateWithId by UiStateWithIdDelegate() {
    /**
     * Null suggestions and an empty list both show the footer, and the suggestions panel shows
     * otherwise, so exactly one of the two flags is true.
     */
    val isShowFooterLayout = userSuggestions?.suggestions.isNullOrEmpty()
    val isShowUserSuggestions = !isShowFooterLayout
    /**
     * Only imagesAndVideos is checked; entries in files never set these flags.
     */
    val hasVideoAttachment = imagesAndVideos.any { attachment -> attachment.isVideo }
    val hasImageAttachment = imagesAndVideos.any { attachment -> attachment.isImage }

    enum class Status {
      CAN_SEND,
      CAN_NOT_SEND,
      SENDING,
      SENDING_SUCCEED
    }
}
