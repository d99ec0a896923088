/*
 * Turns GroupOptionUiModel items into item_group_option rows for the delegate-based adapter. Each
 * holder it creates gets the click callback, so a tap reports that row's GroupOptionType to
 * whoever built this delegate.
 */
package com.vallelix.ui.fragments.options.group

import android.view.ViewGroup

import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.usecase.GroupOptionType

import nl.vallelix.mymolex.R

class GroupOptionDelegate(
    private val clickHandler: (GroupOptionType) -> Unit
) : AdapterDelegate<GroupOptionUiModel, GroupOptionViewHolder> {
    /**
     * The view type is the class's hash code, so every instance of this delegate reports the same
     * type.
     */
    override fun getViewType() = GroupOptionDelegate::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is GroupOptionUiModel

    override fun onCreateViewHolder(parent: ViewGroup) = GroupOptionViewHolder(
        parent.context.inflater.inflate(R.layout.item_group_option, parent, false),
        clickHandler
    )

    override fun onBindViewHolder(item: GroupOptionUiModel, holder: GroupOptionViewHolder) =
        holder.bindTo(item)
}
