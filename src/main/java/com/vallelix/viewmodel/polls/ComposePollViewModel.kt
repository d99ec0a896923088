/*
 * Drives the poll composer: the public methods post ComposeAction values to ComposePollInteractor,
 * and stateReducer folds each ComposeResult into ComposePollState. The draft lives behind the
 * interactor, keyed by pollEid. The view model holds only typedAnswers, the latest text typed into
 * each row, so rows rebuilt after AddAnswerSucceed keep the typed text even before the draft is
 * reloaded. answerChanged writes that map and the reducer clears it; it is a ConcurrentHashMap, so
 * the two may run on different threads.
 */
package com.vallelix.viewmodel.polls

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.model.domain.AnswerModel
import com.vallelix.ui.models.InputAnswerUiModel
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler
import java.util.concurrent.ConcurrentHashMap

/**
 * Poll composer: a new poll or the edit of an existing one, kept as a draft under pollEid until it
 * is posted.
 */
class ComposePollViewModel(
    interactor: ComposePollInteractor,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler
) : RxViewModel<ComposeAction, ComposeResult, ComposePollState>(interactor, uiScheduler, computationScheduler) {

    /** Text typed into the answer rows (by position) since they were last loaded. */
    private val typedAnswers = ConcurrentHashMap<Int, String>()

    /**
     * A fresh composer has no recipient and may add answers; the rows arrive later with
     * LoadAnswersSucceed.
     */
    override fun getDefaultState(): ComposePollState = ComposePollState(
        loadedTitle = OneShot.empty(),
        loadedBody = OneShot.empty(),
        loadedRecipientEid = OneShot.empty(),
        recipientName = null,
        answers = emptyList(),
        canAddAnswer = true,
        isPosting = false,
        noRecipientGroups = OneShot.empty(),
        validationFailMotive = OneShot.empty(),
        postFailed = OneShot.empty(),
        postSucceed = OneShot.empty(),
        confirmDiscardChanges = OneShot.empty(),
        close = OneShot.empty()
    )

    /**
     * Results that only confirm a stored change return the state unchanged. The others set a
     * OneShot event, the recipient name or the answer rows.
     */
    override fun stateReducer(): (ComposePollState, ComposeResult) -> ComposePollState = { state, result ->
        when (result) {
            is ComposeResult.LoadPollSucceed -> state.copy(
                loadedTitle = OneShot(result.title),
                loadedBody = OneShot(result.body),
                loadedRecipientEid = OneShot(result.recipientEid)
            )
            is ComposeResult.LoadAnswersSucceed -> state.copy(
                answers = mapAnswers(result.answers).also { typedAnswers.clear() },
                canAddAnswer = result.canAddAnswer
            )
            ComposeResult.InitRecipientSucceed -> state
            ComposeResult.InitRecipientFailed -> state.copy(noRecipientGroups = OneShot(Unit))
            is ComposeResult.DefaultRecipient -> state.copy(recipientName = result.group.name)
            is ComposeResult.Recipient -> state.copy(recipientName = result.name)
            // A failed lookup and a removal both leave the composer with no recipient name.
            ComposeResult.LoadRecipientFailed -> state.copy(recipientName = null)
            ComposeResult.RemoveRecipientSucceed -> state.copy(recipientName = null)
            ComposeResult.AddAnswerFailed -> state.copy(canAddAnswer = false)
            // The row that got text stays; a new blank row is added below it while answers still
            // fit.
            // The rows keep what was typed into them since they were last loaded.
            is ComposeResult.AddAnswerSucceed -> state.copy(
                answers = state.answers.mapIndexed { index, answer ->
                    answer.copy(isLast = false, text = typedAnswers[index] ?: answer.text)
                } +
                    if (result.canAddAnswer) listOf(InputAnswerUiModel(true, false, false, "")) else emptyList(),
                canAddAnswer = result.canAddAnswer
            )
            is ComposeResult.RemoveAnswersSucceed -> state.copy(
                answers = mapAnswers(result.answers).also { typedAnswers.clear() },
                canAddAnswer = true
            )
            // The input already shows the saved text.
            ComposeResult.SaveAnswerSucceed -> state
            is ComposeResult.SavePollChangesSucceed -> state
            is ComposeResult.PollValidationFailed -> {
                // Each motive carries the answer rows to show, except MissingRecipient, which
                // keeps the current rows.
                val motive = result.motive
                state.copy(
                    answers = when (motive) {
                        is ValidationFailMotive.MissingFields -> motive.answers
                        is ValidationFailMotive.CharLimitExceeded -> motive.answers
                        ValidationFailMotive.MissingRecipient -> state.answers
                    },
                    validationFailMotive = OneShot(motive)
                )
            }
            // The success and failure branches both clear isPosting.
            ComposeResult.PostPollStarted -> state.copy(isPosting = true)
            is ComposeResult.PostPollSucceed -> state.copy(isPosting = false, postSucceed = OneShot(result.pollEid))
            ComposeResult.PostPollFailed -> state.copy(isPosting = false, postFailed = OneShot(Unit))
            ComposeResult.ConfirmDiscardChanges -> state.copy(confirmDiscardChanges = OneShot(Unit))
            ComposeResult.CloseComposer -> state.copy(close = OneShot(Unit))
        }
    }

    /**
     * Only the last row gets isLast. For example, three stored answers give rows 0 and 1 with
     * isLast false and row 2 with it true; an empty list gives no rows.
     */
    private fun mapAnswers(answers: List<AnswerModel>): List<InputAnswerUiModel> =
        answers.mapIndexed { index, answer ->
            InputAnswerUiModel(index == answers.size - 1, false, false, answer.title)
        }

    /**
     * A new poll starts with three blank answers and is addressed to recipientEid, or to the
     * default group when there is none. An edited poll is copied from the stored one; its
     * recipient arrives as loadedRecipientEid.
     */
    fun init(networkEid: String, pollEid: String, recipientEid: String?, isEditing: Boolean) {
        // Posted first, so the interactor gets the load before the recipient and answer actions
        // below.
        postAction(ComposeAction.LoadPoll(pollEid, isEditing))
        if (!isEditing) {
            // Loads the recipient groups; if none can be used, the reducer raises
            // noRecipientGroups.
            postAction(ComposeAction.InitRecipient(networkEid))
            postAction(ComposeAction.InitPollAnswers(pollEid))
            // A given recipient wins, and only without one is the default group looked up.
            if (recipientEid != null) {
                setRecipient(networkEid, pollEid, recipientEid)
            } else {
                postAction(ComposeAction.LoadDefaultRecipient(networkEid, pollEid))
            }
        }
    }

    fun setRecipient(networkEid: String, pollEid: String, recipientEid: String) {
        postAction(ComposeAction.LoadRecipient(networkEid, pollEid, recipientEid))
    }

    fun removeRecipient(pollEid: String) {
        postAction(ComposeAction.RemoveRecipient(pollEid))
    }

    /**
     * The last, blank answer got text: asks for a new blank row.
     */
    fun addAnswer(pollEid: String) {
        postAction(ComposeAction.AddAnswer(pollEid))
    }

    /**
     * The interactor's remaining answers then replace all rows, and adding is allowed again.
     */
    fun removeAnswer(pollEid: String, index: Int) {
        postAction(ComposeAction.RemoveAnswer(pollEid, index))
    }

    fun answerChanged(pollEid: String, index: Int, text: String?) {
        // Recorded before posting, so a row rebuilt by AddAnswerSucceed shows this text even if
        // the save has not been reduced yet; null is kept as the empty string. For example, typing
        // "Yes" into row 1 stores "Yes" under key 1 until the next LoadAnswersSucceed or
        // RemoveAnswersSucceed clears the map.
        typedAnswers[index] = text ?: ""
        postAction(ComposeAction.SaveAnswerChanges(pollEid, index, text))
    }

    fun pollChanged(pollEid: String, title: String?, body: String?) {
        postAction(ComposeAction.SavePollChanges(pollEid, title, body))
    }

    /**
     * A validation failure leaves isPosting as it was and sets validationFailMotive.
     */
    fun postPoll(networkEid: String, pollEid: String, isEditing: Boolean) {
        postAction(ComposeAction.PostPoll(networkEid, pollEid, isEditing))
    }

    /**
     * Closes at once when the draft is untouched, otherwise asks to discard the changes first.
     */
    fun close(pollEid: String) {
        postAction(ComposeAction.CloseComposer(pollEid))
    }
}
