/*
 * Sends the device's current time zone id to the server for the current user in the given network,
 * and passes the outcome to the optional callbacks.
 */
package com.vallelix.usecase

import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.usecase.model.TimeZoneRequestBody
import java.util.Calendar

class TimezoneUseCase(
    private val userRepository: UserRepository
) {
    fun setTimeZone(networkEid: String, onSuccess: (() -> Unit)? = null, onFailure: ((Throwable) -> Unit)? = null) {
        val currentUserId = userRepository.getCurrentUserId()
        // Without a current user, no request is made and onFailure receives an error.
        if (currentUserId == null) {
            onFailure?.let { it(Throwable("currentUserId is null")) }
            return
        }

        // Takes the id of the default time zone, such as Europe/Paris, rather than an offset.
        val timeZone = Calendar.getInstance().timeZone.id
        userRepository.setTimezone(
            networkEid,
            currentUserId,
            TimeZoneRequestBody(timeZone),
            { onSuccess?.invoke() },
            { onFailure?.invoke(it) }
        )
    }
}
