/*
 * Shows each LinkUiModel as a row with its title and passes taps to a listener that defaults to
 * doing nothing. The click handler is set once per holder, and bind only swaps the item it reads.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.inflater
import com.vallelix.viewmodel.featured.LinkUiModel
import kotlinx.android.synthetic.main.row_link.view.*
import nl.vallelix.mymolex.R

class LinkDelegate(
    private val context: Context,
    private val listener: (item: LinkUiModel) -> Unit = {}
) : AdapterDelegate<LinkUiModel, LinkDelegate.ViewHolder> {
    override fun getViewType(): Int = LinkUiModel::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean = item is LinkUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(context.inflater.inflate(R.layout.row_link, parent, false), listener)
    }

    override fun onBindViewHolder(item: LinkUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    class ViewHolder(
        itemView: View,
        listener: (item: LinkUiModel) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        private lateinit var item: LinkUiModel

        init {
            // Reads item when tapped, not when the holder is built, so a recycled holder reports
            // the link bound most recently. Bind must run before the first tap.
            itemView.setOnClickListener { listener(item) }
        }

        fun bind(link: LinkUiModel) {
            item = link
            itemView.linkTextView.text = link.title
        }
    }
}
