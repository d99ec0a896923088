/*
 * Displays a single event from the network and message ids in its intent. It uses one
 * EventTileDelegate view holder placed in a plain container rather than a list, with a comments
 * list and a compose box in fragments beneath it. Tile callbacks, the option sheet and the
 * reminder dialog pass user actions to EventDetailViewModel, nearly always with networkEid as
 * context. Every EventItemState comes back through onChanged, which rebinds the tile and carries
 * out one-shot toasts, permission requests, navigation and errors. Pull-to-refresh reloads both
 * the event and the comments fragment.
 */
package com.vallelix.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.delegates.EventTileDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.model.domain.MessageModel
import com.vallelix.ui.activities.profile.user.UserActivity
import com.vallelix.ui.activities.users.UserListActivity
import com.vallelix.ui.fragments.CommentsListFragment
import com.vallelix.ui.fragments.ComposeCommentFragment
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsDialogFragment
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.state.UiStateRender
import com.vallelix.usecase.OptionType
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.delegates.messageactions.CloseScreen
import com.vallelix.viewmodel.delegates.messageactions.NavigateToBrowser
import com.vallelix.viewmodel.delegates.messageactions.NavigateToGroup
import com.vallelix.viewmodel.delegates.messageactions.NavigateToImagesScreen
import com.vallelix.viewmodel.delegates.messageactions.NavigateToRecipients
import com.vallelix.viewmodel.delegates.messageactions.NavigateToUser
import com.vallelix.viewmodel.events.EventDetailViewModel
import com.vallelix.viewmodel.events.EventItemState

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_event_detail.*

import nl.vallelix.mymolex.R

/**
 * Screen showing one event tile with its comments. Responses, likes, reminders and option-sheet
 * actions are forwarded to the view model, and each EventItemState it emits is rendered.
 */
class EventDetailActivity : AppCompatActivity(), MessageOptionsFragment.ActionsListener,
    EventReminderSettingsDialogFragment.Listener, UiStateRender<EventItemState>, Observer<EventItemState> {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var stringProvider: StringProvider

    private lateinit var viewModel: EventDetailViewModel
    private lateinit var networkEid: String
    private lateinit var eventEid: String
    /**
     * Created once in onCreate and rebound whenever a state carries an event; unlike a list row it
     * is never recycled or replaced.
     */
    private lateinit var eventViewHolder: EventTileDelegate.EventTileViewHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before the view model is
        // fetched below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setContentView(R.layout.activity_event_detail)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
            setTitle(R.string.EVENT_DETAIL_TITLE)
        }
        UiUtils.updateToolbarBgColors(toolbar)

        // Both ids are required extras, and !! throws if the activity is opened without them; the
        // event id travels under the MESSAGE_EID key.
        networkEid = intent.getStringExtra(NETWORK_EID)!!
        eventEid = intent.getStringExtra(MESSAGE_EID)!!
        // Passed to the compose fragment only when it is first created below; after recreation the
        // restored fragment keeps what it had, and a missing extra counts as false.
        val isForcingComposeComment = intent.getBooleanExtra(COMPOSE_COMMENT, false)

        // The tile is the one the timeline uses, inflated once into this screen's container.
        val delegate = EventTileDelegate(
            this,
            { },
            { openOptions() },
            { focusInputOnComposeComment() },
            { event, response -> viewModel.changeEventStatus(networkEid, event, response) },
            { event -> viewModel.openRecipients(networkEid, event.eid) },
            { event -> viewModel.changeLike(networkEid, event) },
            { event -> startActivity(UserListActivity.getLikersIntent(this, networkEid, event.eid)) },
            { eid -> openReminderSettings(eid) }
        )
        // Creates the tile's view holder once with the container as parent, and the next line adds
        // its view to that container; no list is involved, so nothing recycles it.
        eventViewHolder = delegate.onCreateViewHolder(eventContainerLayout)
        eventContainerLayout.addView(eventViewHolder.itemView)

        // The tile callbacks above touch viewModel only when invoked, so none of them may run
        // before this assignment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EventDetailViewModel::class.java)
        viewModel.observeUiState(this, this)
        // AUDIENCE_SIZE limits how many audience members come with the event; the refresh listener
        // passes the same value.
        viewModel.loadEvent(networkEid, eventEid, AUDIENCE_SIZE)

        // After recreation the framework has already restored the fragment in
        // commentsListContainer, so that one is reused; otherwise a new one is built here and
        // added below.
        val commentsListFragment = supportFragmentManager.findFragmentById(R.id.commentsListContainer) as CommentsListFragment?
            ?: CommentsListFragment.newInstance(networkEid, eventEid)

        eventDetailSwipeRefreshLayout.setOnRefreshListener {
            viewModel.loadEvent(networkEid, eventEid, AUDIENCE_SIZE)
            // The event reload goes through the view model while the comments fragment reloads
            // itself; the spinner turns off only when a later state reports isLoading false.
            commentsListFragment.onRefresh()
        }

        // Fragments are added only on first creation, so restored ones are not joined by
        // duplicates; commitNow attaches them before onCreate returns, which
        // focusInputOnComposeComment relies on.
        if (savedInstanceState == null) {
            val composeCommentFragment = ComposeCommentFragment.newCommentInstance(networkEid, eventEid, isForcingComposeComment)
            supportFragmentManager.beginTransaction()
                .add(R.id.commentsListContainer, commentsListFragment)
                .add(R.id.composeCommentContainer, composeCommentFragment)
                .commitNow()
        }
    }

    override fun onChanged(uiState: EventItemState?) {
        uiState?.let { state ->
            eventDetailSwipeRefreshLayout.isRefreshing = state.isLoading
            // A state without an event leaves the tile as it was last bound.
            state.event?.let { renderEvent(it) }
            // toast, askForStoragePermission, navigateTo and error are each read with get(state),
            // and only non-null results act, so a state without them just updates the spinner and
            // tile.
            state.toast.get(state)?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
            state.askForStoragePermission.get(state)?.let { PermissionUtil.ensureStoragePermission(this) }
            // Each navigation target maps to one startActivity or to finish; a target type with no
            // branch is only reported as a warning and the screen stays as it is.
            state.navigateTo.get(state)?.let { navigateTo ->
                when (navigateTo) {
                    is CloseScreen -> finish()
                    is NavigateToBrowser -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(navigateTo.url)))
                    is NavigateToImagesScreen -> startActivity(
                        FullscreenImageActivity.getStartIntent(this, navigateTo.position, navigateTo.imageUrls, navigateTo.imageNames)
                    )
                    is NavigateToUser -> startActivity(UserActivity.getStartIntent(this, networkEid, navigateTo.userEid))
                    is NavigateToGroup -> startActivity(GroupActivity.getStartIntent(this, networkEid, navigateTo.groupEid))
                    is NavigateToRecipients -> startActivity(RecipientListActivity.getStartIntent(this, networkEid, navigateTo.messageEid))
                    else -> Logger.reportWarning(TAG, "not implemented: $navigateTo")
                }
            }
            state.error.get(state)?.let { ErrorHandler.handleError(this, it) }
        }
    }

    private fun renderEvent(event: EventTileUiModel) {
        eventViewHolder.onBindViewHolder(event)
    }

    /**
     * The sheet is opened for this screen's event with MessageModel.Type.EVENT.type, which
     * applyMessageAction turns back with fromLegacy; the listener set here routes the chosen
     * option to that method.
     */
    private fun openOptions() {
        val fragment = MessageOptionsFragment.newInstance(eventEid, MessageModel.Type.EVENT.type, networkEid)
        fragment.listener = this
        fragment.show(supportFragmentManager, MessageOptionsFragment.TAG)
    }

    /**
     * The eventEid parameter shadows the field, so the dialog gets whatever id the tile passed in.
     */
    private fun openReminderSettings(eventEid: String) {
        val dialog = EventReminderSettingsDialogFragment.newInstance(networkEid, eventEid)
        dialog.listener = this
        dialog.show(supportFragmentManager, EventReminderSettingsDialogFragment.TAG)
    }

    /**
     * A saved reminder is confirmed with a long snackbar anchored to the refresh layout.
     */
    override fun onEventReminderSetSuccess(message: String) {
        Snackbar.make(eventDetailSwipeRefreshLayout, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Turns the option picked in the sheet into one view model call, using the message id and type
     * carried in actionData rather than this screen's eventEid. Each on/off pair maps to one
     * method with true or false; for example NOT_COMMENTABLE calls changeCommentable with false.
     * Options with no branch only log a warning.
     */
    override fun applyMessageAction(actionData: MessageOptionsFragment.ActionsListener.ActionData) {
        val messageEid = actionData.messageEid
        val type = MessageModel.Type.fromLegacy(actionData.messageType)
        when (actionData.optionType) {
            OptionType.NOTIFICATIONS_OFF -> viewModel.changeSubscribed(networkEid, messageEid, false)
            OptionType.NOTIFICATIONS_ON -> viewModel.changeSubscribed(networkEid, messageEid, true)
            OptionType.COMMENTABLE -> viewModel.changeCommentable(networkEid, messageEid, true)
            OptionType.NOT_COMMENTABLE -> viewModel.changeCommentable(networkEid, messageEid, false)
            OptionType.LOCK -> viewModel.changeLocked(networkEid, messageEid, type, true)
            OptionType.UNLOCK -> viewModel.changeLocked(networkEid, messageEid, type, false)
            OptionType.DELETE -> viewModel.delete(networkEid, messageEid, type)
            OptionType.CANCEL_EVENT -> viewModel.cancelEvent(networkEid, messageEid)
            OptionType.REINSTATE_EVENT -> viewModel.reinstateEvent(networkEid, messageEid)
            // chosenDate comes from the option sheet, and PIN is the only option that passes it
            // on.
            OptionType.PIN -> viewModel.pin(networkEid, messageEid, actionData.chosenDate)
            OptionType.UNPIN -> viewModel.unpin(networkEid, messageEid)
            // Edit history opens as its own screen instead of going through the view model.
            OptionType.EDIT_HISTORY -> startActivity(EditHistoryActivity.getIntent(this, networkEid, messageEid))
            else -> Logger.reportWarning(TAG, "not implemented: ${actionData.optionType}")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Looks up the compose fragment by container id and casts without a null check, so it relies
     * on onCreate having added that fragment.
     */
    private fun focusInputOnComposeComment() {
        (supportFragmentManager.findFragmentById(R.id.composeCommentContainer) as ComposeCommentFragment).showKeyboard()
    }

    companion object {
        /**
         * Tag for the warnings about unhandled navigation targets and options.
         */
        private val TAG = EventDetailActivity::class.java.simpleName
        private const val NETWORK_EID = "NETWORK_EID"
        private const val MESSAGE_EID = "MESSAGE_EID"
        private const val COMPOSE_COMMENT = "COMPOSE_COMMENT"

        /**
         * How many members of the event's audience are loaded with it.
         */
        private const val AUDIENCE_SIZE = 10

        /**
         * The event id is stored under MESSAGE_EID; forceComposeComment reaches
         * ComposeCommentFragment only when onCreate first creates it.
         */
        @JvmStatic
        fun getIntent(context: Context, networkEid: String, eventEid: String, forceComposeComment: Boolean): Intent =
            Intent(context, EventDetailActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
                .putExtra(MESSAGE_EID, eventEid)
                .putExtra(COMPOSE_COMMENT, forceComposeComment)
    }
}
