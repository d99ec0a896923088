/*
 * Runs the update composer and renders each ComposeState its view model emits. User actions flow
 * into the view model: typing calls bodyChanged and then checkMentions, picking a suggestion
 * writes a MentionSpan into the editor, and picker results go to setRecipient or uploadFile.
 * States come back through onChanged, which syncs the editor, suggestions, embed preview,
 * attachments and send button, and finishes the activity once sending succeeds. networkEid and
 * messageEid key every view model call; canSend, suggestionRange and embedUrl cache state values
 * that the menu and the click handlers read later.
 */
package com.vallelix.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.UserListAdapter
import com.vallelix.controller.adapter.delegates.UserAdapterDelegate
import com.vallelix.controller.message.MentionSpan
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.setVisible
import com.vallelix.model.domain.MessageModel
import com.vallelix.ui.activities.SelectRecipientActivity
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.compose.ComposeAttachmentUiModel
import com.vallelix.viewmodel.compose.ComposeMessageViewModel
import com.vallelix.viewmodel.compose.ComposeState

import dagger.android.AndroidInjection

import java.util.UUID

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_compose_message.*

import nl.vallelix.mymolex.R

/**
 * Composer for a new update to a recipient, or for editing an existing update. The text, the
 * recipient and the attachments live in a draft kept by the view model under messageEid.
 */
class ComposeMessageActivity : AppCompatActivity(), Observer<ComposeState> {

    /**
     * Set by AndroidInjection.inject at the top of onCreate. It is lateinit, so reading it before
     * then throws.
     */
    @Inject lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ComposeMessageViewModel
    private lateinit var networkEid: String
    private lateinit var messageEid: String
    private var isEditing = false
    private var sendMenuItem: MenuItem? = null
    /**
     * Holds the last send flag from a state. The menu can be created after the first state
     * arrives, so onCreateOptionsMenu applies this value.
     */
    private var canSend = false
    /**
     * Holds the span of text that a picked suggestion replaces, taken from the latest state. It is
     * null while no suggestions exist, and a click then inserts nothing.
     */
    private var suggestionRange: IntRange? = null
    /**
     * Holds the latest link preview, so the remove button knows which preview to delete.
     */
    private var embedUrl: AttachmentUiModel.Url? = null

    private val suggestionsAdapter = DelegatableAdapter()
    private val attachmentsAdapter = AttachmentsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so viewModelProviderFactory is set before anything in this
        // activity can read it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setContentView(R.layout.activity_compose_message)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.COMPOSE_TITLE)
        }
        UiUtils.updateToolbarBgColors(toolbar)

        // Both intent builders put this extra. An intent without it fails here with a
        // NullPointerException.
        networkEid = intent.getStringExtra(NETWORK_EID)!!
        isEditing = intent.getBooleanExtra(IS_EDITING, false)
        // A new draft gets a local id once; it is kept across recreation so the same draft is
        // reused.
        messageEid = savedInstanceState?.getString(MESSAGE_EID)
            ?: intent.getStringExtra(MESSAGE_EID)
            ?: "update-" + UUID.randomUUID().toString()

        // Picking a user inserts "@name " over the suggestion range, with the span on the name
        // only. For user Ann, name is "@Ann" (4 chars) and the mention is 5 chars, so with
        // range.first 10 the cursor lands at 15. Suggestions are cleared even when no range is
        // set.
        suggestionsAdapter.addDelegate(UserAdapterDelegate(UserListAdapter.ItemType.USERS, onClick = { user ->
            suggestionRange?.let { range ->
                // A MentionSpan: the draft's mentions are read from these spans.
                val name = "@${user.name}"
                val mention = SpannableString("$name ").apply {
                    // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the mention out
                    // of the span.
                    setSpan(MentionSpan(user.eid, NetworkColors.getInstance().networkLinkColor), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // This edit fires afterTextChanged, so the view model gets the body with the
                // mention right away.
                composeBodyEditText.text.replace(range.first, range.last, mention)
                composeBodyEditText.setSelection(range.first + mention.length)
            }
            viewModel.clearUserSuggestions()
        }))
        composeSuggestionsRecyclerView.layoutManager = LinearLayoutManager(this)
        composeSuggestionsRecyclerView.adapter = suggestionsAdapter
        composeAttachmentsRecyclerView.layoutManager = LinearLayoutManager(this)
        composeAttachmentsRecyclerView.adapter = attachmentsAdapter

        // ViewModelProviders returns the same view model after a configuration change, so init
        // runs only when there is no saved state.
        viewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(ComposeMessageViewModel::class.java)
        viewModel.observeUiState(this, this)
        if (savedInstanceState == null) {
            // An edit intent has no recipient extra, so recipientEid is then an empty string.
            viewModel.init(
                networkEid = networkEid,
                messageEid = messageEid,
                messageType = MessageModel.Type.UPDATE,
                recipientEid = intent.getStringExtra(RECIPIENT_EID) ?: "",
                isEditing = isEditing,
                preSelectTeamEveryone = intent.getBooleanExtra(PRE_SELECT_TEAM_EVERYONE, false)
            )
        }

        composeBodyEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Runs for every change, including setText in onChanged and mention inserts. It
            // reports the whole body first, then checks mentions at the cursor.
            override fun afterTextChanged(s: Editable?) {
                val text = s ?: ""
                viewModel.bodyChanged(networkEid, messageEid, text, MessageModel.Type.UPDATE)
                val cursor = composeBodyEditText.selectionEnd
                viewModel.checkMentions(networkEid, messageEid, text, cursor, 0)
            }
        })
        composeRecipientTextView.setOnClickListener {
            // The recipient is fixed while editing, so the click does nothing then.
            if (!isEditing) {
                startActivityForResult(
                    SelectRecipientActivity.getStartIntent(this, networkEid, MessageModel.Type.UPDATE.type),
                    SelectRecipientActivity.SELECT_RECIPIENT_REQUEST_CODE
                )
            }
        }
        composeAttachButton.setOnClickListener {
            // Any MIME type is allowed; CATEGORY_OPENABLE limits the picker to content that can be
            // opened as a stream.
            val pickFile = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(Intent.createChooser(pickFile, getString(R.string.COMPOSE_ATTACH_FILE)), REQUEST_PICK_FILE)
        }
        // Does nothing while no preview is loaded, since embedUrl is then null.
        composeEmbedRemoveButton.setOnClickListener { embedUrl?.let { viewModel.deleteUrlMeta(networkEid, messageEid, it) } }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this first, ahead of the intent extra, so a saved id wins over both the
        // intent and a new UUID.
        outState.putString(MESSAGE_EID, messageEid)
    }

    override fun onChanged(state: ComposeState?) {
        state ?: return
        composeContentLayout.setVisible(state.isShowUI)
        // Each change of the draft loads it again: only a body that differs from the typed text is set.
        state.message.get(state)?.takeIf { it.toString() != composeBodyEditText.text.toString() }?.let {
            // setText fires afterTextChanged, which sends the body back to bodyChanged. The
            // inequality check above keeps an equal body from being set again.
            composeBodyEditText.setText(it)
            composeBodyEditText.setSelection(composeBodyEditText.length())
        }
        composeRecipientTextView.text = state.recipient?.name ?: getString(R.string.COMPOSE_SELECT_RECIPIENT)

        // Suggestions with start 5 and end 9 give the range 5..9; no suggestions leave it null.
        suggestionRange = state.userSuggestions?.let { it.start..it.end }
        composeSuggestionsRecyclerView.setVisible(state.isShowUserSuggestions)
        suggestionsAdapter.setItems(state.userSuggestions?.suggestions ?: emptyList<Any>())
        composeFooterLayout.setVisible(state.isShowFooterLayout)

        embedUrl = state.embedUrl
        // The embed area shows while a link loads (placeholder) or once it is loaded. The title is
        // the link's title, its url when the title is empty, or the loading text while no preview
        // exists yet.
        composeEmbedLayout.setVisible(state.embedUrl != null || state.showEmbedPlaceholder)
        composeEmbedTitleTextView.text = state.embedUrl?.let { it.title.ifEmpty { it.url } } ?: getString(R.string.COMPOSE_LOADING_LINK)
        composeEmbedRemoveButton.setVisible(state.embedUrl != null)

        // Images and videos come first, then files, all in one list.
        attachmentsAdapter.items = state.imagesAndVideos + state.files

        val isSending = state.status == ComposeState.Status.SENDING
        composeProgressBar.setVisible(isSending)
        composeBodyEditText.isEnabled = !isSending
        // Only CAN_SEND enables sending; SENDING, SENDING_SUCCEED and every other status disable
        // it.
        canSend = state.status == ComposeState.Status.CAN_SEND
        // sendMenuItem is null until the menu exists; onCreateOptionsMenu then applies canSend.
        sendMenuItem?.isEnabled = canSend

        state.uploadAttachmentFailed.get(state)?.let {
            Toast.makeText(this, getString(R.string.COMPOSE_UPLOAD_FAILED, it.name), Toast.LENGTH_SHORT).show()
        }
        state.sendError.get(state)?.let { ErrorHandler.handleError(this, it) }
        // Success returns RESULT_OK and closes without going through onBackPressed, so
        // discardChanges is not called.
        if (state.status == ComposeState.Status.SENDING_SUCCEED) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.compose_menu, menu)
        sendMenuItem = menu.findItem(R.id.action_send).apply { isEnabled = canSend }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up goes through onBackPressed, so the draft is discarded just as with the back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_send -> {
                // Sends the editor's Editable itself, MentionSpans included; isEditing tells the
                // view model whether this is an edit.
                viewModel.sendMessage(networkEid, messageEid, composeBodyEditText.text, isEditing)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Leaving the composer drops the draft and its uploads.
     */
    override fun onBackPressed() {
        // Discarding runs before super.onBackPressed finishes the activity.
        viewModel.discardChanges(messageEid)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // Reads the extras under the literal keys RECIPIENT_EID and RECIPIENT_NAME. Without an
            // eid nothing is set; a missing name is passed as null.
            SelectRecipientActivity.SELECT_RECIPIENT_REQUEST_CODE -> data.getStringExtra("RECIPIENT_EID")?.let {
                viewModel.setRecipient(networkEid, messageEid, MessageModel.Type.UPDATE, it, null, data.getStringExtra("RECIPIENT_NAME"), false)
            }
            // Uploads by URI string with the file's display name, which may be null.
            REQUEST_PICK_FILE -> data.data?.let { viewModel.uploadFile(it.toString(), networkEid, messageEid, displayName(it)) }
        }
    }

    /**
     * Returns null when the provider gives no cursor or an empty one; use closes the cursor either
     * way.
     */
    private fun displayName(uri: Uri): String? =
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }

    /**
     * Renders the draft's images, videos and files with one row layout and no view types; each new
     * items list rebinds every row.
     */
    private inner class AttachmentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ComposeAttachmentUiModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_compose_attachment, parent, false)) {}

        /**
         * A row shows the uploading text instead of the size while its upload runs. The remove
         * button appears only when the attachment can be deleted, and it deletes the attachment
         * bound to this row.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val attachment = items[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.composeAttachmentNameTextView).text = attachment.name
            view.findViewById<TextView>(R.id.composeAttachmentSizeTextView).text =
                if (attachment.isUploadInProgress) getString(R.string.COMPOSE_UPLOADING) else attachment.size
            view.findViewById<ImageButton>(R.id.composeAttachmentRemoveButton).apply {
                setVisible(attachment.canDelete)
                setOnClickListener { viewModel.deleteAttachment(networkEid, messageEid, attachment) }
            }
                    }

        override fun getItemCount() = items.size
    }

    companion object {
        private const val NETWORK_EID = "NETWORK_EID"
        private const val MESSAGE_EID = "MESSAGE_EID"
        private const val RECIPIENT_EID = "RECIPIENT_EID"
        private const val IS_EDITING = "IS_EDITING"
        private const val PRE_SELECT_TEAM_EVERYONE = "PRE_SELECT_TEAM_EVERYONE"
        /**
         * Request code of the file picker, checked in onActivityResult.
         */
        private const val REQUEST_PICK_FILE = 1

        /**
         * Starts a new update; no MESSAGE_EID is set, so onCreate makes a fresh draft id.
         */
        @JvmStatic
        fun newUpdateIntent(context: Context, networkEid: String, recipientEid: String, preSelectTeamEveryone: Boolean): Intent =
            Intent(context, ComposeMessageActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
                .putExtra(RECIPIENT_EID, recipientEid)
                .putExtra(PRE_SELECT_TEAM_EVERYONE, preSelectTeamEveryone)

        /**
         * Opens an existing update with no recipient extra; IS_EDITING locks the recipient.
         */
        @JvmStatic
        fun editUpdateIntent(context: Context, networkEid: String, messageEid: String): Intent =
            Intent(context, ComposeMessageActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
                .putExtra(MESSAGE_EID, messageEid)
                .putExtra(IS_EDITING, true)
    }
}
