/*
 * Turns a stream of chat-settings actions into a stream of results for one chat's settings screen.
 * actionProcessor shares the incoming actions, splits them by action type, routes each kind
 * through its own transformer and merges everything back into one result stream. One-shot work
 * (header details, a participant page, participant ids, adding participants, title and avatar
 * changes) goes through the use cases and the chat API. LoadHeader and LoadParticipants also open
 * long-lived repository subscriptions, so later stored changes keep emitting ChatLoaded and
 * ParticipantsLoaded. Failures of the one-shot calls become Error results instead of ending the
 * stream.
 */
package com.vallelix.viewmodel.chatsettings

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.api.ChatService
import com.vallelix.api.models.AddParticipantsRequest
import com.vallelix.dagger.IoScheduler
import com.vallelix.dagger.TimerScheduler
import com.vallelix.model.ApiObject
import com.vallelix.model.domain.UserModel
import com.vallelix.service.Status
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.BaseUsersUseCaseRx
import com.vallelix.usecase.LoadChatDetailsUseCase
import com.vallelix.usecase.LoadUsersUseCaseRx
import com.vallelix.usecase.UpdateChatTitleUseCase
import com.vallelix.usecase.UploadChatAvatarUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.util.concatWith
import com.vallelix.util.toCastedList
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class ChatSettingsInteractor(
    private val loadUsersUseCaseRx: LoadUsersUseCaseRx,
    private val usersRepository: UserRepository,
    private val loadChatDetailsUseCase: LoadChatDetailsUseCase,
    private val chatRepository: ChatRepository,
    private val presenceDndRepository: PresenceDndRepository,
    private val chatApi: ChatService,
    private val updateChatTitleUseCase: UpdateChatTitleUseCase,
    private val uploadChatAvatarUseCase: UploadChatAvatarUseCase,
    @IoScheduler private val ioScheduler: Scheduler,
    @TimerScheduler private val timerScheduler: Scheduler
) : Interactor<ChatSettingsAction, ChatSettingsResult> {

    /**
     * A new LoadHeader cancels any running load through switchMap. On success the order is
     * LoadingStarted, the use case's result, then LoadingFinished 200 ms later on the timer
     * scheduler. On failure the fallback replaces the rest, giving LoadingStarted, Error,
     * LoadingError with no LoadingFinished.
     */
    private val loadHeaderProcessor: ObservableTransformer<ChatSettingsAction.LoadHeader, ChatSettingsResult> =
        ObservableTransformer { action ->
            action.switchMap { actions ->
                loadChatDetailsUseCase.execute(actions.networkEid, actions.chatEid)
                    .toObservable<ChatSettingsResult>()
                    .startWith(ChatSettingsResult.LoadingStarted)
                    .concatWith(Observable.just(ChatSettingsResult.LoadingFinished).delay(200, TimeUnit.MILLISECONDS, timerScheduler))
                    .onErrorResumeNext { e: Throwable ->
                        Observable.just(
                            ChatSettingsResult.Error(e),
                            ChatSettingsResult.LoadingError
                        )
                    }
            }
        }

    /**
     * Only the first LoadHeader is used (firstOrError), so later ones do not resubscribe. It pairs
     * the latest stored chat with the latest active user, skipping empty optionals, and emits
     * ChatLoaded whenever either changes.
     */
    private val subscribeToHeaderProcessor: ObservableTransformer<ChatSettingsAction.LoadHeader, ChatSettingsResult> =
        ObservableTransformer { actions ->
            actions.firstOrError()
                .flatMapObservable { action ->
                    combineLatestWithPair(
                        chatRepository.observeChatByEid(action.chatEid).filterSome(),
                        usersRepository.observeActiveUser().filterSome()
                    )
                }
                .map { (chat, user) -> ChatSettingsResult.ChatLoaded(chat, user) }
        }

    /**
     * Each request becomes ChatParticipants params carrying the action's offset, and a newer
     * request cancels the pending one. Success emits HasMoreChanged with the use case's value;
     * failure emits Error.
     */
    private val loadParticipantsProcessor: ObservableTransformer<ChatSettingsAction.LoadParticipants, ChatSettingsResult> =
        ObservableTransformer { action ->
            action
                .map { BaseUsersUseCaseRx.Params.ChatParticipants(it.networkEid, it.chatEid, it.offset) }
                .switchMap { params ->
                    loadUsersUseCaseRx.execute(params)
                        .map<ChatSettingsResult> { ChatSettingsResult.HasMoreChanged(it) }
                        .toObservable()
                        .onErrorReturn { ChatSettingsResult.Error(it) }
                }
        }

    /**
     * Taps within 500 ms of the first are dropped, so repeated requests cause one network call;
     * onErrorReturn sits inside flatMapSingle, so a failed call emits Error and later requests
     * are still handled.
     */
    private val loadAddParticipantsEidsProcessor: ObservableTransformer<ChatSettingsAction.LoadAllParticipantsEids, ChatSettingsResult> =
        ObservableTransformer { eids ->
            eids
                .throttleFirst(500, TimeUnit.MILLISECONDS, timerScheduler)
                .observeOn(ioScheduler)
                .flatMapSingle {
                    // The result keeps only the eid value of each entry in the response's eids.
                    chatApi.getAllParticipantsEids(it.networkEid, it.chatEid)
                        .map<ChatSettingsResult> { ChatSettingsResult.ParticipantEidsLoaded(it.eids.map { eid -> eid.eid }) }
                        .onErrorReturn { ChatSettingsResult.Error(it) }
                }
        }

    /**
     * This is also bound to the first LoadParticipants only, and its params omit the offset. It
     * emits ParticipantsLoaded each time the active user, the chat's user collection, or any
     * member's presence or DND value changes.
     */
    private val subscribeForParticipantsProcessor: ObservableTransformer<ChatSettingsAction.LoadParticipants, ChatSettingsResult> =
        ObservableTransformer { action ->
            action
                .firstOrError()
                .map { BaseUsersUseCaseRx.Params.ChatParticipants(it.networkEid, it.chatEid) }
                .flatMapObservable { params ->
                    val activeUserObservable = usersRepository.observeActiveUser().filterSome()
                    // On every collection update the previous per-user presence streams are
                    // dropped and one combineLatest over the current users is built. It emits only
                    // after every user's stream has emitted once. An empty user list makes
                    // combineLatest complete without emitting.
                    val participantsObservable = usersRepository.observeUsersByCollection(params.collectionEid).switchMap { users ->
                        Observable.combineLatest(users.map { user ->
                            presenceDndRepository
                                .observePresenceDndByUserEid(user.eid)
                                .map { (status, dnd) -> Triple(user, status, dnd) }
                        }) { it.toCastedList<Triple<UserModel, Status, Boolean>>() }
                    }
                    // Pairs the latest active user with the latest list of participants and their
                    // statuses.
                    combineLatestWithPair(activeUserObservable, participantsObservable)
                }
                .map { (activeUser, participantsWithStatus) ->
                    val participants = participantsWithStatus.filter { it.first.eid != activeUser.eid }
                    // The active user is removed by eid. For example, users A (active), B and C
                    // give B and C with their status and DND flag.
                    ChatSettingsResult.ParticipantsLoaded(activeUser, participants)
                }
        }

    /**
     * flatMap lets each add request run concurrently without cancelling earlier ones. Every
     * selected id is wrapped as an ApiObject of type "user".
     */
    private val addParticipantsProcessor: ObservableTransformer<ChatSettingsAction.AddParticipants, ChatSettingsResult> =
        ObservableTransformer { eids ->
            eids
                .flatMap { e ->
                    val body = e.usersToAdd.map { ApiObject(it, "user") }.let(::AddParticipantsRequest)

                    // Once the add call completes, a LoadParticipants with offset 0 is fed through
                    // loadParticipantsProcessor to reload the first page. If the add call fails,
                    // the reload is skipped and Error is emitted.
                    chatApi.addParticipants(e.networkEid, e.chatEid, body)
                        .andThen(Observable.just(ChatSettingsAction.LoadParticipants(e.networkEid, e.chatEid, 0)))
                        .compose(loadParticipantsProcessor)
                        .onErrorReturn { ChatSettingsResult.Error(it) }
                }
        }

    private val updateTitleProcessor: ObservableTransformer<ChatSettingsAction.UpdateTitle, ChatSettingsResult> =
        ObservableTransformer { title ->
            title
                .switchMap {
                    // Here the error fallback sits before startWith and the appended
                    // LoadingFinished. A failure therefore gives LoadingStarted, Error,
                    // LoadingError, LoadingFinished, and a success gives LoadingStarted, any
                    // result, LoadingFinished. A newer title cancels the pending update.
                    updateChatTitleUseCase
                        .execute(it.networkEid, it.chatEid, it.title)
                        .toObservable<ChatSettingsResult>()
                        .onErrorResumeNext { e: Throwable ->
                            Observable.just(ChatSettingsResult.Error(e), ChatSettingsResult.LoadingError)
                        }
                        .startWith(ChatSettingsResult.LoadingStarted)
                        .concatWith(ChatSettingsResult.LoadingFinished)
                }
        }

    private val uploadAvatarProcessor: ObservableTransformer<ChatSettingsAction.UploadAvatar, ChatSettingsResult> =
        ObservableTransformer { action ->
            action
                .switchMap {
                    // Uses the same ordering as the title update, and a newer avatar cancels the
                    // upload still in progress.
                    uploadChatAvatarUseCase
                        .execute(networkEid = it.networkEid, chatEid = it.chatEid, fileUri = it.uri)
                        .toObservable<ChatSettingsResult>()
                        .onErrorResumeNext { e: Throwable ->
                            Observable.just(ChatSettingsResult.Error(e), ChatSettingsResult.LoadingError)
                        }
                        .startWith(ChatSettingsResult.LoadingStarted)
                        .concatWith(ChatSettingsResult.LoadingFinished)
                }
        }

    /**
     * observeOn moves action handling to the IO scheduler before the fan-out. publish gives all
     * branches one shared upstream subscription, so each action reaches every ofType filter once.
     */
    override fun actionProcessor(): ObservableTransformer<in ChatSettingsAction, out ChatSettingsResult> =
        ObservableTransformer<ChatSettingsAction, ChatSettingsResult> { actions ->
        actions
            .observeOn(ioScheduler)
            .publish { shared ->
                val headers = shared.ofType(ChatSettingsAction.LoadHeader::class.java).compose(loadHeaderProcessor)
                // The same LoadHeader drives both the one-shot detail load and the persistent chat
                // subscription.
                val headerChat = shared.ofType(ChatSettingsAction.LoadHeader::class.java).compose(subscribeToHeaderProcessor)
                // Every LoadParticipants triggers a page load; only the first one also starts the
                // subscription on the next line.
                val participants = shared.ofType(ChatSettingsAction.LoadParticipants::class.java).compose(loadParticipantsProcessor)
                val participantsSubscription =
                    shared.ofType(ChatSettingsAction.LoadParticipants::class.java).compose(subscribeForParticipantsProcessor)
                val titleUpdates = shared.ofType(ChatSettingsAction.UpdateTitle::class.java).compose(updateTitleProcessor)
                // Repeated id requests are throttled inside the processor, so bursts here cause a
                // single API call.
                val loadAllParticipantsEids = shared.ofType(ChatSettingsAction.LoadAllParticipantsEids::class.java)
                    .compose(loadAddParticipantsEidsProcessor)
                // Add requests run independently of LoadParticipants actions; their reload results
                // merge into the same output.
                val addParticipants = shared.ofType(ChatSettingsAction.AddParticipants::class.java).compose(addParticipantsProcessor)

                // Edit-mode toggles map straight to EditModeChanges without any other work.
                val editModeFinished = shared.ofType(ChatSettingsAction.FinishEditMode::class.java).map { ChatSettingsResult.EditModeChanges(false) }
                val editModeStarted = shared.ofType(ChatSettingsAction.StartEditMode::class.java).map { ChatSettingsResult.EditModeChanges(true) }

                // Avatar uploads are handled independently of title updates, so both can be in
                // flight at once.
                val uploadAvatar = shared.ofType(ChatSettingsAction.UploadAvatar::class.java).compose(uploadAvatarProcessor)

                // The list order does not set the output order: results interleave as each branch
                // emits. The merged stream ends only after every branch completes.
                Observable.merge(
                    listOf(
                        headers,
                        headerChat,
                        participants,
                        participantsSubscription,
                        titleUpdates,
                        loadAllParticipantsEids,
                        addParticipants,
                        editModeFinished,
                        editModeStarted,
                        uploadAvatar
                    )
                )
            }
    }
}
