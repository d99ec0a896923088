/*
 * Draws a separator row wherever the adapter's list holds the Divider object; the row has no data
 * and needs no binding.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.vallelix.mymolex.R

/**
 * Shows a thin separator line for each Divider item of the list.
 */
class DividerDelegate(private val context: Context) : AdapterDelegate<DividerDelegate.Divider, DividerDelegate.ViewHolder> {

    /**
     * The single item that stands for a separator line.
     */
    object Divider

    override fun getViewType(): Int = Divider::class.java.hashCode()

    /**
     * Divider is a Kotlin object, so the identity check matches only that one instance.
     */
    override fun isForViewType(item: Any, position: Int): Boolean = item === Divider

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_divider, parent, false))

    /**
     * There is nothing to bind, because every divider row looks the same.
     */
    override fun onBindViewHolder(item: Divider, holder: ViewHolder) = Unit

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
