/*
 * Shows the membership tile of a group timeline in a delegate-based RecyclerView adapter. Each
 * bind stores the model, maps its status string to a label, and enables and dims the tile
 * according to requiresRequest. The tap handler reads the stored model and passes it on only when
 * that flag is set.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.ui.models.GroupMembershipTileUiModel
import nl.vallelix.mymolex.R

/**
 * The tile on top of a group timeline that offers to join the group, to request membership, or
 * shows that a request is pending. Only a tile that sends a request reacts to taps.
 */
class GroupMembershipDelegate(
    private val context: Context,
    private val listener: (GroupMembershipTileUiModel) -> Unit
) : AdapterDelegate<GroupMembershipTileUiModel, GroupMembershipDelegate.ViewHolder> {

    /**
     * The view type is the hash code of the model class, stable for the run.
     */
    override fun getViewType(): Int = GroupMembershipTileUiModel::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean = item is GroupMembershipTileUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_group_membership_tile, parent, false), listener)

    override fun onBindViewHolder(item: GroupMembershipTileUiModel, holder: ViewHolder) = holder.bind(item)

    class ViewHolder(
        itemView: View,
        listener: (GroupMembershipTileUiModel) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val membershipTextView: TextView = itemView.findViewById(R.id.groupMembershipTextView)
        private lateinit var item: GroupMembershipTileUiModel

        init {
            itemView.setOnClickListener {
                // A disabled view does not fire its click listener, and this check also drops taps
                // on tiles that need no request.
                if (item.requiresRequest) {
                    listener(item)
                }
            }
        }

        fun bind(tile: GroupMembershipTileUiModel) {
            item = tile
            // Any status other than the two listed strings is shown as pending membership.
            membershipTextView.setText(
                when (tile.status) {
                    "JOIN_GROUP" -> R.string.JOIN_GROUP
                    "REQUEST_MEMBERSHIP" -> R.string.REQUEST_MEMBERSHIP
                    else -> R.string.PENDING_MEMBERSHIP
                }
            )
            // A pending request is shown dimmed, as there is nothing to tap.
            itemView.isEnabled = tile.requiresRequest
            // A tile that sends a request is fully opaque; any other tile is drawn at 60% opacity.
            itemView.alpha = if (tile.requiresRequest) 1f else 0.6f
        }
    }
}
