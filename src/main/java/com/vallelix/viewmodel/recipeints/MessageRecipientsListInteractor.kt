/*
 * Turns recipient list actions into results on the IO scheduler. The action stream is shared and
 * split by type: LoadData subscribes to the stored recipients of a message, and LoadMore fetches a
 * page through the use case. The two result streams are merged, so item updates and paging
 * progress interleave.
 */
package com.vallelix.viewmodel.recipeints

import com.vallelix.dagger.IoScheduler
import com.vallelix.dagger.TimerScheduler
import com.vallelix.storage.repository.RecipientsRepository
import com.vallelix.usecase.GetMessageRecipientsUseCase
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class MessageRecipientsListInteractor(
    private val getMessageRecipientsUseCase: GetMessageRecipientsUseCase,
    private val recipientsRepository: RecipientsRepository,
    @TimerScheduler private val timerScheduler: Scheduler,
    @IoScheduler private val ioScheduler: Scheduler
) : Interactor<MessageRecipientsListAction, MessageRecipientsListResult> {

    override fun actionProcessor():
        ObservableTransformer<in MessageRecipientsListAction, out MessageRecipientsListResult> {
        // publish shares one upstream subscription between both ofType branches, so each action is
        // observed once and reaches only the processor for its type.
        return ObservableTransformer { actions ->
            actions.observeOn(ioScheduler).publish { shared ->
                Observable.merge(
                    listOf(
                        shared.ofType(MessageRecipientsListAction.LoadMore::class.java).compose(loadDataProcessor),
                        shared.ofType(MessageRecipientsListAction.LoadData::class.java).compose(subscribeToDataProcessor)
                    )
                )
            }
        }
    }

    /**
     * switchMap drops the previous repository stream when a new LoadData arrives.
     * distinctUntilChanged suppresses ItemsLoaded results that compare equal to the one just
     * emitted.
     */
    private val subscribeToDataProcessor:
        ObservableTransformer<MessageRecipientsListAction.LoadData, MessageRecipientsListResult> =
        ObservableTransformer { actions ->
            actions.switchMap {
                // Each value this stream emits becomes an ItemsLoaded result, until the next
                // LoadData replaces it.
                recipientsRepository.observeRecipeintsByMessage(it.messageEid)
            }
            .map<MessageRecipientsListResult> { items ->
                MessageRecipientsListResult.ItemsLoaded(items)
            }
            .distinctUntilChanged()
        }

    /**
     * For each LoadMore, emits LoadingStarted, then HasMoreChanged with the use case value, then
     * LoadingFinished 200 ms later on the timer scheduler. A newer LoadMore cancels this sequence
     * through switchMap. A failure becomes a single Error result and ends the sequence, so
     * LoadingFinished is not emitted for it.
     */
    private val loadDataProcessor:
        ObservableTransformer<MessageRecipientsListAction.LoadMore, MessageRecipientsListResult> =
        ObservableTransformer { actions ->
            actions.switchMap { action ->
                getMessageRecipientsUseCase
                    .execute(action.networkEid, action.messageEid, action.offset)
                    .map<MessageRecipientsListResult> { MessageRecipientsListResult.HasMoreChanged(it) }
                    .toObservable()
                    .startWith(MessageRecipientsListResult.LoadingStarted)
                    .concatWith(
                        Observable.just(MessageRecipientsListResult.LoadingFinished)
                            .delay(200, TimeUnit.MILLISECONDS, timerScheduler)
                    )
                    .onErrorReturn { MessageRecipientsListResult.Error(it) }
            }
        }
}
