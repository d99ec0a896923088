/*
 * Turns screen actions into update results for a single message. actionProcessor moves actions
 * onto the IO scheduler and publishes them once, so each LoadData feeds two branches.
 * loadDataProcessor runs the load use case, brackets it with loading markers and then marks the
 * message read. subscribeToUpdateProcessor keeps emitting LoadingSucceed from stored or translated
 * data. MessageDetailAction values go to the message-actions delegate, and all three result
 * streams are merged into one.
 */
package com.vallelix.viewmodel.update

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.UpdateModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.LoadMessageWithTranslationUseCase
import com.vallelix.usecase.MarkMessageReadUseCaseRx
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Interactor
import com.vallelix.viewmodel.rx.Result
import com.vallelix.viewmodel.update.UpdateAction.LoadData
import com.vallelix.viewmodel.update.UpdateResult.LoadingFailed
import com.vallelix.viewmodel.update.UpdateResult.LoadingFinished
import com.vallelix.viewmodel.update.UpdateResult.LoadingStarted
import com.vallelix.viewmodel.update.UpdateResult.LoadingSucceed
import com.gojuno.koptional.rxjava2.filterSome
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

class UpdateInteractor(
    private val loadMessageTranslationUseCase: LoadMessageWithTranslationUseCase,
    private val loadMessageUseCase: LoadMessageUseCase,
    private val messageRepository: MessageRepository,
    private val markMessageReadUseCase: MarkMessageReadUseCaseRx,
    @IoScheduler private val ioScheduler: Scheduler,
    private val messageActionsInteractorDelegate: MessageActionsInteractorDelegate
) : Interactor<Action, Result> {

    /**
     * distinctUntilChanged skips a LoadData equal to the previous one, so a repeated action keeps
     * the current subscription. switchMap drops the old source when a different action arrives, so
     * only the latest message is observed.
     */
    private val subscribeToUpdateProcessor = ObservableTransformer<LoadData, UpdateResult> { shared ->
        shared.distinctUntilChanged().switchMap { loadDataAction ->
            val observable: Observable<UpdateResult> = if (loadDataAction.withTranslation) {
                // Each emission pairs the update with an optional translation; a loaded message that
                // is not an UpdateModel is skipped.
                loadMessageTranslationUseCase.execute(loadDataAction.messageEid)
                    .filter { (update, _) -> update is UpdateModel }
                    .map { (update, translation) ->
                        LoadingSucceed(update = update as UpdateModel, translation = translation.toNullable())
                    }
            } else {
                // The repository emits optionals: filterSome drops empty ones and ofType drops
                // messages that are not UpdateModel, so the result carries no translation.
                messageRepository.observeByEid(loadDataAction.messageEid)
                    .filterSome()
                    .ofType(UpdateModel::class.java)
                    .map { LoadingSucceed(it) }
            }
            return@switchMap observable
        }
    }

    /**
     * Unlike the subscription branch, this one has no distinctUntilChanged, so every LoadData
     * restarts the load and cancels any load still running.
     */
    private val loadDataProcessor = ObservableTransformer<LoadData, UpdateResult> { shared ->
        shared.switchMap { loadDataAction ->
            val loadDataObservable: Observable<UpdateResult> = loadMessageUseCase
                .execute(loadDataAction.networkEid, loadDataAction.messageEid, MessageModel.Type.UPDATE)
                .toObservable()

            // onErrorComplete means a failure to mark the message read ends this part quietly
            // instead of producing LoadingFailed.
            val markAsRead: Observable<UpdateResult> = markMessageReadUseCase
                .execute(loadDataAction.networkEid, loadDataAction.messageEid, MessageModel.Type.UPDATE)
                .onErrorComplete()
                .toObservable()

            // On success this emits LoadingStarted, the load's own items, LoadingFinished and then
            // the mark-as-read items. If the load fails, the output is LoadingStarted then
            // LoadingFailed(e), and neither LoadingFinished nor mark-as-read follows.
            loadDataObservable.startWith(LoadingStarted)
                .concatWith(Observable.just(LoadingFinished))
                .concatWith(markAsRead)
                .onErrorReturn { LoadingFailed(it) }
        }
    }

    override fun actionProcessor(): ObservableTransformer<Action, Result> {
        return ObservableTransformer { shared ->
            val publishedShared = shared.observeOn(ioScheduler)
                .publish {
                    // publish shares one upstream subscription, so both LoadData branches see the
                    // same actions.
                    Observable.merge<Result>(
                        listOf(
                            it.ofType(LoadData::class.java).compose(loadDataProcessor),
                            it.ofType(LoadData::class.java).compose(subscribeToUpdateProcessor),
                            it.ofType(MessageDetailAction::class.java)
                                .compose(messageActionsInteractorDelegate.actionProcessor())
                        )
                    )
                }

            return@ObservableTransformer publishedShared
        }
    }
}
