/*
 * Turns a stream of compose-screen actions into results for one message draft. `actionProcessor`
 * moves actions onto the IO scheduler and shares them. It splits them by type into per-action
 * processors, whose outputs are merged back into one result stream. Most processors only write to
 * the compose, upload or message stores and emit nothing. The others emit loading, suggestion,
 * upload-failure, send and UI-visibility results. `UpdateRecipient` feeds two processors at once,
 * one saving the recipient and one reporting whether posting is allowed. The URL check keeps the
 * last URL it saw in `urlFound` between actions.
 */
package com.vallelix.viewmodel.compose

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.IoScheduler
import com.vallelix.extensions.safeSubSequence
import com.vallelix.model.domain.MessageModel.Type.COMMENT
import com.vallelix.model.domain.RecipientModel
import com.vallelix.model.domain.RecipientModel.Type.GROUP
import com.vallelix.model.domain.RecipientModel.Type.MESSAGE
import com.vallelix.model.domain.RecipientModel.Type.NETWORK
import com.vallelix.model.domain.RestrictableModel
import com.vallelix.model.domain.UserModel
import com.vallelix.storage.repository.ComposeRepository
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.BaseUsersUseCaseRx.Params
import com.vallelix.usecase.GetUsersUseCaseRx
import com.vallelix.usecase.LoadDefaultRecipientUseCase
import com.vallelix.usecase.LoadMetaUrlUseCase
import com.vallelix.usecase.SendMessageUseCase
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.UpdateComposeMessageBodyUseCase
import com.vallelix.usecase.uploader.CancelUploadUseCase
import com.vallelix.usecase.uploader.StartUploadUseCase
import com.vallelix.usecase.uploader.UploadModel
import com.vallelix.usecase.uploader.UploadRepository
import com.vallelix.util.concatWith
import com.vallelix.viewmodel.compose.ComposeAction.BodyChanged
import com.vallelix.viewmodel.compose.ComposeAction.CheckMentions
import com.vallelix.viewmodel.compose.ComposeAction.CheckUrl
import com.vallelix.viewmodel.compose.ComposeAction.DeleteAttachment
import com.vallelix.viewmodel.compose.ComposeAction.DeleteUpload
import com.vallelix.viewmodel.compose.ComposeAction.DeleteUrlMeta
import com.vallelix.viewmodel.compose.ComposeAction.DiscardChanges
import com.vallelix.viewmodel.compose.ComposeAction.LoadData
import com.vallelix.viewmodel.compose.ComposeAction.Send
import com.vallelix.viewmodel.compose.ComposeAction.UpdateRecipient
import com.vallelix.viewmodel.compose.ComposeAction.UploadFile
import com.vallelix.viewmodel.compose.ComposeResult.ClearSuggestions
import com.vallelix.viewmodel.compose.ComposeResult.ShowUIChanged
import com.vallelix.viewmodel.compose.ComposeResult.SuggestionsLoaded
import com.vallelix.viewmodel.compose.ComposeResult.UploadFailed
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Maybe.fromCallable
import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.Observable.merge
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.regex.Pattern

class ComposeMessageInteractor(
    @IoScheduler private val scheduler: Scheduler,
    @ComputationScheduler private val computationScheduler: Scheduler,
    private val composeRepository: ComposeRepository,
    private val messageRepository: MessageRepository,
    private val loadMetaUrlUseCase: LoadMetaUrlUseCase,
    private val getUsersUseCase: GetUsersUseCaseRx,
    private val uploadUseCase: StartUploadUseCase,
    private val cancelUploadUseCase: CancelUploadUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val updateComposeMessageBodyUseCase: UpdateComposeMessageBodyUseCase,
    private val loadDefaultRecipientUseCase: LoadDefaultRecipientUseCase,
    private val groupRepository: GroupRepository,
    private val userRepository: UserRepository,
    private val stringProvider: StringProvider,
    private val uploadRepository: UploadRepository
) : Interactor<ComposeAction, ComposeResult> {

    /**
     * Holds the last URL the URL check acted on, or null when the text had none or the last
     * metadata load failed. It is read and written from callbacks that can run on different
     * threads, so it is volatile.
     */
    @Volatile
    private var urlFound: String? = null

    /**
     * Each LoadData adds another live subscription to the draft through flatMap, so earlier
     * subscriptions are not cancelled and keep emitting MessageLoaded.
     */
    private val loadMessageProcessor = composeTransform<LoadData> { actions ->
        actions.flatMap {
            val messageObservable = composeRepository.observeById(it.messageEid, it.messageType)
                .map { message -> ComposeResult.MessageLoaded(message) as ComposeResult }
            messageObservable
        }
    }

    /**
     * Waits for 300 ms without a new CheckUrl and finds the first URL in the text. It drops the
     * action when that URL equals the last one seen, so typing after an unchanged link does not
     * reload its metadata. switchMap cancels a load still running when a different URL arrives.
     */
    private val checkUrlProcessor = composeTransform<CheckUrl> { action ->
        action.debounce(300, MILLISECONDS, computationScheduler)
            .map { Triple(it.messageEid, findUrl(it.text), it.messageType) }
            .filter { it.second != urlFound }
            .doOnNext { urlFound = it.second }
            .switchMap {
                val messageEid = it.first
                val urlFound = it.second
                val messageType = it.third
                // The text no longer has a URL, so only the finishing result is sent, which ends
                // any loading state.
                if (urlFound == null) {
                    just(ComposeResult.UrlMetaFinished as ComposeResult)
                } else {
                    loadMetaUrlUseCase.execute(urlFound)
                        .doOnSuccess {
                            // For comments only gif metadata is stored; for other types any
                            // metadata is stored, and the loading result carries false for
                            // comments.
                            if (messageType != COMMENT || it.urlType == "gif") {
                                composeRepository.addUrlMeta(messageEid, it)
                            }
                        }
                        .ignoreElement()
                        .toObservable<ComposeResult>()
                        .startWith(
                            ComposeResult.UrlMetaLoadingStarted(
                                messageType != COMMENT
                            )
                        )
                        .concatWith(ComposeResult.UrlMetaFinished)
                        .doOnError { this.urlFound = null }
                        .onErrorReturnItem(ComposeResult.UrlMetaFinished)
                }
            }
    }

    /**
     * Writes only the text present after a 300 ms pause, so a burst of keystrokes causes one store
     * write; it emits no results.
     */
    private val updateBodyProcessor = composeTransform<BodyChanged> { actions ->
        actions
            .debounce(300, MILLISECONDS, computationScheduler)
            .flatMapCompletable {
                updateComposeMessageBodyUseCase.execute(it.messageEid, it.text)
            }
            .toObservable()
    }

    /**
     * After a 300 ms pause it reads the current draft once, so the recipient in use can be
     * checked. switchMap drops a lookup still running for older text.
     */
    private val checkMentionsProcessor = composeTransform<CheckMentions> { action ->
        action
            .debounce(300, MILLISECONDS, computationScheduler)
            .flatMapSingle {
                composeRepository
                    .observeMessageByEid(it.messageEid)
                    .firstOrError()
                    .map { message ->
                        message to it
                    }
            }
            .switchMap { (message, mentions) ->
                val mentionsEnd = mentions.start + mentions.count

                // The keyword runs from the last '@' before the cursor up to the cursor
                val mentionStart = mentions.text.safeSubSequence(0, mentionsEnd).lastIndexOf('@')
                // The keyword is taken from the '@' up to the cursor. For example, text "hi @jo"
                // with start 5 and count 1 gives end 6, '@' at 3 and keyword "jo". With no '@'
                // before the cursor, suggestions are cleared.
                if (mentionStart < 0) {
                    just(ClearSuggestions as ComposeResult)
                } else {
                    val keyword = mentions.text.safeSubSequence(mentionStart + 1, mentionsEnd).toString()
                    // A newline in the keyword means the '@' sits on an earlier line, so the
                    // cursor is not inside a mention.
                    if (keyword.contains("\n")) {
                        just(ClearSuggestions as ComposeResult)
                    } else {
                        // A group recipient searches group members topped up from the network; any
                        // other recipient searches the network only. Errors become completion, so
                        // a failed lookup emits nothing instead of ending the stream.
                        val recipientType = message.recipients.firstOrNull()?.type
                        if (recipientType == GROUP) {
                            loadMentionsForGroup(mentions.networkEid, message.recipients.first().eid, keyword)
                        } else {
                            getUsersUseCase.execute(Params.Network(mentions.networkEid, keyword, 0, MENTIONS_SIZE))
                        }.map<ComposeResult> { SuggestionsLoaded(it, mentionStart, mentionsEnd) }
                            .toMaybe()
                            .onErrorComplete()
                            .toObservable()
                    }
                }
            }
    }

    /**
     * Asks the group for up to MENTIONS_SIZE users and returns them as they are if the list is
     * full. Otherwise it asks the network for the remainder, appends those users, and removes
     * repeated eids, keeping the first copy. For example, 3 group users lead to a request for 2
     * network users; if one of those is already listed, 4 users are returned. A failure in either
     * query counts as an empty list.
     */
    private fun loadMentionsForGroup(networkEid: String, groupEid: String, keyword: String): Single<List<UserModel>> {
        return getUsersUseCase.execute(Params.Group(networkEid, groupEid, keyword, 0, MENTIONS_SIZE))
            .onErrorReturn { listOf() }
            .flatMap {
                if (it.size == MENTIONS_SIZE) {
                    Single.just(it)
                } else {
                    getUsersUseCase.execute(Params.Network(networkEid, keyword, 0, MENTIONS_SIZE - it.size))
                        .onErrorReturn { listOf() }
                        .map { networkResult -> it + networkResult }
                        .map { resultList -> resultList.distinctBy { user -> user.eid } }
                }
            }
    }

    /**
     * Starts an upload and then follows its state by id until the stream is disposed. Empty
     * optionals are skipped, and only failed states pass. Each failed upload is cancelled before
     * UploadFailed is emitted for it.
     */
    private val uploadFileProcessor = composeTransform<UploadFile> { action ->
        action.flatMap {
            uploadUseCase
                .execute(it.uri, it.networkEid, it.messageEid, it.uploadType)
                .flatMapObservable { uploadId -> uploadRepository.observeUploadById(uploadId) }
                .filterSome()
                .filter { upload ->
                    upload.state is UploadModel.State.Failed
                }
                .flatMapSingle { upload ->
                    cancelUploadUseCase.execute(upload.id).toSingleDefault(upload)
                }
                .map { upload -> UploadFailed(upload) as ComposeResult }
        }
    }

    /**
     * Cancels the upload with the given id and emits nothing.
     */
    private val deleteUploadProcessor = composeTransform<DeleteUpload> { action ->
        action
            .flatMapCompletable {
                cancelUploadUseCase.execute(it.uploadId)
            }
            .toObservable()
    }

    /**
     * The repository call runs when the Completable is subscribed, which happens on the IO thread
     * that delivers the action.
     */
    private val deleteAttachmentProcessor = composeTransform<DeleteAttachment> { action ->
        action.flatMapCompletable {
            Completable.fromCallable { composeRepository.deleteAttachment(it.messageEid, it.attachmentEid) }
        }.toObservable()
    }

    /**
     * Removes the link preview metadata from the draft and emits nothing.
     */
    private val deleteUrlMetaProcessor = composeTransform<DeleteUrlMeta> { action ->
        action.flatMapCompletable {
            Completable.fromCallable { composeRepository.deleteUrlMeta(it.messageEid, it.metaEid) }
        }.toObservable()
    }

    /**
     * Stores the latest text before sending, because body changes are written only after a 300 ms
     * pause and the last keystrokes may not be saved yet. It emits SendStarted, then SendFinished
     * on success or SendFailed on error. With flatMap, a second Send does not cancel the first.
     */
    private val sendMessageProcessor = composeTransform<Send> { action ->
        action.flatMap {
            updateComposeMessageBodyUseCase.execute(it.messageEid, it.text)
                .andThen(sendMessageUseCase.execute(it.networkEid, it.messageEid, it.isEdit))
                .toObservable<ComposeResult>()
                .startWith(ComposeResult.SendStarted)
                .concatWith(ComposeResult.SendFinished)
                .onErrorReturn { error -> ComposeResult.SendFailed(error) }
        }
    }

    /**
     * For a MESSAGE recipient it follows that message and reports whether comments are neither
     * disabled nor locked. A message that is not a RestrictableModel emits nothing. Any other
     * recipient type always shows the UI, and switchMap stops following the previous message when
     * the recipient changes.
     */
    private val checkAllowedToPostCommentsProcessor = composeTransform<UpdateRecipient> { action ->
        action.switchMap {
            if (it.recipientType == MESSAGE) {
                messageRepository.observeByEid(it.recipientEid)
                    .filterSome()
                    .ofType(RestrictableModel::class.java)
                    .map { model ->
                        model.restrictionState?.let { restrictionState ->
                            return@let !restrictionState.isCommentsDisabled && !restrictionState.isLocked
                        }
                    }
                    .map { show ->
                        ShowUIChanged(show!!)
                    }
            } else {
                Observable
                    .just(ShowUIChanged(true))
            }
        }
    }

    // Saves the first recipient found: the given one, the network default, a user, then a group
    private val updateRecipientProcessor = composeTransform<UpdateRecipient> { actions ->
        actions.flatMapCompletable { action ->
            updateRecipient(action)
                .doOnSuccess { recipient ->
                    composeRepository.saveRecipient(action.messageEid, recipient)
                }
                .map {}
                .switchIfEmpty(
                    getDefaultRecipient(action)
                        .doOnSuccess { recipient ->
                            composeRepository.saveRecipient(action.messageEid, recipient)
                        }
                        .map {}
                )
                .switchIfEmpty(
                    userRepository
                        .observeUserByEid(action.recipientEid)
                        .firstOrError()
                        .filterSome()
                        .doOnSuccess { recipient ->
                            composeRepository.saveRecipient(action.messageEid, recipient)
                        }
                        .map {}
                )
                .switchIfEmpty(
                    groupRepository
                        .observeGroup(action.recipientEid)
                        .firstElement()
                        .filterSome()
                        .doOnSuccess { recipient ->
                            composeRepository.saveRecipient(action.messageEid, recipient)
                        }
                        .map {}
                )
                .ignoreElement()
        }.toObservable()
    }

    /**
     * Builds a recipient from the action only when a recipient type is given; otherwise it is
     * empty, so the chain tries the next source.
     */
    private fun updateRecipient(action: UpdateRecipient): Maybe<RecipientModel> {
        return fromCallable {
            action.recipientType?.let {
                RecipientModel(action.recipientEid, it, action.recipientName)
            }
        }
    }

    /**
     * Used only when the recipient is the network itself; otherwise it is empty. With
     * shouldFindDefault it loads the default recipient and maps its type string to a
     * RecipientModel type, falling back to NETWORK. A network type gets the provider's network
     * name. Without shouldFindDefault, the network itself is the recipient.
     */
    private fun getDefaultRecipient(action: UpdateRecipient): Maybe<RecipientModel> {
        return fromCallable {
            if (action.networkEid == action.recipientEid) {
                if (action.shouldFindDefault) {
                    // blockingGet waits on the current thread, which is the IO thread the action
                    // arrived on. A null result, or a null first component, leaves the Maybe
                    // empty.
                    loadDefaultRecipientUseCase.execute(action.networkEid, action.messageType).blockingGet()?.first?.let {
                        RecipientModel(
                            it.eid,
                            RecipientModel.Type.values().find { type -> type.type == it.type } ?: NETWORK,
                            if (it.type == NETWORK.type) stringProvider.getNetworkRecipientName() else it.name
                        )
                    }
                } else {
                    RecipientModel(action.networkEid, NETWORK, stringProvider.getNetworkRecipientName())
                }
            } else {
                null
            }
        }
    }

    /**
     * Deletes the whole draft from the compose repository and emits nothing.
     */
    private val discardChangesProcessor = composeTransform<DiscardChanges>() { actions ->
        actions.flatMapCompletable {
            Completable.fromCallable { composeRepository.deleteMessage(it.messageEid) }
        }.toObservable()
    }

    /**
     * publish makes all branches share one subscription to the upstream actions, and ofType routes
     * each action to its processor. Because of observeOn, each processor receives its actions on
     * the IO scheduler. A ClearSuggestions action needs no work and is turned straight into the
     * ClearSuggestions result.
     */
    override fun actionProcessor() = ObservableTransformer<ComposeAction, ComposeResult> { actions ->
        actions
            .observeOn(scheduler)
            .publish { shared ->
                merge(
                    listOf(
                        shared.ofType(ComposeAction.LoadData::class.java)
                            .compose(loadMessageProcessor),
                        shared.ofType(ComposeAction.CheckUrl::class.java)
                            .compose(checkUrlProcessor),
                        shared.ofType(ComposeAction.BodyChanged::class.java)
                            .compose(updateBodyProcessor),
                        shared.ofType(ComposeAction.CheckMentions::class.java)
                            .compose(checkMentionsProcessor),
                        shared.ofType(ComposeAction.UploadFile::class.java)
                            .compose(uploadFileProcessor),
                        shared.ofType(ComposeAction.DeleteAttachment::class.java)
                            .compose(deleteAttachmentProcessor),
                        shared.ofType(ComposeAction.DeleteUrlMeta::class.java)
                            .compose(deleteUrlMetaProcessor),
                        shared.ofType(ComposeAction.DeleteUpload::class.java)
                            .compose(deleteUploadProcessor),
                        shared.ofType(ComposeAction.Send::class.java)
                            .compose(sendMessageProcessor),
                        shared.ofType(ComposeAction.UpdateRecipient::class.java)
                            .compose(updateRecipientProcessor),
                        shared.ofType(ComposeAction.UpdateRecipient::class.java)
                            .compose(checkAllowedToPostCommentsProcessor),
                        shared.ofType(ComposeAction.DiscardChanges::class.java)
                            .compose(discardChangesProcessor),
                        shared.ofType(ComposeAction.ClearSuggestions::class.java)
                            .map { ComposeResult.ClearSuggestions as ComposeResult }
                    )
                )
            }
    }

    /**
     * Wraps a lambda as a transformer typed to one action subtype. The reified type lets each
     * processor declaration name its action class inline.
     */
    private inline fun <reified A : ComposeAction> composeTransform(crossinline action: (Observable<A>) -> Observable<ComposeResult>) =
        ObservableTransformer<A, ComposeResult> { action.invoke(it) }

    companion object {
        /**
         * Largest number of mention suggestions requested, and the count at which group results
         * need no network top-up.
         */
        const val MENTIONS_SIZE = 5
        private val checkUrlPattern = Pattern.compile("(?i)(?:https?://|www[.])[^\\s]+[^\\s,.:;!?\"')]")

        /**
         * Returns only the first match in the input, or null when there is none.
         */
        internal fun findUrl(input: CharSequence): String? {
            val matcher = checkUrlPattern.matcher(input)
            return if (matcher.find()) {
                matcher.group()
            } else {
                null
            }
        }
    }
}
