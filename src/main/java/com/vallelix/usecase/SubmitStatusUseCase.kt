/*
 * Sends the user's presence, online or offline, over the emitter socket, and defers an online
 * report until a valid access token appears. execute needs a valid token and a socket connection
 * id. If both exist, it loads the active user on the IO scheduler and emits a presence JSON
 * payload. If the token is invalid, it registers a preferences listener that calls execute again
 * with Online once the encrypted token key changes and is valid. Each execute call first
 * unregisters that listener, so any pending wait ends whenever execute runs again.
 */
package com.vallelix.usecase

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.vallelix.dagger.IoScheduler
import com.vallelix.service.emitter.EmitterSocket
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import com.urbanairship.UAirship
import io.reactivex.Scheduler
import org.json.JSONObject

@SuppressLint("CheckResult")
class SubmitStatusUseCase(
    @IoScheduler private val ioScheduler: Scheduler,
    private val emitterSocket: EmitterSocket,
    private val sharedStorageUtils: SharedStorageUtils,
    private val getUserUseCase: GetActiveUserUseCaseRx,
    private val uAirship: UAirship
) {
    companion object {
        @JvmStatic
        var TAG: String = SubmitStatusUseCase::class.java.name ?: "SubmitStatusUseCase"
    }

    /**
     * network defaults to null, and the payload then falls back to the stored network eid.
     */
    sealed class UserStatus(val status: String, open val network: String?) {
        data class Online(override val network: String? = null) : UserStatus("online", network)
        data class Offline(override val network: String? = null) : UserStatus("offline", network)
    }

    // Wait for the access token to be set before emiting the status
    private val tokenListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if ("access_token_encrypted" != key) return@OnSharedPreferenceChangeListener

        // Always reports Online, whatever status was requested when the wait began.
        if (sharedStorageUtils.isAccessTokenValid()) {
            execute(UserStatus.Online())
        }
    }

    fun execute(userStatus: UserStatus) {
        // stop listening to token broadcast
        sharedStorageUtils.unregisterOnSharedPreferenceChangeListener(tokenListener)

        // With a valid token but no connection id, nothing is sent and no listener is registered.
        if (sharedStorageUtils.isAccessTokenValid() && emitterSocket.connectionId != null) {
            getUserUseCase
                .execute()
                .subscribeOn(ioScheduler)
                .map { user ->
                    val data = JSONObject()
                        .put("accessToken", sharedStorageUtils.getValidAccessToken())
                        .put("connectionId", emitterSocket.connectionId)
                        .put("deviceType", "phone")
                        .put("network", userStatus.network ?: sharedStorageUtils.getNetworkEid())
                        .put("status", userStatus.status)
                        .put("user", user.eid)

                    // deviceId is added only when the push channel id is known.
                    uAirship.pushManager.channelId?.let {
                        data.put("deviceId", it)
                    }

                    emitterSocket.emit("presence", data)
                    // Logs a copy with the access token removed; the emitted payload still carries
                    // it.
                    Logger.debug(TAG, JSONObject(data.toString()).apply { remove("accessToken") }.toString())
                }
                .onErrorReturn {
                    // The handler returns Logger's Unit result, so a failure ends the stream
                    // quietly instead of reaching subscribe.
                    Logger.debug(TAG, it.message ?: "unable to get user")
                }
                .subscribe()
        } else if (!sharedStorageUtils.isAccessTokenValid()) {
            sharedStorageUtils.registerOnSharedPreferenceChangeListener(tokenListener)
        }
    }
}
