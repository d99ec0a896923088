/*
 * Renders news tiles in a delegate-based RecyclerView adapter. The holder is an inner class, so it
 * reads the delegate's callbacks and string provider directly. Each holder wires every tap target
 * once. Each bind stores the model and fills the plain views itself, then hands the header image,
 * recipients, avatar, timestamp, body, counters and restriction to renderers that are built once
 * per holder. All tap handlers read the stored model when they fire, so they always report the
 * tile the holder shows.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.renderers.AvatarRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.HeaderImageRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.RecipientRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.usecase.StringProvider
import nl.vallelix.mymolex.R

/**
 * Timeline tile of a news item: activity bubble, header image, title, recipients label, author,
 * time, restriction, the start of the body and counters (with readers for those who may see
 * them). Each tap is passed to its callback with the tile's model; the author's tap passes the
 * author eid.
 */
class NewsTileDelegate(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val onClick: (NewsTileUiModel) -> Unit,
    private val onOptions: (NewsTileUiModel) -> Unit,
    private val onAuthor: (String) -> Unit,
    private val onComment: (NewsTileUiModel) -> Unit,
    private val onRecipients: (NewsTileUiModel) -> Unit,
    private val onLike: (NewsTileUiModel) -> Unit,
    private val onLikers: (NewsTileUiModel) -> Unit
) : AdapterDelegate<NewsTileUiModel, NewsTileDelegate.ViewHolder> {

    /**
     * The view type is the hash code of the model class, stable for the run.
     */
    override fun getViewType(): Int = NewsTileUiModel::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean = item is NewsTileUiModel

    /**
     * The tile is inflated with the delegate's context rather than the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_news_tile, parent, false))

    override fun onBindViewHolder(item: NewsTileUiModel, holder: ViewHolder) = holder.bind(item)

    /**
     * As an inner class, each holder keeps a reference to its delegate, which supplies the
     * callbacks and the string provider.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val bubbleTextView: TextView = itemView.findViewById(R.id.bubbleTextView)
        private val titleTextView: TextView = itemView.findViewById(R.id.messageTitleTextView)
        private val authorTextView: TextView = itemView.findViewById(R.id.messageHeaderTextView)
        private val optionsButton: View = itemView.findViewById(R.id.messageOptionsImageButton)

        // These renderers are created once per holder and reused for every bind.
        private val headerImageRenderer = HeaderImageRenderer(itemView)
        private val recipientRenderer = RecipientRenderer(itemView)
        private val avatarRenderer = AvatarRenderer(itemView)
        private val timestampRenderer = TimestampRenderer(itemView, stringProvider)
        private val restrictionRenderer = RestrictionRenderer(itemView, stringProvider)
        private val bodyRenderer = BodyRenderer(itemView)
        private val interactionRenderer = InteractionRenderer(itemView)

        private lateinit var item: NewsTileUiModel

        init {
            // Every listener reads the item at tap time, so a recycled tile reports what it shows.
            itemView.setOnClickListener { onClick(item) }
            // The read-more link opens the tile just like a tap on its body.
            itemView.findViewById<View>(R.id.message_read_more_text).setOnClickListener { onClick(item) }
            optionsButton.setOnClickListener { onOptions(item) }
            itemView.findViewById<View>(R.id.recipientLabelTextView).setOnClickListener { onRecipients(item) }
            // A tile without an author eid ignores taps on the avatar and on the author name.
            itemView.findViewById<View>(R.id.messageAvatarImageView).setOnClickListener { item.authorEid?.let(onAuthor) }
            authorTextView.setOnClickListener { item.authorEid?.let(onAuthor) }
            itemView.findViewById<View>(R.id.likeImageButton).setOnClickListener { onLike(item) }
            itemView.findViewById<View>(R.id.countersLikesTextView).setOnClickListener { onLikers(item) }
            itemView.findViewById<View>(R.id.commentImageButton).setOnClickListener { onComment(item) }
            // Both the comment button and the comment counter lead to onComment.
            itemView.findViewById<View>(R.id.countersCommentsTextView).setOnClickListener { onComment(item) }
        }

        fun bind(news: NewsTileUiModel) {
            item = news

            // A null bubble text hides the bubble; the text is still set, so a recycled tile does
            // not keep the old text.
            bubbleTextView.setVisible(news.bubbleText != null)
            bubbleTextView.text = news.bubbleText

            headerImageRenderer.render(news.headerImageUrl)
            titleTextView.text = news.title
            recipientRenderer.render(news.recipientsBadge)
            authorTextView.text = news.authorName
            avatarRenderer.render(news)
            timestampRenderer.render(news)
            bodyRenderer.render(news)
            interactionRenderer.render(news.interactions)
            restrictionRenderer.render(news)

            // The options button shows only when the model has options.
            optionsButton.setVisible(news.hasOptions)
        }
    }
}
