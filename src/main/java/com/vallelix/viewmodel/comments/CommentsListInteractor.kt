/*
 * Turns comment-list actions into comment-list results by sending each action type to its own
 * processor and merging all of their outputs into one result stream. Two processors subscribe for
 * data from the same action. One of them publishes the parent message's restriction state into a
 * shared subject. The other combines that state with comments, translations, network, feature
 * toggles and expanded ids into one loaded result. Paging waits on the same subject, so a page
 * load does nothing until the restriction state is known and allows comments.
 */
package com.vallelix.viewmodel.comments

import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.RestrictableModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.storage.repository.network.NetworkRepositoryRx
import com.vallelix.usecase.DeleteMessageUseCaseRx
import com.vallelix.usecase.DownloadFileRxUseCase
import com.vallelix.usecase.GetCommentsUseCaseRx
import com.vallelix.usecase.LikeMessageUseCaseRx
import com.vallelix.usecase.LoadCommentsWithTranslationUseCase
import com.vallelix.usecase.TranslateMessageUseCase
import com.vallelix.usecase.comments.InitComposeCommentsUseCaseRx
import com.vallelix.util.concatWith
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class CommentsListInteractor(
    private val getCommentsUseCaseRx: GetCommentsUseCaseRx,
    private val messageRepository: MessageRepository,
    private val likeMessageUseCase: LikeMessageUseCaseRx,
    private val deleteMessageUseCaseRx: DeleteMessageUseCaseRx,
    private val downloadFileUseCase: DownloadFileRxUseCase,
    private val initComposeCommentsUseCaseRx: InitComposeCommentsUseCaseRx,
    private val networkRepositoryRx: NetworkRepositoryRx,
    private val translateMessageUseCase: TranslateMessageUseCase,
    private val messageTranslationRepository: MessageTranslationRepository,
    private val loadCommentsWithTranslationUseCase: LoadCommentsWithTranslationUseCase,
    private val featureToggleRepository: LocalFeatureToggleRepository,
    @IoScheduler private val ioScheduler: Scheduler
) : Interactor<CommentsListAction, CommentsListResult> {

    /**
     * Ids of expanded comments, written from the io scheduler and read when building results. The
     * shown code only ever adds ids, so an expanded comment stays expanded for the life of this
     * interactor.
     */
    private val expandedCommentsSet = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    /**
     * Starts with a value so the combineLatest below can emit before any comment is expanded. It
     * carries no data; each emission only makes the current contents of the set be read again.
     */
    private val expandedCommentsTrigger = BehaviorSubject.createDefault(Unit)
    /**
     * Has no initial value, so the data and paging processors emit nothing until the locked-state
     * processor has pushed a first restriction state.
     */
    private val lockedStateSubject: BehaviorSubject<Optional<RestrictableModel.State>> = BehaviorSubject.create()

    override fun actionProcessor() = ObservableTransformer<CommentsListAction, CommentsListResult> {
        // publish shares one upstream subscription among all the ofType branches, which lets
        // SubscribeForData feed two processors without the action source being subscribed twice.
        it.observeOn(ioScheduler).publish { actions ->
            Observable.merge(
                listOf(
                    actions.ofType(CommentsListAction.SubscribeForData::class.java).compose(subscribeToDataProcessor),
                    actions.ofType(CommentsListAction.SubscribeForData::class.java).compose(subscribeToLockedStateProcessor),
                    actions.ofType(CommentsListAction.LoadData::class.java).compose(loadDataProcessor),
                    actions.ofType(CommentsListAction.ToggleLike::class.java).compose(likeProcessor),
                    actions.ofType(CommentsListAction.DeleteComment::class.java).compose(deleteMessageProcessor),
                    actions.ofType(CommentsListAction.DownloadFile::class.java).compose(downloadFileProcessor),
                    actions.ofType(CommentsListAction.ExpandComment::class.java).compose(expandCommentsProcessor),
                    actions.ofType(CommentsListAction.OpenComposeComment::class.java).compose(openCommentComposeProcessor),
                    actions.ofType(CommentsListAction.TranslateComment::class.java).compose(translateMessageProcessor),
                    actions.ofType(CommentsListAction.RemoveTranslation::class.java).compose(removeTranslationProcessor)
                )
            )
        }
    }

    /**
     * Maps the parent message to its restriction state, or to None when the message is not a
     * RestrictableModel or has no state. It only writes the shared subject and emits no results of
     * its own. switchMap drops the old parent when a new SubscribeForData arrives.
     */
    private val subscribeToLockedStateProcessor =
        ObservableTransformer<CommentsListAction.SubscribeForData, CommentsListResult> { actions ->
            actions.switchMap { messageRepository.observeByEid(it.parentEid) }
                .filterSome()
                .map { (it as? RestrictableModel)?.restrictionState.toOptional() }
                .distinctUntilChanged()
                .doOnNext { lockedStateSubject.onNext(it) }
                .ignoreElements()
                .toObservable()
        }

    /**
     * combineLatest stays silent until all five sources have emitted once. After that, a change in
     * any one of them emits a complete new CommentsLoaded.
     */
    private val subscribeToDataProcessor =
        ObservableTransformer<CommentsListAction.SubscribeForData, CommentsListResult> { actions ->
            actions.switchMap { action ->
                Observable.combineLatest(
                    lockedStateSubject,
                    loadCommentsWithTranslationUseCase.execute(action.parentEid),
                    networkRepositoryRx.observeActiveNetwork(),
                    expandedCommentsTrigger.map { expandedCommentsSet },
                    featureToggleRepository.observe(),

                    { restrictionState, parentAndTranslations, network, expanded, featureToggleModel ->
                        val (result, translations) = parentAndTranslations

                        // toSet() takes a snapshot, so a later expansion cannot change a result
                        // that has already been emitted.
                        CommentsListResult.CommentsLoaded(
                            restrictionState = restrictionState.toNullable(),
                            comments = result,
                            network = network,
                            featureToggleModel = featureToggleModel,
                            expandedComments = expanded.toSet(),
                            translatedComments = translations
                        )
                    }
                )
            }
        }

    /**
     * Only a known state whose isCommentsDisabled is false passes the filter, so None, true and a
     * null flag are all dropped. Every passing state, including a later re-emission, starts a new
     * fetch after a one-second delay. A newer passing state cancels a pending or running fetch
     * through switchMap.
     */
    private val loadDataProcessor = ObservableTransformer<CommentsListAction.LoadData, CommentsListResult> { actions ->
        actions.switchMap { action ->
            lockedStateSubject
                .filter { restrictionState ->
                    restrictionState.toNullable()?.isCommentsDisabled == false
                }
                .delay(1000L, TimeUnit.MILLISECONDS, ioScheduler)
                .switchMap {
                    // The fetched value is negated to give HasMoreChanged. A success emits
                    // LoadingStarted, HasMoreChanged and LoadingFinished. A failure emits
                    // LoadingStarted, LoadingFailed, Error and LoadingFinished, because the error
                    // handler sits after startWith and before the appended finish item.
                    getCommentsUseCaseRx
                        .execute(
                            action.networkEid,
                            action.parentEid,
                            action.offset
                        )
                        .map { CommentsListResult.HasMoreChanged(!it) as CommentsListResult }
                        .toObservable()
                        .startWith(CommentsListResult.LoadingStarted)
                        .onErrorResumeNext { t: Throwable ->
                            Observable.just(
                                CommentsListResult.LoadingFailed,
                                CommentsListResult.Error(t)
                            )
                        }
                        .concatWith(CommentsListResult.LoadingFinished)
                }
        }
    }

    /**
     * With concatMap, like toggles run one after another in the order they arrive, so a newer
     * toggle never disposes the request of an earlier one.
     */
    private val likeProcessor =
        ObservableTransformer<CommentsListAction.ToggleLike, CommentsListResult> { actions ->
            actions.concatMap {
                // Through asProcessor, a failed like becomes an Error result, so one failure does
                // not end the like stream for later toggles.
                likeMessageUseCase.execute(
                    networkEid = it.networkEid,
                    messageEid = it.commentEid,
                    isLike = it.isLike
                ).asProcessor()
            }
        }

    /**
     * Deletions use flatMap, so a second delete runs alongside the first instead of disposing it.
     */
    private val deleteMessageProcessor =
        ObservableTransformer<CommentsListAction.DeleteComment, CommentsListResult> { actions ->
            actions.flatMap {
                // The message type is fixed to COMMENT, and each failed deletion turns into its
                // own Error result.
                deleteMessageUseCaseRx.execute(
                    networkEid = it.networkEid,
                    messageEid = it.commentEid,
                    messageType = MessageModel.Type.COMMENT
                ).asProcessor()
            }
        }

    private val expandCommentsProcessor =
        ObservableTransformer<CommentsListAction.ExpandComment, CommentsListResult> { actions ->
            actions.flatMapCompletable {
                // Adding an id that is already expanded leaves the set unchanged, but the trigger
                // still fires and a duplicate CommentsLoaded is emitted. The processor itself
                // emits no results.
                Completable.fromCallable {
                    expandedCommentsSet.add(it.commentEid)
                    // just triggers the updates
                    expandedCommentsTrigger.onNext(Unit)
                }
            }.toObservable()
        }

    /**
     * Actions without a URL are dropped silently, and the non-null assertion below relies on this
     * filter.
     */
    private val downloadFileProcessor =
        ObservableTransformer<CommentsListAction.DownloadFile, CommentsListResult> { actions ->
            actions
                .filter { it.fileUrl != null }
                .flatMap {
                    // A finished download emits no result, while a failed one emits a single Error
                    // result and leaves the stream running.
                    downloadFileUseCase.execute(
                        url = it.fileUrl!!,
                        fileName = it.fileName,
                        mimeType = it.mimeType,
                        networkEid = it.networkEid
                    )
                        .toObservable<CommentsListResult>()
                        .onErrorReturn { throwable ->
                            CommentsListResult.Error(throwable)
                        }
                }
        }

    /**
     * The action is destructured into network and comment ids. If the compose config Maybe
     * completes empty, no ComposeComment is emitted.
     */
    private val openCommentComposeProcessor =
        ObservableTransformer<CommentsListAction.OpenComposeComment, CommentsListResult> { actions ->
            actions.flatMapMaybe { (networkEid, commentEid) ->
                initComposeCommentsUseCaseRx.execute(networkEid)
                    .map { config ->
                        CommentsListResult.ComposeComment(
                            composeTitle = config.composeTitle,
                            commentEid = commentEid
                        )
                    }
            }
        }

    private val translateMessageProcessor =
        ObservableTransformer<CommentsListAction.TranslateComment, CommentsListResult> { actions ->
            actions.switchMap {
                // The translation value is discarded, so only success or failure matters here.
                // switchMap disposes an unfinished translation when a newer TranslateComment
                // arrives.
                translateMessageUseCase
                    .execute(
                        networkEid = it.networkEid,
                        messageEid = it.commentEid,
                        parentEid = it.parentEid
                    )
                    .ignoreElement()
                    .asProcessor()
            }
        }

    private val removeTranslationProcessor =
        ObservableTransformer<CommentsListAction.RemoveTranslation, CommentsListResult> { actions ->
            actions.flatMap {
                // Removal runs on the io scheduler through asProcessor. It emits nothing on
                // success and an Error result if the repository throws.
                Completable.fromCallable {
                    messageTranslationRepository.remove(it.commentEid)
                }.asProcessor()
            }
        }

    /**
     * Turns a completable into a result stream that is empty on success and holds one Error item
     * on failure, so an error never terminates the merged stream in actionProcessor.
     */
    private fun Completable.asProcessor(): Observable<CommentsListResult> =
        this
            .subscribeOn(ioScheduler)
            .toObservable<CommentsListResult>()
            .onErrorReturn { CommentsListResult.Error(it) }
}
