/*
 * Turns a stream of poll actions into results by sending each action kind to its own processor,
 * which runs a vote, unvote or end-poll use case. Actions are observed on the IO scheduler and
 * shared, so the three type filters read one upstream subscription. Any failure becomes a
 * MessageDetailResult.Error and does not end the stream.
 */
package com.vallelix.viewmodel.delegates.poll

import com.vallelix.dagger.IoScheduler
import com.vallelix.usecase.EndPollUseCaseRx
import com.vallelix.usecase.UnVotePollUseCaseRx
import com.vallelix.usecase.VotePollUseCaseRx
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Interactor
import com.vallelix.viewmodel.rx.Result
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

class PollInteractorDelegate(
    private val votePollUseCaseRx: VotePollUseCaseRx,
    private val unVotePollUseCaseRx: UnVotePollUseCaseRx,
    private val endPollUseCaseRx: EndPollUseCaseRx,
    @IoScheduler private val ioScheduler: Scheduler
) : Interactor<PollAction, Result> {

    override fun actionProcessor(): ObservableTransformer<in PollAction, out Result> = ObservableTransformer {
        // publish lets the three ofType branches share one subscription to the upstream actions.
        it.observeOn(ioScheduler).publish { shared ->
            Observable.merge(
                listOf(
                    shared.ofType(PollAction.VotePoll::class.java).compose(votePollProcessor),
                    shared.ofType(PollAction.UnVotePoll::class.java).compose(unVotePollProcessor),
                    shared.ofType(PollAction.EndPoll::class.java).compose(endPollProcessor)
                )
            )
        }
    }


    /**
     * switchMapSingle disposes an unfinished vote request when a newer vote arrives, so only the
     * latest vote can produce a result.
     */
    private val votePollProcessor: ObservableTransformer<PollAction.VotePoll, Result> =
        ObservableTransformer { action ->
            action.switchMapSingle {
                val (network, messageId, votes) = it
                // onErrorReturn turns a failure into an error item, so one failed vote does not
                // terminate the merged result stream.
                votePollUseCaseRx.execute(networkEid = network, messageEid = messageId, answerEid = votes)
                    .map<Result> { PollResult.VoteSucceeded(it) }
                    .onErrorReturn { e -> MessageDetailResult.Error(e) }
            }
        }


    /**
     * switchMap drops a pending unvote if another unvote action follows it.
     */
    private val unVotePollProcessor: ObservableTransformer<PollAction.UnVotePoll, Result> =
        ObservableTransformer { action ->
            action.switchMap {
                val (network, messageId) = it
                unVotePollUseCaseRx.execute(networkEid = network, messageEid = messageId).asProcessor()
            }
        }

    private val endPollProcessor: ObservableTransformer<PollAction.EndPoll, Result> =
        ObservableTransformer { action ->
            action.switchMap {
                val (network, messageId) = it
                endPollUseCaseRx.execute(networkEid = network, messageEid = messageId).asProcessor()
            }
        }

    /**
     * A successful Completable emits no item here, so unvote and end-poll only produce a Result
     * when they fail.
     */
    private fun Completable.asProcessor(): Observable<Result> = subscribeOn(ioScheduler).toObservable<Result>()
        .onErrorReturn { e -> MessageDetailResult.Error(e) }
}
