/*
 * Turns a stream of actions into poll results, with the work moved onto the IO scheduler. The
 * incoming stream is shared once, split by action type and merged back together. Each LoadPollData
 * goes to two pipelines: a one-shot load that is then marked read, and a live subscription to the
 * stored poll. Message-detail actions and the delegate's own poll actions are passed to the
 * matching delegates. Results from every branch come out interleaved in the order they arrive.
 */
package com.vallelix.viewmodel.polls

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.MessageModel
import com.vallelix.storage.repository.poll.PollRepository
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.MarkMessageReadUseCaseRx
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Interactor
import com.vallelix.viewmodel.rx.Result

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

/**
 * All fields are read-only, and both private transformers are built once per instance and reused
 * by every call to actionProcessor.
 */
class PollInteractor(
    private val pollRepository: PollRepository,
    private val loadMessageUseCase: LoadMessageUseCase,
    private val markMessageReadUseCase: MarkMessageReadUseCaseRx,
    @IoScheduler private val ioScheduler: Scheduler,
    private val messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    private val pollInteractorDelegate: PollInteractorDelegate
) : Interactor<Action, Result> {


    /**
     * distinctUntilChanged drops a LoadPollData equal to the one just before it, so repeating the
     * same request does not restart the repository subscription. switchMap disposes of the
     * previous poll's observation when a different action arrives. Each emitted value is wrapped
     * in LoadingSucceed.
     */
    private val subscribeToPollProcessor: ObservableTransformer<PollAction.LoadPollData, PollResult> =
        ObservableTransformer { actions ->
            actions.distinctUntilChanged().switchMap { action ->
                pollRepository.observe(action.pollEid).map(PollResult::LoadingSucceed)
            }
        }

    // Loads the poll, then marks it as read; a failure to mark it read is ignored.
    private val loadDataProcessor: ObservableTransformer<PollAction.LoadPollData, PollResult> =
        ObservableTransformer { actions ->
            actions.switchMap { action ->
                loadMessageUseCase.execute(action.networkEid, action.pollEid, MessageModel.Type.POLL).toObservable<PollResult>()
                    .startWith(PollResult.LoadingStarted)
                    .concatWith(Observable.just(PollResult.LoadingFinished))
                    .concatWith(markMessageReadUseCase.execute(action.networkEid, action.pollEid, MessageModel.Type.POLL).onErrorComplete().toObservable())
                    .onErrorReturn { PollResult.LoadingFailed(it) }
            }
        }

    /**
     * publish subscribes to the upstream only once, although four branches filter it. LoadPollData
     * is selected twice on purpose, so both the load pipeline and the subscription pipeline
     * receive every such action.
     */
    override fun actionProcessor(): ObservableTransformer<in Action, out Result> =
        ObservableTransformer<Action, Result> { actions ->
            actions.observeOn(ioScheduler)
                .publish { shared ->
                    Observable.merge(
                        listOf(
                            shared.ofType(PollAction.LoadPollData::class.java).compose(loadDataProcessor),
                            shared.ofType(PollAction.LoadPollData::class.java).compose(subscribeToPollProcessor),
                            shared.ofType(MessageDetailAction::class.java).compose(messageActionsInteractorDelegate.actionProcessor()),
                            shared.ofType(com.vallelix.viewmodel.delegates.poll.PollAction::class.java).compose(pollInteractorDelegate.actionProcessor())
                        )
                    )
                }
        }
}
