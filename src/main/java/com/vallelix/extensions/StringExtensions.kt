/*
 * Small string helpers for URIs, empty-to-null conversion, code-point counting and clamped
 * subsequences.
 */
package com.vallelix.extensions

import android.net.Uri
import android.os.Build

import java.net.URL

fun String.toUri(): Uri =
    Uri.parse(this)

/**
 * Any exception gives false. A string with no known scheme fails in URL, and characters a URI
 * rejects, such as spaces, fail in toURI.
 */
fun String.isValidUri(): Boolean =
    try {
        URL(this).toURI()
        true
    } catch (exception: Exception) {
        false
    }

fun String?.emptyToNull(): String? = if (isNullOrEmpty()) null else this

/**
 * Above API N this counts code points, so an emoji stored as a surrogate pair counts as 1, while
 * the length branch counts it as 2.
 */
fun CharSequence.symbolsCount(): Int =
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
        codePoints().count().toInt()
    else
        length

/**
 * Only end is clamped. "abc".safeSubSequence(1, 10) gives "bc", but a start past the clamped end
 * still throws.
 */
fun CharSequence.safeSubSequence(start: Int, end: Int): CharSequence {
    val actualEnd = end.coerceAtMost(length)

    return when {
        actualEnd == 0 -> ""
        else -> subSequence(start, actualEnd)
    }
}
