/*
 * Turns poll-composer actions into results, keeping the draft (title, body, recipient) in
 * ComposePollRepository and the answer list in AnswersRepository, both keyed by poll eid. Each
 * processor reads the current state from a repository, derives a result and writes the state back
 * if it changed. actionProcessor moves incoming actions onto the IO scheduler, shares them and
 * sends each action type to its own transformer. A LoadPoll action goes to two transformers, one
 * for the draft and one for the answers. Answer lists are padded to at least three entries with an
 * empty last line while under 25, and PostPoll runs validation before any create or edit call.
 */
package com.vallelix.viewmodel.polls

import com.vallelix.dagger.IoScheduler
import com.vallelix.extensions.symbolsCount
import com.vallelix.model.domain.AnswerModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.storage.repository.poll.AnswersRepository
import com.vallelix.storage.repository.poll.ComposePollModel
import com.vallelix.storage.repository.poll.ComposePollRepository
import com.vallelix.storage.repository.poll.PollRepository
import com.vallelix.ui.models.InputAnswerUiModel
import com.vallelix.usecase.CreatePollUseCase
import com.vallelix.usecase.EditPollUseCase
import com.vallelix.usecase.InitRecipientGroupsUseCase
import com.vallelix.usecase.LoadDefaultRecipientUseCase
import com.vallelix.usecase.LoadRecipientUseCase
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.UUID

/**
 * Holds no draft state of its own; every processor reads and writes the two repositories, so
 * actions only see each other's effects through them.
 */
class ComposePollInteractor(
    @IoScheduler private val ioScheduler: Scheduler,
    private val loadRecipientUseCase: LoadRecipientUseCase,
    private val loadDefaultRecipientUseCase: LoadDefaultRecipientUseCase,
    private val pollAnswersRepository: AnswersRepository,
    private val composePollRepository: ComposePollRepository,
    private val pollRepository: PollRepository,
    private val initRecipientGroupsUseCase: InitRecipientGroupsUseCase,
    private val createPollUseCase: CreatePollUseCase,
    private val editPollUseCase: EditPollUseCase
) : Interactor<ComposeAction, ComposeResult> {

    /**
     * Emits the draft's title, body and recipient eid. When editing, the stored poll is first
     * copied into the draft repository under the action's pollEid, without a recipient.
     */
    private val loadMessageProcessor = ObservableTransformer<ComposeAction.LoadPoll, ComposeResult> { action ->
        action.flatMap {
            if (it.isEditingPoll) {
                pollRepository.get(it.pollEid).toObservable().flatMapSingle { poll ->
                    composePollRepository.save(it.pollEid, ComposePollModel(poll.eid, title = poll.title, body = poll.body))
                    // The draft is saved before the result is emitted, so later actions for this
                    // pollEid read the copied title and body.
                    Single.just(poll)
                }.map { poll ->
                    val recipient = poll.recipients.firstOrNull()
                    // Only the first recipient of the stored poll is reported.
                    ComposeResult.LoadPollSucceed(poll.title, poll.body, recipient?.eid)
                }
            } else {
                // If the repository returns null, fromCallable completes empty and no
                // LoadPollSucceed is emitted.
                Maybe.fromCallable { composePollRepository.get(it.pollEid) }.toObservable().map { poll ->
                    ComposeResult.LoadPollSucceed(poll.title, poll.body, poll.recipient?.eid)
                }
            }
        }
    }

    /**
     * Emits the answer list padded for display. When editing, the stored poll's raw answers are
     * saved unpadded; otherwise the stored list is read and nothing is written.
     */
    private val loadAnswersProcessor = ObservableTransformer<ComposeAction.LoadPoll, ComposeResult> { action ->
        action.flatMap {
            if (it.isEditingPoll) {
                pollRepository.get(it.pollEid).toObservable().flatMapSingle { poll ->
                    pollAnswersRepository.save(it.pollEid, poll.answers)
                    Single.just(getAnswersWithLastEmptyLine(poll.answers))
                }.map { getAnswersWithLastEmptyLineSucceed(it) }
            } else {
                Maybe.fromCallable { pollAnswersRepository.get(it.pollEid) }.toObservable().map {
                    getAnswersWithLastEmptyLineSucceed(getAnswersWithLastEmptyLine(it))
                }
            }
        }
    }

    /**
     * For an empty store, three empty answers are created, saved and emitted. Otherwise the padded
     * list is emitted without saving, and the add flag comes from the stored count, not the padded
     * one.
     */
    private val initAnswersProcessor = ObservableTransformer<ComposeAction.InitPollAnswers, ComposeResult> { action ->
        action.map {
            val pollAnswers = pollAnswersRepository.get(it.pollEid)
            if (pollAnswers.isEmpty()) {
                val answers = getAnswersWithLastEmptyLine()
                pollAnswersRepository.save(it.pollEid, answers)
                ComposeResult.LoadAnswersSucceed(answers)
            } else {
                ComposeResult.LoadAnswersSucceed(getAnswersWithLastEmptyLine(pollAnswers), pollAnswers.size < 25)
            }
        }
    }

    /**
     * The use case's boolean becomes either a success or a failure result; errors from it are not
     * caught here.
     */
    private val initRecipientGroupsProcessor = ObservableTransformer<ComposeAction.InitRecipient, ComposeResult> { action ->
        action.flatMapSingle { initRecipientGroupsUseCase.execute(it.networkEid, MessageModel.Type.POLL) }
            .map { isInitialized ->
                if (isInitialized) {
                    ComposeResult.InitRecipientSucceed
                } else {
                    ComposeResult.InitRecipientFailed
                }
            }
    }

    /**
     * Only the first component of the use case's result is used. A null group gives
     * LoadRecipientFailed and leaves the draft untouched.
     */
    private val loadDefaultRecipientProcessor = ObservableTransformer<ComposeAction.LoadDefaultRecipient, ComposeResult> { action ->
        action.flatMapSingle { action ->
            loadDefaultRecipientUseCase.execute(action.networkEid, MessageModel.Type.POLL)
                .map { (group) ->
                    if (group != null) {
                        // The draft is read once the recipient is known, so title and body
                        // changes saved meanwhile are kept.
                        val current = composePollRepository.get(action.pollEid)
                        composePollRepository.save(current.eid, current.copy(recipient = group))
                        ComposeResult.DefaultRecipient(group)
                    } else {
                        ComposeResult.LoadRecipientFailed
                    }
                }
        }
    }

    /**
     * If the use case's Maybe completes empty, nothing is emitted. onErrorReturn sits after map,
     * so repository errors also become LoadRecipientFailed.
     */
    private val loadRecipientProcessor = ObservableTransformer<ComposeAction.LoadRecipient, ComposeResult> { action ->
        action.flatMapMaybe { action ->
            loadRecipientUseCase.execute(
                action.networkEid,
                action.recipientEid,
                MessageModel.Type.POLL
            )
                .map<ComposeResult> { group ->
                    val current = composePollRepository.get(action.pollEid)
                    composePollRepository.save(current.eid, current.copy(recipient = group))
                    ComposeResult.Recipient(group.name)
                }.onErrorReturn {
                    ComposeResult.LoadRecipientFailed
                }
        }
    }

    /**
     * Clears only the recipient; title and body stay as stored.
     */
    private val removeRecipientProcessor = ObservableTransformer<ComposeAction.RemoveRecipient, ComposeResult> { action ->
        action.map {
            val pollModel = composePollRepository.get(it.pollEid)
            composePollRepository.save(it.pollEid, pollModel.copy(recipient = null))
            ComposeResult.RemoveRecipientSucceed
        }
    }

    /**
     * Checks the limit without changing the store. For example, 24 stored gives
     * AddAnswerSucceed(false) because 25 < 25 is false, and 25 stored gives AddAnswerFailed.
     */
    private val addAnswerProcessor = ObservableTransformer<ComposeAction.AddAnswer, ComposeResult> { action ->
        action.map {
            val answers = pollAnswersRepository.get(it.pollEid)
            if (answers.size >= 25) {
                ComposeResult.AddAnswerFailed
            } else {
                ComposeResult.AddAnswerSucceed(answers.size + 1 < 25)
            }
        }
    }

    /**
     * Drops the answer at the given index, then pads and saves the result.
     */
    private val removeAnswerProcessor = ObservableTransformer<ComposeAction.RemoveAnswer, ComposeResult> { action ->
        action.map {
            val shrinkAnswers = mutableListOf<AnswerModel>()
            val answers = pollAnswersRepository.get(it.pollEid)
            val size = answers.size

            // With exactly three answers the two not at the removed index are kept, in order.
            if (size == 3) {
                // Removing index 0 keeps [1] then [2], index 2 keeps [0] then [1], and any other
                // index keeps [0] then [2].
                shrinkAnswers.add(if (it.index == 0) answers[1] else answers[0])
                shrinkAnswers.add(if (it.index == 2) answers[1] else answers[2])
            } else {
                answers.forEachIndexed { index, answer ->
                    if (index != it.index) {
                        shrinkAnswers.add(answer)
                    }
                }
            }

            // Padding restores the minimum of three. For example, [A, B, ""] with index 0 becomes
            // [B, ""], then [B, "", ""].
            val finalAnswers = getAnswersWithLastEmptyLine(shrinkAnswers)
            pollAnswersRepository.save(it.pollEid, finalAnswers)
            ComposeResult.RemoveAnswersSucceed(finalAnswers)
        }
    }

    /**
     * Updates one answer's title, or appends an answer when the index equals the stored size; a
     * null text is stored as "". The list is saved unpadded.
     */
    private val saveAnswerChangesProcessor = ObservableTransformer<ComposeAction.SaveAnswerChanges, ComposeResult> { action ->
        action.map {
            val finalAnswers = mutableListOf<AnswerModel>()
            val answers = pollAnswersRepository.get(it.pollEid)

            if (it.index == answers.size) {
                // Index right after the stored answers: append a new answer
                finalAnswers.addAll(answers)
                // The eid is the prefix plus a random UUID, so each appended answer gets a
                // distinct eid.
                val newAnswer = AnswerModel(PREFIX_NEW_ANSWER_EID + UUID.randomUUID().toString(), it.text ?: "")
                finalAnswers.add(newAnswer)
            } else {
                // An index beyond the stored size matches no entry, so the list is saved
                // unchanged.
                answers.forEachIndexed { index, answer ->
                    if (index == it.index) {
                        finalAnswers.add(answer.copy(title = it.text ?: ""))
                    } else {
                        finalAnswers.add(answer)
                    }
                }
            }

            pollAnswersRepository.save(it.pollEid, finalAnswers)
            ComposeResult.SaveAnswerSucceed
        }
    }

    private val savePollChangesProcessor = ObservableTransformer<ComposeAction.SavePollChanges, ComposeResult> { action ->
        action.map {
            val previous = composePollRepository.get(it.pollEid)
            // A null title is stored as "", while body is stored as given, null included.
            val new = previous.copy(title = it.title ?: "", body = it.body)
            composePollRepository.save(it.pollEid, new)
            ComposeResult.SavePollChangesSucceed(new)
        }
    }

    /**
     * A validation failure is emitted alone and neither use case runs.
     */
    private val postPollProcessor = ObservableTransformer<ComposeAction.PostPoll, ComposeResult> { action ->
        action.flatMap { action ->
            validatePoll(action.pollEid)?.let {
                Observable.just(it)
            } ?: run {
                val useCaseSingle = if (action.isEditing) {
                    editPollUseCase.execute(action.networkEid, action.pollEid)
                } else {
                    createPollUseCase.execute(action.networkEid, action.pollEid)
                }
                // PostPollStarted comes first, and PostPollSucceed only after the use case
                // finishes. An error replaces the rest of the sequence with PostPollFailed.
                useCaseSingle
                    .toObservable<ComposeResult>()
                    .startWith(ComposeResult.PostPollStarted)
                    .concatWith(Observable.just(ComposeResult.PostPollSucceed(action.pollEid)))
                    .onErrorReturn {
                        ComposeResult.PostPollFailed
                    }
            }
        }
    }

    /**
     * Asks for confirmation whenever anything has been entered. A non-blank title or body triggers
     * it first.
     */
    private val closeComposerProcessor = ObservableTransformer<ComposeAction.CloseComposer, ComposeResult> { action ->
        action.map {
            val pollModel = composePollRepository.get(it.pollEid)
            if (pollModel.title.isNotBlank() || !pollModel.body.isNullOrBlank()) {
                ComposeResult.ConfirmDiscardChanges
            } else {
                val pollAnswers = pollAnswersRepository.get(it.pollEid)
                // More than three answers, or any non-blank answer, also counts as entered. Three
                // empty default answers let the composer close directly.
                if (pollAnswers.size > 3 ||
                    pollAnswers.any { answer -> answer.title.isNotBlank() }
                ) {
                    ComposeResult.ConfirmDiscardChanges
                } else {
                    ComposeResult.CloseComposer
                }
            }
        }
    }

    /**
     * The second argument tells whether more answers may be added, true while the list has fewer
     * than 25.
     */
    private fun getAnswersWithLastEmptyLineSucceed(answers: List<AnswerModel>) = ComposeResult.LoadAnswersSucceed(
        answers,
        answers.size < 25
    )

    /**
     * A null list starts empty. Lists of 25 or more come back unchanged, and the result is a
     * read-only copy.
     */
    private fun getAnswersWithLastEmptyLine(list: List<AnswerModel>? = null) = mutableListOf<AnswerModel>().apply {
        list?.let { addAll(it) }
        if (size < 25) {
            addLastEmptyAnswer(this)
        }
    }.toList()

    private fun addLastEmptyAnswer(list: MutableList<AnswerModel>) {
        // Stops only when the list is non-empty, has at least three entries and ends with an empty
        // title. For example, [A] becomes [A, "", ""] and [A, B, C] becomes [A, B, C, ""]. Because
        // the caller only pads below 25, the list never goes past 25.
        while (list.isEmpty() || list.last().title.isNotEmpty() || list.size < 3) {
            list.add(AnswerModel(PREFIX_NEW_ANSWER_EID + UUID.randomUUID().toString(), ""))
        }
    }

    /**
     * Returns null when the poll may be posted. Otherwise it returns the first failure found,
     * checking recipient, then missing fields, then character limits.
     */
    private fun validatePoll(pollEid: String): ComposeResult.PollValidationFailed? {
        val composePoll = composePollRepository.get(pollEid)
        if (composePoll.recipient == null) {
            return ComposeResult.PollValidationFailed(ValidationFailMotive.MissingRecipient)
        }

        val answers = pollAnswersRepository.get(pollEid)
        var overLimitFlag = false
        var blankAnswerCount = 0
        var filledCount = 0
        // Builds a per-answer UI model while counting blank answers, filled answers and any answer
        // over 30 symbols.
        val inputAnswerUiModels = answers.mapIndexed { idx, answer ->
            val overLimit = answer.title.symbolsCount() > 30
            if (overLimit) {
                overLimitFlag = true
            }

            val isBlank = answer.title.isBlank()
            if (isBlank) {
                blankAnswerCount++
            } else {
                filledCount++
            }

            val isLast = idx == answers.size - 1
            // Blank answers other than the last line are flagged while fewer than two answers are filled in
            val isMissing = isBlank && filledCount < 2 && !isLast

            InputAnswerUiModel(isLast, isMissing, overLimit, answer.title)
        }

        val isTitleBlank = composePoll.title.isBlank()
        // The count of non-blank answers must be at least two, and the title must be non-blank.
        // This check wins over the length checks below.
        if (answers.size - blankAnswerCount < 2 || isTitleBlank) {
            return ComposeResult.PollValidationFailed(
                ValidationFailMotive.MissingFields(inputAnswerUiModels, isTitleBlank)
            )
        }

        // The title limit is 80 symbols, measured with symbolsCount like the 30-symbol answer
        // limit.
        val overTitleMaxCharLimit = composePoll.title.symbolsCount() > 80
        if (overLimitFlag || overTitleMaxCharLimit) {
            return ComposeResult.PollValidationFailed(
                ValidationFailMotive.CharLimitExceeded(inputAnswerUiModels, overTitleMaxCharLimit)
            )
        }

        return null
    }

    /**
     * publish shares one upstream subscription among all branches, so each action reaches only the
     * branch matching its type. Merge emits results as each branch produces them, so results from
     * different branches, such as the two LoadPoll outputs, have no fixed order.
     */
    override fun actionProcessor() = ObservableTransformer<ComposeAction, ComposeResult> { action ->
        action.observeOn(ioScheduler).publish { shared ->
            Observable.merge(
                listOf(
                    shared.ofType(ComposeAction.InitRecipient::class.java).compose(initRecipientGroupsProcessor),
                    shared.ofType(ComposeAction.LoadDefaultRecipient::class.java).compose(loadDefaultRecipientProcessor),
                    shared.ofType(ComposeAction.RemoveRecipient::class.java).compose(removeRecipientProcessor),
                    shared.ofType(ComposeAction.LoadRecipient::class.java).compose(loadRecipientProcessor),
                    shared.ofType(ComposeAction.InitPollAnswers::class.java).compose(initAnswersProcessor),
                    shared.ofType(ComposeAction.AddAnswer::class.java).compose(addAnswerProcessor),
                    shared.ofType(ComposeAction.RemoveAnswer::class.java).compose(removeAnswerProcessor),
                    shared.ofType(ComposeAction.SaveAnswerChanges::class.java).compose(saveAnswerChangesProcessor),
                    shared.ofType(ComposeAction.PostPoll::class.java).compose(postPollProcessor),
                    shared.ofType(ComposeAction.CloseComposer::class.java).compose(closeComposerProcessor),
                    shared.ofType(ComposeAction.SavePollChanges::class.java).compose(savePollChangesProcessor),
                    shared.ofType(ComposeAction.LoadPoll::class.java).compose(loadMessageProcessor),
                    shared.ofType(ComposeAction.LoadPoll::class.java).compose(loadAnswersProcessor)
                )
            )
        }
    }

    companion object {
        /**
         * Marks answer eids generated in this class, where the prefix is followed by a random
         * UUID.
         */
        const val PREFIX_NEW_ANSWER_EID = "NEW_"
    }
}
