/*
 * Renders messages whose type is "news" as tiles showing a cover image and a title, and reports
 * taps through OnNewsClicked. The adapter calls isForViewType to choose this delegate and
 * onCreateViewHolder to inflate a tile. It then calls onBindViewHolder, which hands the message to
 * the holder's bind. The holder stores the message there, so its click handler can pass the last
 * bound message to the listener.
 */
package com.vallelix.controller.adapter.delegates

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.api.GlideApp
import com.vallelix.model.Message
import nl.vallelix.mymolex.R

internal class NewsItemAdapterDelegate(
    private val listener: OnNewsClicked,
    private val unreadMarkerColor: Int
) : AdapterDelegate<Message, NewsItemAdapterDelegate.NewsViewHolder> {

    override fun getViewType(): Int {
        // The view type is the hash of this delegate's class, so every instance of this delegate
        // reports the same type.
        return javaClass.hashCode()
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        // Position 0 is never claimed, even when it holds a news message.
        return (position != 0) && (item is Message) && (item.messageType == "news")
    }

    override fun onCreateViewHolder(parent: ViewGroup): NewsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_news_list_item_tile, parent, false)

        return NewsViewHolder(view, unreadMarkerColor, listener)
    }

    override fun onBindViewHolder(item: Message, holder: NewsViewHolder) {
        holder.bind(item)
    }

    interface OnNewsClicked {
        fun onNewsItemClicked(item: Message)
    }

    internal class NewsViewHolder(
        itemView: View,
        private val unreadMarkerColor: Int,
        private val listener: OnNewsClicked
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val newsCoverImageView: ImageView = itemView.findViewById(R.id.newsCoverImageView)
        private val newsTitleTextView: TextView = itemView.findViewById(R.id.newsTitleTextView)
        /**
         * Null until the first bind; onClick ignores taps on a holder that has not been bound yet.
         */
        private var item: Message? = null

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: Message) {
            this.item = item
            GlideApp.with(itemView).load(item.headerBackgroundUrl)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.broken_image)
                .centerCrop()
                .into(newsCoverImageView)

            newsTitleTextView.text = item.title
            // The selected state mirrors the message's read flag.
            itemView.isSelected = item.endUserMetadata.isRead
            // Reapplied on every bind: the background is lightened with the unread marker color.
            itemView.background.setColorFilter(unreadMarkerColor, PorterDuff.Mode.LIGHTEN)
        }

        override fun onClick(v: View) {
            item?.let {
                listener.onNewsItemClicked(it)
            }
        }
    }
}
