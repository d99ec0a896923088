/*
 * Renders Title items as rows holding a single text view. The delegate inflates the row from its
 * own context, and bind copies the title's text into it.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.getInflater
import kotlinx.android.synthetic.main.row_title.view.*
import nl.vallelix.mymolex.R

internal class TitleDelegate(private val context: Context) : AdapterDelegate<Title, TitleDelegate.ViewHolder> {

    override fun getViewType(): Int {
        // The view type comes from the Title class, so all instances share one type.
        return Title::class.java.hashCode()
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is Title
    }

    override fun onCreateViewHolder(group: ViewGroup?): ViewHolder {
        // Inflated with a null root, so the layout attributes on the root of row_title are dropped
        // and the group argument is unused.
        val view = context.getInflater().inflate(R.layout.row_title, null)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: Title, holder: ViewHolder) {
        holder.bind(item)
    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(title: Title) {
            val itemView = this.itemView

            itemView.titleTextView.text = title.title
        }
    }
}
