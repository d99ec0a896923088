/*
 * Builds and binds the poll tiles of a timeline list. The delegate claims every PollTileUiModel,
 * inflates view_poll_tile and passes binding to its ViewHolder. The holder looks up its views
 * once, creates one renderer for each part of the tile and sets every tap listener in init. bind
 * then stores the model and hands it to each renderer in turn. The listeners and the renderer
 * callbacks read the stored model only when tapped, so bind must run before the first tap, and
 * each later bind points them all at the new poll.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.renderers.AnswersRenderer
import com.vallelix.controller.adapter.delegates.renderers.AvatarRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.controller.adapter.delegates.renderers.TileHeaderRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.usecase.StringProvider
import nl.vallelix.mymolex.R

/**
 * Timeline tile of a poll: activity bubble, author and recipient, time, restriction, title, body,
 * the answers (vote buttons or results) and counters with the number of votes. A tap on a votable
 * answer goes to onVote with the tile's model and the answer eid; a vote cannot be retracted from
 * the tile. Other taps are passed to their callback with the tile's model; the author's tap passes
 * the author eid.
 */
class PollTileDelegate(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val onVote: (PollTileUiModel, String) -> Unit,
    private val onClick: (PollTileUiModel) -> Unit,
    private val onOptions: (PollTileUiModel) -> Unit,
    private val onAuthor: (String) -> Unit,
    private val onComment: (PollTileUiModel) -> Unit,
    private val onRecipients: (PollTileUiModel) -> Unit,
    private val onLike: (PollTileUiModel) -> Unit,
    private val onLikers: (PollTileUiModel) -> Unit
) : AdapterDelegate<PollTileUiModel, PollTileDelegate.ViewHolder> {

    /**
     * All poll tiles share one view type, taken from the model class's hash code, so the list can
     * recycle one poll holder for another.
     */
    override fun getViewType(): Int = PollTileUiModel::class.java.hashCode()

    /**
     * Position is ignored; the item's type alone decides.
     */
    override fun isForViewType(item: Any, position: Int): Boolean = item is PollTileUiModel

    /**
     * Inflates with the delegate's context and attachToRoot false, so the parent supplies the
     * layout params and RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_poll_tile, parent, false))

    override fun onBindViewHolder(item: PollTileUiModel, holder: ViewHolder) = holder.bind(item)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val bubbleTextView: TextView = itemView.findViewById(R.id.bubbleTextView)
        private val titleTextView: TextView = itemView.findViewById(R.id.messageTitleTextView)
        private val optionsButton: View = itemView.findViewById(R.id.messageOptionsImageButton)

        // The recipients callback captures the holder rather than a model, so it reports whichever
        // poll the holder was last bound to.
        private val tileHeaderRenderer = TileHeaderRenderer<PollTileUiModel>(
            itemView,
            navigateToUserScreen = onAuthor,
            openRecipients = { onRecipients(item) }
        )
        private val avatarRenderer = AvatarRenderer(itemView)
        private val timestampRenderer = TimestampRenderer(itemView, stringProvider)
        private val restrictionRenderer = RestrictionRenderer(itemView, stringProvider)
        private val bodyRenderer = BodyRenderer(itemView)
        // The renderer's poll eid and retract flag are dropped. With canRetractVote false, a tap
        // on the user's own answer never reaches this lambda, so every call here is a new or
        // changed vote for the stored item.
        private val answersRenderer = AnswersRenderer(
            itemView,
            stringProvider,
            onSelected = { _, answerEid, _ -> onVote(item, answerEid) },
            canRetractVote = false
        )
        private val interactionRenderer = InteractionRenderer(itemView)

        // Set by bind. A tap before the first bind would read it before it is initialised.
        private lateinit var item: PollTileUiModel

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

        fun bind(poll: PollTileUiModel) {
            item = poll

            // A null bubbleText hides the bubble and clears its text, so a recycled tile does not
            // keep another poll's bubble.
            bubbleTextView.setVisible(poll.bubbleText != null)
            bubbleTextView.text = poll.bubbleText

            tileHeaderRenderer.render(poll)
            avatarRenderer.render(poll)
            timestampRenderer.render(poll)
            titleTextView.text = poll.title
            // A title of only spaces counts as blank and hides the title view.
            titleTextView.setVisible(poll.title.isNotBlank())
            bodyRenderer.render(poll)
            // Rebuilds the answer rows from scratch on every bind.
            answersRenderer.render(poll)
            interactionRenderer.render(poll.interactions)
            restrictionRenderer.render(poll)

            // Shown only when the poll offers options. The button's listener stays set either way.
            optionsButton.setVisible(poll.hasOptions)
        }
    }
}
