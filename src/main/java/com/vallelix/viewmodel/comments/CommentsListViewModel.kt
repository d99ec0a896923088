/*
 * Turns user actions on a comment list into actions for the reactive base class, and folds the
 * interactor's results into an immutable screen state. Each public method only posts an action,
 * while the reducer runs on the computation scheduler and builds every new state by copying the
 * previous one. init must run first: it subscribes to data and asks for the first page, and it
 * ignores later calls. A set shared by the translation methods and the reducer records which
 * comments should show a translation.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.Likeable
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.mappers.CommentUiMappers
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

class CommentsListViewModel(
    interactor: CommentsListInteractor,
    @UiScheduler uiSchedile: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler,
    private val commentUiMappers: CommentUiMappers
) : RxViewModel<CommentsListAction, CommentsListResult, CommentsListState>(
    interactor = interactor,
    uiScheduler = uiSchedile,
    reduceScheduler = computationScheduler
) {

    private var isInited = false
        private set

    /**
     * Initial state has nothing loading, no comments shown and empty one-shot events, so nothing
     * fires before results arrive.
     */
    override fun getDefaultState(): CommentsListState = CommentsListState(
        isLoading = false,
        isError = false,
        showComments = false,
        error = OneShot.empty(),
        hasMore = false,
        comments = emptyList(),
        navigateToEditComment = OneShot.empty()
    )

    override fun stateReducer(): (prevState: CommentsListState, result: CommentsListResult) -> CommentsListState =
        { prevState, result ->
            when (result) {
                // Starting a load also clears any earlier error flag, so a retry hides the error
                // view.
                CommentsListResult.LoadingStarted -> prevState.copy(isLoading = true, isError = false)
                CommentsListResult.LoadingFinished -> prevState.copy(isLoading = false)
                // A failure sets only isError; isLoading is cleared only when LoadingFinished
                // arrives.
                CommentsListResult.LoadingFailed -> prevState.copy(isError = true)
                is CommentsListResult.Error -> prevState.copy(error = OneShot(result.error))
                is CommentsListResult.CommentsLoaded -> {
                    // A null restriction state gives false here, so comments stay hidden; only a
                    // state whose isCommentsDisabled is exactly false shows them.
                    val isShowRestrictedDialog = result.restrictionState?.isCommentsDisabled == false
                    // When comments are hidden, the list becomes empty rather than keeping the
                    // previous comments.
                    prevState.copy(
                        showComments = isShowRestrictedDialog,
                        comments = result.comments.takeIf { isShowRestrictedDialog }
                            .orEmpty()
                            .map {
                                commentUiMappers.mapToUiModel(
                                    model = it,
                                    network = result.network,
                                    featureToggleModel = result.featureToggleModel,
                                    expanded = result.expandedComments.contains(it.eid),
                                    translationModel = if (isTranslatingCommentSet.contains(it.eid)) {
                                        // Gives null until the translation for this eid arrives in
                                        // the result map.
                                        result.translatedComments[it.eid]
                                    } else {
                                        // Comments not in the set get no translation, even if the
                                        // result holds one, so removeTranslation hides it right
                                        // away.
                                        null
                                    }
                                )
                            }
                    )
                }
                is CommentsListResult.HasMoreChanged -> prevState.copy(hasMore = result.hasMore)
                is CommentsListResult.ComposeComment -> prevState.copy(
                    navigateToEditComment = OneShot(
                        EditCommentData(
                            title = result.composeTitle,
                            eid = result.commentEid
                        )
                    )
                )
            }
        }

    /**
     * Filled by translate and emptied by removeTranslation, and read by the reducer whenever
     * comments are mapped.
     */
    private val isTranslatingCommentSet: MutableSet<String> = mutableSetOf()

    fun init(networkEid: String, parentEid: String) {
        if (isInited) return
        isInited = true
        // Subscription is posted before the first page request, which starts at offset 0.
        postAction(CommentsListAction.SubscribeForData(networkEid, parentEid))
        loadMore(networkEid, parentEid, 0)
    }

    fun loadMore(networkEid: String, parentEid: String, size: Int) {
        postAction(CommentsListAction.LoadData(networkEid, parentEid, size))
    }

    fun expandComment(comment: Message) {
        postAction(CommentsListAction.ExpandComment(comment.eid))
    }

    fun toggleLike(networkEid: String, likeable: Likeable) {
        // Sends the desired new state, the inverse of the current one; for example, a liked item
        // posts false.
        postAction(CommentsListAction.ToggleLike(networkEid, likeable.eid, !likeable.isLiked))
    }

    fun downloadFile(networkEid: String, attachment: AttachmentUiModel.File) {
        postAction(
            CommentsListAction.DownloadFile(
                networkEid = networkEid,
                fileUrl = attachment.fileUrl,
                fileName = attachment.fileName,
                mimeType = attachment.mimeType
            )
        )
    }

    fun deleteComment(networkEid: String, commentEid: String) {
        postAction(CommentsListAction.DeleteComment(networkEid, commentEid))
    }

    fun onEditComment(parentEid: String, commentEid: String) {
        postAction(CommentsListAction.OpenComposeComment(parentEid, commentEid))
    }

    fun translate(networkEid: String, parentEid: String, commentEid: String) {
        // Added before the action is posted so that the reducer already shows the translation when
        // the result arrives.
        isTranslatingCommentSet.add(commentEid)
        postAction(CommentsListAction.TranslateComment(networkEid, parentEid, commentEid))
    }

    fun removeTranslation(parentEid: String, commentEid: String) {
        isTranslatingCommentSet.remove(commentEid)
        postAction(CommentsListAction.RemoveTranslation(parentEid, commentEid))
    }
}
