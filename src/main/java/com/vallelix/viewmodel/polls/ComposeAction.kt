/*
 * The sealed set of actions ComposePollViewModel posts to ComposePollInteractor; as Action values
 * they flow through the RxViewModel stream. Every action on the draft names pollEid, and those
 * that need the network or its groups also name networkEid.
 */
package com.vallelix.viewmodel.polls

import com.vallelix.viewmodel.rx.Action

/**
 * What the poll composer asks for. The draft poll (title, body, recipient) and its answers are
 * kept in the compose repositories under pollEid.
 */
sealed class ComposeAction : Action {
    /**
     * Loads the draft, or, when isEditingPoll, copies the stored poll into a new draft.
     */
    data class LoadPoll(val pollEid: String, val isEditingPoll: Boolean) : ComposeAction()

    /**
     * Makes sure the draft has answer rows: three blank ones when it has none yet.
     */
    data class InitPollAnswers(val pollEid: String) : ComposeAction()

    /**
     * Loads the groups the user may post a poll to.
     */
    data class InitRecipient(val networkEid: String) : ComposeAction()

    /**
     * Posted by init for a new poll with no recipientEid.
     */
    data class LoadDefaultRecipient(val networkEid: String, val pollEid: String) : ComposeAction()

    /**
     * Posted by setRecipient, both for a recipient given at init and for one picked later.
     */
    data class LoadRecipient(val networkEid: String, val pollEid: String, val recipientEid: String) : ComposeAction()

    data class RemoveRecipient(val pollEid: String) : ComposeAction()

    data class AddAnswer(val pollEid: String) : ComposeAction()

    /**
     * index is the answer's position in the draft. After a removal the view model rebuilds all
     * rows from the returned answers.
     */
    data class RemoveAnswer(val pollEid: String, val index: Int) : ComposeAction()

    /**
     * Sets the text of the answer at index; index equal to the number of stored answers adds one.
     */
    data class SaveAnswerChanges(val pollEid: String, val index: Int, val text: String?) : ComposeAction()

    data class SavePollChanges(val pollEid: String, val title: String?, val body: String?) : ComposeAction()

    /**
     * Validates the draft and creates the poll, or saves the edit when isEditing.
     */
    data class PostPoll(val networkEid: String, val pollEid: String, val isEditing: Boolean) : ComposeAction()

    /**
     * Closes the composer, asking first when the draft holds changes.
     */
    data class CloseComposer(val pollEid: String) : ComposeAction()
}
