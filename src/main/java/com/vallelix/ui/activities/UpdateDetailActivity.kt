/*
 * Shows one update in detail, with its comment list and a comment composer beneath it. onCreate
 * reads the network, update and flag extras, gets the view model, registers this activity as the
 * observer of its UpdateState, and starts the load. Each state arriving in onChanged is drawn
 * through a set of renderers and may also trigger navigation or an error dialog. Clicks, menu
 * options and attachment taps either call the view model or start other activities. The cached
 * update and the translation flag are shared between those paths, and the translation flag is kept
 * across recreation.
 */
package com.vallelix.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallelix.controller.adapter.delegates.renderers.AttachmentRenderer
import com.vallelix.controller.adapter.delegates.renderers.AvatarRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer
import com.vallelix.controller.adapter.delegates.renderers.RestrictionRenderer
import com.vallelix.controller.adapter.delegates.renderers.TileHeaderRenderer
import com.vallelix.controller.adapter.delegates.renderers.TimestampRenderer
import com.vallelix.controller.adapter.delegates.renderers.TranslationRenderer
import com.vallelix.error.ErrorHandler
import com.vallelix.model.domain.MessageModel
import com.vallelix.ui.activities.profile.user.UserActivity
import com.vallelix.ui.activities.users.UserListActivity
import com.vallelix.ui.fragments.CommentsListFragment
import com.vallelix.ui.fragments.ComposeCommentFragment
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.UpdateTileUiModel
import com.vallelix.ui.state.UiStateRender
import com.vallelix.ui.view.ComposeMessageActivity
import com.vallelix.usecase.OptionType
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColors
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.delegates.messageactions.CloseScreen
import com.vallelix.viewmodel.delegates.messageactions.NavigateToEdit
import com.vallelix.viewmodel.update.UpdateDetailViewModel
import com.vallelix.viewmodel.update.UpdateState

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_update_detail.*

import nl.vallelix.mymolex.R

/**
 * The activity is its own Observer of UpdateState and also the ActionsListener that the options
 * bottom sheet calls back into.
 */
class UpdateDetailActivity : AppCompatActivity(), MessageOptionsFragment.ActionsListener, UiStateRender<UpdateState>, Observer<UpdateState> {

    /**
     * Filled by AndroidInjection.inject at the start of onCreate, so it is ready before the view
     * model is created.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var stringProvider: StringProvider

    private lateinit var viewModel: UpdateDetailViewModel
    private lateinit var tileHeaderRenderer: TileHeaderRenderer<UpdateTileUiModel>
    private lateinit var restrictionRenderer: RestrictionRenderer
    private lateinit var avatarRenderer: AvatarRenderer
    private lateinit var interactionRenderer: InteractionRenderer
    private lateinit var timestampRenderer: TimestampRenderer
    private lateinit var bodyRenderer: BodyRenderer
    private lateinit var translationRenderer: TranslationRenderer<UpdateTileUiModel>
    private lateinit var attachmentRenderer: AttachmentRenderer
    /**
     * The last update taken from the state. It stays null until a state carries one, and until
     * then the like and avatar clicks do nothing.
     */
    private var update: UpdateTileUiModel? = null

    /**
     * Set only in onCreateOptionsMenu, so onChanged uses a safe call in case a state arrives
     * before the menu has been built.
     */
    private var optionsMenuItem: MenuItem? = null
    private lateinit var networkEid: String
    private lateinit var updateEid: String
    /**
     * Passed to ComposeCommentFragment when it is created on first launch.
     */
    private var isForcingComposeComment = false
    /**
     * Whether the update is shown translated. It is passed to every load, including refreshes, and
     * is flipped by the TRANSLATE and REMOVE_TRANSLATION options.
     */
    private var isTranslatingMessage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields exist before anything the
        // superclass restores can touch them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setContentView(R.layout.activity_update_detail)
        initToolbar()
        // Runs after setContentView because the renderers and listeners use views from the
        // synthetic layout, and those views only exist once the layout is inflated.
        initRenderers()

        networkEid = intent.getStringExtra("NETWORK_EID")
        updateEid = intent.getStringExtra("MESSAGE_EID")
        isForcingComposeComment = intent.getBooleanExtra("COMPOSE_COMMENT", false)
        // The saved value takes priority over the intent extra, so a translation toggled from the
        // options menu survives rotation instead of falling back to the launch value.
        isTranslatingMessage = if (savedInstanceState != null)
            savedInstanceState.getBoolean(TRANSLATE_MESSAGE)
        else intent.getBooleanExtra(TRANSLATE_MESSAGE, false)

        // The observer is attached before loadUpdate is called, so the state produced by the load
        // reaches onChanged.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UpdateDetailViewModel::class.java).apply {
            observeUiState(this@UpdateDetailActivity, this@UpdateDetailActivity)
            loadUpdate(this@UpdateDetailActivity.networkEid, this@UpdateDetailActivity.updateEid, isTranslatingMessage)
        }

        // The translation request follows the initial load when the screen opens, or reopens, in
        // translated mode.
        if (isTranslatingMessage) {
            viewModel.translate(networkEid, updateEid)
        }

        // After recreation the fragment manager has already restored the comments fragment, so
        // that instance is reused. The refresh listener below keeps this same reference.
        val commentsListFragment = supportFragmentManager.findFragmentById(R.id.commentsListContainer) as CommentsListFragment?
            ?: CommentsListFragment.newInstance(networkEid, updateEid)

        findViewById<SwipeRefreshLayout>(R.id.updateDetailSwipeRefreshLayout).apply {
            setOnRefreshListener {
                viewModel.loadUpdate(networkEid, updateEid, isTranslatingMessage)
                commentsListFragment.onRefresh()
            }
        }

        // Fragments are added only on first creation, because restored ones come back on their
        // own. commitNow makes the composer available immediately for focusInputOnComposeComment's
        // cast.
        if (savedInstanceState == null) {
            val composeCommentFragment = ComposeCommentFragment.newCommentInstance(networkEid, updateEid, isForcingComposeComment)
            supportFragmentManager.beginTransaction()
                .apply {
                    add(R.id.commentsListContainer, commentsListFragment)
                    add(R.id.composeCommentContainer, composeCommentFragment)
                }
                .commitNow()
        }
    }

    private fun initRenderers() {
        tileHeaderRenderer = TileHeaderRenderer(
            updateContainerLayout,
            navigateToUserScreen = { navigateToUserScreen(it) },
            openRecipients = { viewModel.openRecipients(networkEid, updateEid) }
        )
        avatarRenderer = AvatarRenderer(updateContainerLayout)
        interactionRenderer = InteractionRenderer(updateContainerLayout)
        restrictionRenderer = RestrictionRenderer(updateContainerLayout, stringProvider)
        timestampRenderer = TimestampRenderer(updateContainerLayout, stringProvider)
        bodyRenderer = BodyRenderer(updateContainerLayout)
        translationRenderer = TranslationRenderer(updateContainerLayout)
        attachmentRenderer = AttachmentRenderer(updateContainerLayout, {
            handleAttachmentClick(it)
        }, { slider, position ->
            navigateToSliderScreen(slider, position)
        })

        // The like sends the opposite of the cached value. For example, when isLiked is true,
        // changeLike receives newValue = false.
        likeImageButton.setOnClickListener {
            update?.let {
                viewModel.changeLike(
                    networkEid = networkEid,
                    messageEid = updateEid,
                    newValue = !it.isLiked
                )
            }
        }
        countersLikesTextView.setOnClickListener { navigateToLikersScreen(updateEid) }
        commentImageButton.setOnClickListener { focusInputOnComposeComment() }
        messageAvatarImageView.setOnClickListener {
            update?.authorEid?.let { navigateToUserScreen(it) }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
            title = getString(R.string.NAVIGATION_UPDATE_TITLE)
        }
        UiUtils.updateToolbarBgColors(toolbar)
    }

    /**
     * A null state is ignored. Otherwise, the refresh spinner follows isLoading, and the cached
     * update is replaced even when the new one is null.
     */
    override fun onChanged(uiState: UpdateState?) {
        uiState?.let { state ->
            updateDetailSwipeRefreshLayout.setRefreshing(state.isLoading)
            update = state.update
            // Rendering and the options item's visibility are updated only when the state holds an
            // update.
            state.update?.run {
                optionsMenuItem?.isVisible = hasOptions
                renderUpdate(this)
            }

            // A CloseScreen event finishes the activity, and a NavigateToEdit event opens the
            // composer in edit mode for the message eid the event carries.
            state.navigateTo.get(state)?.let {
                when (it) {
                    is CloseScreen -> finish()
                    is NavigateToEdit -> startActivity(ComposeMessageActivity.editUpdateIntent(this, networkEid, it.messageEid))
                }
            }

            state.error.get(state)?.let { ErrorHandler.handleError(this, it) }
        }
    }

    /**
     * Every renderer reads the same UpdateTileUiModel. The only exception is the body renderer,
     * which receives a modified copy.
     */
    private fun renderUpdate(update: UpdateTileUiModel) {
        val networkColors = NetworkColors.getInstance()
        messageHeaderTextView.setLinkTextColor(networkColors.getThemePrimaryTextColor())
        messageHeaderTextView.movementMethod = LinkMovementMethod.getInstance()

        tileHeaderRenderer.render(update)
        interactionRenderer.render(update.interactions)
        restrictionRenderer.render(update)
        timestampRenderer.render(update)
        // The body is passed with isTruncated forced to false, so the detail screen shows the full
        // text. The copies leave the model held in the state unchanged.
        bodyRenderer.render(update.copy(body = update.body.copy(isTruncated = false)))
        translationRenderer.render(update)
        avatarRenderer.render(update)
        attachmentRenderer.render(update)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            // The options sheet receives an extra option list. It is empty while
            // isTranslatingMessage is true, and holds REMOVE_TRANSLATION otherwise.
            R.id.action_options -> {
                val options =
                    if (isTranslatingMessage) emptyList()
                    else listOf(OptionType.REMOVE_TRANSLATION)

                val fragment = MessageOptionsFragment.newInstance(
                    updateEid,
                    MessageModel.Type.UPDATE.type,
                    networkEid,
                    options
                )
                // Assigning the listener here routes the chosen option back to applyMessageAction
                // on this activity.
                fragment.listener = this@UpdateDetailActivity
                fragment.show(supportFragmentManager, MessageOptionsFragment.TAG)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.update_menu, menu)
        // The item is kept so onChanged can show it only when the update reports hasOptions.
        optionsMenuItem = menu.findItem(R.id.action_options)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads first when the saved bundle is present.
        outState.putBoolean(TRANSLATE_MESSAGE, isTranslatingMessage)
    }

    /**
     * Each option maps to one view model call or one activity start. The network eid comes from
     * this activity, while the message eid and type come from the action data. Options not listed
     * here are only logged as warnings.
     */
    override fun applyMessageAction(actionData: MessageOptionsFragment.ActionsListener.ActionData) {
        with(actionData) {
            val type = MessageModel.Type.fromLegacy(messageType)
            when (optionType) {
                OptionType.DELETE -> viewModel.delete(this@UpdateDetailActivity.networkEid, messageEid, type)
                OptionType.NOTIFICATIONS_OFF -> viewModel.changeSubscribed(this@UpdateDetailActivity.networkEid, messageEid, false)
                OptionType.NOTIFICATIONS_ON -> viewModel.changeSubscribed(this@UpdateDetailActivity.networkEid, messageEid, true)
                OptionType.NOT_COMMENTABLE -> viewModel.changeCommentable(this@UpdateDetailActivity.networkEid, messageEid, false)
                OptionType.COMMENTABLE -> viewModel.changeCommentable(this@UpdateDetailActivity.networkEid, messageEid, true)
                OptionType.UNLOCK -> viewModel.changeLocked(this@UpdateDetailActivity.networkEid, messageEid, type, false)
                OptionType.LOCK -> viewModel.changeLocked(this@UpdateDetailActivity.networkEid, messageEid, type, true)
                OptionType.EDIT -> viewModel.openEditMessage(messageEid, type)
                OptionType.EDIT_HISTORY -> startActivity(EditHistoryActivity.getIntent(this@UpdateDetailActivity, this@UpdateDetailActivity.networkEid, messageEid))
                // The pin date is whatever chosenDate the options sheet supplied.
                OptionType.PIN -> viewModel.pin(this@UpdateDetailActivity.networkEid, messageEid, actionData.chosenDate)
                OptionType.UNPIN -> viewModel.unpin(this@UpdateDetailActivity.networkEid, messageEid)
                OptionType.TRANSLATE -> {
                    // The flag is updated before the request, so later refreshes and a saved
                    // instance state both keep the translated mode.
                    isTranslatingMessage = true
                    viewModel.translate(this@UpdateDetailActivity.networkEid, messageEid)
                }
                OptionType.REMOVE_TRANSLATION -> {
                    isTranslatingMessage = false
                    viewModel.removeTranslation(messageEid)
                }
                else -> Logger.reportWarning(TAG, "not implemented: $optionType")
            }
        }
    }

    /**
     * Images, videos and URLs each open their own screen. A URL is handed to any app that can view
     * it through ACTION_VIEW.
     */
    private fun handleAttachmentClick(attachment: AttachmentUiModel) {
        when (attachment) {
            is AttachmentUiModel.Image -> startActivity(FullscreenImageActivity.getStartIntent(this, attachment.url, attachment.name))
            is AttachmentUiModel.File -> {
                // The download starts only if storage permission is already held at the moment of
                // the tap. Otherwise this tap does nothing further.
                if (PermissionUtil.ensureStoragePermission(this)) {
                    viewModel.downloadFile(networkEid, attachment)
                }
            }
            is AttachmentUiModel.Video -> startActivity(VideoActivity.getStartIntent(this, attachment.hls, attachment.url, attachment.name))
            is AttachmentUiModel.Url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url)))
        }
    }

    /**
     * Both lists are built from the same attachments in the same order, so position indexes
     * matching entries in images and names. For example, position 1 opens the second image with
     * the second name.
     */
    private fun navigateToSliderScreen(slider: AttachmentUiModel.Slider, position: Int) {
        val images = slider.attachments.map { it.url }.toCollection(arrayListOf())
        val names = slider.attachments.map { it.name }.toCollection(arrayListOf())
        val intent = FullscreenImageActivity.getStartIntent(this, position, images, names)
        startActivity(intent)
    }

    private fun navigateToUserScreen(userEid: String) {
        startActivity(UserActivity.getStartIntent(this, networkEid, userEid))
    }

    private fun navigateToLikersScreen(messageEid: String) {
        startActivity(UserListActivity.getLikersIntent(this, networkEid, messageEid))
    }

    /**
     * The non-null cast relies on the composer having been added to composeCommentContainer in
     * onCreate, or restored there after recreation.
     */
    private fun focusInputOnComposeComment() {
        (supportFragmentManager.findFragmentById(R.id.composeCommentContainer) as ComposeCommentFragment)
            .showKeyboard()
    }

    companion object {

        /**
         * Serves as both the intent extra key and the saved-state key for the translation flag.
         */
        private const val TRANSLATE_MESSAGE = "TRANSLATE_MESSAGE"
        private val TAG = UpdateDetailActivity::class.java.simpleName

        /**
         * The keys written here must match the extras read in onCreate. JvmOverloads gives Java
         * callers an overload without shouldTranslate, which then defaults to false.
         */
        @JvmStatic
        @JvmOverloads
        fun getIntent(
            context: Context,
            networkId: String,
            updateEid: String,
            isForcingComposeComment: Boolean,
            shouldTranslate: Boolean? = false
        ) =
            Intent(context, UpdateDetailActivity::class.java)
                .putExtra("COMPOSE_COMMENT", isForcingComposeComment)
                .putExtra("NETWORK_EID", networkId)
                .putExtra("MESSAGE_EID", updateEid)
                .putExtra(TRANSLATE_MESSAGE, shouldTranslate)
    }
}
