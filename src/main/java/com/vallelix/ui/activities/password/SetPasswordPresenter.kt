package com.vallelix.ui.activities.password

import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.util.password.PasswordAnalyzer

/**
 * Replaces the user's temporary password: rates the new password as it is typed, checks that both
 * entries match and are strong enough, and sends it.
 */
class SetPasswordPresenter(
    private val passwordAnalyzer: PasswordAnalyzer,
    private val userRepository: UserRepository
) {
    private var view: View? = null

    fun bind(view: View) {
        this.view = view
    }

    fun unbind() {
        view = null
    }

    fun onPasswordChanged(password: String) {
        view?.showStrength(passwordAnalyzer.analyze(password))
    }

    fun onSubmitClicked(password: String, confirmation: String) {
        val view = view ?: return
        when {
            passwordAnalyzer.analyze(password) < MIN_STRENGTH -> view.showTooWeakError()
            password != confirmation -> view.showMismatchError()
            else -> {
                view.setLoading(true)
                userRepository.changePassword(password, {
                    this.view?.let {
                        it.setLoading(false)
                        it.finishWithSuccess()
                    }
                }, { error ->
                    this.view?.let {
                        it.setLoading(false)
                        it.showError(error)
                    }
                })
            }
        }
    }

    interface View {
        fun showStrength(strength: PasswordAnalyzer.Strength)

        fun showTooWeakError()

        fun showMismatchError()

        fun setLoading(loading: Boolean)

        fun showError(throwable: Throwable)

        fun finishWithSuccess()
    }

    companion object {
        /**
         * Weaker passwords are refused.
         */
        private val MIN_STRENGTH = PasswordAnalyzer.Strength.GOOD
    }
}
