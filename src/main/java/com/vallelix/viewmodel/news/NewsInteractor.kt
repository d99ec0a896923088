/*
 * Turns news-screen actions into results, with the handling done on the IO scheduler. The incoming
 * stream is shared once and split by action type. Each LoadDataAndRead feeds two branches: a
 * network load that then marks the message read, and a live subscription to the stored message.
 * Message-detail and HTML-body actions go to their delegates, and every branch's results are
 * merged into one output stream.
 */
package com.vallelix.viewmodel.news

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.NewsModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.MarkMessageReadUseCaseRx
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyAction
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Interactor
import com.vallelix.viewmodel.rx.Result
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

/**
 * Interactor that allows executing multiple actions.
 *
 */
class NewsInteractor(
    private val messageRepository: MessageRepository,
    private val loadMessageUseCase: LoadMessageUseCase,
    private val markMessageReadUseCase: MarkMessageReadUseCaseRx,
    private @IoScheduler val ioScheduler: Scheduler,
    private val messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    private val htmlBodyInteractorDelegate: HtmlBodyInteractorDelegate
) : Interactor<Action, Result> {

    /**
     * Because of distinctUntilChanged, repeating the same networkEid/messageEid pair keeps the
     * current subscription. A different pair makes switchMap drop the old message and observe the
     * new one.
     */
    private val subscribeToDataProcessor: ObservableTransformer<NewsItemAction.LoadDataAndRead, NewsItemResult> =
        ObservableTransformer { actions ->
            actions
                .distinctUntilChanged()
                .switchMap {
                    // filterSome skips empty values, so nothing is emitted until the repository
                    // holds the message. Each stored model is then cast to NewsModel.
                    messageRepository
                        .observeByEid(it.messageEid)
                        .filterSome()
                        .map<NewsItemResult> { NewsItemResult.LoadingSucceed(it as NewsModel) }
                }
        }

    /**
     * For each action the output is LoadingStarted, then the load's output, then LoadingFinished,
     * then mark-read. Mark-read errors are swallowed, so they never become LoadingFailed. A load
     * error skips the later steps and ends with LoadingFailed. A newer action cancels the one in
     * flight, with no deduplication.
     */
    private val loadDataProcessor: ObservableTransformer<NewsItemAction.LoadDataAndRead, NewsItemResult> =
        ObservableTransformer { actions ->
            actions
                .switchMap { action ->
                    loadMessageUseCase.execute(action.networkEid, action.messageEid, MessageModel.Type.NEWS)
                        .toObservable<NewsItemResult>()
                        .startWith(NewsItemResult.LoadingStarted)
                        .concatWith(Observable.just(NewsItemResult.LoadingFinished))
                        .concatWith(markMessageReadUseCase.execute(action.networkEid, action.messageEid, MessageModel.Type.NEWS).onErrorComplete().toObservable())
                        .onErrorReturn { NewsItemResult.LoadingFailed(it) }
                }
        }

    /**
     * publish subscribes upstream once, so every ofType branch sees each action exactly once.
     */
    override fun actionProcessor(): ObservableTransformer<in Action, out Result> =
        ObservableTransformer { actions ->
            actions.observeOn(ioScheduler).publish { shared ->
                Observable.merge(listOf(
                    shared.ofType(NewsItemAction.LoadDataAndRead::class.java).compose(loadDataProcessor),
                    shared.ofType(NewsItemAction.LoadDataAndRead::class.java).compose(subscribeToDataProcessor),
                    shared.ofType(MessageDetailAction::class.java).compose(messageActionsInteractorDelegate.actionProcessor()),
                    shared.ofType(HtmlBodyAction::class.java).compose(htmlBodyInteractorDelegate.actionProcessor())
                ))
            }
        }
}
