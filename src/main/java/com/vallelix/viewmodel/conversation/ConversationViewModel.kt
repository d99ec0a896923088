/*
 * Holds the state of a conversation screen and publishes it as a sequence of ConversationUiState
 * values through one LiveData. Callers must call init with the network and conversation ids before
 * either load method, because both return silently otherwise. For a one-on-one conversation, it
 * sets the time zone and asks the presence and DND sources for the other user's state. Its
 * listener callbacks, registered at construction and removed in onCleared, store the status and
 * DND flag and then re-render presence, subtitle and banner. Group conversations emit only their
 * kind and the loading flag.
 */
package com.vallelix.viewmodel.conversation

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.vallelix.service.DndService
import com.vallelix.service.PresenceService
import com.vallelix.service.Status
import com.vallelix.ui.view.Debouncer
import com.vallelix.usecase.DndStatusUseCase
import com.vallelix.usecase.TimezoneUseCase
import com.vallelix.viewmodel.ViewModelUiState
import com.vallelix.viewmodel.conversation.ConversationUiState.DndBanner
import com.vallelix.viewmodel.conversation.ConversationUiState.Error
import com.vallelix.viewmodel.conversation.ConversationUiState.GroupConversation
import com.vallelix.viewmodel.conversation.ConversationUiState.Loading
import com.vallelix.viewmodel.conversation.ConversationUiState.OneOnOneConversation
import com.vallelix.viewmodel.conversation.ConversationUiState.Presence
import com.vallelix.viewmodel.conversation.ConversationUiState.Subtitle

import java.util.concurrent.TimeUnit

@Suppress("TooManyFunctions")
class ConversationViewModel(
    private val dndUseCase: DndStatusUseCase,
    private val timezoneUseCase: TimezoneUseCase,
    private val dndService: DndService,
    private val presenceService: PresenceService
) : ViewModel(), ViewModelUiState<ConversationUiState>, LifecycleObserver, PresenceService.Listener, DndService.Listener {

    /**
     * Lateinit, so the load methods test isInitialized on it to detect that init has not run yet.
     */
    private lateinit var networkEid: String
    /**
     * Stays null for group conversations, so the listener callbacks, which receive a non-null id,
     * ignore every event then.
     */
    private var otherUserEid: String? = null
    private var conversationEid: String? = null
    private var otherUserName: String? = null
    private var otherUserAvatar: String? = null
    private var isOneOnOneConversation = false
    /**
     * Latest DND flag and presence status for the other user. Nothing presence-related is emitted
     * until status has been set.
     */
    private var dndEnabled: Boolean = false
    private var status: Status? = null

    /**
     * Each state change is a separate assignment, so active observers receive several values per
     * update in order, for example Presence then Subtitle.
     */
    val uiState = MutableLiveData<ConversationUiState>()

    /**
     * Built with one minute (60000 ms). updatePresenceState passes lastOnline to it, and its
     * activation calls updatePresenceState again to render the stored status afresh.
     */
    private val lastOnlineRefresh = object : Debouncer<String>(TimeUnit.MINUTES.toMillis(1)) {
        override fun onActivated(value: String?) = updatePresenceState()
    }

    private val loadingStateDebouncer = object : Debouncer<Boolean>() {
        override fun onActivated(value: Boolean?) {
            uiState.value = Loading(value ?: false)
        }
    }

    init {
        presenceService.addListener(this)
        dndService.addListener(this)
    }

    fun init(networkEid: String, conversationEid: String) {
        this.networkEid = networkEid
        this.conversationEid = conversationEid
        presenceService.init(networkEid)
    }

    fun loadOneOnOneConversationDetails(
        otherUserEid: String?,
        otherUserAvatar: String?,
        otherUserName: String?
    ) {
        // Returns silently when init has not been called, because the requests below need
        // networkEid.
        if (!this::networkEid.isInitialized) {
            return
        }

        this.otherUserEid = otherUserEid
        isOneOnOneConversation = true
        this.otherUserAvatar = otherUserAvatar
        this.otherUserName = otherUserName

        loadConversationDetails()
        updateTimeZone()
        loadOtherParticipantStatusAndDnd(this.otherUserEid)
    }

    fun loadGroupConversationDetails() {
        if (!this::networkEid.isInitialized) {
            return
        }
        isOneOnOneConversation = false
        loadConversationDetails()
    }

    override fun observeUiState(owner: LifecycleOwner, observer: Observer<ConversationUiState>) {
        uiState.observe(owner, observer)
    }

    override fun onCleared() {
        super.onCleared()
        presenceService.removeListener(this)
        dndService.removeListener(this)
    }

    /**
     * Also called from requestRemoteDnd with the API result, so fetched and pushed DND changes
     * take the same path. Presence is re-rendered first, so the banner is the last value emitted.
     */
    override fun onDndChange(userEid: String, dndEnabled: Boolean) {
        if (userEid != otherUserEid) {
            return
        }

        this.dndEnabled = dndEnabled
        updatePresenceState()
        uiState.value = DndBanner(dndEnabled, otherUserName)
    }

    override fun onPresenceChange(userEid: String, status: Status) {
        if (userEid != otherUserEid) {
            return
        }

        this.status = status
        updatePresenceState()
    }

    private fun loadConversationDetails() {
        if (isOneOnOneConversation) {
            uiState.value = OneOnOneConversation(otherUserAvatar)
        } else {
            uiState.value = GroupConversation
        }

        // Calls onActivated directly rather than debounce, so Loading(false) is emitted at once,
        // right after the conversation kind.
        loadingStateDebouncer.onActivated(false)
    }

    private fun loadOtherParticipantStatusAndDnd(userEid: String?) {
        userEid?.let {
            presenceService.getPresenceStatusFromApi(networkEid, it)
            requestRemoteDnd(networkEid, it)
        }
    }

    private fun updatePresenceState() {
        // Does nothing until a presence status has arrived.
        status?.let {
            uiState.value = Presence(dndEnabled, it)
            updateSubtitle(it)
            lastOnlineRefresh.debounce(it.lastOnline)
        }
    }

    private fun updateSubtitle(status: Status) {
        with(status) {
            // Example: DND on and Online with a lastOnline value gives LastOnline. Offline with a
            // null lastOnline falls back to StatusName.
            if ((dndEnabled || this is Status.Offline) && lastOnline != null) {
                uiState.value = Subtitle.LastOnline(lastOnline)
            } else {
                uiState.value = Subtitle.StatusName(this)
            }
        }
    }

    private fun updateTimeZone() {
        timezoneUseCase.setTimeZone(networkEid)
    }

    private fun requestRemoteDnd(networkEid: String, userEid: String) {
        // On success, the result goes to onDndChange with the requested id, which passes the
        // otherUserEid filter only while that id is still current. On failure, an Error state is
        // emitted.
        dndUseCase.getDndStatusFromApi(networkEid, userEid, onSuccess = {
            onDndChange(userEid, it.dndEnabled)
        }, onError = {
            uiState.value = Error(it)
        })
    }
}
