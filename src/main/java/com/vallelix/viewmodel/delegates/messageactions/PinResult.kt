/*
 * Four outcomes of pin and unpin, split by request and by success.
 */
package com.vallelix.viewmodel.delegates.messageactions

import org.threeten.bp.LocalDateTime

/**
 * Outcome of a pin or unpin request. Success is optimistic: it is reported as soon as the request
 * completes, before the stored message reflects it.
 */
sealed class PinResult {
    /**
     * chosenDate is the end of the pin, or null for a pin without an end.
     */
    data class PinOptimisticSuccess(val chosenDate: LocalDateTime?) : PinResult()
    /**
     * The failure cases and UnpinOptimisticSuccess are objects without data; only a successful pin
     * carries its end date.
     */
    object PinFail : PinResult()
    object UnpinOptimisticSuccess : PinResult()
    object UnpinFail : PinResult()
}
