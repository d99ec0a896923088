/*
 * Shortens large counts by picking the largest unit the absolute value reaches, then formatting
 * the quotient with at most one decimal, rounded down.
 */
package com.vallelix.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object StringUtils {

    private val SUFFIXES = listOf(1_000_000_000L to "B", 1_000_000L to "M", 1_000L to "K")

    /**
     * Shortens a count with K, M or B and at most one decimal, rounded down so the text never
     * overstates: 999 stays "999", 1250 gives "1.2K", 1000000 gives "1M".
     */
    @JvmStatic
    fun abbreviateNumeral(number: Int): String {
        // Widening to Long keeps Math.abs of Int.MIN_VALUE positive.
        val value = number.toLong()
        val (unit, suffix) = SUFFIXES.firstOrNull { (unit, _) -> Math.abs(value) >= unit }
            ?: return number.toString()
        // Locale.US gives a dot as the decimal separator, whatever the device locale.
        val format = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US))
        format.roundingMode = RoundingMode.DOWN
        return format.format(value.toDouble() / unit) + suffix
    }
}
