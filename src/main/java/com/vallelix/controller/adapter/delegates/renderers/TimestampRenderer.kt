/*
 * Puts a message's relative time into one text view. The view is found once, when the renderer is
 * built. Each render call sets the text again, so a reused row never keeps the previous item's
 * time or edited mark.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.TextView
import com.vallelix.ui.models.HasTimestamp
import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateUtil
import nl.vallelix.mymolex.R

/**
 * Shows how long ago a message was posted or last edited, e.g. "3 hours ago", with the edited
 * mark for edited messages.
 */
class TimestampRenderer(view: View, private val stringProvider: StringProvider) {

    /**
     * The Kotlin non-null type makes construction throw at once if the layout has no view with
     * this id.
     */
    private val timestampTextView: TextView = view.findViewById(R.id.messageTimestampTextView)

    fun render(item: HasTimestamp) {
        val timeSince = DateUtil.timeSince(timestampTextView.context, item.timeStamp)
        // Edited items get the plain relative text wrapped by the StringProvider's edited format,
        // and unedited items show it as it is.
        timestampTextView.text = if (item.isEdited) stringProvider.getEditedTimestamp(timeSince) else timeSince
    }
}
