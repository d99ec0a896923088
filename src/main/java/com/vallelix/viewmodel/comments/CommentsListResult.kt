/*
 * Lists the outcomes that loading a comments list can report: loading started, finished or failed,
 * a change in whether more items exist, an error, a request to compose a comment, and a loaded
 * batch.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.model.Network
import com.vallelix.model.domain.CommentModel
import com.vallelix.model.domain.RestrictableModel
import com.vallelix.model.domain.TranslationModel
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleModel

sealed class CommentsListResult {
    object LoadingStarted : CommentsListResult()
    object LoadingFinished : CommentsListResult()
    object LoadingFailed : CommentsListResult()
    data class HasMoreChanged(val hasMore: Boolean) : CommentsListResult()
    data class Error(val error: Throwable) : CommentsListResult()
    data class ComposeComment(val composeTitle: String, val commentEid: String) : CommentsListResult()
    /**
     * Bundles the comments with their restriction state, network, feature toggles, a set of
     * expanded-comment keys and translations mapped by string key.
     */
    data class CommentsLoaded(
        val restrictionState: RestrictableModel.State?,
        val comments: List<CommentModel>,
        val network: Network,
        val featureToggleModel: LocalFeatureToggleModel,
        val expandedComments: Set<String>,
        val translatedComments: Map<String, TranslationModel>
    ) : CommentsListResult()
}
