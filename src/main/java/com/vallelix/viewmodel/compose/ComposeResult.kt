/*
 * Lists what the composer's stream reports back for its reducer: the loaded draft, link preview
 * progress, mention suggestions, send and upload outcomes and whether the UI is shown.
 */
package com.vallelix.viewmodel.compose

import com.vallelix.model.domain.ComposeMessageModel
import com.vallelix.model.domain.UserModel
import com.vallelix.usecase.uploader.UploadModel

/**
 * Results of the message composer stream.
 */
sealed class ComposeResult {
    data class MessageLoaded(val message: ComposeMessageModel) : ComposeResult()
    data class UrlMetaLoadingStarted(val showEmbedPlaceholder: Boolean) : ComposeResult()
    object UrlMetaFinished : ComposeResult()

    /**
     * users match the mention typed between start and end of the body.
     */
    data class SuggestionsLoaded(val users: List<UserModel>, val start: Int, val end: Int) : ComposeResult()
    /**
     * A result type of its own, distinct from ComposeAction.ClearSuggestions despite the shared
     * name.
     */
    object ClearSuggestions : ComposeResult()
    object SendStarted : ComposeResult()
    data class SendFailed(val error: Throwable) : ComposeResult()
    object SendFinished : ComposeResult()
    data class UploadFailed(val upload: UploadModel) : ComposeResult()
    data class ShowUIChanged(val isShow: Boolean) : ComposeResult()
}
