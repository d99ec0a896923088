/*
 * Supplies user rows in one of two modes, fixed at construction by itemType. The mode picks the
 * layout, the view type, which control gets a listener and which fields bind fills. The holder
 * stores the user on each bind. Its listener is set once in init and reports the stored user at
 * tap time.
 */
package com.vallelix.controller.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.api.GlideApp
import com.vallelix.controller.adapter.UserListAdapter
import com.vallelix.extensions.setVisible
import com.vallelix.service.Status
import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.view.imageView.AvatarWithStatusImageView
import nl.vallelix.mymolex.R

/**
 * User rows of a user picker. A USERS row shows avatar, presence, name, job title and a checkmark
 * when selected, and reports taps to onClick; a SELECTED row is a small avatar chip whose remove
 * button reports to onRemoveClick.
 */
class UserAdapterDelegate(
    private val itemType: UserListAdapter.ItemType,
    private val onClick: (UserUiModel) -> Unit = {},
    private val onRemoveClick: (UserUiModel) -> Unit = {}
) : AdapterDelegate<UserUiModel, UserAdapterDelegate.ViewHolder> {

    /**
     * The two kinds get different view types, as their rows use different layouts.
     */
    override fun getViewType(): Int = UserUiModel::class.java.hashCode() + itemType.ordinal

    // Any UserUiModel matches, whatever this delegate's itemType.
    override fun isForViewType(item: Any, position: Int): Boolean = item is UserUiModel

    // The when is an expression and so must be exhaustive: a new ItemType will not compile until
    // it is given a layout.
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layout = when (itemType) {
            UserListAdapter.ItemType.USERS -> R.layout.row_item_user
            UserListAdapter.ItemType.SELECTED -> R.layout.row_item_selected_user
        }
        // Inflates with the parent's context, so the row takes the theme of the list it is placed
        // in.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ViewHolder(view, itemType, onClick, onRemoveClick)
    }

    override fun onBindViewHolder(item: UserUiModel, holder: ViewHolder) = holder.bind(item)

    // A nested class rather than an inner one, so the callbacks are passed in instead of read from
    // the delegate.
    class ViewHolder(
        itemView: View,
        private val itemType: UserListAdapter.ItemType,
        onClick: (UserUiModel) -> Unit,
        onRemoveClick: (UserUiModel) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val avatarView: AvatarWithStatusImageView = itemView.findViewById(R.id.userAvatarImageView)
        private val nameTextView: TextView = itemView.findViewById(R.id.userNameTextView)
        // Set by bind and read by the listener when the row is tapped.
        private lateinit var user: UserUiModel

        init {
            when (itemType) {
                // A USERS row is tapped as a whole. A SELECTED row reacts only to its remove
                // button.
                UserListAdapter.ItemType.USERS -> itemView.setOnClickListener { onClick(user) }
                UserListAdapter.ItemType.SELECTED ->
                    itemView.findViewById<View>(R.id.removeUserImageButton).setOnClickListener { onRemoveClick(user) }
            }
        }

        fun bind(user: UserUiModel) {
            this.user = user
            // A grey circle stands in while the avatar loads, and the picture is cropped to a
            // circle.
            GlideApp.with(itemView).load(user.avatarUri)
                .placeholder(R.drawable.grey_circle)
                .circleCrop()
                .into(avatarView.avatarImage)
            avatarView.setIsExternalUser(user.isExternal)
            nameTextView.text = user.name

            if (itemType == UserListAdapter.ItemType.USERS) {
                // A user whose presence is not known shows no badge, unless do-not-disturb is on.
                avatarView.updatePresenceState(user.onlineStatus ?: Status.Unknown, user.isDnd)

                // The job title and the checkmark are looked up only for USERS rows, the only kind
                // that shows them. A null or empty job title hides its view.
                val jobTitleTextView = itemView.findViewById<TextView>(R.id.userJobTitleTextView)
                jobTitleTextView.text = user.jobTitle
                jobTitleTextView.setVisible(!user.jobTitle.isNullOrEmpty())

                // Set on every bind, so a recycled row cannot keep another user's selection.
                itemView.findViewById<ImageView>(R.id.userSelectedImageView).setVisible(user.isSelected)
            }
        }
    }
}
