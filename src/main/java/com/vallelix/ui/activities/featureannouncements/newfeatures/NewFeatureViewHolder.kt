package com.vallelix.ui.activities.featureannouncements.newfeatures

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nl.vallelix.mymolex.R

/**
 * A feature announcement row showing its title. Tapping it passes the announcement to the
 * listener.
 */
class NewFeatureViewHolder(
    itemView: View,
    newFeatureClickListener: (NewFeatureUiModel) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private lateinit var item: NewFeatureUiModel

    init {
        // Reads the item at click time, so a recycled row reports what it shows now.
        itemView.setOnClickListener { newFeatureClickListener(item) }
    }

    fun bindTo(newFeature: NewFeatureUiModel) {
        item = newFeature
        itemView.findViewById<TextView>(R.id.newFeatureTitleTextView).text = newFeature.title
    }
}
