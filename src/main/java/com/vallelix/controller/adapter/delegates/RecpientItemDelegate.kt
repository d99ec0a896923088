/*
 * Lists recipients as rows showing a round avatar and a name, and passes the tapped recipient's
 * model to recipientClickListener. The holder reuses the group row layout and hides the status and
 * description parts in init. bind only fills the avatar and the name.
 */
package com.vallelix.controller.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.api.GlideApp
import com.vallelix.extensions.getInflater
import com.vallelix.ui.models.RecipientItemUiModel
import kotlinx.android.synthetic.main.row_group_item.view.*
import nl.vallelix.mymolex.R

internal class RecpientItemDelegate(
    private val recipientClickListener: ((RecipientItemUiModel) -> Unit)
) : AdapterDelegate<RecipientItemUiModel, RecpientItemDelegate.ViewHolder> {

    override fun getViewType(): Int {
        return RecipientItemUiModel::class.java.hashCode()
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is RecipientItemUiModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = parent.context.getInflater().inflate(R.layout.row_group_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: RecipientItemUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    /**
     * An inner class, so the click handler can reach the delegate's recipientClickListener.
     */
    internal inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var item: RecipientItemUiModel

        init {
            // Set once per holder. It reads item at tap time, so it always reports the model bound
            // most recently.
            itemView.setOnClickListener { recipientClickListener(item) }
            // Hidden once at creation; bind never shows these views again.
            itemView.statusContainerLinearLayout.visibility = View.GONE
            itemView.groupDesctiptionTextView.visibility = View.GONE
        }

        fun bind(item: RecipientItemUiModel) {
            val itemView = this.itemView
            this.item = item
            // Loads the avatar circle-cropped into the avatar view's target, showing a grey circle
            // until it arrives.
            GlideApp.with(itemView).load(item.avatar)
                .placeholder(R.drawable.grey_circle)
                .circleCrop()
                .into(itemView.groupAvatar.target)

            itemView.groupNameTextView.text = item.name
        }
    }
}
