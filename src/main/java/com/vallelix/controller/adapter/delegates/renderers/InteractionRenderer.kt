/*
 * Binds a message's interaction counts to its counters line. Every view is set on each call, so a
 * recycled line shows only the current message's state.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.TimelineInteractions
import nl.vallelix.mymolex.R

/**
 * Draws the counters line of a message: the like button in its liked state, and the likes,
 * comments and extra counts; a count without text is hidden.
 */
class InteractionRenderer(view: View) {

    private val likeImageButton: ImageButton = view.findViewById(R.id.likeImageButton)
    private val likesTextView: TextView = view.findViewById(R.id.countersLikesTextView)
    private val commentsTextView: TextView = view.findViewById(R.id.countersCommentsTextView)
    private val extrasTextView: TextView = view.findViewById(R.id.countersExtrasTextView)

    fun render(interactions: TimelineInteractions) {
        // The selected state picks the liked icon of the button's drawable.
        likeImageButton.isSelected = interactions.isLiked
        // Each count hides its view when null. An empty string keeps the view shown, with no text.
        show(likesTextView, interactions.likes)
        show(commentsTextView, interactions.comments)
        show(extrasTextView, interactions.countText)
    }

    /**
     * Text is set before visibility, so a hidden view also drops its old count.
     */
    private fun show(textView: TextView, text: String?) {
        textView.text = text
        textView.setVisible(text != null)
    }
}
