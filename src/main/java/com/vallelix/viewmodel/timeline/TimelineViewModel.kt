/*
 * Drives a message timeline screen through the reactive pipeline of RxViewModel. Public methods
 * such as loadData and loadMore only post actions. The interactor turns those actions into
 * results, and stateReducer folds each result into one immutable TimelineState. The three
 * delegates receive this same postAction in init, so their actions enter the same stream and their
 * results pass through the same reducer. Events meant to be consumed once, such as errors,
 * navigation, FAB changes, pin messages and poll animations, are wrapped in OneShot, while loading
 * flags and items persist across updates.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.model.domain.MessageModel
import com.vallelix.ui.models.HasPoll
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.ui.view.FabAction
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.ComposeOption
import com.vallelix.util.Logger
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.delegates.poll.PollResult
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import com.vallelix.viewmodel.rx.RxViewModel

import io.reactivex.Scheduler

import java.util.Date

class TimelineViewModel(
    interactor: TimelineInteractor,
    private val uiMessageMapper: TimelineUiMessageMappers,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler,
    private val logger: Logger,
    private val messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    private val pollViewModelDelegate: PollViewModelDelegate.Impl,
    private val eventActionsViewModelDelegate: EventActionsViewModelDelegate.Impl
) : RxViewModel<Action, Result, TimelineState>(interactor, uiScheduler, computationScheduler),
    MessageActionsViewModelDelegate by messageActionsViewModelDelegate,
    PollViewModelDelegate by pollViewModelDelegate,
    EventActionsViewModelDelegate by eventActionsViewModelDelegate {

    /**
     * Set by the first initTimeline call and never cleared, so later calls on this instance do not
     * load again.
     */
    private var isInited = false

    init {
        // Delegate actions are routed through this view model's stream, so the reducer below
        // handles their results, such as MessageDetailResult and PollResult.
        messageActionsViewModelDelegate.setPostAction(postAction = ::postAction)
        pollViewModelDelegate.setPostAction(postAction = ::postAction)
        eventActionsViewModelDelegate.setPostAction(postAction = ::postAction)
    }

    /**
     * Starts idle with no items and every one-time event empty; isTimelineRestricted is left at
     * its TimelineState default.
     */
    override fun getDefaultState(): TimelineState {
        return TimelineState(
            isLoading = false,
            isError = false,
            error = OneShot.empty(),
            items = emptyList(),
            dndEnabled = false,
            navigateTo = OneShot.empty(),
            fabState = OneShot.empty(),
            pinMessage = OneShot.empty(),
            animateVotedPoll = OneShot.empty()
        )
    }

    /**
     * LoadingSucceed replaces items and lifts any restriction but leaves isLoading untouched;
     * LoadingFinished is what clears it. RestrictTimeline narrows the FAB shown before, and if no
     * FAB value was held it emits an empty OneShot.
     */
    override fun stateReducer(): (TimelineState, Result) -> TimelineState {
        return { prevState: TimelineState, result: Result ->
            when (result) {
                // Starting a load clears the error flag from a previous failure, but the last
                // error OneShot stays as it was.
                TimelineResult.LoadingStarted -> prevState.copy(isLoading = true, isError = false)
                // Only the spinner flag is cleared, so an isError set by a failure or restriction
                // is kept.
                TimelineResult.LoadingFinished -> prevState.copy(isLoading = false)
                is TimelineResult.LoadingFailed -> prevState.copy(
                    isLoading = false,
                    isError = true,
                    error = OneShot(result.throwable)
                )
                is TimelineResult.LoadingSucceed -> prevState.copy(
                    isTimelineRestricted = false,
                    items = uiMessageMapper.map(
                        items = result.items,
                        relevantPin = result.activeUserEid,
                        group = result.group,
                        featureToggleModel = result.featureToggleModel
                    )
                )
                is TimelineResult.RestrictTimeline -> prevState.copy(
                    isLoading = false,
                    isError = true,
                    isTimelineRestricted = true,
                    fabState = OneShot(prevState.fabState.value?.let { filterForRestrict(it) })
                )
                is MessageDetailResult.Navigation -> prevState.copy(
                    navigateTo = OneShot(result.navigateTo)
                )
                is MessageDetailResult.PinFinished -> prevState.copy(
                    pinMessage = OneShot(getPinResultMessage(result.pinResult))
                )
                is MessageDetailResult.Error -> {
                    // Message action errors are surfaced as a one-time error without setting
                    // isError, so the timeline stays in its normal state.
                    prevState.copy(
                        error = OneShot(result.error)
                    )
                }
                is TimelineResult.ComposeOptions -> {
                    // Each compose options result replaces the FAB with a fresh state, built
                    // without regard to any restriction.
                    prevState.copy(
                        fabState = OneShot(
                            getFabState(result.composeOptions)
                        )
                    )
                }
                is PollResult.VoteSucceeded -> {
                    // The animation is chosen from prevState, whose items still hold the poll as
                    // it was before the vote.
                    val pollTile = uiMessageMapper.mapToPollTileUiModel(
                        result.poll,
                        shortVersion = true
                    ).copy(animateChanges = getPollAnimation(prevState, result))

                    // Only the one-time tile changes here; the items list still carries the
                    // pre-vote poll until a later load replaces it.
                    prevState.copy(
                        animateVotedPoll = OneShot(value = pollTile)
                    )
                }
                else -> {
                    // Unknown results are reported, and the state is returned with no field
                    // changed.
                    logger.report("Unhandled result: $result")
                    prevState.copy()
                }
            }
        }
    }

    /**
     * Only the first call loads; to reload, call loadData directly.
     */
    fun initTimeline(networkEid: String, groupEid: String?, threadEid: String?) {
        if (!isInited) {
            loadData(networkEid, groupEid, threadEid)
        }
        isInited = true
    }

    fun loadData(networkEid: String, groupEid: String?, threadEid: String?) {
        // LoadData is followed by LoadMore with a null cursor, which requests the first page after
        // the reload.
        postAction(TimelineAction.LoadData(networkEid, groupEid, threadEid))
        postAction(TimelineAction.LoadMore(networkEid, groupEid, threadEid, null))
    }

    fun loadMore(networkEid: String, groupEid: String?, threadEid: String?, before: Date?) {
        // before is passed on as the paging cursor for older messages, where null means the newest
        // page.
        postAction(TimelineAction.LoadMore(networkEid, groupEid, threadEid, before))
    }

    fun openComposeScreen(messageType: MessageModel.Type, networkEid: String, groupEid: String?, threadEid: String?) {
        postAction(TimelineAction.OpenComposeScreen(messageType, networkEid, groupEid, threadEid))
    }

    fun loadComposeOptions(networkEid: String, groupEid: String?, threadEid: String?) {
        postAction(TimelineAction.LoadComposeOptions(networkEid, groupEid, threadEid))
    }

    // Compares the user's vote before and after the result to choose the tile animation
    private fun getPollAnimation(
        state: TimelineState,
        voteResult: PollResult.VoteSucceeded
    ): PollTileUiModel.PollAnimation? {
        // The voted poll is looked up among the items already shown, so the tile can be compared
        // with its state before the vote; no animation is chosen when that item is missing or
        // carries no poll data.
        val filter = state.items.firstOrNull {
            // Items are matched to the voted poll by eid.
            voteResult.poll.eid == it.eid
        } as? HasPoll ?: return null

        // The first answer marked as voted before the vote is compared with the first one marked
        // after it. For example, A before and B after gives VoteChanged, and A before with none
        // after also gives VoteChanged.
        val votedInEid = filter.answers.firstOrNull { it.hasUserVoted == true }?.eid
        val votedOutEid = voteResult.poll.answers.firstOrNull { it.hasUserVoted == true }?.eid

        return when {
            // FirstVote is checked first, so a first vote never falls into VoteChanged even though
            // its answer eids also differ.
            !filter.hasUserVoted && voteResult.poll.hasUserVoted -> PollTileUiModel.PollAnimation.FirstVote
            votedInEid != votedOutEid -> PollTileUiModel.PollAnimation.VoteChanged
            else -> null
        }
    }

    // A restricted timeline only keeps the start chat action
    private fun filterForRestrict(fabState: FabState): FabState {
        return when (fabState) {
            is FabState.MULTIPLE -> {
                // For example, MULTIPLE([POLL, START_CHAT]) becomes SINGLE(START_CHAT), and
                // MULTIPLE([NEWS, POLL]) becomes NONE.
                if (fabState.actions.contains(FabAction.START_CHAT)) FabState.SINGLE(FabAction.START_CHAT)
                else FabState.NONE
            }
            is FabState.SINGLE -> {
                if (fabState.action == FabAction.START_CHAT) fabState
                else FabState.NONE
            }
            is FabState.NONE -> fabState
        }
    }

    /**
     * Actions always come out in the order NEWS, POLL, UPDATE, START_CHAT, whatever the input
     * order, and repeated options add an action only once. For example, [ComposePrivateMessage,
     * ComposePoll] gives MULTIPLE([POLL, START_CHAT]), [ComposePoll] gives SINGLE(POLL), and an
     * empty list gives NONE.
     */
    private fun getFabState(composeOptions: List<ComposeOption>): FabState {
        val actions = mutableListOf<FabAction>()

        if (composeOptions.contains(ComposeOption.ComposeNews)) { actions += FabAction.NEWS }
        if (composeOptions.contains(ComposeOption.ComposePoll)) { actions += FabAction.POLL }
        if (composeOptions.contains(ComposeOption.ComposeUpdate)) { actions += FabAction.UPDATE }
        if (composeOptions.contains(ComposeOption.ComposePrivateMessage)) { actions += FabAction.START_CHAT }

        return when {
            actions.size == 1 -> FabState.SINGLE(action = actions.first())
            actions.size > 1 -> FabState.MULTIPLE(actions)
            else -> FabState.NONE
        }
    }
}
