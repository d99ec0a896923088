/*
 * Turns a stream of event actions into results by sharing the incoming stream once, splitting it
 * by action type into three pipelines and merging their outputs. Each pipeline runs a Completable
 * use case on the IO scheduler. Success therefore emits no item and only completes, while a
 * failure becomes a single MessageDetailResult.Error. Changing an event response also reloads the
 * event message afterwards.
 */
package com.vallelix.viewmodel.delegates.event

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.MessageModel.Type
import com.vallelix.usecase.CancelEventUseCaseRx
import com.vallelix.usecase.ChangeEventResponseUseCaseRx
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.ReinstateEventUseCaseRx
import com.vallelix.viewmodel.delegates.event.EventAction.CancelEvent
import com.vallelix.viewmodel.delegates.event.EventAction.ChangeEventStatus
import com.vallelix.viewmodel.delegates.event.EventAction.ReinstateEvent
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.InteractorDelegate
import com.vallelix.viewmodel.rx.Result

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observable.merge
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

class EventActionsInteractorDelegate(
    @IoScheduler private val ioScheduler: Scheduler,
    private val cancelEventUseCaseRx: CancelEventUseCaseRx,
    private val reinstateEventUseCaseRx: ReinstateEventUseCaseRx,
    private val changeEventResponseUseCaseRx: ChangeEventResponseUseCaseRx,
    private val loadMessageUseCase: LoadMessageUseCase
) : InteractorDelegate<EventAction, Result> {

    /**
     * switchMap disposes a still-running cancel request when a newer CancelEvent arrives. The same
     * holds per type in the other two pipelines.
     */
    private val cancelEventProcessor = ObservableTransformer<CancelEvent, Result> { actions ->
        actions.switchMap {
            cancelEventUseCaseRx.execute(it.networkEid, it.eventEid).asProcessor()
        }
    }

    private val reinstateEventProcessor = ObservableTransformer<ReinstateEvent, Result> { actions ->
        actions.switchMap {
            reinstateEventUseCaseRx.execute(it.networkEid, it.eventEid).asProcessor()
        }
    }

    private val changeEventStatusProcessor = ObservableTransformer<ChangeEventStatus, Result> { actions ->
        actions.switchMap {
            // andThen starts the message reload only after the response change completes. If the
            // change fails, the reload is skipped and the error becomes one Error result.
            changeEventResponseUseCaseRx
                .execute(it.networkEid, it.eventEid, it.status)
                .andThen(
                    loadMessageUseCase.execute(
                        it.networkEid,
                        it.eventEid,
                        Type.EVENT
                    )
                )
                .asProcessor()
        }
    }

    /**
     * Errors are turned into a value inside switchMap, so a failed request ends only its own inner
     * stream and the pipeline keeps accepting actions.
     */
    private fun Completable.asProcessor(): Observable<Result> {
        return this
            .subscribeOn(ioScheduler)
            .toObservable<Result>()
            .onErrorReturn(MessageDetailResult::Error)
    }

    override fun actionProcessor(): ObservableTransformer<in EventAction, out Result> {
        // publish subscribes to the upstream once and lets the three ofType branches share it, so
        // each action reaches the branch for its type. EventAction subtypes other than these three
        // produce no result.
        return ObservableTransformer<EventAction, Result> { actions ->
            actions
                .observeOn(ioScheduler)
                .publish { shared ->
                    merge(
                        listOf(
                            shared.ofType(CancelEvent::class.java).compose(cancelEventProcessor),
                            shared.ofType(ReinstateEvent::class.java).compose(reinstateEventProcessor),
                            shared.ofType(ChangeEventStatus::class.java).compose(changeEventStatusProcessor)
                        )
                    )
                }
        }
    }
}
