/*
 * Drives the poll detail screen. Its own action, LoadPollData, goes through PollInteractor. The
 * message-action and poll-action methods it exposes come from the two delegate objects through
 * Kotlin delegation, and each delegate is given this view model's postAction so that its actions
 * enter the same stream. All results, whatever sealed type they belong to, meet in one reducer
 * that turns them into PollState; a result the reducer doesn't know is reported and leaves the
 * state unchanged.
 */
package com.vallelix.viewmodel.polls

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.util.Logger
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler
import com.vallelix.viewmodel.delegates.poll.PollResult as PollActionResult

/**
 * Screen state for one poll. Message actions and poll actions (vote, retract, end) are forwarded
 * to the shared delegates, which post them through this view model's action stream.
 */
class PollDetailViewModel(
    interactor: PollInteractor,
    private val uiMessageMapper: TimelineUiMessageMappers,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler,
    private val logger: Logger,
    private val messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    private val pollViewModelDelegate: PollViewModelDelegate.Impl
) : RxViewModel<Action, Result, PollState>(interactor, uiScheduler, computationScheduler),
    MessageActionsViewModelDelegate by messageActionsViewModelDelegate,
    PollViewModelDelegate by pollViewModelDelegate {

    init {
        // A bound reference to this instance's postAction, which is protected in RxViewModel, so
        // the delegates can't reach it any other way.
        messageActionsViewModelDelegate.setPostAction(::postAction)
        pollViewModelDelegate.setPostAction(::postAction)
    }

    /**
     * Starts loading, so the first frame shows the refresh spinner.
     */
    override fun getDefaultState(): PollState =
        PollState(isLoading = true, poll = null, error = OneShot.empty(), navigateTo = OneShot.empty())

    /**
     * Runs on the computation scheduler, one result at a time. Because the type parameters are the
     * plain Action and Result markers, any result can arrive here, hence the else branch.
     */
    override fun stateReducer(): (PollState, Result) -> PollState = { prevState, result ->
        when (result) {
            PollResult.LoadingStarted -> prevState.copy(isLoading = true)
            PollResult.LoadingFinished -> prevState.copy(isLoading = false)
            is PollResult.LoadingFailed -> prevState.copy(isLoading = false, error = OneShot(result.throwable))
            is PollResult.LoadingSucceed -> prevState.copy(
                poll = uiMessageMapper.mapToPollTileUiModel(result.poll, shortVersion = false)
            )
            // The vote answer carries the poll with its new counts, shown before the stored copy
            // catches up.
            is PollActionResult.VoteSucceeded -> prevState.copy(
                poll = uiMessageMapper.mapToPollTileUiModel(result.poll, shortVersion = false)
            )
            is MessageDetailResult.Navigation -> prevState.copy(navigateTo = OneShot(result.navigateTo))
            is MessageDetailResult.Error -> prevState.copy(error = OneShot(result.error))
            else -> {
                // The logger gets a report, but the previous state is returned unchanged, so an
                // unexpected result never stops the stream.
                logger.report("Unhandled result: $result")
                prevState
            }
        }
    }

    fun loadPoll(networkEid: String, pollEid: String) {
        postAction(PollAction.LoadPollData(networkEid, pollEid))
    }
}
