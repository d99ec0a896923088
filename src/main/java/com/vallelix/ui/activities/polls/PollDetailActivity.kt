/*
 * Shows one poll with its comment list and a comment composer, and lets the user vote, retract a
 * vote, like the poll and apply message options. onCreate reads the network and poll ids from the
 * intent, gets a PollDetailViewModel, subscribes to its PollState and asks it to load the poll.
 * Each state goes through onChanged, which drives the refresh spinner, redraws the poll through
 * renderers bound to pollLinearLayout, and carries out navigation requests. User actions call the
 * view model rather than changing views, so every visible change comes back as a new state.
 */
package com.vallelix.ui.activities.polls

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.vallelix.controller.adapter.delegates.renderers.AnswersRenderer
import com.vallelix.controller.adapter.delegates.renderers.AvatarRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.controller.adapter.delegates.renderers.TileHeaderRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.extensions.setVisible
import com.vallelix.model.domain.MessageModel
import com.vallelix.ui.activities.EditHistoryActivity
import com.vallelix.ui.activities.compose.ComposePollActivity
import com.vallelix.ui.activities.profile.user.UserActivity
import com.vallelix.ui.activities.users.UserListActivity
import com.vallelix.ui.fragments.CommentsListFragment
import com.vallelix.ui.fragments.ComposeCommentFragment
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment.ActionsListener
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment.ActionsListener.ActionData
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.state.UiStateRender
import com.vallelix.ui.view.actionItemBadge.ActionItemBadge
import com.vallelix.usecase.OptionType
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.delegates.messageactions.CloseScreen
import com.vallelix.viewmodel.delegates.messageactions.NavigateToEdit
import com.vallelix.viewmodel.polls.PollDetailViewModel
import com.vallelix.viewmodel.polls.PollState

import dagger.android.AndroidInjection

import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_polls_detail.*
import nl.vallelix.mymolex.R

class PollDetailActivity : AppCompatActivity(), ActionsListener, UiStateRender<PollState>,
    Observer<PollState> {

    companion object {
        private val TAG = PollDetailActivity::class.java.simpleName
        /**
         * Request code passed to startActivityForResult when the poll editor is opened from a
         * NavigateToEdit state.
         */
        const val EDIT_POLL_REQUEST_CODE = 2

        /**
         * The extra keys must match the ones onCreate reads; forceCommentInput reaches
         * ComposeCommentFragment only when the activity is first created.
         */
        @JvmStatic
        fun getIntent(context: Context, networkId: String, pollEid: String, forceCommentInput: Boolean) =
            Intent(context, PollDetailActivity::class.java)
                .putExtra("COMPOSE_COMMENT", forceCommentInput)
                .putExtra("NETWORK_EID", networkId)
                .putExtra("MESSAGE_EID", pollEid)
    }

    private lateinit var viewModel: PollDetailViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var stringProvider: StringProvider

    private lateinit var networkEid: String
    private lateinit var pollEid: String
    /**
     * Taken from the COMPOSE_COMMENT extra, defaulting to false when it is absent.
     */
    private var isForcingComposeComment = false

    private lateinit var avatarRenderer: AvatarRenderer
    private lateinit var tileHeaderRenderer: TileHeaderRenderer<PollTileUiModel>
    private lateinit var interactionRenderer: InteractionRenderer
    private lateinit var restrictionRenderer: RestrictionRenderer
    private lateinit var timestampRenderer: TimestampRenderer
    private lateinit var bodyRenderer: BodyRenderer
    private lateinit var answersRenderer: AnswersRenderer

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory and stringProvider are set
        // before initRenderers and the view model lookup use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setContentView(R.layout.activity_polls_detail)

        // Both init calls need setContentView to have run, because they reach the toolbar and
        // pollLinearLayout through synthetic view properties.
        initToolbar()
        initRenderers()

        // Both ids must be in the intent; assigning a missing one to these non-null properties
        // fails here.
        networkEid = intent.getStringExtra("NETWORK_EID")
        pollEid = intent.getStringExtra("MESSAGE_EID")
        isForcingComposeComment = intent.getBooleanExtra("COMPOSE_COMMENT", false)

        // ViewModelProviders keeps the same view model across configuration changes, so loaded
        // state survives a rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PollDetailViewModel::class.java)
        viewModel.observeUiState(this, this)

        // Runs on every creation, including recreation, so the poll is always refreshed from the
        // view model.
        viewModel.loadPoll(networkEid, pollEid)

        // After recreation the FragmentManager has restored the list fragment, so it is reused;
        // otherwise a new one is built, which the refresh listener needs either way.
        val commentsListFragment:CommentsListFragment = (supportFragmentManager.findFragmentById(R.id.commentsListContainer) as CommentsListFragment?) ?: CommentsListFragment.newInstance(networkEid, pollEid)

        // Pull to refresh reloads the poll through the view model and separately tells the comment
        // list to reload.
        pollDetailSwipeRefreshLayout.setOnRefreshListener {
            viewModel.loadPoll(networkEid, pollEid)
            commentsListFragment.onRefresh()
        }

        // Fragments are added only on first creation, since restored ones are re-attached
        // automatically and adding them again would duplicate them; commitNow makes them findable
        // at once, which focusInputOnComposeComment relies on.
        if (savedInstanceState == null) {
            val composeCommentFragment = ComposeCommentFragment.newCommentInstance(networkEid, pollEid, isForcingComposeComment)
            supportFragmentManager.beginTransaction().apply {
                add(R.id.commentsListContainer, commentsListFragment)
                add(R.id.composeCommentContainer, composeCommentFragment)
                commitNow()
            }
        }
    }

    private fun initRenderers() {
        tileHeaderRenderer = TileHeaderRenderer(pollLinearLayout,
            openRecipients = {
                viewModel.openRecipients(networkEid, pollEid)
            }
        )
        avatarRenderer = AvatarRenderer(pollLinearLayout)
        interactionRenderer = InteractionRenderer(pollLinearLayout)
        restrictionRenderer = RestrictionRenderer(pollLinearLayout, stringProvider)
        timestampRenderer = TimestampRenderer(pollLinearLayout, stringProvider)
        bodyRenderer = BodyRenderer(pollLinearLayout)
        // The retract flag picks the branch: retracting asks for confirmation first, while a vote
        // for answerEid goes straight to the view model.
        answersRenderer = AnswersRenderer(
            pollLinearLayout,
            stringProvider,
            onSelected = { _, answerEid, isRetract ->
                if (isRetract) {
                    val builder = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                    builder.setTitle(getString(R.string.CONFIRM_RETRACT_VOTE))
                    builder.setMessage(getString(R.string.CONFIRM_RETRACT_VOTE_DESCRIPTION))
                    builder.setPositiveButton(getString(R.string.RETRACT)) { _, _ ->
                        viewModel.retractVote(networkEid, pollEid)
                    }
                    // A null listener lets Cancel just dismiss the dialog without calling the view
                    // model.
                    builder.setNegativeButton(getString(R.string.ACTION_CANCEL), null)
                    builder.create().show()
                } else {
                    viewModel.vote(networkEid, pollEid, answerEid)
                }
            },
            canRetractVote = true)
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        supportActionBar?.title = getString(R.string.POLL)
        UiUtils.updateToolbarBgColors(toolbar)
    }

    /**
     * A null state is ignored, and a state without a poll leaves the last rendered poll on screen
     * while the spinner still follows isLoading.
     */
    override fun onChanged(state: PollState?) {
        state?.let {
            pollDetailSwipeRefreshLayout.isRefreshing = it.isLoading
            it.poll?.let(this::renderPoll)
            // A NavigateToEdit opens the poll editor for this network, a CloseScreen finishes the
            // activity, and any other target is ignored.
            it.navigateTo.get(it)?.let { navigateTo ->
                when(navigateTo) {
                    is NavigateToEdit -> startActivityForResult(ComposePollActivity.editPollIntent(
                            this,
                            networkEid,
                            navigateTo.messageEid
                    ), EDIT_POLL_REQUEST_CODE)
                    is CloseScreen -> finish()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Click listeners are set again on every render, so the avatar listener always reads the
     * authorEid of the newest poll.
     */
    private fun renderPoll(poll: PollTileUiModel) {
        likeImageButton.setOnClickListener {
            // Sends the opposite of the button's current state: a selected button sends false,
            // asking to remove the like.
            viewModel.changeLike(networkEid, pollEid, !likeImageButton.isSelected)
        }
        countersLikesTextView.setOnClickListener {
            navigateToLikersScreen(pollEid)
        }
        commentImageButton.setOnClickListener {
            focusInputOnComposeComment()
        }
        messageAvatarImageView.setOnClickListener {
            poll.authorEid?.let {
                navigateToUserScreen(it)
            }
        }

        val networkColors = NetworkColors.getInstance()
        messageHeaderTextView.setLinkTextColor(networkColors.themePrimaryTextColor)
        messageHeaderTextView.movementMethod = LinkMovementMethod.getInstance()

        tileHeaderRenderer.render(poll)
        interactionRenderer.render(poll.interactions)
        restrictionRenderer.render(poll)
        timestampRenderer.render(poll)
        answersRenderer.render(poll)
        // The detail screen always shows the full body, so isTruncated is forced to false on a
        // copy and the poll held by the view model is left unchanged.
        bodyRenderer.render(poll.copy(body = poll.body.copy(isTruncated = false)))
        avatarRenderer.render(poll)

        messageTitleTextView.text = poll.title
        // A title of only spaces counts as blank and hides the view.
        messageTitleTextView.setVisible(poll.title.isNotBlank())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            // Opens the options sheet for this poll with the activity as listener; the chosen
            // option returns through applyMessageAction.
            R.id.action_options -> {
                MessageOptionsFragment.newInstance(pollEid, MessageModel.Type.POLL.type, networkEid).apply {
                    listener = this@PollDetailActivity
                }.show(supportFragmentManager, MessageOptionsFragment.TAG)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.message_menu, menu)

        // The item is forced visible and redrawn as a badge in the network's toolbar colours, with
        // a count of 0.
        menu.findItem(R.id.action_options).apply {
            isVisible = true

            val networkColors = NetworkColors.getInstance()
            // changedToolbarFgColor must be set, because a null value throws at the forced
            // non-null access.
            ActionItemBadge.update(
                this@PollDetailActivity,
                this,
                R.drawable.ic_more_vert_white_24dp,
                networkColors.changedToolbarBgColor,
                networkColors.changedToolbarFgColor!!,
                getString(R.string.ACTIONSHEET_MESSAGE_OPTIONS_TITLE),
                0
            )
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun applyMessageAction(actionData: ActionData) {
        val selectedActionType = actionData.optionType
        val messageEid = actionData.messageEid
        // The options sheet passes a legacy type value, which is converted here before going to
        // the view model calls that need it.
        val messageType = MessageModel.Type.fromLegacy(actionData.messageType)

        when (selectedActionType) {
            OptionType.DELETE -> viewModel.delete(networkEid, messageEid, messageType)
            OptionType.NOTIFICATIONS_OFF -> viewModel.changeSubscribed(networkEid, messageEid, false)
            OptionType.NOTIFICATIONS_ON -> viewModel.changeSubscribed(networkEid, messageEid, true)
            OptionType.NOT_COMMENTABLE -> viewModel.changeCommentable(networkEid, messageEid, false)
            OptionType.COMMENTABLE -> viewModel.changeCommentable(networkEid, messageEid, true)
            OptionType.UNLOCK -> viewModel.changeLocked(networkEid, messageEid, messageType, false)
            OptionType.LOCK -> viewModel.changeLocked(networkEid, messageEid, messageType, true)
            OptionType.UN_VOTE -> viewModel.retractVote(networkEid, messageEid)
            // Unlike the other options, ending a poll uses this screen's pollEid rather than the
            // messageEid from the action data.
            OptionType.END_POLL -> viewModel.endPoll(networkEid, pollEid)
            // Editing is routed through the view model, which answers with a NavigateToEdit state
            // that onChanged turns into the editor launch.
            OptionType.EDIT -> viewModel.openEditMessage(messageEid, messageType)
            OptionType.EDIT_HISTORY -> {
                startActivity(EditHistoryActivity.getIntent(this, networkEid, messageEid))
            }
            else -> {
                // Options without a branch only log a warning and change nothing.
                Logger.reportWarning(TAG, "not implemented: $selectedActionType")
            }
        }
    }

    private fun navigateToUserScreen(userEid: String) {
        startActivity(UserActivity.getStartIntent(this, networkEid, userEid))
    }

    private fun navigateToLikersScreen(messageEid: String) {
        startActivity(UserListActivity.getLikersIntent(this, networkEid, messageEid))
    }

    private fun focusInputOnComposeComment() {
        // The cast expects the fragment that onCreate added, or that the FragmentManager restored,
        // in composeCommentContainer; if none is there the cast throws.
        val fragment = supportFragmentManager.findFragmentById(R.id.composeCommentContainer) as ComposeCommentFragment
        fragment.showKeyboard()
    }

}
