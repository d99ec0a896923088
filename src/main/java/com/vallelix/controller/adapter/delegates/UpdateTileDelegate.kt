/*
 * Builds and binds the update tiles of a timeline list. The delegate claims every
 * UpdateTileUiModel, inflates view_update_tile and passes binding to its ViewHolder. The holder
 * finds its views once, creates a renderer for each part of the tile and sets all tap listeners in
 * init. bind stores the model, fills the bubble and then runs each renderer. Attachment and slider
 * taps go straight from AttachmentRenderer to onAttachment and onSlider, while all other taps read
 * the stored model when they happen. bind must therefore run before the first tap, and each bind
 * points every callback at the new update.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.renderers.AttachmentRenderer
import com.vallelix.controller.adapter.delegates.renderers.AvatarRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.controller.adapter.delegates.renderers.TileHeaderRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.controller.adapter.delegates.renderers.TranslationRenderer
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.UpdateTileUiModel
import com.vallelix.usecase.StringProvider
import nl.vallelix.mymolex.R

/**
 * Timeline tile of an update (also one posted by an app): activity bubble, author and recipient,
 * time, restriction, body, translation, attachments and counters. Each tap is passed to its
 * callback with the tile's model; the author's tap passes the author eid.
 */
class UpdateTileDelegate(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val onClick: (UpdateTileUiModel) -> Unit,
    private val onOptions: (UpdateTileUiModel) -> Unit,
    private val onAuthor: (String) -> Unit,
    private val onComment: (UpdateTileUiModel) -> Unit,
    private val onRecipients: (UpdateTileUiModel) -> Unit,
    private val onLike: (UpdateTileUiModel) -> Unit,
    private val onLikers: (UpdateTileUiModel) -> Unit,
    private val onAttachment: (AttachmentUiModel) -> Unit,
    private val onSlider: (AttachmentUiModel.Slider, Int) -> Unit
) : AdapterDelegate<UpdateTileUiModel, UpdateTileDelegate.ViewHolder> {

    /**
     * All update tiles share one view type, taken from the model class's hash code, so any update
     * holder can be recycled for another update.
     */
    override fun getViewType(): Int = UpdateTileUiModel::class.java.hashCode()

    /**
     * Position is ignored; the item's type alone decides.
     */
    override fun isForViewType(item: Any, position: Int): Boolean = item is UpdateTileUiModel

    /**
     * Inflates with the delegate's context and attachToRoot false, so the parent supplies the
     * layout params and RecyclerView attaches the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_update_tile, parent, false))

    override fun onBindViewHolder(item: UpdateTileUiModel, holder: ViewHolder) = holder.bind(item)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val bubbleTextView: TextView = itemView.findViewById(R.id.bubbleTextView)
        private val optionsButton: View = itemView.findViewById(R.id.messageOptionsImageButton)
        // Typed as View because it is only shown or hidden here and never given text.
        private val postingFailedTextView: View = itemView.findViewById(R.id.postingFailedTextView)

        // The recipients callback captures the holder rather than a model, so it reports the
        // update the holder was last bound to.
        private val tileHeaderRenderer = TileHeaderRenderer<UpdateTileUiModel>(
            itemView,
            navigateToUserScreen = onAuthor,
            openRecipients = { onRecipients(item) }
        )
        private val avatarRenderer = AvatarRenderer(itemView)
        private val timestampRenderer = TimestampRenderer(itemView, stringProvider)
        private val restrictionRenderer = RestrictionRenderer(itemView, stringProvider)
        private val bodyRenderer = BodyRenderer(itemView)
        private val translationRenderer = TranslationRenderer<UpdateTileUiModel>(itemView)
        // Gets the delegate's attachment callbacks directly, so these taps carry the attachment or
        // slider and not the tile's model.
        private val attachmentRenderer = AttachmentRenderer(itemView, onAttachment, onSlider)
        private val interactionRenderer = InteractionRenderer(itemView)

        // Set by bind. A tap before the first bind would read it before it is initialised.
        private lateinit var item: UpdateTileUiModel

        init {
            // Every listener reads the item at tap time, so a recycled tile reports what it shows.
            itemView.setOnClickListener { onClick(item) }
            itemView.findViewById<View>(R.id.message_read_more_text).setOnClickListener { onClick(item) }
            optionsButton.setOnClickListener { onOptions(item) }
            itemView.findViewById<View>(R.id.messageAvatarImageView).setOnClickListener { item.authorEid?.let(onAuthor) }
            itemView.findViewById<View>(R.id.likeImageButton).setOnClickListener { onLike(item) }
            itemView.findViewById<View>(R.id.countersLikesTextView).setOnClickListener { onLikers(item) }
            itemView.findViewById<View>(R.id.commentImageButton).setOnClickListener { onComment(item) }
            itemView.findViewById<View>(R.id.countersCommentsTextView).setOnClickListener { onComment(item) }
        }

        fun bind(update: UpdateTileUiModel) {
            item = update

            // One read of bubble feeds all three lines below. When it is null, the bubble is
            // hidden, its text is cleared and resource id 0 removes its leading icon.
            val bubble = update.bubble
            bubbleTextView.setVisible(bubble != null)
            bubbleTextView.text = bubble?.bubbleStr
            // Only the start slot gets a drawable. The top, end and bottom slots are always
            // cleared with 0.
            bubbleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(bubble?.leadingIcon ?: 0, 0, 0, 0)

            tileHeaderRenderer.render(update)
            avatarRenderer.render(update)
            timestampRenderer.render(update)
            bodyRenderer.render(update)
            translationRenderer.render(update)
            // Rebuilds the attachment list from scratch on every bind.
            attachmentRenderer.render(update)
            interactionRenderer.render(update.interactions)
            restrictionRenderer.render(update)

            optionsButton.setVisible(update.hasOptions)
            // Set on every bind, so a recycled tile never keeps the failure notice of an earlier
            // update.
            postingFailedTextView.setVisible(update.isPostingFailed)
        }
    }
}
