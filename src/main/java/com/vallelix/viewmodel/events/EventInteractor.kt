/*
 * Turns the event screen's actions into results. Actions are moved to the IO scheduler, shared,
 * and split by type. Each LoadData feeds two branches: a network load that reports its progress
 * and then marks the event read, and a live subscription that re-emits the stored event with the
 * combined feature toggles whenever either changes. Message-detail, HTML-body and event actions go
 * to their delegates, and every branch's output is merged into one result stream.
 */
package com.vallelix.viewmodel.events

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.EventModel
import com.vallelix.model.domain.MessageModel.Type.EVENT
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.usecase.LoadEventUseCase
import com.vallelix.usecase.MarkMessageReadUseCaseRx
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.delegates.event.EventAction
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyAction
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import com.vallelix.viewmodel.events.EventItemResult.LoadingFailed
import com.vallelix.viewmodel.events.EventItemResult.LoadingFinished
import com.vallelix.viewmodel.events.EventItemResult.LoadingStarted
import com.vallelix.viewmodel.events.EventItemResult.LoadingSucceed
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Interactor
import com.vallelix.viewmodel.rx.Result
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

/**
 * Keeps no mutable state. Both processors below are built once per instance and reused by every
 * actionProcessor call.
 */
class EventInteractor(
    private val messageRepository: MessageRepository,
    private val loadMessageUseCase: LoadEventUseCase,
    @IoScheduler private val ioScheduler: Scheduler,
    private val markMessageReadUseCase: MarkMessageReadUseCaseRx,
    private val messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    private val htmlBodyInteractorDelegate: HtmlBodyInteractorDelegate,
    private val eventActionsInteractorDelegate: EventActionsInteractorDelegate,
    private val featureToggleRepository: FeatureToggleRepository
) : Interactor<Action, Result> {

    /**
     * distinctUntilChanged keeps an equal LoadData from restarting the subscription. switchMap
     * drops the old subscription when a different one arrives. filterSome skips emissions until
     * the message exists in the repository. Each later change to the stored message or to the
     * toggles yields a fresh LoadingSucceed.
     */
    private val subscribeToDataProcessor =
        ObservableTransformer<EventItemAction.LoadData, EventItemResult> { actions ->
            actions.distinctUntilChanged().switchMap { action ->
                messageRepository.observeByEid(action.messageEid)
                    .filterSome()
                    .combineLatestWithPair(featureToggleRepository.observeCombinedToggles())
                    .map { (message, featureToggle) ->
                        LoadingSucceed(
                            event = message as EventModel,
                            featureToggle = featureToggle
                        )
                    }
            }
        }

    /**
     * This branch has no distinctUntilChanged, so a repeated LoadData loads again; switchMap
     * cancels any load still running. On success the order is LoadingStarted, then any items from
     * the use case, then LoadingFinished, then the mark-read call. If the load fails,
     * onErrorReturn emits LoadingFailed and completes, so neither LoadingFinished nor the
     * mark-read call happens.
     */
    private val loadDataProcessor =
        ObservableTransformer<EventItemAction.LoadData, EventItemResult> { actions ->
            actions.switchMap { action ->
                loadMessageUseCase.execute(action.networkEid, action.messageEid, action.audienceSize)
                    .toObservable<EventItemResult>()
                    .startWith(LoadingStarted)
                    .concatWith(Observable.just(LoadingFinished))
                    .concatWith(
                        // Failing to mark the event as read must not fail the loading
                        markMessageReadUseCase.execute(action.networkEid, action.messageEid, EVENT)
                            .onErrorComplete()
                            .toObservable()
                    )
                    .onErrorReturn { LoadingFailed(it) }
            }
        }

    /**
     * publish shares one upstream subscription, so each action reaches every matching branch once.
     * LoadData deliberately goes to two branches. Because observeOn comes first, all processing
     * and results run on the IO scheduler.
     */
    override fun actionProcessor(): ObservableTransformer<in Action, out Result> = ObservableTransformer<Action, Result> { actions ->
        actions
            .observeOn(ioScheduler)
            .publish { sharedSource ->
                Observable.merge(
                    listOf(
                        sharedSource.ofType(EventItemAction.LoadData::class.java).compose(loadDataProcessor),
                        sharedSource.ofType(EventItemAction.LoadData::class.java).compose(subscribeToDataProcessor),
                        sharedSource.ofType(MessageDetailAction::class.java)
                            .compose(messageActionsInteractorDelegate.actionProcessor()),
                        sharedSource.ofType(HtmlBodyAction::class.java)
                            .compose(htmlBodyInteractorDelegate.actionProcessor()),
                        sharedSource.ofType(EventAction::class.java)
                            .compose(eventActionsInteractorDelegate.actionProcessor())
                    )
                )
            }
    }
}
