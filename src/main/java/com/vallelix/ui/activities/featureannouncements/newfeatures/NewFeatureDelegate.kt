/*
 * Adapter delegate that claims every NewFeatureUiModel in a DelegatableAdapter list, inflates
 * item_new_feature for it and binds the item through NewFeatureViewHolder, which also receives the
 * click callback passed in by the owning fragment.
 */
package com.vallelix.ui.activities.featureannouncements.newfeatures

import android.view.ViewGroup
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import nl.vallelix.mymolex.R

class NewFeatureDelegate(
    private val newFeatureClickListener: (NewFeatureUiModel) -> Unit
) : AdapterDelegate<NewFeatureUiModel, NewFeatureViewHolder> {

    /**
     * Derived from the class itself, so every instance of this delegate reports the same view
     * type.
     */
    override fun getViewType(): Int = NewFeatureDelegate::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean = item is NewFeatureUiModel

    override fun onCreateViewHolder(parent: ViewGroup): NewFeatureViewHolder {
        val itemView = parent.context.inflater.inflate(R.layout.item_new_feature, parent, false)
        return NewFeatureViewHolder(itemView, newFeatureClickListener)
    }

    override fun onBindViewHolder(item: NewFeatureUiModel, holder: NewFeatureViewHolder) {
        holder.bindTo(item)
    }
}
