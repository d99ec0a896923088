/*
 * Shows the comments of one parent message, identified by the networkEid and parentEid arguments,
 * through a DelegatableAdapter with a single comment delegate. onViewCreated wires the row
 * callbacks, sets up the RecyclerView, creates CommentsListViewModel, observes it with the view
 * lifecycle, and calls init. Each CommentsListState then replaces the adapter items and sets the
 * progress, error, load-more and disabled indicators. Row actions either open other screens or go
 * to the view model. The options sheet sends its choice back through applyMessageAction.
 */
package com.vallelix.ui.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.controller.adapter.delegates.renderers.AttachmentRenderer
import com.vallelix.controller.adapter.delegates.renderers.AvatarRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.controller.adapter.delegates.renderers.TranslationRenderer
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.setVisible
import com.vallelix.model.domain.MessageModel
import com.vallelix.ui.activities.FullscreenImageActivity
import com.vallelix.ui.activities.VideoActivity
import com.vallelix.ui.activities.profile.user.UserActivity
import com.vallelix.ui.activities.users.UserListActivity
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.CommentUiModel
import com.vallelix.ui.view.ComposeMessageActivity
import com.vallelix.usecase.OptionType
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.util.PermissionUtil
import com.vallelix.util.argument
import com.vallelix.viewmodel.comments.CommentsListState
import com.vallelix.viewmodel.comments.CommentsListViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * The comments of one message (update, news item or poll), oldest first, with a button that
 * loads the next page. It sits inside its host's scrolling detail screen, so the list itself
 * does not scroll.
 */
class CommentsListFragment : Fragment(), Observer<CommentsListState>, MessageOptionsFragment.ActionsListener {

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: CommentsListViewModel

    /**
     * These are set only by newInstance, so the fragment must be built through it for both values
     * to be present when onViewCreated reads them.
     */
    private var networkEid: String by argument()
    private var parentEid: String by argument()

    /**
     * The adapter is created with the fragment rather than with its view. Its item count is the
     * offset used for the next page.
     */
    private val commentsAdapter = DelegatableAdapter()

    override fun onAttach(context: Context) {
        // Fills stringProvider and viewModelFactory, which are first read in onViewCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_comments_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each callback goes either to another screen or to the view model. Author clicks get the
        // author eid, while likers clicks open the likers list for the comment eid.
        commentsAdapter.addDelegate(
            CommentDelegate(
                stringProvider,
                onAuthor = { startActivity(UserActivity.getStartIntent(requireContext(), networkEid, it)) },
                onOptions = ::openOptions,
                onLike = { viewModel.toggleLike(networkEid, it) },
                onLikers = { startActivity(UserListActivity.getLikersIntent(requireContext(), networkEid, it.eid)) },
                onReadMore = { viewModel.expandComment(it) },
                onAttachment = ::handleAttachmentClick,
                onSlider = ::navigateToSliderScreen
            )
        )
        view.findViewById<RecyclerView>(nl.vallelix.vallelix.R.id.commentsRecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Nested scrolling is turned off so the list does not join the host's nested
            // scrolling.
            isNestedScrollingEnabled = false
            adapter = commentsAdapter
        }
        view.findViewById<TextView>(nl.vallelix.vallelix.R.id.commentsLoadMoreTextView).setOnClickListener {
            // The number of rows already shown is the offset. For example, with 20 comments on
            // screen the next request starts at 20.
            viewModel.loadMore(networkEid, parentEid, commentsAdapter.items.size)
        }
        // Tapping the error text retries from the first page.
        view.findViewById<TextView>(nl.vallelix.vallelix.R.id.commentsErrorTextView).setOnClickListener { onRefresh() }

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CommentsListViewModel::class.java)
        // The view lifecycle is the owner, not the fragment's, because onChanged works on views
        // that exist only while the view does.
        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.init(networkEid, parentEid)
    }

    /**
     * Loads the first page again; the host calls it when the user pulls to refresh.
     */
    fun onRefresh() {
        // The host may call this before onViewCreated has set viewModel. In that case the check
        // skips the reload.
        if (::viewModel.isInitialized) {
            viewModel.loadMore(networkEid, parentEid, 0)
        }
    }

    override fun onChanged(state: CommentsListState?) {
        if (state == null) return
        // Returns early when there is no view to update.
        val view = view ?: return

        // showComments is false when the message does not allow comments.
        val commentsAllowed = state.showComments
        // The items are replaced as a whole, so the list always matches the state's comments.
        commentsAdapter.setItems(state.comments)
        view.findViewById<ProgressBar>(nl.vallelix.vallelix.R.id.commentsProgressBar).setVisible(state.isLoading)
        // The error text hides while a load runs, so during a retry only the progress bar shows.
        view.findViewById<TextView>(nl.vallelix.vallelix.R.id.commentsErrorTextView).setVisible(state.isError && !state.isLoading)
        // Load more shows only when more comments exist, nothing is loading, and comments are
        // allowed. For example, hasMore true during a load keeps it hidden until the load ends.
        view.findViewById<TextView>(nl.vallelix.vallelix.R.id.commentsLoadMoreTextView)
            .setVisible(state.hasMore && !state.isLoading && commentsAllowed)
        // The disabled text waits until loading has ended without an error, so it does not appear
        // during the first load.
        view.findViewById<TextView>(nl.vallelix.vallelix.R.id.commentsDisabledTextView)
            .setVisible(!commentsAllowed && !state.isLoading && !state.isError)

        // The values of error and navigateToEditComment are read for this state and acted on only
        // when they are non-null.
        state.error.get(state)?.let { ErrorHandler.handleError(requireActivity(), it) }
        state.navigateToEditComment.get(state)?.let {
            // A comment opens in the update editor, identified by the comment's own eid.
            startActivity(ComposeMessageActivity.editUpdateIntent(requireContext(), networkEid, it.eid))
        }
    }

    private fun openOptions(comment: CommentUiModel) {
        // A comment's own translation is switched from its options; the sheet offers the one
        // that applies.
        val ignoring = if (comment.translation == null) listOf(OptionType.REMOVE_TRANSLATION) else listOf(OptionType.TRANSLATE)
        val fragment = MessageOptionsFragment.newInstance(comment.eid, MessageModel.Type.COMMENT.type, networkEid, ignoring)
        fragment.listener = this
        // The sheet is shown with the child fragment manager, so it belongs to this fragment.
        fragment.show(childFragmentManager, MessageOptionsFragment.TAG)
    }

    override fun applyMessageAction(actionData: MessageOptionsFragment.ActionsListener.ActionData) {
        val commentEid = actionData.messageEid
        // Edit and remove translation need parentEid, delete needs networkEid, and translate needs
        // both. Any other option type is only logged as a warning.
        when (actionData.optionType) {
            OptionType.EDIT -> viewModel.onEditComment(parentEid, commentEid)
            OptionType.DELETE -> viewModel.deleteComment(networkEid, commentEid)
            OptionType.TRANSLATE -> viewModel.translate(networkEid, parentEid, commentEid)
            OptionType.REMOVE_TRANSLATION -> viewModel.removeTranslation(parentEid, commentEid)
            else -> Logger.reportWarning(TAG, "not implemented: ${actionData.optionType}")
        }
    }

    private fun handleAttachmentClick(attachment: AttachmentUiModel) {
        when (attachment) {
            is AttachmentUiModel.Image ->
                startActivity(FullscreenImageActivity.getStartIntent(requireContext(), attachment.url, attachment.name))
            is AttachmentUiModel.File -> {
                // When ensureStoragePermission returns false, the click downloads nothing.
                if (PermissionUtil.ensureStoragePermission(requireActivity())) {
                    viewModel.downloadFile(networkEid, attachment)
                }
            }
            is AttachmentUiModel.Video ->
                startActivity(VideoActivity.getStartIntent(requireContext(), attachment.hls, attachment.url, attachment.name))
            is AttachmentUiModel.Url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url)))
            else -> Unit
        }
    }

    private fun navigateToSliderScreen(slider: AttachmentUiModel.Slider, position: Int) {
        // The URLs and names come from the same list in the same order, so index i means the same
        // image in both, and position picks the image shown first.
        val images = slider.attachments.map { it.url }.toCollection(arrayListOf())
        val names = slider.attachments.map { it.name }.toCollection(arrayListOf())
        startActivity(FullscreenImageActivity.getStartIntent(requireContext(), position, images, names))
    }

    /**
     * A comment row: avatar, author, time, options, body with translation, attachments and the
     * like counter.
     */
    private class CommentDelegate(
        private val stringProvider: StringProvider,
        private val onAuthor: (String) -> Unit,
        private val onOptions: (CommentUiModel) -> Unit,
        private val onLike: (CommentUiModel) -> Unit,
        private val onLikers: (CommentUiModel) -> Unit,
        private val onReadMore: (CommentUiModel) -> Unit,
        private val onAttachment: (AttachmentUiModel) -> Unit,
        private val onSlider: (AttachmentUiModel.Slider, Int) -> Unit
    ) : AdapterDelegate<CommentUiModel, CommentDelegate.ViewHolder> {

        /**
         * The class hash code is used as the view type id, which only needs to differ from other
         * delegates' ids in the same adapter.
         */
        override fun getViewType() = CommentUiModel::class.java.hashCode()

        override fun isForViewType(item: Any, position: Int) = item is CommentUiModel

        override fun onCreateViewHolder(parent: ViewGroup) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false))

        override fun onBindViewHolder(item: CommentUiModel, holder: ViewHolder) = holder.bind(item)

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            // This is set on every bind. The click listeners created in init read it, so they
            // always act on the comment currently bound to the row.
            private lateinit var item: CommentUiModel

            private val avatarRenderer = AvatarRenderer(itemView)
            private val bodyRenderer = BodyRenderer(itemView)
            private val timestampRenderer = TimestampRenderer(itemView, stringProvider)
            private val translationRenderer = TranslationRenderer<CommentUiModel>(itemView)
            private val attachmentRenderer = AttachmentRenderer(itemView, onAttachment, onSlider)

            private val authorTextView: TextView = itemView.findViewById(nl.vallelix.vallelix.R.id.commentAuthorTextView)
            private val optionsButton: ImageButton = itemView.findViewById(nl.vallelix.vallelix.R.id.commentOptionsImageButton)
            private val likeButton: ImageButton = itemView.findViewById(nl.vallelix.vallelix.R.id.commentLikeImageButton)
            private val likesTextView: TextView = itemView.findViewById(nl.vallelix.vallelix.R.id.commentLikesTextView)
            private val postingFailedTextView: TextView = itemView.findViewById(nl.vallelix.vallelix.R.id.commentPostingFailedTextView)
            private val deletedTextView: TextView = itemView.findViewById(nl.vallelix.vallelix.R.id.commentDeletedTextView)

            init {
                // Author and avatar clicks do nothing for a comment without an authorEid.
                authorTextView.setOnClickListener { item.authorEid?.let(onAuthor) }
                itemView.findViewById<View>(nl.vallelix.vallelix.R.id.messageAvatarImageView)
                    .setOnClickListener { item.authorEid?.let(onAuthor) }
                optionsButton.setOnClickListener { onOptions(item) }
                likeButton.setOnClickListener { onLike(item) }
                likesTextView.setOnClickListener { onLikers(item) }
                itemView.findViewById<View>(nl.vallelix.vallelix.R.id.message_read_more_text)
                    .setOnClickListener { onReadMore(item) }
            }

            fun bind(item: CommentUiModel) {
                this.item = item
                authorTextView.text = item.authorName
                avatarRenderer.render(item)
                timestampRenderer.render(item)
                optionsButton.setVisible(item.hasOptions)

                // A deleted comment shows only the deletion text in place of its content.
                val isDeleted = item.deletedText != null
                deletedTextView.text = item.deletedText
                deletedTextView.setVisible(isDeleted)
                itemView.findViewById<View>(nl.vallelix.vallelix.R.id.commentContentLayout).setVisible(!isDeleted)
                // These renderers are skipped for deleted rows. Their views keep whatever they
                // last showed, but they sit inside the hidden content layout.
                if (!isDeleted) {
                    bodyRenderer.render(item)
                    translationRenderer.render(item)
                    attachmentRenderer.render(item)
                }

                likeButton.setImageResource(if (item.isLiked) R.drawable.adapter_ic_liked else R.drawable.adapter_ic_like_default)
                likesTextView.text = item.likersText
                // The counter shows only with at least one like and non-empty likers text. Zero
                // likes, or null or empty text, hides it.
                likesTextView.setVisible(item.likeCount > 0 && !item.likersText.isNullOrEmpty())
                postingFailedTextView.setVisible(item.hasPostingFailed)
            }
        }
    }

    companion object {
        /**
         * This tag labels the warning logged for options that are not handled.
         */
        private val TAG = CommentsListFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(networkEid: String, parentEid: String) = CommentsListFragment().apply {
            this.networkEid = networkEid
            this.parentEid = parentEid
        }
    }
}
