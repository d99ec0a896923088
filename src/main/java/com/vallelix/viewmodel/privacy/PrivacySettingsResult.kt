/*
 * Results the privacy interactor emits. A load yields LoadingStarted, then Loaded or Error plus
 * LoadingFailed, then LoadingFinished. Toggles yield IsEmailShowUpdated.
 */
package com.vallelix.viewmodel.privacy

sealed class PrivacySettingsResult {
    object LoadingStarted : PrivacySettingsResult()
    object LoadingFinished : PrivacySettingsResult()
    object LoadingFailed : PrivacySettingsResult()
    data class Error(val error: Throwable) : PrivacySettingsResult()
    data class Loaded(val isShowEmail: Boolean) : PrivacySettingsResult()
    data class IsEmailShowUpdated(val isShow: Boolean) : PrivacySettingsResult()
}
