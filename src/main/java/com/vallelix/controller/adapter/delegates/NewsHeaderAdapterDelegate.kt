/*
 * Draws the news header tile at the top of a message list and forwards taps as OnNewsClicked
 * callbacks. It claims only the item at position 0, and only when that item is a Message whose
 * messageType is "news". Other messages are left to other delegates. Binding loads the cover image
 * with Glide, sets the title and shows a tinted unread marker for messages not yet read.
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

class NewsHeaderAdapterDelegate(
    private val listener: OnNewsClicked,
    private val unreadMarkerColor: Int
) : AdapterDelegate<Message, NewsHeaderAdapterDelegate.NewsViewHolder> {

    interface OnNewsClicked {
        fun onNewsItemClicked(message: Message)
    }

    /**
     * Keyed on this delegate's class rather than on Message, so header tiles get a view type of
     * their own even when another delegate also renders Message items.
     */
    override fun getViewType(): Int = NewsHeaderAdapterDelegate::class.java.hashCode()

    /**
     * A news message at position 1 or later does not match here.
     */
    override fun isForViewType(item: Any, position: Int): Boolean =
        position == 0 && item is Message && item.messageType == "news"

    override fun onCreateViewHolder(parent: ViewGroup): NewsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_news_list_header_tile, parent, false)
        return NewsViewHolder(view, unreadMarkerColor, listener)
    }

    override fun onBindViewHolder(item: Message, holder: NewsViewHolder) {
        holder.bind(item)
    }

    class NewsViewHolder(
        itemView: View,
        private val unreadMarkerColor: Int,
        private val listener: OnNewsClicked
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Stays null until the first bind, and until then onClick does nothing.
         */
        private var item: Message? = null
        private val newsCoverImageView: ImageView = itemView.findViewById(R.id.newsCoverImageView)
        private val newsTitleTextView: TextView = itemView.findViewById(R.id.newsTitleTextView)
        private val unreadIndicatorTextView: View = itemView.findViewById(R.id.unreadIndicatorTextView)

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: Message) {
            this.item = item

            // Shows the placeholder while loading and the broken-image drawable if the load fails,
            // cropped to fill the view.
            GlideApp.with(itemView)
                .load(item.headerBackgroundUrl)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.broken_image)
                .centerCrop()
                .into(newsCoverImageView)

            newsTitleTextView.text = item.title

            val isRead = item.endUserMetadata.isRead
            unreadIndicatorTextView.visibility = if (isRead) View.GONE else View.VISIBLE
            // SRC_ATOP paints the marker color only over the background's opaque pixels, so the
            // marker keeps its shape. The tint is applied whether or not the marker is visible.
            unreadIndicatorTextView.background.setColorFilter(unreadMarkerColor, PorterDuff.Mode.SRC_ATOP)
        }

        override fun onClick(v: View) {
            item?.let { listener.onNewsItemClicked(it) }
        }
    }
}
