/*
 * Holds the state of the event detail screen and rebuilds it from each result that RxViewModel
 * delivers; RxViewModel is built on the interactor and the two schedulers. Screen calls on the
 * three delegate interfaces go, by Kotlin interface delegation, to the Impl objects. Those wrap
 * each call as an action and post it into this view model's own stream, which is why the type
 * parameters are the broad Action and Result. stateReducer folds event, shared message and HTML
 * body results into one EventItemState.
 */
package com.vallelix.viewmodel.events

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.model.domain.FileAttachmentModel
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyResult
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler
import org.threeten.bp.ZonedDateTime

/**
 * Screen state for one event. Message actions, event actions (respond, cancel, reinstate) and
 * clicks in the HTML body are forwarded to the shared delegates, which post them through this
 * view model's action stream.
 */
class EventDetailViewModel(
    interactor: EventInteractor,
    private val uiMessageMapper: TimelineUiMessageMappers,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler,
    private val logger: Logger,
    private val messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    private val htmlBodyViewModelDelegate: HtmlBodyViewModelDelegate.Impl,
    private val eventActionsViewModelDelegate: EventActionsViewModelDelegate.Impl,
    private val stringProvider: StringProvider
) : RxViewModel<Action, Result, EventItemState>(interactor, uiScheduler, computationScheduler),
    MessageActionsViewModelDelegate by messageActionsViewModelDelegate,
    HtmlBodyViewModelDelegate by htmlBodyViewModelDelegate,
    EventActionsViewModelDelegate by eventActionsViewModelDelegate {

    /**
     * Binds each delegate to postAction; an unbound delegate would drop every call.
     */
    init {
        messageActionsViewModelDelegate.setPostAction(::postAction)
        htmlBodyViewModelDelegate.setPostAction(::postAction)
        eventActionsViewModelDelegate.setPostAction(::postAction)
    }

    /**
     * Starts loading, so the first frame shows the refresh spinner.
     */
    override fun getDefaultState(): EventItemState = EventItemState(
        isLoading = true,
        event = null,
        attachmentNameToMimeTypeMap = emptyMap(),
        toast = OneShot.empty(),
        askForStoragePermission = OneShot.empty(),
        navigateTo = OneShot.empty(),
        error = OneShot.empty()
    )

    /**
     * Each branch returns a copy of the previous state with only its own fields changed.
     */
    override fun stateReducer(): (EventItemState, Result) -> EventItemState = { prevState, result ->
        when (result) {
            // LoadingFailed below clears isLoading itself, so the spinner stops even without
            // LoadingFinished.
            EventItemResult.LoadingStarted -> prevState.copy(isLoading = true)
            // LoadingSucceed maps the model to a full tile and keeps a name-to-type map of file
            // attachments only. For example, files "a.pdf" and "b.png" plus one non-file
            // attachment give two entries, and two files with the same name keep the later one's
            // type.
            EventItemResult.LoadingFinished -> prevState.copy(isLoading = false)
            is EventItemResult.LoadingFailed -> prevState.copy(isLoading = false, error = OneShot(result.throwable))
            is EventItemResult.LoadingSucceed -> prevState.copy(
                // Whether the event is upcoming is worked out against the time of this result.
                event = uiMessageMapper.mapToEventTileUiModel(
                    model = result.event,
                    now = ZonedDateTime.now(),
                    shortVersion = false,
                    featureToggleModel = result.featureToggle
                ),
                attachmentNameToMimeTypeMap = result.event.attachments
                    .filterIsInstance<FileAttachmentModel>()
                    .associate { it.name to it.mimeType }
            )
            is MessageDetailResult.Navigation -> prevState.copy(navigateTo = OneShot(result.navigateTo))
            is MessageDetailResult.Error -> prevState.copy(error = OneShot(result.error))
            is MessageDetailResult.PinFinished -> prevState.copy(toast = OneShot(getPinResultMessage(result.pinResult)))
            // Pin toasts above come from the message delegate's getPinResultMessage; the download
            // toast text comes from stringProvider.
            HtmlBodyResult.FileDownloadStarted -> prevState.copy(toast = OneShot(stringProvider.getDownloadStarted()))
            HtmlBodyResult.RequestStorgePermission -> prevState.copy(askForStoragePermission = OneShot(Unit))
            else -> {
                // Any other result leaves the state unchanged and is only reported, so a new
                // result type needs its own branch to reach the screen.
                logger.report("Unhandled result: $result")
                prevState
            }
        }
    }

    /**
     * Loads the event with the first audienceSize members of its audience, marks it read and
     * streams the stored copy.
     */
    fun loadEvent(networkEid: String, eventEid: String, audienceSize: Int) {
        // Until results come back, isLoading stays true from the default state.
        postAction(EventItemAction.LoadData(networkEid, eventEid, audienceSize))
    }
}
