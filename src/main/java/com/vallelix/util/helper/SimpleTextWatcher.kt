/*
 * Lets a listener implement only the TextWatcher callback it needs; the empty default bodies of
 * the interface satisfy the other two.
 */
package com.vallelix.util.helper

import android.text.Editable
import android.text.TextWatcher

/**
 * [TextWatcher] whose callbacks do nothing unless overridden.
 */
interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {}
}
