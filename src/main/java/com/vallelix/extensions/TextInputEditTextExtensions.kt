/*
 * Keeps a counter TextView showing how many symbols remain before a limit, refreshed on each focus
 * change and text edit. The counter turns red past the limit. Each call adds another watcher and
 * wraps the current focus listener again.
 */
package com.vallelix.extensions

import android.content.Context
import android.view.View
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.vallelix.util.helper.SimpleTextWatcher

import nl.vallelix.mymolex.R

fun TextInputEditText.setCharLimitTextView(charLimit: Int, charLimitTextView: TextView) {
    if (charLimitTextView.text.symbolsCount() > charLimit) {
        updateCharLimit(context, this, charLimitTextView, charLimit)
    }

    // Preserve any formerly registered focus listeners, so they will still be called.
    val currentFocusListener = onFocusChangeListener

    // The wrapper calls the previous listener first and then refreshes the counter, because focus
    // alone changes whether the counter is shown.
    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        currentFocusListener?.onFocusChange(v, hasFocus)
        updateCharLimit(context, this, charLimitTextView, charLimit)
    }
    addTextChangedListener(object : SimpleTextWatcher {
        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(sequence, start, before, count)
            // The label is required because inside the anonymous watcher a plain this is the
            // watcher, not the edit text.
            updateCharLimit(context, this@setCharLimitTextView, charLimitTextView, charLimit)
        }
    })
}

/**
 * Null text counts as 0 symbols. For example, a limit of 10 with 12 symbols gives withinLimit
 * false, the text "-2" and the red color, and the counter stays visible even without focus.
 */
private fun updateCharLimit(context: Context, editText: TextInputEditText, charLimitTextView: TextView, tweetLimit: Int) {
    val length = editText.text?.symbolsCount() ?: 0
    val withinLimit = length <= tweetLimit
    setVisible(charLimitTextView, editText.isFocused || !withinLimit)
    charLimitTextView.text = (tweetLimit - length).toString()
    charLimitTextView.setTextColor(context.getColorCompat(if (withinLimit) R.color.grey_500 else R.color.red_dark))
}
