/*
 * Both write paths go through setDnd. It records the stored state before the request, so a caller
 * that showed a change early can restore that state on failure. With no current user id, setDnd
 * fails right away and sends no request. Reads come either from the stored user or from the
 * server. getScheduleMessageText formats only the start time and leaves the wording to
 * StringProvider.
 */
package com.vallelix.usecase

import com.vallelix.api.models.DndRequestBody
import com.vallelix.api.models.TimeWindow
import com.vallelix.model.Dnd
import com.vallelix.storage.repository.user.UserRepository

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

import java.util.Locale

/**
 * Reads and changes the current user's do-not-disturb state. The repository keeps the stored user
 * in step with every answer of the server.
 */
class DndStatusUseCase(
    private val userRepository: UserRepository,
    private val stringProvider: StringProvider,
    private val timezoneUseCase: TimezoneUseCase
) {

    /**
     * The state stored with the current user; null without a stored user or state.
     */
    fun getDndFromStorage(): Dnd? = userRepository.currentUser?.dnd

    fun getDndStatusFromApi(
        networkEid: String,
        userId: String,
        onSuccess: (Dnd) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        userRepository.getDndStatus(networkEid, userId, { onSuccess(it) }, { onError(it) })
    }

    /**
     * Switches do-not-disturb on or off by hand. On failure onError also gets the state from before
     * the call, so a caller that showed the change early can undo it.
     */
    fun setDndStatus(
        networkEid: String,
        isEnabled: Boolean,
        onResult: (Dnd) -> Unit,
        onError: (Throwable, Dnd) -> Unit
    ) {
        setDnd(networkEid, DndRequestBody(dndEnabled = isEnabled), onResult, onError)
    }

    /**
     * Sets the daily window. The server applies it in the user's timezone, so the device's timezone
     * is sent along first.
     */
    fun setDndSchedule(
        networkEid: String,
        isScheduleEnabled: Boolean,
        startTime: LocalTime,
        endTime: LocalTime,
        onResult: (Dnd) -> Unit,
        onError: (Throwable, Dnd) -> Unit
    ) {
        // Called before the schedule request is built; its outcome is not checked here.
        timezoneUseCase.setTimeZone(networkEid)
        setDnd(
            networkEid,
            DndRequestBody(scheduleEnabled = isScheduleEnabled, schedule = TimeWindow(startTime, endTime)),
            onResult,
            onError
        )
    }

    /**
     * A line telling what the state means now, with times in the 24-hour or 12-hour clock.
     */
    fun getScheduleMessageText(dnd: Dnd, is24HourFormat: Boolean): String {
        // Example: 22:30 shows as "22:30" or as "10:30 PM", with the AM/PM text following the
        // default locale.
        val formatter = DateTimeFormatter.ofPattern(if (is24HourFormat) "HH:mm" else "h:mm a", Locale.getDefault())
        // Only the start time is formatted and passed on; the end time is not.
        return stringProvider.getDndInfo(dnd, dnd.start.format(formatter))
    }

    private fun setDnd(
        networkEid: String,
        requestBody: DndRequestBody,
        onResult: (Dnd) -> Unit,
        onError: (Throwable, Dnd) -> Unit
    ) {
        // Read before the request. With no stored state, a default Dnd() is what onError receives.
        val oldDnd = getDndFromStorage() ?: Dnd()
        val userId = userRepository.currentUserId
        if (userId == null) {
            // Reported at once with a plain Throwable, and no request is sent.
            onError(Throwable("currentUserId is null"), oldDnd)
            return
        }
        // oldDnd is captured here, so onError receives the state from before the call even if
        // storage changes later.
        userRepository.setDndStatus(networkEid, userId, requestBody, { onResult(it) }, { onError(it, oldDnd) })
    }
}
