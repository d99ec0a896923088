/*
 * Writes a comment as a draft that ComposeMessageViewModel keeps under draftEid, addressed to the
 * parent message as a MESSAGE recipient. Every edit goes to the view model through bodyChanged,
 * and the send button asks it to send that same draft. The view model's states come back through
 * onChanged, which drives the progress bar, the send button and the input. On the first
 * SENDING_SUCCEED it switches to a fresh draftEid and calls init again, so bodyChanged,
 * sendMessage and init must always be given the current draftEid.
 */
package com.vallelix.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.vallelix.extensions.setVisible
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.RecipientModel
import com.vallelix.util.argument
import com.vallelix.viewmodel.compose.ComposeMessageViewModel
import com.vallelix.viewmodel.compose.ComposeState
import dagger.android.support.AndroidSupportInjection
import java.util.UUID
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * The input bar under a message's comments. The comment is written as a local draft addressed to
 * the parent message; once it has been sent, the bar is cleared and starts a new draft.
 */
class ComposeCommentFragment : Fragment(), Observer<ComposeState> {

    /**
     * Set by injection in onAttach, before onViewCreated reads it to build the view model.
     */
    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ComposeMessageViewModel

    private var networkEid: String by argument()
    /**
     * Eid of the message being commented on; startDraft passes it as the recipient.
     */
    private var parentEid: String by argument()
    private var isForcingComposeComment: Boolean by argument()

    /**
     * Id of the local draft; kept in the arguments so a recreated fragment keeps writing the same
     * draft.
     */
    private var draftEid: String by argument()

    private lateinit var inputEditText: EditText

    /**
     * Status of the previous state seen by onChanged. It is null until the first state arrives,
     * and it is not kept in the arguments, so it starts over when the fragment is recreated.
     */
    private var lastStatus: ComposeState.Status? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_compose_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputEditText = view.findViewById(nl.vallelix.vallelix.R.id.composeCommentEditText)

        // Scoped to this fragment; startDraft runs only after the fragment is registered as
        // observer.
        viewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(ComposeMessageViewModel::class.java)
        viewModel.observeUiState(viewLifecycleOwner, this)
        startDraft()

        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including the clearing done in onChanged; a null Editable is
                // sent as an empty body.
                viewModel.bodyChanged(networkEid, draftEid, s ?: "", MessageModel.Type.COMMENT)
            }
        })
        view.findViewById<ImageButton>(nl.vallelix.vallelix.R.id.composeCommentSendButton).setOnClickListener {
            // Sends the current draft with the field's present text; the send button's enabled
            // state from onChanged decides when a tap can reach this.
            viewModel.sendMessage(networkEid, draftEid, inputEditText.text, false)
        }

        // Only on first creation: a restored screen keeps the focus it had.
        if (isForcingComposeComment && savedInstanceState == null) {
            showKeyboard()
        }
    }

    private fun startDraft() {
        viewModel.init(
            networkEid = networkEid,
            messageEid = draftEid,
            messageType = MessageModel.Type.COMMENT,
            recipientEid = parentEid,
            recipientType = RecipientModel.Type.MESSAGE,
            isEditing = false,
            preSelectTeamEveryone = false
        )
    }

    /**
     * Focuses the input and opens the soft keyboard for it.
     */
    fun showKeyboard() {
        inputEditText.requestFocus()
        // The keyboard request is posted to the input's message queue so it runs after the focus
        // request; if the fragment has no context by then, the cast yields null and nothing is
        // shown.
        inputEditText.post {
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onChanged(state: ComposeState?) {
        if (state == null) return
        val view = view ?: return
        val isSending = state.status == ComposeState.Status.SENDING
        // While SENDING, the progress bar replaces the send button and the input is locked; the
        // button is enabled only in CAN_SEND, so any other status leaves it visible but disabled.
        view.findViewById<ProgressBar>(nl.vallelix.vallelix.R.id.composeCommentProgressBar).setVisible(isSending)
        view.findViewById<ImageButton>(nl.vallelix.vallelix.R.id.composeCommentSendButton).apply {
            setVisible(!isSending)
            isEnabled = state.status == ComposeState.Status.CAN_SEND
        }
        inputEditText.isEnabled = !isSending

        // Acts on the change to SENDING_SUCCEED only, since later states may still carry it.
        val hasJustSent = state.status == ComposeState.Status.SENDING_SUCCEED && lastStatus != state.status
        // Updated before the reset below, so each run of SENDING_SUCCEED is acted on once: the
        // states SENDING, SENDING_SUCCEED, SENDING_SUCCEED reset the bar on the second state only.
        lastStatus = state.status
        if (hasJustSent) {
            // The sent draft is gone; the next comment is a new draft.
            draftEid = newDraftEid()
            // Clearing fires afterTextChanged, so the empty body goes to the new draftEid set just
            // above rather than to the sent draft; init for the new draft follows.
            inputEditText.text = null
            startDraft()
        }
    }

    companion object {
        /**
         * Ids are "comment-" plus a random UUID string, so each draft gets its own id.
         */
        private fun newDraftEid() = "comment-" + UUID.randomUUID().toString()

        /**
         * Stores every argument up front, including a first draftEid, so a recreated fragment
         * reads them all back.
         */
        @JvmStatic
        fun newCommentInstance(networkEid: String, parentEid: String, isForcingComposeComment: Boolean) =
            ComposeCommentFragment().apply {
                this.networkEid = networkEid
                this.parentEid = parentEid
                this.isForcingComposeComment = isForcingComposeComment
                this.draftEid = newDraftEid()
            }
    }
}
