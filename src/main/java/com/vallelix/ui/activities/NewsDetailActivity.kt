/*
 * Shows a single news item of one network on a detail screen, with a comments list and a comment
 * composer hosted as fragments below it. getIntent packs the network id, item id and a flag for
 * opening the composer, and onCreate reads these back, gets NewsDetailViewModel, subscribes this
 * activity to its state and asks it to load the item. Each NewsItemState passed to onChanged sets
 * the refresh spinner, caches the item, draws it through a set of renderer objects, then handles
 * any toast, permission request, navigation or error it carries. Clicks, link taps, option-dialog
 * choices and attachment callbacks go back to the view model or start other activities.
 */
package com.vallelix.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.vallelix.controller.adapter.delegates.renderers.AttachmentRenderer
import com.vallelix.controller.adapter.delegates.renderers.AvatarRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.HeaderImageRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.RecipientRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.ViewUtils
import com.vallelix.model.domain.MessageModel
import com.vallelix.ui.activities.profile.user.UserActivity
import com.vallelix.ui.activities.users.UserListActivity
import com.vallelix.ui.fragments.CommentsListFragment
import com.vallelix.ui.fragments.ComposeCommentFragment
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.state.UiStateRender
import com.vallelix.ui.view.customView.htmlTextView.AsynchronousImageGetter
import com.vallelix.ui.view.customView.htmlTextView.OverriddenLinkMovementMethod
import com.vallelix.usecase.OptionType
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColors
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.delegates.messageactions.CloseScreen
import com.vallelix.viewmodel.delegates.messageactions.NavigateToBrowser
import com.vallelix.viewmodel.delegates.messageactions.NavigateToGroup
import com.vallelix.viewmodel.delegates.messageactions.NavigateToImagesScreen
import com.vallelix.viewmodel.delegates.messageactions.NavigateToRecipients
import com.vallelix.viewmodel.delegates.messageactions.NavigateToUser
import com.vallelix.viewmodel.news.NewsDetailViewModel
import com.vallelix.viewmodel.news.NewsItemState

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_news_detail.*

import nl.vallelix.mymolex.R

/**
 * Acts as its own state observer and renderer, and also as the listener for the message options
 * dialog, so every reaction to the view model and the dialog lives in this class.
 */
class NewsDetailActivity : AppCompatActivity(), MessageOptionsFragment.ActionsListener, UiStateRender<NewsItemState>, Observer<NewsItemState> {

    companion object {
        /**
         * Tag passed to Logger when an option type has no handler in applyMessageAction.
         */
        private val TAG = NewsDetailActivity::class.java.simpleName

        /**
         * The extra keys written here must match the keys onCreate reads; an item opened without
         * this intent gets false for the compose flag.
         */
        @JvmStatic
        fun getIntent(context: Context, networkId: String, newsItemEid: String, forceComposeComment: Boolean): Intent {
            return Intent(context, NewsDetailActivity::class.java)
                .putExtra(
                    "COMPOSE_COMMENT",
                    forceComposeComment
                )
                .putExtra(
                    "NETWORK_EID",
                    networkId
                )
                .putExtra(
                    "MESSAGE_EID",
                    newsItemEid
                )
        }
    }

    /**
     * Filled by AndroidInjection at the start of onCreate; both fields are needed before
     * initRenderers and the view model lookup run.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var stringProvider: StringProvider
    private lateinit var viewModel: NewsDetailViewModel

    /**
     * Set from intent extras in onCreate. Click listeners are attached before these are assigned,
     * which works because the listeners read them only when a click happens.
     */
    private lateinit var networkEid: String
    private lateinit var newsItemEid: String
    /**
     * Used only when the composer fragment is first created; a restored fragment keeps its own
     * arguments.
     */
    private var isForcingComposeComment: Boolean = false
    /**
     * Null until onCreateOptionsMenu runs, so the safe call in onChanged leaves visibility alone
     * for a state that arrives before the menu exists.
     */
    private var optionsMenuItem: MenuItem? = null
    /**
     * Latest item from the view model, or null before loading or when a state carries none; the
     * like, avatar and readers handlers do nothing while it is null.
     */
    private var newsItem: NewsTileUiModel? = null

    /**
     * Each renderer takes views from the inflated layout, so they can be built only after
     * setContentView, in initRenderers.
     */
    private lateinit var restrictionRenderer: RestrictionRenderer
    private lateinit var timestampRenderer: TimestampRenderer
    private lateinit var bodyRenderer: BodyRenderer
    private lateinit var interactionRenderer: InteractionRenderer
    private lateinit var avatarRenderer: AvatarRenderer
    private lateinit var recipientRenderer: RecipientRenderer
    private lateinit var headerImageRenderer: HeaderImageRenderer
    private lateinit var attachmentRenderer: AttachmentRenderer

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set if the
        // superclass restores fragments that reach back into the activity.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)
        initToolbar()
        UiUtils.updateCollapsingToolbarFgAndStatusBarColors(this, collapsing_toolbar)
        // Must follow setContentView and injection: renderers hold layout views and two of them
        // take stringProvider.
        initRenderers()
        initClickListeners()

        networkEid = intent.getStringExtra("NETWORK_EID")
        newsItemEid = intent.getStringExtra("MESSAGE_EID")
        isForcingComposeComment = intent.getBooleanExtra("COMPOSE_COMMENT", false)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NewsDetailViewModel::class.java)
        // The observer is registered before the load request so the first state produced by
        // loading reaches onChanged.
        viewModel.observeUiState(this, this)
        viewModel.loadNewsItem(networkEid, newsItemEid)

        // After recreation the fragment manager has already restored the comments fragment, which
        // is reused here; otherwise a new one is created and added below.
        val commentsListFragment: CommentsListFragment = supportFragmentManager.findFragmentById(R.id.commentsListContainer) as CommentsListFragment?
            ?: CommentsListFragment.newInstance(networkEid, newsItemEid)

        // Pull-to-refresh reloads both the item through the view model and the comments through
        // the fragment.
        newsItemDetailSwipeRefreshLayout.setOnRefreshListener {
            viewModel.loadNewsItem(networkEid, newsItemEid)
            commentsListFragment.onRefresh()
        }

        // Fragments are added only on first creation; after recreation they are restored, and
        // adding them again would place a second copy in each container.
        if (savedInstanceState == null) {
            val composeCommentFragment: ComposeCommentFragment = ComposeCommentFragment.newCommentInstance(
                networkEid,
                newsItemEid,
                isForcingComposeComment
            )

            supportFragmentManager.beginTransaction()
                .add(R.id.commentsListContainer, commentsListFragment)
                .add(R.id.composeCommentContainer, composeCommentFragment)
                .commitNow()
        }
    }

    private fun initRenderers() {
        headerImageRenderer = HeaderImageRenderer(newsItemRootView)
        recipientRenderer = RecipientRenderer(newsItemRootView)
        interactionRenderer = InteractionRenderer(newsItemContainerLayout)
        restrictionRenderer = RestrictionRenderer(newsItemContainerLayout, stringProvider)
        timestampRenderer = TimestampRenderer(newsItemContainerLayout, stringProvider)
        bodyRenderer = BodyRenderer(newsItemContainerLayout)
        avatarRenderer = AvatarRenderer(newsItemContainerLayout)
        // Single attachments go to handleAttachmentClick; a slider reports which image was tapped
        // so the fullscreen viewer opens at that index.
        attachmentRenderer = AttachmentRenderer(newsItemContainerLayout, { handleAttachmentClick(it) },
            { slider: AttachmentUiModel.Slider, position: Int -> navigateToSliderScreen(slider, position) })
    }

    private fun initClickListeners() {
        likeImageButton.setOnClickListener { newsItem?.let { viewModel.changeLike(networkEid, it) } }
        countersLikesTextView.setOnClickListener { navigateToLikersScreen(newsItemEid) }
        commentImageButton.setOnClickListener { focusInputOnComposeComment() }
        recipientLabelTextView.setOnClickListener { viewModel.openRecipients(networkEid, newsItemEid) }
        messageAvatarImageView.setOnClickListener { newsItem?.authorEid?.let { navigateToUserScreen(it) } }
        countersExtrasTextView.setOnClickListener { newsItem?.let { navigateToReadersScreen(it) } }

        message_body_text.setImageGetter(AsynchronousImageGetter(this, message_body_text))
        // Both callbacks return true to mark the tap as consumed and hand it to the view model,
        // which can answer with a navigation in a later state.
        message_body_text.movementMethod = OverriddenLinkMovementMethod(object : OverriddenLinkMovementMethod.OnSectionClicked {
            override fun onLinkClicked(url: String, linkName: String): Boolean {
                viewModel.onLinkClicked(networkEid, url, linkName)
                return true
            }

            override fun onImageClick(imageUrl: String): Boolean {
                viewModel.onImageClicked(networkEid, newsItemEid, imageUrl)
                return true
            }
        })
    }

    /**
     * The title link colour comes from the NetworkColors singleton, and LinkMovementMethod makes
     * links in the title tappable.
     */
    private fun initToolbar() {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        val colors = NetworkColors.getInstance()
        messageHeaderTextView.setLinkTextColor(colors.themePrimaryTextColor)
        messageHeaderTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Order per state: spinner, cached item, menu and rendering, then toast, permission,
     * navigation and error. Example: a state with isLoading false, no item and an error stops the
     * spinner, clears newsItem (so likes and readers stop responding) and shows the error, while
     * the last drawn item stays on screen.
     */
    override fun onChanged(uiState: NewsItemState?) {
        uiState?.let {
            newsItemDetailSwipeRefreshLayout.isRefreshing = it.isLoading
            newsItem = it.newsItem
            it.newsItem?.let { newsItem ->
                optionsMenuItem?.isVisible = newsItem.hasOptions
                renderNewsItem(newsItem, it.attachmentNameToMimeTypeMap)
            }
            it.toast.get(it)?.let { toast -> Toast.makeText(this, toast, Toast.LENGTH_SHORT).show() }
            it.askForStoragePermission.get(it)?.let { PermissionUtil.ensureStoragePermission(this) }
            // Each navigation target maps to one screen; CloseScreen ends this activity instead,
            // for example after the view model reports a delete.
            it.navigateTo.get(it)?.let { navigateTo ->
                when (navigateTo) {
                    is CloseScreen -> finish()
                    is NavigateToBrowser -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(navigateTo.url)))
                    is NavigateToImagesScreen -> navigateToSliderScreen(navigateTo.position, navigateTo.imageUrls, navigateTo.imageNames)
                    is NavigateToUser -> navigateToUserScreen(navigateTo.userEid)
                    is NavigateToGroup -> startActivity(GroupActivity.getStartIntent(this, networkEid, navigateTo.groupEid))
                    is NavigateToRecipients -> startActivity(RecipientListActivity.getStartIntent(this, networkEid, navigateTo.messageEid))
                }
            }
            it.error.get(it)?.let { error -> ErrorHandler.handleError(this, error) }
        }
    }

    /**
     * HTML bodies go through renderHtmlBody while plain bodies use bodyRenderer; the title is
     * written to the activity, toolbar, collapsing toolbar and header so every visible title
     * matches.
     */
    private fun renderNewsItem(newsItem: NewsTileUiModel, attachmentNameToMimeTypeMap: Map<String, String>) {
        interactionRenderer.render(newsItem.interactions)
        restrictionRenderer.render(newsItem)
        timestampRenderer.render(newsItem)
        headerImageRenderer.render(newsItem.headerImageUrl)
        recipientRenderer.render(newsItem.recipientsBadge)
        avatarRenderer.render(newsItem)
        attachmentRenderer.render(newsItem)

        if (newsItem.body.isHtml) renderHtmlBody(newsItem, attachmentNameToMimeTypeMap)
        else bodyRenderer.render(newsItem)
        title = newsItem.title
        toolbar.title = newsItem.title
        collapsing_toolbar.title = newsItem.title
        messageHeaderTextView.text = newsItem.title
        author_header.text = newsItem.authorName
    }

    /**
     * Home closes the screen; the options item opens the options dialog with this activity as its
     * listener, so the chosen option comes back through applyMessageAction.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_options -> {
                val messageType = MessageModel.Type.NEWS.type
                val messageOptionsFragment = MessageOptionsFragment.newInstance(newsItemEid, messageType, networkEid)
                messageOptionsFragment.listener = this
                messageOptionsFragment.show(supportFragmentManager, MessageOptionsFragment.TAG)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.update_menu, menu)
        optionsMenuItem = menu.findItem(R.id.action_options)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The legacy message type from the dialog is turned into a MessageModel type for lock, delete
     * and edit. Each on/off pair calls one view-model method with true or false, and any option
     * not listed here is only logged as a warning.
     */
    override fun applyMessageAction(actionData: MessageOptionsFragment.ActionsListener.ActionData) {
        val optionType: OptionType = actionData.optionType
        val messageEid: String = actionData.messageEid
        val type = MessageModel.Type.fromLegacy(actionData.messageType)
        when (optionType) {
            OptionType.NOTIFICATIONS_OFF -> viewModel.changeSubscribed(networkEid, messageEid, false)
            OptionType.NOTIFICATIONS_ON -> viewModel.changeSubscribed(networkEid, messageEid, true)
            OptionType.COMMENTABLE -> viewModel.changeCommentable(networkEid, messageEid, true)
            OptionType.NOT_COMMENTABLE -> viewModel.changeCommentable(networkEid, messageEid, false)
            OptionType.LOCK -> viewModel.changeLocked(networkEid, messageEid, type, true)
            OptionType.UNLOCK -> viewModel.changeLocked(networkEid, messageEid, type, false)
            OptionType.DELETE -> viewModel.delete(networkEid, messageEid, type)
            OptionType.EDIT -> viewModel.openEditMessage(messageEid, type)
            else -> Logger.reportWarning(TAG, "not implemented: $optionType")
        }
    }

    /**
     * The read-more label shows only for truncated bodies, and the attachment name to MIME type
     * mapping is set before the HTML so it is in place when the text is set.
     */
    private fun renderHtmlBody(newsItem: NewsTileUiModel, attachmentNameToMimeTypeMap: Map<String, String>) {
        ViewUtils.setVisible(message_read_more_text, newsItem.body.isTruncated)
        message_body_text.setFileMapping(attachmentNameToMimeTypeMap)
        message_body_text.setHtml(newsItem.body.displayText.toString())
    }

    /**
     * Images and videos open their own viewers and URLs open through ACTION_VIEW. A file is
     * downloaded only when ensureStoragePermission returns true; otherwise the click does nothing
     * here. Any other attachment type is ignored.
     */
    private fun handleAttachmentClick(attachment: AttachmentUiModel) {
        if (attachment is AttachmentUiModel.Image) {
            startActivity(FullscreenImageActivity.getStartIntent(this, attachment.url, attachment.name))
        } else if (attachment is AttachmentUiModel.File) {
            if (PermissionUtil.ensureStoragePermission(this)) {
                viewModel.downloadFile(networkEid, attachment)
            }
        } else if (attachment is AttachmentUiModel.Video) {
            startActivity(VideoActivity.getStartIntent(this,
                    attachment.hls, attachment.url, attachment.name))
        } else if (attachment is AttachmentUiModel.Url) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url)))
        }
    }

    /**
     * The URL and name lists are built from the same attachment list in the same order, so the
     * index still lines up; with three images and position 1, the viewer opens on the second URL
     * and its name.
     */
    private fun navigateToSliderScreen(slider: AttachmentUiModel.Slider, position: Int) {
        val imageUrls = slider.attachments.map { it.url }
        val imageNames = slider.attachments.map { it.name }
        navigateToSliderScreen(position, imageUrls, imageNames)
    }

    private fun navigateToSliderScreen(position: Int, imageUrls: List<String>, imageNames: List<String>) {
        startActivity(FullscreenImageActivity.getStartIntent(this, position, imageUrls, imageNames))
    }

    private fun navigateToUserScreen(userEid: String) {
        startActivity(UserActivity.getStartIntent(this, networkEid, userEid))
    }

    /**
     * The readers count from the cached item is passed along with the ids.
     */
    private fun navigateToReadersScreen(newsItem: NewsTileUiModel) {
        startActivity(UserListActivity.getReadersIntent(this, networkEid, newsItemEid, newsItem.readersCount))
    }

    private fun navigateToLikersScreen(messageEid: String) {
        startActivity(UserListActivity.getLikersIntent(this, networkEid, messageEid))
    }

    /**
     * Assumes the composer fragment is in its container, which holds once onCreate has added it on
     * first creation or the fragment manager has restored it.
     */
    private fun focusInputOnComposeComment() {
        (supportFragmentManager.findFragmentById(R.id.composeCommentContainer) as ComposeCommentFragment).showKeyboard()
    }
}
