package com.vallelix.controller.message

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Marks a mention of a user in text being composed: coloured, and carrying the eid of the
 * mentioned user, so the mention can be saved with its position.
 */
class MentionSpan(val eid: String, @ColorInt color: Int) : ForegroundColorSpan(color)
