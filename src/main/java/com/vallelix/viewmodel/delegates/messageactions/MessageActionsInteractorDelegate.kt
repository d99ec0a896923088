/*
 * Turns a stream of message-detail actions into a stream of results for the message screen.
 * actionProcessor moves actions onto the IO scheduler and shares them. It splits them by type and
 * sends each kind through its own transformer, then merges all outputs into one result stream.
 * Most transformers wrap a use-case Completable with asProcessor, which emits nothing on success
 * and turns a failure into an Error result. Each transformer's choice of switchMap, flatMap or
 * concatMap decides whether a newer action of its kind cancels an older one, runs beside it or
 * waits behind it.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.HasRecipientsModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.RecipientModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.usecase.AllowCommentsForMessageUseCaseRx
import com.vallelix.usecase.DeleteMessageUseCaseRx
import com.vallelix.usecase.DownloadFileRxUseCase
import com.vallelix.usecase.LikeMessageUseCaseRx
import com.vallelix.usecase.LockMessageUseCaseRx
import com.vallelix.usecase.PinMessageUseCase
import com.vallelix.usecase.SubscribeToMessageUseCaseRx
import com.vallelix.usecase.TranslateMessageUseCase
import com.vallelix.usecase.UnpinMessageUseCase
import com.vallelix.viewmodel.rx.InteractorDelegate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

/**
 * Holds no mutable state: every field is an injected dependency or a transformer built once at
 * construction, so one instance can serve any number of subscriptions to actionProcessor.
 */
class MessageActionsInteractorDelegate(
    private val downloadFileUseCase: DownloadFileRxUseCase,
    private val messageRepository: MessageRepository,
    private val pinMessageUseCase: PinMessageUseCase,
    private val unpinMessageUseCase: UnpinMessageUseCase,
    private val lockMessageUseCaseRx: LockMessageUseCaseRx,
    private val likeMessageUseCase: LikeMessageUseCaseRx,
    private val allowCommentsForMessageUseCase: AllowCommentsForMessageUseCaseRx,
    private val subscribeToMessageUseCase: SubscribeToMessageUseCaseRx,
    private val deleteMessageUseCaseRx: DeleteMessageUseCaseRx,
    private val translateMessageUseCase: TranslateMessageUseCase,
    private val messageTranslationRepository: MessageTranslationRepository,
    @IoScheduler private val ioScheduler: Scheduler
) : InteractorDelegate<MessageDetailAction, MessageDetailResult> {
    /**
     * switchMap disposes the pending call of an earlier ChangeSubscribe when a newer one arrives,
     * so only the latest toggle's completion or error reaches the result stream.
     */
    private val subscribeProcessor: ObservableTransformer<MessageDetailAction.ChangeSubscribe, MessageDetailResult> =
        ObservableTransformer { action ->
            action.switchMap {
                subscribeToMessageUseCase.execute(it.networkEid, it.messageEid, it.isSubscribe)
                    .asProcessor()
            }
        }

    /**
     * Same latest-wins rule as the subscribe transformer: a newer AllowComments action drops the
     * outcome of an unfinished earlier one.
     */
    private val allowCommentsProcessor: ObservableTransformer<MessageDetailAction.AllowComments, MessageDetailResult> =
        ObservableTransformer { action ->
            action.switchMap {
                allowCommentsForMessageUseCase.execute(it.networkEid, it.messageEid, it.isCommentable)
                    .asProcessor()
            }
        }

    /**
     * Lock also passes the message type to the use case; switchMap again keeps only the newest
     * request's outcome.
     */
    private val lockMessageProcessor: ObservableTransformer<MessageDetailAction.Lock, MessageDetailResult> =
        ObservableTransformer { action ->
            action.switchMap {
                lockMessageUseCaseRx.execute(it.networkEid, it.messageEid, it.messageType, it.shouldLock)
                    .asProcessor()
            }
        }

    /**
     * Emits nothing on success for a comment, or a single CloseScreen navigation otherwise. The
     * navigation is concatenated after the delete completes, so the screen only closes once the
     * delete has succeeded. A failure skips the navigation and emits Error instead. flatMap lets
     * an earlier delete run to its end when a newer one arrives.
     */
    private val deleteMessageProcessor: ObservableTransformer<MessageDetailAction.Delete, MessageDetailResult> =
        ObservableTransformer { actions ->
            actions.flatMap { action ->
                deleteMessageUseCaseRx.execute(action.networkEid, action.messageEid, action.messageType)
                    .toObservable<MessageDetailResult>()
                    .concatWith(
                        // Deleting a comment keeps the screen open; anything else closes it
                        if (action.messageType == MessageModel.Type.COMMENT) {
                            Observable.empty<MessageDetailResult>()
                        } else {
                            Observable.just<MessageDetailResult>(MessageDetailResult.Navigation(CloseScreen))
                        }
                    )
                    .onErrorReturn { MessageDetailResult.Error(it) }
            }
        }

    /**
     * Like toggles run one after another in order. Success emits nothing, and a failure emits Error.
     */
    private val likeProcessor: ObservableTransformer<MessageDetailAction.ChageLike, MessageDetailResult> =
        ObservableTransformer { action ->
            action.concatMap {
                likeMessageUseCase.execute(it.networkEid, it.messageEid, it.isLike)
                    .asProcessor()
            }
        }

    /**
     * Actions with a null fileUrl are dropped without any result, not even an Error. flatMap lets
     * several downloads run at once. There is no subscribeOn here, so the use case is subscribed
     * on the thread that delivers the action, which actionProcessor has already set to the IO
     * scheduler.
     */
    private val downloadFileProcessor: ObservableTransformer<MessageDetailAction.DownloadFile, MessageDetailResult> =
        ObservableTransformer { action ->
            action
                .filter { it.fileUrl != null }
                .flatMap {
                    // The non-null assertion relies on the filter above, which removes every
                    // action whose fileUrl is null.
                    downloadFileUseCase.execute(it.fileUrl!!, it.fileName, it.mimeType, it.networkEid)
                        .toObservable<MessageDetailResult>()
                        .onErrorReturn { e -> MessageDetailResult.Error(e) }
                }
        }

    /**
     * Reads the stored message once with firstElement, drops an absent value and any message that
     * is not a HasRecipientsModel, and maps the rest to a navigation target. flatMapMaybe means an
     * action that yields no target emits nothing.
     */
    private val openRecipientsProcessor:
        ObservableTransformer<MessageDetailAction.OpenRecipients, MessageDetailResult> =
        ObservableTransformer { action ->
            action
                .flatMapMaybe { openAction ->
                    messageRepository.observeByEid(openAction.messageEid)
                        .firstElement()
                        .filterSome()
                        .filter { message -> message is HasRecipientsModel }
                        .map { message ->
                            message as HasRecipientsModel
                            // Examples: two recipients of any types give NavigateToRecipients with
                            // the message's eid; one GROUP recipient gives NavigateToGroup with
                            // that recipient's eid; no recipients, or one of another type, gives
                            // null, which toOptional makes empty and filterSome then drops.
                            val recipients = message.recipients

                            when {
                                // The empty check comes first, so the first() calls below never
                                // run on an empty list.
                                recipients.isEmpty() -> null
                                recipients.size > 1 -> MessageDetailResult.Navigation(
                                    NavigateToRecipients(message.eid)
                                )

                                // Reached only when there is exactly one recipient, because the
                                // size > 1 case is matched before it.
                                recipients.first().type == RecipientModel.Type.GROUP -> {
                                    MessageDetailResult.Navigation(
                                        NavigateToGroup(recipients.first().eid)
                                    )
                                }

                                recipients.first().type == RecipientModel.Type.USER -> {
                                    MessageDetailResult.Navigation(
                                        NavigateToUser(recipients.first().eid)
                                    )
                                }

                                else -> null
                            }.toOptional()
                        }.filterSome()
                }
        }

    /**
     * switchMapSingle cancels an unfinished pin when a newer pin arrives. Unlike asProcessor,
     * success emits a result: PinFinished with PinOptimisticSuccess carrying the chosen date. Any
     * failure becomes PinFinished(PinFail), and the exception itself is not passed on.
     */
    private val pinMessageProcessor: ObservableTransformer<MessageDetailAction.PinMessage, MessageDetailResult> =
        ObservableTransformer { actions ->
            actions.switchMapSingle { action ->
                pinMessageUseCase.execute(action.messageEid, action.networkEid, action.chosenDate)
                    .subscribeOn(ioScheduler)
                    .toSingleDefault<MessageDetailResult>(
                        MessageDetailResult.PinFinished(
                            PinResult.PinOptimisticSuccess(
                                action.chosenDate
                            )
                        )
                    )
                    .onErrorReturnItem(
                        MessageDetailResult.PinFinished(
                            PinResult.PinFail
                        )
                    )
            }
        }

    /**
     * Pin and unpin run in separate branches, each switching only over its own action type. An
     * unpin therefore never cancels a pending pin, and their PinFinished results can arrive in
     * either order.
     */
    private val unpinMessageProcessor: ObservableTransformer<MessageDetailAction.UnpinMessage, MessageDetailResult> =
        ObservableTransformer { actions ->
            actions.switchMapSingle { action ->
                unpinMessageUseCase.execute(action.messageEid, action.networkEid)
                    .subscribeOn(ioScheduler)
                    .toSingleDefault<MessageDetailResult>(
                        MessageDetailResult.PinFinished(
                            PinResult.UnpinOptimisticSuccess
                        )
                    )
                    .onErrorReturnItem(
                        MessageDetailResult.PinFinished(
                            PinResult.UnpinFail
                        )
                    )
            }
        }

    /**
     * ignoreElement discards whatever value the translate use case produces, so only its
     * completion or failure matters; a newer TranslateMessage replaces an unfinished one.
     */
    private val translateMessageProcessor: ObservableTransformer<MessageDetailAction.TranslateMessage, MessageDetailResult> =
        ObservableTransformer { action ->
            action.switchMap {
                translateMessageUseCase.execute(it.networkEid, it.messageEid)
                    .ignoreElement()
                    .asProcessor()
            }
        }

    /**
     * flatMap runs every removal to its end, even when several arrive close together.
     */
    private val removeTranslationProcessor: ObservableTransformer<MessageDetailAction.RemoveTranslation, MessageDetailResult> =
        ObservableTransformer { action ->
            action.flatMap {
                // fromCallable defers the repository call until subscription, so it runs on the IO
                // scheduler set by asProcessor and a thrown exception becomes an Error result; the
                // call's return value is ignored.
                Completable.fromCallable {
                    messageTranslationRepository.remove(it.messageEid)
                }.asProcessor()
            }
        }

    /**
     * Does no I/O: the action's first two destructured components, type and s, are passed straight
     * into NavigateToEdit.
     */
    private val openEditComposeProcessor:
        ObservableTransformer<MessageDetailAction.OpenEditComposeMessage, MessageDetailResult> =
        ObservableTransformer { action ->
            action.map { (type, s) -> MessageDetailResult.Navigation(NavigateToEdit(type, s)) }
        }

    /**
     * subscribeOn starts the Completable's work on the IO scheduler. toObservable emits no items
     * and only completes. onErrorReturn turns a failure into one Error item followed by
     * completion, so the enclosing switchMap or flatMap never receives an error and one failed
     * action cannot end the merged stream.
     */
    private fun Completable.asProcessor(): Observable<MessageDetailResult> {
        return subscribeOn(ioScheduler)
            .toObservable<MessageDetailResult>()
            .onErrorReturn { e -> MessageDetailResult.Error(e) }
    }

    /**
     * publish shares a single upstream subscription among the twelve ofType branches. Every action
     * reaches each branch, but only the branch for its class lets it through; an action of any
     * other class yields nothing. merge emits results in the order the branches produce them,
     * which need not match the order of the actions.
     */
    override fun actionProcessor(): ObservableTransformer<in MessageDetailAction, out MessageDetailResult> =
        ObservableTransformer<MessageDetailAction, MessageDetailResult> { actions ->
            actions.observeOn(ioScheduler)
                .publish { shared ->
                    Observable.merge(
                        listOf(
                            shared.ofType(MessageDetailAction.Lock::class.java).compose(lockMessageProcessor),
                            shared.ofType(MessageDetailAction.ChangeSubscribe::class.java)
                                .compose(subscribeProcessor),
                            shared.ofType(MessageDetailAction.Delete::class.java).compose(deleteMessageProcessor),
                            shared.ofType(MessageDetailAction.AllowComments::class.java)
                                .compose(allowCommentsProcessor),
                            shared.ofType(MessageDetailAction.ChageLike::class.java)
                                .compose(likeProcessor),
                            shared.ofType(MessageDetailAction.DownloadFile::class.java)
                                .compose(downloadFileProcessor),
                            shared.ofType(MessageDetailAction.PinMessage::class.java)
                                .compose(pinMessageProcessor),
                            shared.ofType(MessageDetailAction.UnpinMessage::class.java)
                                .compose(unpinMessageProcessor),
                            shared.ofType(MessageDetailAction.TranslateMessage::class.java)
                                .compose(translateMessageProcessor),
                            shared.ofType(MessageDetailAction.RemoveTranslation::class.java)
                                .compose(removeTranslationProcessor),
                            shared.ofType(MessageDetailAction.OpenEditComposeMessage::class.java)
                                .compose(openEditComposeProcessor),
                            shared.ofType(MessageDetailAction.OpenRecipients::class.java)
                                .compose(openRecipientsProcessor)
                        )
                    )
                }
        }
}
