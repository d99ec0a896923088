/*
 * Turns edit-history actions into results on the IO scheduler, sending each action type to its own
 * processor, of which LoadData is the only one. Each load calls the use case once, emits
 * LoadingStarted before the data and turns a failure into LoadingFailed plus an error result.
 */
package com.vallelix.viewmodel.edithistory

import com.vallelix.dagger.IoScheduler
import com.vallelix.usecase.GetEditHistoryUseCase
import com.vallelix.util.concatWith
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Interactor
import com.vallelix.viewmodel.rx.Result
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

class EditHistoryInteractor(
    private val editHistoryUseCase: GetEditHistoryUseCase,
    @IoScheduler private val scheduler: Scheduler
) : Interactor<EditHistoryAction, Result> {

    override fun actionProcessor() =
        ObservableTransformer<EditHistoryAction, Result> {
            // publish gives all ofType branches one shared upstream subscription, so each action
            // reaches the branches once.
            it.observeOn(scheduler).publish { shared ->
                Observable.merge(
                    listOf(
                        shared.ofType(EditHistoryAction.LoadData::class.java).compose(loadDataProcessor)
                    )
                )
            }
        }

    private val loadDataProcessor =
        ObservableTransformer<EditHistoryAction.LoadData, Result> {
            // switchMap drops a load still in flight when a newer LoadData arrives, so only the
            // latest request's results are emitted. On error, LoadingFailed and
            // MessageDetailResult.Error replace the data result, and LoadingFinished is passed to
            // concatWith after that handler, so it covers both paths.
            it.switchMap { action ->
                editHistoryUseCase.execute(action.networkEid, action.messageEid).map { list ->
                    EditHistoryResult.DataLoaded(list) as Result
                }
                    .toObservable()
                    .startWith(EditHistoryResult.LoadingStarted)
                    .onErrorResumeNext { t: Throwable ->
                        Observable.just(EditHistoryResult.LoadingFailed, MessageDetailResult.Error(t))
                    }
                    .concatWith(EditHistoryResult.LoadingFinished)
            }
        }
}
