/*
 * Holds the Do Not Disturb state for one network and publishes it as DndUiState through LiveData,
 * with one-off DndEvents such as errors, info messages and time picker requests on a second
 * LiveData. init must supply the network id before any setter or remote request runs. Each setter
 * updates dnd at once and shows Loading. It then shows the use case's result, or rolls back to the
 * state passed to onError. DndService changes for the active user and ON_START refreshes also
 * update the state.
 */
package com.vallelix.ui.fragments.settings.dnd

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.vallelix.model.Dnd
import com.vallelix.service.DndService
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.ui.event.Event
import com.vallelix.ui.event.EventObserver
import com.vallelix.usecase.DndStatusUseCase
import com.vallelix.usecase.GetUserUseCase
import com.vallelix.usecase.TimezoneUseCase
import com.vallelix.viewmodel.ViewModelUiEvents
import com.vallelix.viewmodel.ViewModelUiState
import org.threeten.bp.LocalTime

class DndViewModel(
    private val userRepository: UserRepository,
    private val dndUseCase: DndStatusUseCase,
    private val timezoneUseCase: TimezoneUseCase,
    private val userUseCase: GetUserUseCase,
    private val dndService: DndService
) : ViewModel(),
    ViewModelUiState<DndUiState>,
    ViewModelUiEvents<DndEvents>,
    DndService.Listener,
    LifecycleObserver {

    private val dndUiState = MutableLiveData<DndUiState>()

    private val dndEventsState = MutableLiveData<Event<DndEvents>>()

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException, which is
     * why onStartLifecycleEvent checks isInitialized first.
     */
    private lateinit var networkEid: String

    /**
     * Latest known state; set ahead of each request, replaced by results or storage, and copied
     * into the time picker events.
     */
    var dnd: Dnd = Dnd()
        private set

    init {
        // Registered for the whole life of the view model and removed again in onCleared.
        dndService.addListener(this)
    }

    override fun observeUiState(owner: LifecycleOwner, observer: Observer<DndUiState>) {
        dndUiState.observe(owner, observer)
    }

    override fun observeEvents(owner: LifecycleOwner, observer: EventObserver<DndEvents>) {
        dndEventsState.observe(owner, observer)
    }

    fun init(networkEid: String) {
        this.networkEid = networkEid
    }

    fun setDndStatus(enabled: Boolean, is24HourFormat: Boolean) {
        dndUiState.value = DndUiState.Loading

        // Applied before the request so reads of dnd while it runs, such as the time picker
        // events, already see the new switch value.
        dnd = dnd.copy(dndEnabled = enabled)

        dndUseCase.setDndStatus(
            networkEid = networkEid,
            isEnabled = enabled,
            onResult = { dnd ->
                this@DndViewModel.dnd = dnd
                dndUiState.value = DndUiState.Content(dnd)

                val infoMessage = dndUseCase.getScheduleMessageText(dnd, is24HourFormat)
                dndEventsState.value = Event(DndEvents.Info(message = infoMessage))
            },
            onError = { throwable, oldDnd ->
                dnd = oldDnd
                dndUiState.value = DndUiState.Content(oldDnd)
                dndEventsState.value = Event(DndEvents.Error(throwable))
            }
        )
    }

    fun setDndSchedule(isScheduleEnabled: Boolean, startTime: LocalTime, endTime: LocalTime) {
        dndUiState.value = DndUiState.Loading

        dnd = dnd.copy(scheduleEnabled = isScheduleEnabled, start = startTime, end = endTime)

        dndUseCase.setDndSchedule(
            networkEid = networkEid,
            isScheduleEnabled = isScheduleEnabled,
            startTime = startTime,
            endTime = endTime,
            onResult = { dnd ->
                this@DndViewModel.dnd = dnd
                dndUiState.value = DndUiState.Content(dnd)
            },
            onError = { throwable, oldDnd ->
                dnd = oldDnd
                dndUiState.value = DndUiState.Content(oldDnd)
                dndEventsState.value = Event(DndEvents.Error(throwable))
            }
        )
    }

    fun requestLocalDnd() {
        val localDnd = dndUseCase.getDndFromStorage()
        // With nothing in storage the in-memory dnd is shown unchanged.
        if (localDnd != null) {
            dnd = localDnd
        }

        dndUiState.value = DndUiState.Content(dnd)
    }

    /**
     * When isSuppressingFailures is true every failure, including a missing user, is dropped while
     * a success still updates the screen.
     */
    fun requestRemoteDnd(isSuppressingFailures: Boolean = false) {
        val onError = { throwable: Throwable ->
            if (!isSuppressingFailures) {
                dndEventsState.value = Event(DndEvents.Error(throwable = throwable))
            }
        }

        val onSuccess = { dndResult: Dnd ->
            dnd = dndResult
            dndUiState.value = DndUiState.Content(dndResult)
        }

        val currentUserId = userRepository.currentUserId
        if (currentUserId != null) {
            dndUseCase.getDndStatusFromApi(
                networkEid = networkEid,
                userId = currentUserId,
                onSuccess = onSuccess,
                onError = onError
            )
        } else {
            // With no user no request is sent; the error goes through onError so suppression
            // applies to it too.
            onError.invoke(Throwable("currentUserId is null"))
        }
    }

    fun updateTimeZone() {
        timezoneUseCase.setTimeZone(networkEid)
    }

    fun onStartTimeClicked() {
        dndEventsState.value = Event(DndEvents.TimePickerStartTime(dnd))
    }

    fun onEndTimeClicked() {
        dndEventsState.value = Event(DndEvents.TimePickerEndTime(dnd))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartLifecycleEvent() {
        // Waits until init has set the network id, and suppresses errors for this refresh.
        if (::networkEid.isInitialized) {
            requestRemoteDnd(true)
        }
    }

    override fun onDndChange(userEid: String, enabled: Boolean) {
        val user = userUseCase.getActiveUser()
        // If there is no active user, eid is null and never equals the non-null userEid, so the
        // change is dropped as for another user.
        if (userEid != user?.eid) {
            return
        }

        dnd = dnd.copy(dndEnabled = enabled)
        dndUiState.value = DndUiState.Content(dnd)
    }

    override fun onCleared() {
        super.onCleared()
        dndService.removeListener(this)
    }
}
