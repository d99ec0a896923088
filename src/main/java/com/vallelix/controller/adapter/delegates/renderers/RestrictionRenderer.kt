/*
 * Maps a message's restriction state to a label and to the visibility of the like and comment
 * buttons.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.model.domain.RestrictableModel
import com.vallelix.ui.models.Restrictable
import com.vallelix.usecase.StringProvider
import nl.vallelix.mymolex.R

/**
 * Shows why a message is restricted (locked, interactions turned off, or both) and hides the like
 * and comment buttons while its interactions are off. An open message shows no label.
 */
class RestrictionRenderer(view: View, private val stringProvider: StringProvider) {

    private val restrictionTextView: TextView = view.findViewById(R.id.restrictionTextView)
    private val likeImageButton: View = view.findViewById(R.id.likeImageButton)
    private val commentImageButton: View = view.findViewById(R.id.commentImageButton)

    fun render(item: Restrictable) {
        val state = item.restrictionState
        // The label text is set even for an open message, but the view stays hidden.
        restrictionTextView.setVisible(state != RestrictableModel.State.OPEN)
        restrictionTextView.text = stringProvider.getRestrictionLabel(state)
        // Both buttons follow isCommentsDisabled alone and are set again on every render, so a
        // recycled tile gets them back once its interactions are on.
        likeImageButton.setVisible(!state.isCommentsDisabled)
        commentImageButton.setVisible(!state.isCommentsDisabled)
    }
}
