/*
 * Defines every request the comments list of one parent message sends its view model, as Action
 * values posted into that view model's action stream. Most actions carry networkEid so the handler
 * can address the right network; ExpandComment, OpenComposeComment and RemoveTranslation carry
 * none. Being data classes, two actions with equal fields compare equal.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.viewmodel.rx.Action

/**
 * What the comments list of a message (parentEid) asks its view model to do.
 */
sealed class CommentsListAction : Action {
    /**
     * Starts observing the parent message and its comments.
     */
    data class SubscribeForData(val networkEid: String, val parentEid: String) : CommentsListAction()

    /**
     * Fetches the page of comments starting at offset.
     */
    data class LoadData(val networkEid: String, val parentEid: String, val offset: Int) : CommentsListAction()

    /**
     * isLike is a plain Boolean chosen by the caller; the action itself does not read the
     * comment's current state.
     */
    data class ToggleLike(val networkEid: String, val commentEid: String, val isLike: Boolean) : CommentsListAction()

    data class DeleteComment(val networkEid: String, val commentEid: String) : CommentsListAction()

    /**
     * fileUrl is null for a file that can't be fetched; such actions are dropped.
     */
    data class DownloadFile(
        val networkEid: String,
        val fileUrl: String?,
        val fileName: String,
        val mimeType: String
    ) : CommentsListAction()

    data class ExpandComment(val commentEid: String) : CommentsListAction()

    data class OpenComposeComment(val parentEid: String, val commentEid: String) : CommentsListAction()

    data class TranslateComment(val networkEid: String, val parentEid: String, val commentEid: String) :
        CommentsListAction()

    data class RemoveTranslation(val parentEid: String, val commentEid: String) : CommentsListAction()
}
