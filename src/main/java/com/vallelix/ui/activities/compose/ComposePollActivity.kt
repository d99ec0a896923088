/*
 * Runs a poll composer that sends every edit to ComposePollViewModel and redraws itself from the
 * ComposePollState it observes. Every view model call carries pollEid, which names the draft. The
 * activity keeps that id across recreation through its saved instance state. Title and body edits
 * go through one text watcher, answer edits through the adapter delegate's callback, and recipient
 * changes through the result of SelectRecipientActivity. The parts of the state read with
 * get(state) trigger toasts, the discard dialog and finishing. Back and up both ask the view model
 * to close instead of finishing here.
 */
package com.vallelix.ui.activities.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.InputAnswerAction
import com.vallelix.controller.adapter.delegates.InputAnswerDelegate
import com.vallelix.extensions.setVisible
import com.vallelix.model.domain.MessageModel
import com.vallelix.ui.activities.SelectRecipientActivity
import com.vallelix.usecase.StringProvider
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.polls.ComposePollState
import com.vallelix.viewmodel.polls.ComposePollViewModel
import com.vallelix.viewmodel.polls.ValidationFailMotive

import dagger.android.AndroidInjection

import java.util.UUID

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_compose_poll.*

import nl.vallelix.mymolex.R

/**
 * Composer for a new poll to a recipient, or for editing an existing poll: title, description and
 * answers, with a blank answer row kept at the end by the view model.
 */
class ComposePollActivity : AppCompatActivity(), Observer<ComposePollState> {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Passed to InputAnswerDelegate in onCreate, so it must be injected before the adapter
     * delegate is built.
     */
    @Inject lateinit var stringProvider: StringProvider

    private lateinit var viewModel: ComposePollViewModel
    private lateinit var networkEid: String
    private lateinit var pollEid: String
    /**
     * Taken from the launch intent. When true, the recipient can be neither changed nor removed.
     */
    private var isEditing = false
    /**
     * Copied from the last state so that onCreateOptionsMenu can disable send while a post is
     * running.
     */
    private var isPosting = false
    private val answersAdapter = DelegatableAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, so both injected fields are set before any later step of onCreate
        // reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setContentView(R.layout.activity_compose_poll)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.POLL_COMPOSE_TITLE)
        }
        UiUtils.updateToolbarBgColors(toolbar)

        // The !! makes a launch without NETWORK_EID fail here. Both intent builders in the
        // companion set it.
        networkEid = intent.getStringExtra(NETWORK_EID)!!
        isEditing = intent.getBooleanExtra(IS_EDITING, false)
        // A new poll gets a local draft id once; recreation keeps writing the same draft.
        pollEid = savedInstanceState?.getString(MESSAGE_EID)
            ?: intent.getStringExtra(MESSAGE_EID)
            ?: "poll-" + UUID.randomUUID().toString()

        // Answer rows report actions by adapter position. The view model gets the position
        // together with the draft id and answers with a new answers list through the observed
        // state.
        answersAdapter.addDelegate(InputAnswerDelegate(this, stringProvider) { action ->
            when (action) {
                InputAnswerAction.AddAnswer -> viewModel.addAnswer(pollEid)
                is InputAnswerAction.AnswerTextChanged -> viewModel.answerChanged(pollEid, action.position, action.text)
                is InputAnswerAction.RemoveAnswer -> viewModel.removeAnswer(pollEid, action.position)
            }
        })
        composePollAnswersRecyclerView.layoutManager = LinearLayoutManager(this)
        composePollAnswersRecyclerView.adapter = answersAdapter

        // ViewModelProviders scopes the view model to this activity, so after a rotation the same
        // instance comes back with its state. That is why init below runs only on a fresh start.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ComposePollViewModel::class.java)
        viewModel.observeUiState(this, this)
        if (savedInstanceState == null) {
            // Without a fixed recipient the view model looks up the default one, as the update
            // composer does when asked to pre-select it.
            val recipientEid = if (intent.getBooleanExtra(PRE_SELECT_DEFAULT_RECIPIENT, false)) null else intent.getStringExtra(RECIPIENT_EID)
            // Example: newPollIntent with preSelectDefaultRecipient true gives init a null
            // recipient even though RECIPIENT_EID was set. editPollIntent sets no recipient, so
            // init also gets null.
            viewModel.init(networkEid, pollEid, recipientEid, isEditing)
        }

        // One watcher serves both fields and always sends the current text of both. The view model
        // therefore receives the whole title and body after a change in either field.
        val pollWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) =
                viewModel.pollChanged(pollEid, composePollTitleEditText.text.toString(), composePollBodyEditText.text.toString())
        }
        composePollTitleEditText.addTextChangedListener(pollWatcher)
        composePollBodyEditText.addTextChangedListener(pollWatcher)

        // While editing, taps on the recipient are ignored, so an existing poll keeps its
        // recipient.
        composePollRecipientTextView.setOnClickListener {
            if (!isEditing) {
                startActivityForResult(
                    SelectRecipientActivity.getStartIntent(this, networkEid, MessageModel.Type.POLL.type),
                    SelectRecipientActivity.SELECT_RECIPIENT_REQUEST_CODE
                )
            }
        }
        composePollRemoveRecipientButton.setOnClickListener { viewModel.removeRecipient(pollEid) }
    }

    /**
     * Only the draft id is written here. The rest of the draft comes back from the retained view
     * model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(MESSAGE_EID, pollEid)
    }

    /**
     * Plain fields such as recipientName, answers and isPosting are redrawn on every state. Fields
     * read through get(state) act only when they yield a value.
     */
    override fun onChanged(state: ComposePollState?) {
        state ?: return
        // Loaded text overwrites the fields. setText fires the text watcher, which reports the
        // text back through pollChanged.
        state.loadedTitle.get(state)?.let { composePollTitleEditText.setText(it) }
        state.loadedBody.get(state)?.let { composePollBodyEditText.setText(it) }
        // A recipient loaded with the poll goes through setRecipient, the same path as a recipient
        // picked in SelectRecipientActivity.
        state.loadedRecipientEid.get(state)?.let { viewModel.setRecipient(networkEid, pollEid, it) }

        composePollRecipientTextView.text = state.recipientName ?: getString(R.string.COMPOSE_SELECT_RECIPIENT)
        // Removal is offered only for a new poll that has a recipient.
        composePollRemoveRecipientButton.setVisible(state.recipientName != null && !isEditing)
        // Unchanged answers are not bound again.
        if (answersAdapter.items != state.answers) answersAdapter.setItems(state.answers)

        isPosting = state.isPosting
        composePollProgressBar.setVisible(state.isPosting)
        // Rebuilds the menu on every state so that onCreateOptionsMenu applies the new isPosting
        // to the send item.
        invalidateOptionsMenu()

        state.noRecipientGroups.get(state)?.let { toast(R.string.COMPOSE_RECIPIENT_NOT_AVAILABLE) }
        state.validationFailMotive.get(state)?.let { showValidationFailure(it) }
        state.postFailed.get(state)?.let { toast(R.string.COMPOSE_POLL_SEND_ERROR) }
        // On success, the id carried by the state goes back to the caller under MESSAGE_EID.
        state.postSucceed.get(state)?.let {
            setResult(Activity.RESULT_OK, Intent().putExtra(MESSAGE_EID, it))
            finish()
        }
        // Only the positive button finishes. Cancel leaves the draft and the composer as they are.
        state.confirmDiscardChanges.get(state)?.let {
            AlertDialog.Builder(this)
                .setMessage(R.string.COMPOSE_DISCARD_MESSAGE)
                .setPositiveButton(R.string.COMPOSE_DISCARD) { _, _ -> finish() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        state.close.get(state)?.let { finish() }
    }

    /**
     * For missing fields or an exceeded limit, the answer rows are rebound from the list carried
     * by the motive. The title gets an inline error only when it is one of the fields at fault.
     */
    private fun showValidationFailure(motive: ValidationFailMotive) {
        when (motive) {
            ValidationFailMotive.MissingRecipient -> toast(R.string.COMPOSE_SELECT_RECIPIENT)
            is ValidationFailMotive.MissingFields -> {
                answersAdapter.setItems(motive.answers)
                if (motive.isTitleMissing) composePollTitleEditText.error = getString(R.string.COMPOSE_POLL_TITLE_MISSING)
                toast(R.string.COMPOSE_POLL_FIELDS_MISSING)
            }
            is ValidationFailMotive.CharLimitExceeded -> {
                answersAdapter.setItems(motive.answers)
                if (motive.isTitleOverLimit) composePollTitleEditText.error = getString(R.string.COMPOSE_POLL_TOO_LONG)
                toast(R.string.COMPOSE_POLL_TOO_LONG)
            }
        }
    }

    private fun toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the recipient picker counts. A cancelled pick keeps the current
        // recipient.
        if (requestCode == SelectRecipientActivity.SELECT_RECIPIENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("RECIPIENT_EID")?.let { viewModel.setRecipient(networkEid, pollEid, it) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.compose_menu, menu)
        // Disabled while posting, so send can't be chosen again until a state reports that posting
        // is over.
        menu.findItem(R.id.action_send).isEnabled = !isPosting
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up goes through the view model just like back does, so the view model decides
            // between closing and asking to discard changes.
            android.R.id.home -> {
                viewModel.close(pollEid)
                true
            }
            R.id.action_send -> {
                viewModel.postPoll(networkEid, pollEid, isEditing)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * super is not called, so back never finishes the activity directly. Finishing comes only from
     * the close state or the discard dialog.
     */
    override fun onBackPressed() {
        viewModel.close(pollEid)
    }

    companion object {
        private const val NETWORK_EID = "NETWORK_EID"
        private const val MESSAGE_EID = "MESSAGE_EID"
        private const val RECIPIENT_EID = "RECIPIENT_EID"
        private const val IS_EDITING = "IS_EDITING"
        private const val PRE_SELECT_DEFAULT_RECIPIENT = "PRE_SELECT_DEFAULT_RECIPIENT"

        /**
         * RECIPIENT_EID is ignored in onCreate when preSelectDefaultRecipient is true.
         */
        @JvmStatic
        fun newPollIntent(context: Context, networkEid: String, recipientEid: String, preSelectDefaultRecipient: Boolean): Intent =
            Intent(context, ComposePollActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
                .putExtra(RECIPIENT_EID, recipientEid)
                .putExtra(PRE_SELECT_DEFAULT_RECIPIENT, preSelectDefaultRecipient)

        /**
         * The poll's own id becomes the draft id and IS_EDITING is set. No recipient is passed.
         */
        @JvmStatic
        fun editPollIntent(context: Context, networkEid: String, pollEid: String): Intent =
            Intent(context, ComposePollActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
                .putExtra(MESSAGE_EID, pollEid)
                .putExtra(IS_EDITING, true)
    }
}
