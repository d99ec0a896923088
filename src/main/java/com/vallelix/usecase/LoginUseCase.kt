/*
 * Wraps the auth repository's login so that the success path first notifies the push registrar and
 * only then calls the caller's onSuccess. A failure skips the registrar.
 */
package com.vallelix.usecase

import com.vallelix.controller.push.PushRegistrar
import com.vallelix.storage.repository.auth.AuthRepository

/**
 * Password login. Once the tokens are stored the device is registered for push notifications, so
 * a fresh login receives pushes at once.
 */
class LoginUseCase(
    private val repository: AuthRepository,
    private val pushRegistrar: PushRegistrar
) {
    fun login(username: String, password: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        repository.login(
            username,
            password,
            {
                // Runs before onSuccess, so the registrar is notified even if the caller's
                // callback throws.
                pushRegistrar.onLoggedIn()
                onSuccess()
            },
            { onFailure(it) }
        )
    }
}
