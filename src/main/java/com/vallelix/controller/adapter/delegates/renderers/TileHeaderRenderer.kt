/*
 * Builds a tile's header line in one SpannableStringBuilder whose tappable parts are
 * ClickableSpans. render appends the author and, when there is a recipient title, a separator and
 * the recipient. The private append helper adds a text and, when given a callback, a span over
 * exactly that text. The type parameter only requires the item to have both an author and a
 * recipient title.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.HasRecipientTitle
import nl.vallelix.mymolex.R

/**
 * Writes the header line of a message, "Author ▸ Recipient (Parent)". The author's name opens the
 * author's profile and the recipient opens the recipients list; without a recipient title only the
 * author is shown.
 */
class TileHeaderRenderer<T>(
    view: View,
    private val navigateToUserScreen: (String) -> Unit = {},
    private val openRecipients: () -> Unit = {}
) where T : HasAuthor, T : HasRecipientTitle {

    private val headerTextView: TextView = view.findViewById(R.id.messageHeaderTextView)

    init {
        // ClickableSpans receive taps only when the text view has a link movement method, so it is
        // set once here.
        headerTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun render(item: T) {
        val header = SpannableStringBuilder()
        val authorEid = item.authorEid
        // An author without an eid (e.g. a removed user) is shown but cannot be opened.
        append(header, item.authorName, authorEid?.let { { navigateToUserScreen(it) } })

        item.recipientTitle?.let { recipient ->
            header.append(" \u25B8 ")
            // A non-empty parent is added in brackets: a name of Sales with a parent of Europe
            // reads "Sales (Europe)".
            val name = if (recipient.parent.isNullOrEmpty()) recipient.name else "${recipient.name} (${recipient.parent})"
            append(header, name, openRecipients)
        }
        headerTextView.text = header
    }

    private fun append(builder: SpannableStringBuilder, text: String, onClick: (() -> Unit)?) {
        // The span runs from the length before appending to the length after, so it covers only
        // the text just added and never the separator.
        val start = builder.length
        builder.append(text)
        if (onClick != null) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()

                // Spans take the text view's link colour without the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
