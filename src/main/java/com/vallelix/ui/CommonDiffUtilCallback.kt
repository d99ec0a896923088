/*
 * Gives DiffUtil the two list snapshots to compare. DiffUtil reads the two sizes, asks
 * areItemsTheSame about candidate pairs, and calls areContentsTheSame only for pairs judged to be
 * the same item.
 */
package com.vallelix.ui

import androidx.recyclerview.widget.DiffUtil
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.UserUiModel

/**
 * Diffs two lists of list items. Messages and users are the same item when their class and eid
 * match, so an edited message or a re-selected user is shown as a change of its row; other items
 * are the same item only when equal. Contents are the same when the items are equal.
 */
class CommonDiffUtilCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when {
            // Checked first so that items of different classes never match, even with equal eids.
            // A subclass does not match its superclass either.
            oldItem.javaClass != newItem.javaClass -> false
            oldItem is Message && newItem is Message -> oldItem.eid == newItem.eid
            oldItem is UserUiModel && newItem is UserUiModel -> oldItem.eid == newItem.eid
            else -> oldItem == newItem
        }
    }

    /**
     * Uses equals, so whether an edited item is redrawn depends on how its class defines equality.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
