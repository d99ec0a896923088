/*
 * Turns timeline screen actions into a single stream of timeline results. Each action is routed by
 * type to its own processor, and the outputs are merged back together. A LoadData action starts
 * three processors at once: one observes the group, one listens for updates and one streams the
 * stored messages. The group processor pushes each group it sees into groupSubject. The permission
 * checks, the data stream and the LoadMore loads all read from that subject, so they react when
 * the group or its permissions change. Message-detail, poll and event actions go to the injected
 * delegates.
 */
package com.vallelix.viewmodel.timeline

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.api.error.ApiError
import com.vallelix.dagger.IoScheduler
import com.vallelix.dagger.TimerScheduler
import com.vallelix.model.domain.GroupModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.UserModel
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.TimelineRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.usecase.GetComposeOptionsUseCase
import com.vallelix.usecase.ListenForTimelimeUpdatesUseCase
import com.vallelix.usecase.LoadTimelineUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.delegates.event.EventAction
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.delegates.messageactions.NavigateToCompose
import com.vallelix.viewmodel.delegates.poll.PollAction
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Interactor
import com.vallelix.viewmodel.rx.Result
import com.vallelix.viewmodel.timeline.TimelineAction.LoadComposeOptions
import com.vallelix.viewmodel.timeline.TimelineAction.LoadData
import com.vallelix.viewmodel.timeline.TimelineAction.LoadMore
import com.vallelix.viewmodel.timeline.TimelineAction.OpenComposeScreen
import com.vallelix.viewmodel.timeline.TimelineResult.ComposeOptions
import com.vallelix.viewmodel.timeline.TimelineResult.LoadingFailed
import com.vallelix.viewmodel.timeline.TimelineResult.LoadingFinished
import com.vallelix.viewmodel.timeline.TimelineResult.LoadingStarted
import com.vallelix.viewmodel.timeline.TimelineResult.LoadingSucceed
import com.vallelix.viewmodel.timeline.TimelineResult.RestrictTimeline

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

/**
 * Implements Interactor. Its only public entry point is actionProcessor, and every other processor
 * is reached through it.
 */
class TimelineInteractor(
    @IoScheduler private val ioScheduler: Scheduler,
    @TimerScheduler private val timerScheduler: Scheduler,
    private val timelineRepository: TimelineRepository,
    private val userRepository: UserRepository,
    private val loadTimelineUseCase: LoadTimelineUseCase,
    private val listenForTimelimeUpdatesUseCase: ListenForTimelimeUpdatesUseCase,
    private val groupRepository: GroupRepository,
    private val getComposeOptionsUseCase: GetComposeOptionsUseCase,
    private val messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    private val pollInteractorDelegate: PollInteractorDelegate,
    private val eventActionsInteractorDelegate: EventActionsInteractorDelegate,
    private val featureToggleRepository: FeatureToggleRepository
) : Interactor<Action, Result> {

    // Latest group of the timeline; None until a group has been loaded
    private val groupSubject = BehaviorSubject.createDefault<Optional<GroupModel>>(None)

    /**
     * publish shares one upstream subscription among all the ofType branches. Because of that,
     * each action is delivered once to every matching processor, and all of it happens after the
     * hop to ioScheduler. Results from all branches are merged, so their order follows timing, not
     * the order of the actions.
     */
    override fun actionProcessor() = ObservableTransformer<Action, Result> { actions ->
        actions.observeOn(ioScheduler)
            .publish { shared ->
                Observable.merge(
                    listOf(
                        shared.ofType(LoadMore::class.java).compose(loadDataProcessor),
                        shared.ofType(LoadData::class.java).compose(subscribeToUpdatesProcessor),
                        shared.ofType(LoadData::class.java).compose(loadGroupProcessor),
                        shared.ofType(LoadData::class.java).compose(subscribeToDataProcessor),
                        shared.ofType(OpenComposeScreen::class.java).compose(openComposeProcessor),
                        shared.ofType(LoadComposeOptions::class.java).compose(loadComposeOptionsProcessor),
                        shared.ofType(MessageDetailAction::class.java).compose(messageActionsInteractorDelegate.actionProcessor()),
                        shared.ofType(PollAction::class.java).compose(pollInteractorDelegate.actionProcessor()),
                        shared.ofType(EventAction::class.java).compose(eventActionsInteractorDelegate.actionProcessor())
                    )
                )
            }
    }

    /**
     * Emits no results itself. Its only job is to feed groupSubject. switchMap drops the previous
     * group observation whenever a new LoadData arrives.
     */
    private val loadGroupProcessor = ObservableTransformer<LoadData, TimelineResult> { action ->
        action.switchMap {
            // With no group id, nothing is pushed, so groupSubject keeps whatever value it already
            // holds.
            if (it.groupEid == null) {
                Observable.empty<TimelineResult>()
            } else {
                // ignoreElements throws away each group once it has been forwarded. The completion
                // or error of the repository stream is what passes on as a TimelineResult.
                groupRepository.observeGroup(it.groupEid)
                    .doOnNext { groupSubject.onNext(it) }
                    .ignoreElements()
                    .toObservable<TimelineResult>()
            }
        }
    }

    /**
     * Loads one page only once permission is true. filter drops false values. If permission goes
     * true, false, then true again, flatMap starts a second load.
     */
    private val loadDataProcessor = ObservableTransformer<LoadMore, TimelineResult> { action ->
        action.switchMap { action ->
            hasPermissionsObservable(action.groupEid)
                .filter { it }
                .flatMap {
                    // The emission order is LoadingStarted, then whatever the use case emits, then
                    // LoadingFinished 200 ms after the use case completes on timerScheduler. An
                    // error at any point ends the sequence with a single RestrictTimeline or
                    // LoadingFailed result.
                    loadTimelineUseCase
                        .execute(action.networkEid, action.groupEid, action.userEid, action.loadBeforeDate)
                        .subscribeOn(ioScheduler)
                        .toObservable<TimelineResult>()
                        .startWith(LoadingStarted)
                        .concatWith(
                            Observable.just(LoadingFinished)
                                .delay(200, TimeUnit.MILLISECONDS, timerScheduler)
                        )
                        .onErrorReturn { error ->
                            if (isForbiddenError(error)) RestrictTimeline else LoadingFailed(error)
                        }
                }
        }
    }

    /**
     * Listens for timeline updates for the current LoadData target. switchMap stops the previous
     * listener when a new LoadData arrives.
     */
    private val subscribeToUpdatesProcessor = ObservableTransformer<LoadData, TimelineResult> { action ->
        action.switchMap {
            listenForTimelimeUpdatesUseCase.execute(it.networkEid, it.groupEid, it.userEid)
                .toObservable<TimelineResult>()
        }
    }

    /**
     * Streams the timeline for the latest LoadData. switchMap restarts the stream whenever
     * permission changes, using the permitted branch or the restricted branch.
     */
    private val subscribeToDataProcessor = ObservableTransformer<LoadData, TimelineResult> { actions ->
        actions.switchMap { action ->
            hasPermissionsObservable(action.groupEid)
                .switchMap { hasPermission ->
                    if (hasPermission) {
                        // combineLatest waits for every source to emit once. startWith(None) for
                        // the user and the default None in groupSubject stop those two sources
                        // from holding back the first LoadingSucceed. After that, any change in
                        // messages, user, group or toggles produces a new result.
                        Observable.combineLatest(
                            timelineRepository.observeForTimeline(
                                action.containerEid,
                                // true when neither a user nor a group is given
                                action.userEid.isNullOrEmpty() && action.groupEid.isNullOrEmpty()
                            ),
                            userRepository.observeActiveUser().startWith(None),
                            groupSubject,
                            featureToggleRepository.observeCombinedToggles(),
                            Function4 { items: List<MessageModel>,
                                        user: Optional<UserModel>,
                                        group: Optional<GroupModel>,
                                        toggles: FeatureToggleModel ->
                                LoadingSucceed(items, user.toNullable()?.eid, group.toNullable(), toggles)
                            }).observeOn(ioScheduler)
                    } else {
                        // Without permission, the result still carries the group and toggles but
                        // always has an empty message list and a null user id.
                        groupSubject.combineLatestWithPair(featureToggleRepository.observeCombinedToggles())
                            .observeOn(ioScheduler)
                            .map { (group, toggles) -> LoadingSucceed(emptyList(), null, group.toNullable(), toggles) }
                    }
                }
        }
    }

    /**
     * flatMapSingle runs the compose-option requests at the same time. A later request can
     * therefore emit its ComposeOptions before an earlier one.
     */
    private val loadComposeOptionsProcessor = ObservableTransformer<LoadComposeOptions, TimelineResult> { action ->
        action.flatMapSingle { getComposeOptionsUseCase.execute(it.networkEid, it.userEid, it.containerEid) }
            .map { ComposeOptions(it) }
    }

    /**
     * This step does no I/O. It maps each action directly to a navigation result for the
     * message-action handling.
     */
    private val openComposeProcessor = ObservableTransformer<OpenComposeScreen, MessageDetailResult> { action ->
        action.map {
            // isSingleRecipient checks only for null, so a group id of "" still counts. For
            // example, groupEid = "" and userEid = null gives true.
            MessageDetailResult.Navigation(
                NavigateToCompose(
                    recipientEid = it.containerEid,
                    isSingleRecipient = it.groupEid != null || it.userEid != null,
                    messageType = it.messageType
                )
            )
        }
    }

    /**
     * With no group, this emits true once and completes. With a group, it stays silent until
     * groupSubject holds a group.
     */
    private fun hasPermissionsObservable(groupEid: String?) = if (groupEid == null) {
        Observable.just(true)
    } else {
        // distinctUntilChanged suppresses repeated values. A group update that leaves
        // "view_group_time" unchanged does not restart the data stream or trigger a new load.
        groupSubject
            .filterSome()
            .map { it.hasPermission("view_group_time") }
            .distinctUntilChanged()
    }

    /**
     * Only an ApiError with code INSUFFICIENT_SCOPE counts as forbidden. Every other throwable
     * becomes LoadingFailed.
     */
    private fun isForbiddenError(error: Throwable) =
        error is ApiError && error.code == ApiError.Code.INSUFFICIENT_SCOPE
}
