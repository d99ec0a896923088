/*
 * Binds an item's optional translation to a container that holds label and body views, found once
 * per row. A null translation hides the container and clears both texts.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.Translatable
import nl.vallelix.mymolex.R

/**
 * Shows a message's translation under its body, headed by the translation label; a message shown
 * untranslated has the translation block hidden.
 */
class TranslationRenderer<T : Translatable>(view: View) {

    private val translationContainer: View = view.findViewById(R.id.translationLinearLayout)
    private val labelTextView: TextView = view.findViewById(R.id.translationLabelTextView)
    private val bodyTextView: TextView = view.findViewById(R.id.translationBodyTextView)

    fun render(item: T) {
        val translation = item.translation
        // Visibility and both texts are set on every call, so a reused row that showed a
        // translation loses it when the next item has none.
        translationContainer.setVisible(translation != null)
        labelTextView.text = translation?.label
        bodyTextView.text = translation?.body
    }
}
