/*
 * Screen state for privacy settings, holding loading and error flags, the email-sharing checkbox
 * status and a one-shot error. Each construction, copy() included, gets a fresh
 * UiStateWithIdDelegate.
 */
package com.vallelix.viewmodel.privacy

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class PrivacySettingsState(
    val isLoading: Boolean,
    val isError: Boolean,
    val shareEmailStatus: CheckedStatus,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate() {

    enum class CheckedStatus {
        CHECKED, NOT_CHECKED, UNKNOWN
    }
}
