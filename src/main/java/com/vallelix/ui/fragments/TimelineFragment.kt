/*
 * Hosts a scrollable timeline of event, news, update, poll and group-membership tiles for one
 * network, optionally narrowed to a group or a user. It gets an activity-scoped TimelineViewModel,
 * observes its TimelineState and renders each emission: list diffing, which of five layouts is
 * visible, the hosting activity's toolbar and FAB configuration, snackbars, errors and navigation
 * requests. Tile callbacks either call into the view model or open detail, compose, edit and media
 * screens directly. Paging works by passing the date of the last dated item to loadMore. A
 * separate DndViewModel drives the do-not-disturb banner. onViewCreated must finish before any
 * state arrives, because rendering reads the adapter, the load-more listener and the view.
 */
package com.vallelix.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.EventTileDelegate
import com.vallelix.controller.adapter.delegates.GroupMembershipDelegate
import com.vallelix.controller.adapter.delegates.NewsTileDelegate
import com.vallelix.controller.adapter.delegates.PollTileDelegate
import com.vallelix.controller.adapter.delegates.UpdateTileDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.ViewUtils
import com.vallelix.model.domain.MessageModel
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.activities.ActivityConfigurationReceiver
import com.vallelix.ui.activities.EditHistoryActivity
import com.vallelix.ui.activities.EventDetailActivity
import com.vallelix.ui.activities.FullscreenImageActivity
import com.vallelix.ui.activities.GroupActivity
import com.vallelix.ui.activities.InboxActivity
import com.vallelix.ui.activities.NewsDetailActivity
import com.vallelix.ui.activities.RecipientListActivity
import com.vallelix.ui.activities.SimpleFragmentContainerActionListener
import com.vallelix.ui.activities.UpdateDetailActivity
import com.vallelix.ui.activities.VideoActivity
import com.vallelix.ui.activities.compose.ComposeNewsActivity
import com.vallelix.ui.activities.compose.ComposePollActivity
import com.vallelix.ui.activities.polls.PollDetailActivity
import com.vallelix.ui.activities.profile.user.UserActivity
import com.vallelix.ui.activities.users.UserListActivity
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment
import com.vallelix.ui.fragments.settings.dnd.DndUiState
import com.vallelix.ui.fragments.settings.dnd.DndViewModel
import com.vallelix.ui.fragments.settings.eventreminders.DefaultEventReminderSettingsActivity
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsDialogFragment
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.GroupMembershipTileUiModel
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.HasDate
import com.vallelix.ui.state.UiStateRender
import com.vallelix.ui.view.ComposeMessageActivity
import com.vallelix.ui.view.FabAction
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.OptionType
import com.vallelix.usecase.StringProvider
import com.vallelix.util.LoadMoreListener
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColors
import com.vallelix.util.PermissionUtil
import com.vallelix.util.argument
import com.vallelix.util.argumentOrNull
import com.vallelix.viewmodel.delegates.messageactions.NavigateTo
import com.vallelix.viewmodel.delegates.messageactions.NavigateToCompose
import com.vallelix.viewmodel.delegates.messageactions.NavigateToEdit
import com.vallelix.viewmodel.delegates.messageactions.NavigateToGroup
import com.vallelix.viewmodel.delegates.messageactions.NavigateToRecipients
import com.vallelix.viewmodel.delegates.messageactions.NavigateToUser
import com.vallelix.viewmodel.timeline.TimelineState
import com.vallelix.viewmodel.timeline.TimelineViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nl.vallelix.vallelix.R

class TimelineFragment : Fragment(), UiStateRender<TimelineState>, Observer<TimelineState>,
    SimpleFragmentContainerActionListener, MessageOptionsFragment.ActionsListener,
    EventReminderSettingsDialogFragment.Listener {
    /**
     * Set by the companion factories and required by every view model call and screen launch.
     */
    internal var networkEid: String by argument()
    /**
     * Nullable scope filters: a main timeline leaves both null, a group timeline sets groupEid and
     * a user timeline sets userEid. All three are passed unchanged to every load call.
     */
    private var groupEid: String? by argumentOrNull()
    private var userEid: String? by argumentOrNull()

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * Created in onViewCreated; its items list is both what is shown and the source of the paging
     * date and the voted-poll index.
     */
    private lateinit var adapter: DelegatableAdapter
    /**
     * Created in onViewCreated. onChanged feeds it the loading flag, so it must exist before the
     * view model is observed.
     */
    private lateinit var loadMoreListener: LoadMoreListener
    /**
     * Shared with the activity, because the provider in onViewCreated is built from
     * requireActivity().
     */
    internal lateinit var viewModel: TimelineViewModel
    /**
     * Null until the activity calls onUpdateRequired; until then onChanged skips pushing FAB and
     * restriction state to the activity.
     */
    private var receiver: ActivityConfigurationReceiver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_timeline, container, false)

    /**
     * Injection runs here, before viewModelsFactory and stringProvider are read below. The refresh
     * and retry listeners refer to viewModel before it is assigned, which works because the
     * lambdas only run after onViewCreated has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AndroidSupportInjection.inject(this)

        val context = requireContext()

        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).setOnRefreshListener {
            viewModel.loadData(networkEid, groupEid, userEid)
        }
        requireView().findViewById<ImageView>(R.id.retryButton).setOnClickListener {
            viewModel.loadData(networkEid, groupEid, userEid)
        }
        val linearLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            linearLayoutManager
        adapter = setupAdapter(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Pages by date: the last item implementing HasDate gives the cutoff. Example: items
        // [update at 10:00, poll at 09:30, non-dated tile] send 09:30. If no item has a date,
        // loadMore receives null.
        loadMoreListener = LoadMoreListener(adapter) {
            val date = adapter.items.findLast { it is HasDate }?.let { it as HasDate }?.sortedDate
            viewModel.loadMore(networkEid, groupEid, userEid, date)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(loadMoreListener)

        // Observation starts only after the adapter and loadMoreListener exist, because onChanged
        // uses both as soon as a state is delivered.
        val viewModelProvider = ViewModelProviders.of(requireActivity(), viewModelsFactory)
        viewModel = viewModelProvider.get(TimelineViewModel::class.java)
        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.initTimeline(networkEid, groupEid, userEid)

        setupDnd(viewModelProvider)
    }

    /**
     * Only a successful compose result scrolls back to the top. The other request codes used in
     * this class are not handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == COMPOSE_MESSAGE_REQUEST_CODE) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
        }
    }

    /**
     * Each emission is applied in full: list, refresh spinner, activity configuration, visible
     * layout, then the optional navigation, snackbar, error and poll-animation fields.
     */
    override fun onChanged(state: TimelineState?) {
        if (state == null) return

        loadMoreListener.setLoading(state.isLoading)
        renderItems(state.items)

        // This can only turn the pull-to-refresh spinner off, never on. It stays on while a
        // user-started refresh is still loading and stops once isLoading becomes false.
        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).isRefreshing =
            requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).isRefreshing && state.isLoading

        // The activity configuration is only updated when fabState yields a value. The restriction
        // flag travels with it.
        state.fabState.get(state)?.let {
            receiver?.update(
                ActivityConfiguration(
                    getString(R.string.MENU_ITEM_TIMELINE),
                    4f,
                    it,
                    isUpButtonEnabled = false,
                    isRestrictedContent = state.isTimelineRestricted,
                ),
            )
        }

        // Any items win over every other flag. With an empty list the order is loading, then
        // restricted, then error, then empty. For example, an empty list with isLoading=false,
        // isTimelineRestricted=true and isError=true shows RESTRICTED.
        if (state.items.isNotEmpty()) {
            showView(ViewState.CONTENT)
        } else {
            if (state.isLoading) {
                showView(ViewState.LOADING)
            } else if (state.isTimelineRestricted) {
                showView(ViewState.RESTRICTED)
            } else if (state.isError) {
                showView(ViewState.ERROR)
            } else {
                showView(ViewState.EMPTY)
            }
        }

        // Each navigation request maps to one helper. NavigateToEdit and NavigateToCompose are
        // still filtered there by message type.
        state.navigateTo.get(state)?.let { navigateTo ->
            when (navigateTo) {
                is NavigateToGroup -> navigateToGroupScreen(navigateTo.groupEid)
                is NavigateToRecipients -> navigateToRecipientsScreen(navigateTo.messageEid)
                is NavigateToEdit -> navigateToEditActivity(navigateTo.messageType, navigateTo.messageEid)
                is NavigateToUser -> navigateToUserScreen(navigateTo.userEid)
                is NavigateToCompose -> navigateToComposeActivity(
                    navigateTo.messageType,
                    navigateTo.recipientEid,
                    navigateTo.isSingleRecipient,
                )
            }
        }

        state.pinMessage.get(state)?.let {
            view?.let { view -> Snackbar.make(view, it, Snackbar.LENGTH_SHORT).show() }
        }

        state.error.get(state)?.let { error -> ErrorHandler.handleError(requireActivity(), error) }

        // Finds the tile with the voted poll's eid and replaces it with the flag set to true.
        // Every adapter item is cast to Message for the comparison.
        state.animateVotedPoll.get(state)?.let {
            val index = adapter.items.indexOfFirst { message -> it.eid == (message as Message).eid }
            adapter.updateItem(it, index, true)
        }
    }

    /**
     * The old first item is captured before setItemsWithDiffs replaces the adapter's items.
     */
    private fun renderItems(list: List<Message>) {
        val previous = adapter.items.firstOrNull() as? Message
        val new = list.firstOrNull()

        adapter.setItemsWithDiffs(list, CommonDiffUtilCallback(adapter.items, list))

        // Stay at the top when a new first item arrives while the top item is still mostly visible
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
        // Uses equality, so a first item that is equal but a different instance does not count as
        // new.
        val newVideoOnTop = previous != new
        val isAtTop = layoutManager.findFirstVisibleItemPosition() == 0
        val firstView = layoutManager.findViewByPosition(0)
        val firstVisibleViewHeight = firstView?.height ?: 0
        // Mostly visible means the top edge sits at or above the list top and less than half of
        // the height is scrolled off. Example: height 400 and top -150 pass (150 < 200); top -250
        // fails; top 10 fails because top must be <= 0.
        val isFullyVisible = firstView != null && firstView.top <= 0 && -firstView.top < firstVisibleViewHeight / 2

        if (newVideoOnTop && isAtTop && isFullyVisible) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        }
    }

    /**
     * Keeps the receiver for later state updates and sets an initial configuration with no FAB. It
     * then asks the view model for compose options, whose result returns through onChanged as
     * fabState. This relies on viewModel already being set in onViewCreated.
     */
    override fun onUpdateRequired(receiver: ActivityConfigurationReceiver) {
        this.receiver = receiver
        receiver.update(
            ActivityConfiguration(
                getString(R.string.MENU_ITEM_TIMELINE),
                4f,
                FabState.NONE,
                isUpButtonEnabled = false,
            ),
        )
        viewModel.loadComposeOptions(networkEid, groupEid, userEid)
    }

    /**
     * Only the four FAB actions listed below map to a message type; any other action returns
     * without opening anything.
     */
    override fun onFabClicked(fabAction: FabAction) {
        val type = when (fabAction) {
            FabAction.UPDATE -> MessageModel.Type.UPDATE
            FabAction.NEWS -> MessageModel.Type.NEWS
            FabAction.POLL -> MessageModel.Type.POLL
            FabAction.START_CHAT -> MessageModel.Type.PRIVATE
            else -> return
        }

        viewModel.openComposeScreen(type, networkEid, groupEid, userEid)
    }

    /**
     * The chosen option comes back from MessageOptionsFragment, which gets this fragment as its
     * listener in handleMessageOptions. The legacy type value is converted once and shared by the
     * branches that need it.
     */
    override fun applyMessageAction(actionData: MessageOptionsFragment.ActionsListener.ActionData) {
        val messageEid = actionData.messageEid
        val messageType = MessageModel.Type.fromLegacy(actionData.messageType)
        when (actionData.optionType) {
            OptionType.EDIT -> viewModel.openEditMessage(messageEid, messageType)
            // Translation always opens the update detail screen with translate=true, whatever the
            // message type is.
            OptionType.TRANSLATE -> navigateToUpdate(messageEid, focusComments = false, translate = true)
            OptionType.DELETE -> viewModel.delete(networkEid, messageEid, messageType)
            OptionType.LOCK -> viewModel.changeLocked(networkEid, messageEid, messageType, isLocked = true)
            OptionType.UNLOCK -> viewModel.changeLocked(networkEid, messageEid, messageType, isLocked = false)
            OptionType.PIN -> viewModel.pin(networkEid, messageEid, actionData.chosenDate)
            OptionType.UNPIN -> viewModel.unpin(networkEid, messageEid)
            OptionType.NOTIFICATIONS_OFF -> viewModel.changeSubscribed(networkEid, messageEid, false)
            OptionType.NOTIFICATIONS_ON -> viewModel.changeSubscribed(networkEid, messageEid, true)
            OptionType.NOT_COMMENTABLE -> viewModel.changeCommentable(networkEid, messageEid, false)
            OptionType.COMMENTABLE -> viewModel.changeCommentable(networkEid, messageEid, true)
            OptionType.UN_VOTE -> viewModel.retractVote(networkEid, messageEid)
            OptionType.END_POLL -> viewModel.endPoll(networkEid, messageEid)
            OptionType.CANCEL_EVENT -> viewModel.cancelEvent(networkEid, messageEid)
            OptionType.REINSTATE_EVENT -> viewModel.reinstateEvent(networkEid, messageEid)
            // Edit history is opened directly and does not go through the view model.
            OptionType.EDIT_HISTORY -> startActivity(EditHistoryActivity.getIntent(requireContext(), networkEid, messageEid))
            OptionType.REMOVE_TRANSLATION -> viewModel.removeTranslation(messageEid)
        }
    }

    /**
     * Throws IllegalArgumentException if the fragment's view is gone. The snackbar action opens
     * the network's default reminder settings.
     */
    override fun onEventReminderSetSuccess(message: String) {
        val snackbar = Snackbar.make(view ?: throw IllegalArgumentException("Required value was null."), message, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.EVENT_REMINDER_DEFAULT_SETTINGS) {
            startActivity(
                DefaultEventReminderSettingsActivity.newIntent(
                    requireContext(),
                    networkEid,
                ),
            )
        }

        snackbar.setActionTextColor(requireContext().getColorCompat(R.color.event_reminder_snackbar_action_color))
        snackbar.show()
    }

    /**
     * Exactly one of the five containers is visible after each call. CONTENT shows the
     * pull-to-refresh wrapper that holds the list.
     */
    private fun showView(state: ViewState) {
        ViewUtils.setVisible(requireView().findViewById(R.id.restrictedLayout), state == ViewState.RESTRICTED)
        ViewUtils.setVisible(requireView().findViewById(R.id.pullToRefresh), state == ViewState.CONTENT)
        ViewUtils.setVisible(requireView().findViewById(R.id.errorLayout), state == ViewState.ERROR)
        ViewUtils.setVisible(requireView().findViewById(R.id.loadingLayout), state == ViewState.LOADING)
        ViewUtils.setVisible(requireView().findViewById(R.id.emptyLayout), state == ViewState.EMPTY)
    }

    /**
     * Registers one delegate per tile kind. Each callback is routed to the view model, to a
     * navigation helper or to the options sheet. The click variants that pass true ask the detail
     * screen to focus on comments, while those passing false open it normally.
     */
    private fun setupAdapter(context: Context): DelegatableAdapter {
        val adapter = DelegatableAdapter()
        adapter.addDelegate(
            EventTileDelegate(
                context,
                { eventMessage -> handleMessageClicked(eventMessage, false) },
                { eventMessage -> handleMessageOptions(eventMessage) },
                { eventMessage -> handleMessageClicked(eventMessage, true) },
                { eventMessage, changeToK ->
                    viewModel.changeEventStatus(networkEid, eventMessage, changeToK)
                },
                { eventMessage -> viewModel.openRecipients(networkEid, eventMessage.eid) },
                { eventMessage -> viewModel.changeLike(networkEid, eventMessage) },
                { eventMessage -> navigateToLikersScreen(eventMessage.eid) },
                { eid -> navigateToReminderSettingsDialog(eid) },
            ),
        )
        adapter.addDelegate(
            NewsTileDelegate(
                context,
                stringProvider,
                { newsMessage -> handleMessageClicked(newsMessage, false) },
                { newsMessage -> handleMessageOptions(newsMessage) },
                { eid -> navigateToUserScreen(eid) },
                { newsMessage -> handleMessageClicked(newsMessage, true) },
                { newsMessage -> viewModel.openRecipients(networkEid, newsMessage.eid) },
                { newsMessage -> viewModel.changeLike(networkEid, newsMessage) },
                { newsMessage -> navigateToLikersScreen(newsMessage.eid) },
            ),
        )
        adapter.addDelegate(
            UpdateTileDelegate(
                context,
                stringProvider,
                { updateMessage -> handleMessageClicked(updateMessage, false) },
                { updateMessage -> handleMessageOptions(updateMessage) },
                { eid -> navigateToUserScreen(eid) },
                { updateMessage -> handleMessageClicked(updateMessage, true) },
                { updateMessage -> viewModel.openRecipients(networkEid, updateMessage.eid) },
                { updateMessage -> viewModel.changeLike(networkEid, updateMessage) },
                { updateMessage -> navigateToLikersScreen(updateMessage.eid) },
                { attachmentUiModel -> handleAttachmentClick(attachmentUiModel) },
                { message, index -> navigateToSliderScreen(message, index) },
            ),
        )
        adapter.addDelegate(
            PollTileDelegate(
                context,
                stringProvider,
                { pollMessage, optionEid -> viewModel.vote(networkEid, pollMessage, optionEid) },
                { pollMessage -> handleMessageClicked(pollMessage, false) },
                { pollMessage -> handleMessageOptions(pollMessage) },
                { eid -> navigateToUserScreen(eid) },
                { pollMessage -> handleMessageClicked(pollMessage, true) },
                { pollMessage -> viewModel.openRecipients(networkEid, pollMessage.eid) },
                { pollMessage -> viewModel.changeLike(networkEid, pollMessage) },
                { pollMessage -> navigateToLikersScreen(pollMessage.eid) },
            ),
        )
        // Group-membership taps are forwarded only if the hosting activity implements
        // PinnedMessageListener; otherwise they are ignored.
        adapter.addDelegate(
            GroupMembershipDelegate(context) {
                (activity as? PinnedMessageListener)?.onPinnedMessageClicked(it)
            },
        )

        return adapter
    }

    /**
     * Uses the same activity-scoped provider as the timeline. The banner is only changed by
     * Content states, so other states leave its current visibility as it is.
     */
    private fun setupDnd(viewModelProvider: ViewModelProvider) {
        val viewModel = viewModelProvider.get(DndViewModel::class.java)

        viewModel.observeUiState(viewLifecycleOwner, Observer<DndUiState> {
            if (it is DndUiState.Content) {
                ViewUtils.setVisible(requireView().findViewById(R.id.dndContainer), it.dnd.dndEnabled)
            }
        })
        requireView().findViewById<Button>(R.id.dndTurnOffButton).setTextColor(NetworkColors.getInstance().networkButtonColor)
        requireView().findViewById<Button>(R.id.dndTurnOffButton).setOnClickListener {
            // Turning DND off also passes whether the device uses 24-hour time.
            viewModel.setDndStatus(false, DateFormat.is24HourFormat(requireContext()))
        }
    }

    /**
     * UPDATE and APP_UPDATE both open the update detail screen. News, event and poll open their
     * own detail screens with separate request codes, and other types are only logged.
     */
    private fun handleMessageClicked(message: Message, focusComments: Boolean) {
        when (message.type) {
            MessageModel.Type.UPDATE -> navigateToUpdate(message.eid, focusComments)
            MessageModel.Type.NEWS -> startActivityForResult(
                NewsDetailActivity.getIntent(requireContext(), networkEid, message.eid, focusComments),
                6,
            )
            MessageModel.Type.EVENT -> startActivityForResult(
                EventDetailActivity.getIntent(requireContext(), networkEid, message.eid, focusComments),
                5,
            )
            MessageModel.Type.POLL -> startActivityForResult(
                PollDetailActivity.getIntent(requireContext(), networkEid, message.eid, focusComments),
                7,
            )
            MessageModel.Type.APP_UPDATE -> navigateToUpdate(message.eid, focusComments)
            else -> Logger.reportWarning(TAG, "not implemented: ${message.type}")
        }
    }

    /**
     * translate is nullable with a default of false. Only the TRANSLATE option passes true.
     */
    private fun navigateToUpdate(messageEid: String, focusComments: Boolean, translate: Boolean? = false) {
        startActivityForResult(
            UpdateDetailActivity.getIntent(requireContext(), networkEid, messageEid, focusComments, translate),
            2,
        )
    }

    /**
     * Opens the options sheet for the five supported types, with the network and a list holding
     * only REMOVE_TRANSLATION. The sheet is not shown when fragmentManager is null.
     */
    private fun handleMessageOptions(message: Message) {
        when (message.type) {
            MessageModel.Type.UPDATE, MessageModel.Type.APP_UPDATE, MessageModel.Type.NEWS, MessageModel.Type.EVENT, MessageModel.Type.POLL -> {
                val fragment = MessageOptionsFragment.newInstance(
                    message.eid,
                    message.type.type,
                    networkEid,
                    listOf(OptionType.REMOVE_TRANSLATION),
                )
                // Setting this listener makes the chosen option reach applyMessageAction.
                fragment.listener = this
                fragmentManager?.let { fragment.show(it, MessageOptionsFragment.TAG) }
            }
            else -> Logger.reportWarning(TAG, "not implemented: ${message.type}")
        }
    }

    /**
     * Images open fullscreen, videos open the player with both the HLS and plain URLs, and links
     * open through ACTION_VIEW.
     */
    private fun handleAttachmentClick(model: AttachmentUiModel) {
        when (model) {
            is AttachmentUiModel.Image -> {
                val startIntent = FullscreenImageActivity.getStartIntent(requireContext(), model.url, model.name)
                startActivity(startIntent)
            }
            is AttachmentUiModel.File -> {
                // The download starts only when ensureStoragePermission returns true; otherwise
                // nothing happens here.
                if (PermissionUtil.ensureStoragePermission(requireActivity())) {
                    viewModel.downloadFile(networkEid, model)
                }
            }
            is AttachmentUiModel.Video -> {
                val startIntent = VideoActivity.getStartIntent(activity, model.hls, model.url, model.name)
                startActivity(startIntent)
            }
            is AttachmentUiModel.Url -> {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(model.url))
                startActivity(i)
            }
        }
    }

    /**
     * Opens the fullscreen viewer at the tapped index, with the slider's URLs and names.
     */
    private fun navigateToSliderScreen(slider: AttachmentUiModel.Slider, index: Int) {
        // The urls and names lists are built in the same order so index points to the same entry in
        // both.
        val startIntent = FullscreenImageActivity.getStartIntent(
            requireContext(),
            index,
            slider.attachments.map { it.url },
            slider.attachments.map { it.name },
        )
        startActivity(startIntent)
    }

    private fun navigateToRecipientsScreen(messageEid: String) {
        startActivity(RecipientListActivity.getStartIntent(requireContext(), networkEid, messageEid))
    }

    private fun navigateToUserScreen(userEid: String) {
        startActivity(UserActivity.getStartIntent(requireContext(), networkEid, userEid))
    }

    private fun navigateToGroupScreen(groupEid: String) {
        startActivity(GroupActivity.getStartIntent(requireContext(), networkEid, groupEid))
    }

    /**
     * Starts the likers list from the context instead of the fragment, so no result returns here.
     */
    private fun navigateToLikersScreen(eid: String) {
        val likersIntent = UserListActivity.getLikersIntent(requireContext(), networkEid, eid)
        requireContext().startActivity(likersIntent)
    }

    /**
     * The dialog reports back through onEventReminderSetSuccess because this fragment is set as
     * its listener.
     */
    private fun navigateToReminderSettingsDialog(eventEid: String) {
        val dialog: EventReminderSettingsDialogFragment = EventReminderSettingsDialogFragment.newInstance(networkEid, eventEid)
        dialog.listener = this
        dialog.show(requireFragmentManager(), EventReminderSettingsDialogFragment.TAG)
    }

    /**
     * Only polls and updates can be edited from here. Any other type does nothing.
     */
    private fun navigateToEditActivity(messageType: MessageModel.Type, messageEid: String) {
        if (messageType == MessageModel.Type.POLL) {
            navigateToEditPoll(messageEid)
        } else if (messageType == MessageModel.Type.UPDATE) {
            navigateToEditMessage(messageEid)
        }
    }

    /**
     * Poll, update and news go to compose screens whose success result scrolls the list to the
     * top. PRIVATE starts a chat in the inbox, and other types are only logged.
     */
    private fun navigateToComposeActivity(messageType: MessageModel.Type, recipientEid: String, isSingleRecipient: Boolean) {
        when (messageType) {
            MessageModel.Type.POLL -> navigateToComposePollActivity(recipientEid, isSingleRecipient)
            MessageModel.Type.UPDATE -> navigateToComposeUpdateActivity(recipientEid, isSingleRecipient)
            MessageModel.Type.NEWS -> navigateToComposeNewsActivity(recipientEid, isSingleRecipient)
            MessageModel.Type.PRIVATE -> navigateToConversationActivity(recipientEid)
            else -> Logger.reportWarning(TAG, "not implemented: $messageType")
        }
    }

    private fun navigateToConversationActivity(recipientEid: String?) {
        startActivity(InboxActivity.getStartChatIntent(requireContext(), recipientEid))
    }

    private fun navigateToComposeNewsActivity(recipientEid: String, isSingleRecipient: Boolean) {
        startActivityForResult(
            ComposeNewsActivity.newNewsIntent(requireContext(), networkEid, recipientEid, isSingleRecipient),
            COMPOSE_MESSAGE_REQUEST_CODE,
        )
    }

    /**
     * The update and poll builders receive the negated single-recipient flag, while the news
     * builder receives it unchanged.
     */
    private fun navigateToComposeUpdateActivity(recipientEid: String, isSingleRecipient: Boolean) {
        startActivityForResult(
            ComposeMessageActivity.newUpdateIntent(requireContext(), networkEid, recipientEid, !isSingleRecipient),
            COMPOSE_MESSAGE_REQUEST_CODE,
        )
    }

    private fun navigateToComposePollActivity(recipientEid: String, isSingleRecipient: Boolean) {
        startActivityForResult(
            ComposePollActivity.newPollIntent(requireContext(), networkEid, recipientEid, !isSingleRecipient),
            COMPOSE_MESSAGE_REQUEST_CODE,
        )
    }

    private fun navigateToEditMessage(messageEid: String) {
        startActivity(ComposeMessageActivity.editUpdateIntent(requireContext(), networkEid, messageEid))
    }

    private fun navigateToEditPoll(messageEid: String) {
        startActivity(ComposePollActivity.editPollIntent(requireContext(), networkEid, messageEid))
    }

    /**
     * The five mutually exclusive layouts that showView switches between.
     */
    enum class ViewState {
        EMPTY, ERROR, LOADING, CONTENT, RESTRICTED
    }

    /**
     * Optional interface for the hosting activity, used for taps on group-membership tiles.
     */
    interface PinnedMessageListener {
        fun onPinnedMessageClicked(tile: GroupMembershipTileUiModel)
    }

    companion object {
        private val TAG = TimelineFragment::class.java.simpleName
        /**
         * Fully qualified class name, exposed to Java callers as a field.
         */
        @JvmField
        val FULL_TAG: String = TimelineFragment::class.java.name
        /**
         * The only request code that onActivityResult acts on.
         */
        const val COMPOSE_MESSAGE_REQUEST_CODE = 1

        @JvmStatic
        fun getMainTimelineInstance(networkEid: String): TimelineFragment {
            val fragment = TimelineFragment()
            fragment.networkEid = networkEid
            return fragment
        }

        @JvmStatic
        fun getGroupTimelineInstance(networkEid: String, groupEid: String): TimelineFragment {
            val fragment = TimelineFragment()
            fragment.networkEid = networkEid
            fragment.groupEid = groupEid
            return fragment
        }

        @JvmStatic
        fun getUserTimelineInstance(networkEid: String, userEid: String): TimelineFragment {
            val fragment = TimelineFragment()
            fragment.networkEid = networkEid
            fragment.userEid = userEid
            return fragment
        }
    }
}
