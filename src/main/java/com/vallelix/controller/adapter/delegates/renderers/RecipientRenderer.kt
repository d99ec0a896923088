/*
 * Sets the recipients label from a nullable badge and hides the label when there is no badge.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.RecipientsBadge
import nl.vallelix.mymolex.R

/**
 * Shows the recipients label of a message, e.g. "Sales + 2", with the recipient's own name in
 * bold; a message without a badge has the label hidden.
 */
class RecipientRenderer(view: View) {

    private val recipientLabelTextView: TextView = view.findViewById(R.id.recipientLabelTextView)

    fun render(badge: RecipientsBadge?) {
        recipientLabelTextView.setVisible(badge != null)
        if (badge == null) {
            return
        }
        recipientLabelTextView.text = SpannableString(badge.name).apply {
            // Bold covers the first limit characters, capped at the name's length. For "Sales +
            // 2", a limit of 5 bolds "Sales", and a limit of 20 bolds all 9 characters.
            setSpan(StyleSpan(Typeface.BOLD), 0, badge.limit.coerceAtMost(length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
