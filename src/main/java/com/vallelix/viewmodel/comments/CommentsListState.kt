/*
 * Holds comments list state: loading, error and visibility flags, paging, display models, and
 * error and edit-navigation values wrapped in OneShot, with UiStateWithId supplied by delegation.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.ui.models.CommentUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class CommentsListState(
    val isLoading: Boolean,
    val isError: Boolean,
    val showComments: Boolean,
    val error: OneShot<Throwable>,
    val hasMore: Boolean,
    val comments: List<CommentUiModel>,
    val navigateToEditComment: OneShot<EditCommentData>
) : UiStateWithId by UiStateWithIdDelegate()
