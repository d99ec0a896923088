/*
 * Merges news item loading and the shared message action and HTML body delegates into one
 * NewsItemState stream. Action and Result are the general base types, so the reducer accepts
 * results from all three sources. A loaded item becomes a full, non-short news tile, with its file
 * attachments indexed by name.
 */
package com.vallelix.viewmodel.news

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.model.domain.FileAttachmentModel
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyResult
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

/**
 * Screen state for one news item. Message actions and clicks in the HTML body are forwarded to
 * the shared delegates, which post them through this view model's action stream.
 */
class NewsDetailViewModel(
    interactor: NewsInteractor,
    private val uiMessageMapper: TimelineUiMessageMappers,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler,
    private val logger: Logger,
    private val messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    private val htmlBodyViewModelDelegate: HtmlBodyViewModelDelegate.Impl,
    private val stringProvider: StringProvider
) : RxViewModel<Action, Result, NewsItemState>(interactor, uiScheduler, computationScheduler),
    MessageActionsViewModelDelegate by messageActionsViewModelDelegate,
    HtmlBodyViewModelDelegate by htmlBodyViewModelDelegate {

    /**
     * The delegates are handed postAction here, so everything they post is reduced by stateReducer
     * below.
     */
    init {
        messageActionsViewModelDelegate.setPostAction(::postAction)
        htmlBodyViewModelDelegate.setPostAction(::postAction)
    }

    /**
     * Starts loading, so the first frame shows the refresh spinner.
     */
    override fun getDefaultState(): NewsItemState = NewsItemState(
        isLoading = true,
        newsItem = null,
        attachmentNameToMimeTypeMap = emptyMap(),
        toast = OneShot.empty(),
        askForStoragePermission = OneShot.empty(),
        navigateTo = OneShot.empty(),
        error = OneShot.empty()
    )

    /**
     * Result is a general type here, so the when needs an else branch. An unexpected result is
     * logged and leaves the state as it was.
     */
    override fun stateReducer(): (NewsItemState, Result) -> NewsItemState = { prevState, result ->
        when (result) {
            // The default state is already loading, so this branch matters mainly on reloads.
            NewsItemResult.LoadingStarted -> prevState.copy(isLoading = true)
            NewsItemResult.LoadingFinished -> prevState.copy(isLoading = false)
            is NewsItemResult.LoadingFailed -> prevState.copy(isLoading = false, error = OneShot(result.throwable))
            is NewsItemResult.LoadingSucceed -> prevState.copy(
                newsItem = uiMessageMapper.mapToNewsTileUiModel(result.newsItem, shortVersion = false),
                attachmentNameToMimeTypeMap = result.newsItem.attachments
                    .filterIsInstance<FileAttachmentModel>()
                    .associate { it.name to it.mimeType }
            )
            is MessageDetailResult.Navigation -> prevState.copy(navigateTo = OneShot(result.navigateTo))
            is MessageDetailResult.Error -> prevState.copy(error = OneShot(result.error))
            is MessageDetailResult.PinFinished -> prevState.copy(toast = OneShot(getPinResultMessage(result.pinResult)))
            // The toast text is resolved from StringProvider here, so the state carries a ready
            // string.
            HtmlBodyResult.FileDownloadStarted -> prevState.copy(toast = OneShot(stringProvider.getDownloadStarted()))
            HtmlBodyResult.RequestStorgePermission -> prevState.copy(askForStoragePermission = OneShot(Unit))
            else -> {
                logger.report("Unhandled result: $result")
                prevState
            }
        }
    }

    /**
     * Loads the item from the network, marks it read and streams the stored copy.
     */
    fun loadNewsItem(networkEid: String, messageEid: String) {
        // One action both fetches the item and marks it read; LoadingSucceed then fills newsItem
        // and the attachment map. When two attachments share a name, associate keeps the MIME type
        // of the later one.
        postAction(NewsItemAction.LoadDataAndRead(networkEid, messageEid))
    }
}
