/*
 * Shows and edits one chat's settings, driven by ChatSettingsViewModel. User actions call view
 * model methods, and every ChatSettingsState it emits is rendered in onChanged, which also copies
 * the edit mode into a local flag to swap views and menu items. Participant paging goes through
 * LoadMoreListener. Picking users or an avatar runs through startActivityForResult, and
 * onActivityResult passes the result back to the view model. The network and chat eids come only
 * from the intent built by getIntent.
 */
package com.vallelix.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.vallelix.api.GlideApp
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.UserListAdapter
import com.vallelix.controller.adapter.delegates.UserAdapterDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.setVisible
import com.vallelix.ui.activities.profile.user.UserActivity
import com.vallelix.util.LoadMoreListener
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.chatsettings.ChatSettingsState
import com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_chat_settings.*

import nl.vallelix.mymolex.R

/**
 * Settings of one chat: its header (avatar, title, participant count), the participant list with
 * paging, adding participants, editing the title and uploading a new avatar.
 */
class ChatSettingsActivity : AppCompatActivity(), Observer<ChatSettingsState> {

    @Inject lateinit var viewModelsFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ChatSettingsViewModel
    private lateinit var networkEid: String
    private lateinit var chatEid: String
    /**
     * Local copy of the last rendered edit mode. onChanged compares it with the state so it acts
     * only when the mode changes, and the menu and back handling read it.
     */
    private var isEditMode = false

    private val participantsAdapter = DelegatableAdapter()
    private val loadMoreListener = LoadMoreListener(participantsAdapter) {
        // Asks for the next page using the number of rows already shown, so after 20 participants
        // the call passes 20.
        viewModel.loadMoreParticipants(networkEid, chatEid, participantsAdapter.itemCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills viewModelsFactory, which is read when the view model is obtained below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setContentView(R.layout.activity_chat_settings)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.CHAT_SETTINGS_TITLE)
        }
        UiUtils.updateToolbarBgColors(toolbar)

        // Both extras are required and a missing one throws here. getIntent always sets both.
        networkEid = intent.getStringExtra(NETWORK_EID)!!
        chatEid = intent.getStringExtra(CHAT_EID)!!

        participantsAdapter.addDelegate(UserAdapterDelegate(
            UserListAdapter.ItemType.USERS,
            onClick = { startActivity(UserActivity.getStartIntent(this, networkEid, it.eid)) }
        ))
        participantsRecyclerView.layoutManager = LinearLayoutManager(this)
        participantsRecyclerView.adapter = participantsAdapter
        participantsRecyclerView.addOnScrollListener(loadMoreListener)

        // These listeners read viewModel only when tapped, which is after it is assigned at the
        // end of onCreate.
        addParticipantsButton.setOnClickListener { viewModel.onAddParticipantsClicked(networkEid, chatEid) }
        chatAvatarImageView.setOnClickListener {
            if (isEditMode) {
                // Taps outside edit mode do nothing. The chosen image comes back in
                // onActivityResult.
                val pickImage = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                startActivityForResult(Intent.createChooser(pickImage, getString(R.string.IMAGE_PICKER_TITLE)), REQUEST_PICK_AVATAR)
            }
        }

        viewModel = ViewModelProviders.of(this, viewModelsFactory).get(ChatSettingsViewModel::class.java)
        viewModel.observeUiState(this, this)
        // Only the first creation starts loading. After a configuration change, the retained view
        // model still holds its state and delivers it to the new observer.
        if (savedInstanceState == null) {
            viewModel.loadData(networkEid, chatEid)
        }
    }

    override fun onChanged(state: ChatSettingsState?) {
        state ?: return
        chatSettingsProgressBar.setVisible(state.isLoading)
        chatSettingsErrorTextView.setVisible(state.hasError)
        loadMoreListener.setLoading(state.isLoading)
        loadMoreListener.hasMore = state.hasMore

        // The field is overwritten unless both the state and the screen are already in edit mode,
        // so typing is kept while editing. Entering edit mode (state true, flag still false)
        // resets it to the current title.
        if (!state.isEditMode || !isEditMode) {
            chatTitleEditText.setText(state.title)
        }
        chatTitleTextView.text = state.title
        chatParticipantsCountTextView.text =
            resources.getQuantityString(R.plurals.CHAT_PARTICIPANTS_COUNT, state.numberOfUsers, state.numberOfUsers)
        GlideApp.with(chatAvatarImageView)
            .load(state.avatar)
            .placeholder(R.drawable.grey_circle)
            .circleCrop()
            .into(chatAvatarImageView.target)

        // invalidateOptionsMenu re-runs onCreateOptionsMenu, which swaps the edit item for the
        // save item.
        if (isEditMode != state.isEditMode) {
            isEditMode = state.isEditMode
            chatTitleTextView.setVisible(!isEditMode)
            chatTitleEditText.setVisible(isEditMode)
            invalidateOptionsMenu()
        }

        participantsAdapter.setItems(state.participants)

        // Opening the picker waits for every participant eid, so those already in the chat are
        // left out of the selection.
        state.eids.get(state)?.let { eids ->
            startActivityForResult(
                SelectUsersActivity.newIntent(this, networkEid, filteredIds = eids, title = getString(R.string.CHAT_ADD_PARTICIPANTS)),
                REQUEST_ADD_PARTICIPANTS
            )
        }
        state.error.get(state)?.let { ErrorHandler.handleError(this, it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.chat_settings_menu, menu)
        // Exactly one of the two items shows, following the local edit mode flag.
        menu.findItem(R.id.action_edit).isVisible = !isEditMode
        menu.findItem(R.id.action_save).isVisible = isEditMode
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // In edit mode, up leaves editing without saving instead of closing the screen.
                if (isEditMode) viewModel.endEditModeWithoutChanges() else finish()
                true
            }
            R.id.action_edit -> {
                viewModel.startEditMode()
                true
            }
            R.id.action_save -> {
                // The title is read from the edit field at the moment of saving.
                viewModel.endEditMode(networkEid, chatEid, chatTitleEditText.text.toString())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Back behaves the same way as the up button.
        if (isEditMode) viewModel.endEditModeWithoutChanges() else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and empty results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_ADD_PARTICIPANTS -> data.getStringArrayListExtra(SELECTED_USERS_EIDS)?.let {
                viewModel.addParticipants(networkEid, chatEid, it)
            }
            // The picked content URI is passed on as a string.
            REQUEST_PICK_AVATAR -> data.data?.let { viewModel.uploadChatAvatar(it.toString(), networkEid, chatEid) }
        }
    }

    companion object {
        private const val NETWORK_EID = "NETWORK_EID"
        private const val CHAT_EID = "CHAT_EID"
        /**
         * Key under which the participant picker's result intent carries the chosen eids.
         */
        private const val SELECTED_USERS_EIDS = "SELECTED_USERS_EIDS"
        /**
         * These request codes tell the two picker results apart in onActivityResult.
         */
        private const val REQUEST_ADD_PARTICIPANTS = 1
        private const val REQUEST_PICK_AVATAR = 2

        @JvmStatic
        fun getIntent(context: Context, networkEid: String, chatEid: String): Intent =
            Intent(context, ChatSettingsActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
                .putExtra(CHAT_EID, chatEid)
    }
}
