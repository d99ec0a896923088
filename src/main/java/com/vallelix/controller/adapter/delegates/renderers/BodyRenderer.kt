/*
 * Builds a tile's body as styled text. It cuts a truncated body, appends an ellipsis, colours the
 * mentions that still fit, and then sets the text and the visibility of the body and the read-more
 * label.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.vallelix.extensions.safeSubSequence
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.HasBody
import com.vallelix.util.NetworkColors
import nl.vallelix.mymolex.R

/**
 * Shows the plain text body of a message with its mentions in the network's link colour. A
 * truncated body is cut at its limit, ends in an ellipsis and shows the "read more" label; an empty
 * body hides the text view.
 */
class BodyRenderer(view: View) {

    private val bodyTextView: TextView = view.findViewById(R.id.message_body_text)
    private val readMoreTextView: TextView = view.findViewById(R.id.message_read_more_text)

    fun render(item: HasBody) {
        val body = item.body
        val shown = if (body.isTruncated) body.displayText.safeSubSequence(0, body.limit) else body.displayText
        val text = SpannableStringBuilder(shown)
        if (body.isTruncated) {
            text.append('\u2026')
        }

        val linkColor = NetworkColors.getInstance().networkLinkColor
        // Mentions cut off by the truncation are left without colour.
        body.mentions
            .filter { it.start >= 0 && it.start + it.length <= shown.length }
            .forEach {
                text.setSpan(ForegroundColorSpan(linkColor), it.start, it.start + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        bodyTextView.text = text
        bodyTextView.setVisible(body.displayText.isNotEmpty())
        readMoreTextView.setVisible(body.isTruncated)
    }
}
