/*
 * Three outcomes: a place to navigate to, an error to show once, or a pin result that the screen
 * maps to a toast through getPinResultMessage.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.viewmodel.rx.Result

/**
 * Results of the shared message actions, reduced by each screen's own view model.
 */
sealed class MessageDetailResult : Result {
    data class Navigation(val navigateTo: NavigateTo) : MessageDetailResult()
    data class Error(val error: Throwable) : MessageDetailResult()
    data class PinFinished(val pinResult: PinResult) : MessageDetailResult()
}
