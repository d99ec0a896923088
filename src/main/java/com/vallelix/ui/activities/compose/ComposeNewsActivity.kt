/*
 * Compose screen for a news item, built as a thin view over ComposeNewsViewModel. onCreate
 * observes the view model's UI state, handled in onChanged, and its one-shot events, handled in
 * onEvent. It initialises the view model only on a first launch and forwards clicks, switch
 * changes and text edits. Events open pickers, the camera, dialogs or the recipient list. Their
 * results return in onActivityResult and are passed to the view model as URIs, file paths or a
 * RecipientModel.
 */
package com.vallelix.ui.activities.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelix.api.GlideApp
import com.vallelix.controller.recipient.RecipientViewHolder
import com.vallelix.extensions.setVisible
import com.vallelix.model.domain.MessageModel
import com.vallelix.ui.activities.SelectRecipientActivity
import com.vallelix.ui.event.EventObserver
import com.vallelix.ui.fragments.options.AttachmentOption
import com.vallelix.ui.state.composenews.ComposeNewsUiEvent
import com.vallelix.ui.state.composenews.ComposeNewsUiState
import com.vallelix.util.ImageUtils
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.ComposeNewsViewModel
import com.vallelix.viewmodel.RecipientModel
import com.vallelix.viewmodel.compose.ComposeAttachmentUiModel

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_compose_news.*

import nl.vallelix.mymolex.R

/**
 * Composer for a news item: recipient, cover image, title, body, attachments and whether it can be
 * commented on. The screen only shows what ComposeNewsViewModel decides and reports input to it.
 */
class ComposeNewsActivity : AppCompatActivity(), Observer<ComposeNewsUiState> {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ComposeNewsViewModel
    private lateinit var networkEid: String
    /**
     * Read from the intent; when true, taps on the recipient name are ignored, so the recipient
     * cannot be changed.
     */
    private var isSingleRecipient = false
    private var sendMenuItem: MenuItem? = null
    private var isSendEnabled = false
    /**
     * Path the camera was told to write an attachment to. It is saved in onSaveInstanceState
     * because the activity can be recreated while the camera app is open. onActivityResult reads
     * it for REQUEST_CAPTURE_ATTACHMENT.
     */
    private var capturedAttachmentPath: String? = null
    private val attachmentsAdapter = AttachmentsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so viewModelFactory is set before the view model is
        // requested below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setContentView(R.layout.activity_compose_news)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.NEWS_COMPOSE_TITLE)
        }
        UiUtils.updateToolbarBgColors(toolbar)

        // The network id is required: a missing extra throws a NullPointerException here.
        networkEid = intent.getStringExtra(NETWORK_EID)!!
        isSingleRecipient = intent.getBooleanExtra(IS_SINGLE_RECIPIENT, false)
        // Restored before any result can arrive, so a capture started before recreation still
        // finds its path.
        capturedAttachmentPath = savedInstanceState?.getString(CAPTURED_ATTACHMENT_PATH)

        composeNewsAttachmentsRecyclerView.layoutManager = LinearLayoutManager(this)
        composeNewsAttachmentsRecyclerView.adapter = attachmentsAdapter

        // ViewModelProviders returns the same view model across configuration changes, which is
        // why initialize runs only when there is no saved state.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ComposeNewsViewModel::class.java)
        viewModel.observeUiState(this, this)
        viewModel.observeEvents(this, EventObserver { onEvent(it) })
        if (savedInstanceState == null) {
            // The recipient id is required on a first launch; a missing extra throws here.
            viewModel.initialize(networkEid, intent.getStringExtra(RECIPIENT_EID)!!, isSingleRecipient)
        }

        // For a single recipient a tap does nothing; otherwise the view model decides whether to
        // open the list.
        composeNewsRecipientTextView.setOnClickListener { if (!isSingleRecipient) viewModel.onSelectRecipientClicked() }
        composeNewsRemoveRecipientButton.setOnClickListener { viewModel.onRemoveRecipientClicked() }
        composeNewsCoverImageButton.setOnClickListener { viewModel.onCoverImageButtonClicked() }
        composeNewsAttachButton.setOnClickListener { viewModel.onAttachmentsButtonClicked() }
        composeNewsCommentableSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.onIsCommentableChanged(isChecked) }
        composeNewsTitleEditText.addTextChangedListener(afterChanged { viewModel.onTitleTextChanged(it) })
        composeNewsBodyEditText.addTextChangedListener(afterChanged { viewModel.onBodyTextChanged(it) })
    }

    /**
     * Wraps a lambda as a TextWatcher that reports only the final text; a null Editable is
     * reported as an empty string.
     */
    private fun afterChanged(onChanged: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) = onChanged(s?.toString() ?: "")
    }

    /**
     * Each state redraws either the recipient row or the cover image and leaves the other part as
     * it was; a null state is ignored.
     */
    override fun onChanged(state: ComposeNewsUiState?) {
        when (state) {
            is ComposeNewsUiState.Recipient -> showRecipient(state.name, state.isSingleRecipient)
            is ComposeNewsUiState.RecipientWithParent ->
                showRecipient(getString(R.string.HYPHENATED_TITLE, state.parentName, state.name), state.isSingleRecipient)
            is ComposeNewsUiState.RecipientEmpty -> showRecipient(null, state.isSingleRecipient)
            // After a removal there is no name, so the prompt shows and the remove button is
            // hidden whatever the single-recipient flag was.
            ComposeNewsUiState.RecipientRemoved -> showRecipient(null, false)
            // A recipient that cannot be used shows a fixed message and offers no remove button.
            ComposeNewsUiState.RecipientNotAvailable -> {
                composeNewsRecipientTextView.setText(R.string.COMPOSE_RECIPIENT_NOT_AVAILABLE)
                composeNewsRemoveRecipientButton.setVisible(false)
            }
            is ComposeNewsUiState.ShowCoverImage -> {
                // The image view is shown only when there is a URL to load.
                composeNewsCoverImageView.setVisible(state.coverImageUrl != null)
                GlideApp.with(this).load(state.coverImageUrl).into(composeNewsCoverImageView)
            }
            null -> Unit
        }
    }

    /**
     * No name shows the select-recipient prompt, and the remove button appears only for a named
     * recipient that is not fixed. For example, name Sales with isSingle false shows Sales with
     * the button; a null name shows the prompt without it.
     */
    private fun showRecipient(name: String?, isSingle: Boolean) {
        composeNewsRecipientTextView.text = name ?: getString(R.string.COMPOSE_SELECT_RECIPIENT)
        composeNewsRemoveRecipientButton.setVisible(name != null && !isSingle)
    }

    private fun onEvent(event: ComposeNewsUiEvent) {
        // An upload update rebuilds the attachment list in a fixed order: images first, then the
        // video if any, then files. listOfNotNull drops a null video, and the whole list is
        // replaced.
        when (event) {
            is ComposeNewsUiEvent.UploadsUpdated -> attachmentsAdapter.items = event.images + listOfNotNull(event.video) + event.files
            ComposeNewsUiEvent.UploadError -> toast(R.string.COMPOSE_UPLOAD_ERROR)
            is ComposeNewsUiEvent.SendButtonEnabled -> {
                isSendEnabled = event.isEnabled
                // sendMenuItem is null before the menu exists, so the safe call skips it, and
                // onCreateOptionsMenu applies isSendEnabled later.
                sendMenuItem?.isEnabled = event.isEnabled
            }
            // The chosen recipient comes back in onActivityResult under
            // SELECT_RECIPIENT_REQUEST_CODE.
            ComposeNewsUiEvent.OpenRecipientsList -> startActivityForResult(
                SelectRecipientActivity.getStartIntent(this, networkEid, MessageModel.Type.NEWS.type),
                SelectRecipientActivity.SELECT_RECIPIENT_REQUEST_CODE
            )
            is ComposeNewsUiEvent.ShowAttachmentsMenu -> showAttachmentsMenu(event.options)
            is ComposeNewsUiEvent.ShowCoverImageMenu -> showCoverImageMenu(event.hasCoverImage)
            // The returned file's path is remembered so REQUEST_CAPTURE_ATTACHMENT can upload it;
            // a null return leaves the field unchanged.
            ComposeNewsUiEvent.OpenCaptureImageAttachmentScreen -> ImageUtils.dispatchCaptureImageIntent(this, REQUEST_CAPTURE_ATTACHMENT)
                ?.let { capturedAttachmentPath = it.absolutePath }
            // Video, image and any-file picks share one request code, since each result is handled
            // the same way: the returned URI is uploaded.
            ComposeNewsUiEvent.OpenSelectVideoAttachmentScreen -> pick("video/*", REQUEST_PICK_ATTACHMENT)
            ComposeNewsUiEvent.OpenSelectImageAttachmentScreen -> pick("image/*", REQUEST_PICK_ATTACHMENT)
            ComposeNewsUiEvent.OpenAddAttachmentScreen -> pick("*/*", REQUEST_PICK_ATTACHMENT)
            // The cover capture file, possibly null, is handed to the view model here, so the
            // capture result needs no path: onActivityResult only calls onCoverImageCaptured.
            ComposeNewsUiEvent.OpenCaptureCoverImageScreen ->
                viewModel.onCoverImageCaptureStarted(ImageUtils.dispatchCaptureImageIntent(this, REQUEST_CAPTURE_COVER))
            ComposeNewsUiEvent.OpenSelectCoverImageScreen -> pick("image/*", REQUEST_PICK_COVER)
            ComposeNewsUiEvent.ShowDeleteCoverImageDialog -> AlertDialog.Builder(this)
                .setMessage(R.string.COMPOSE_DELETE_COVER_IMAGE)
                .setPositiveButton(R.string.COMPOSE_REMOVE) { _, _ -> viewModel.onDeleteCoverImageConfirmed() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            // No cropper is available, so the chosen image is used as it is.
            is ComposeNewsUiEvent.OpenImageCropper -> viewModel.onCoverImageCropped(event.uriString)
            ComposeNewsUiEvent.ReadingImageFileError -> toast(R.string.COMPOSE_READING_IMAGE_ERROR)
            ComposeNewsUiEvent.NoConnectionErrorForRecipients -> toast(R.string.TOAST_NO_INTERNET)
            ComposeNewsUiEvent.RecipientError -> toast(R.string.COMPOSE_RECIPIENT_NOT_AVAILABLE)
            ComposeNewsUiEvent.ShowUploadInProgress -> toast(R.string.COMPOSE_UPLOAD_IN_PROGRESS)
            // Uses the decor view's window token, so no particular focused view is needed.
            ComposeNewsUiEvent.HideKeyboard ->
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(window.decorView.windowToken, 0)
            ComposeNewsUiEvent.UploadCoverImageError -> toast(R.string.COMPOSE_UPLOAD_ERROR)
            ComposeNewsUiEvent.ErrorCreatingNewsItem -> AlertDialog.Builder(this)
                .setMessage(R.string.COMPOSE_NEWS_SEND_ERROR)
                .setPositiveButton(R.string.RETRY_BUTTON_TITLE) { _, _ -> viewModel.onRetrySendingMessageClicked() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            is ComposeNewsUiEvent.CloseScreenOnSuccess -> composeNewsTitleEditText.postDelayed({
                // This runs after closeDelayMillis, posted on the title field's handler. The same
                // delay is returned to the caller as time_until_available, together with whether a
                // video was sent. For example, a delay of 2000 closes the screen after two seconds
                // with time_until_available 2000.
                if (event.hasVideo) toast(R.string.COMPOSE_VIDEO_PROCESSING)
                setResult(Activity.RESULT_OK, Intent()
                    .putExtra("time_until_available", event.closeDelayMillis)
                    .putExtra("HAS_VIDEO_EXTRA", event.hasVideo))
                finish()
            }, event.closeDelayMillis)
            // Discarding finishes without calling setResult, so the caller receives the default
            // canceled result.
            ComposeNewsUiEvent.ShowDiscardMessageDialog -> AlertDialog.Builder(this)
                .setMessage(R.string.COMPOSE_DISCARD_MESSAGE)
                .setPositiveButton(R.string.COMPOSE_DISCARD) { _, _ -> finish() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    private fun showAttachmentsMenu(options: Set<AttachmentOption>) {
        // The video gallery option appears only when enabled, while other options are always
        // listed. The filtered list is kept so a tapped index maps back to the same option.
        val shown = options.filter { it !is AttachmentOption.VideoGallery || it.isEnabled }
        val titles = shown.map {
            getString(
                when (it) {
                    AttachmentOption.ImageCamera -> R.string.COMPOSE_CAPTURE_IMAGE
                    AttachmentOption.ImageGallery -> R.string.COMPOSE_SELECT_IMAGE
                    is AttachmentOption.VideoGallery -> R.string.COMPOSE_SELECT_VIDEO
                    AttachmentOption.Attachment -> R.string.COMPOSE_ATTACH_FILE
                }
            )
        }
        AlertDialog.Builder(this)
            .setItems(titles.toTypedArray()) { _, which ->
                when (shown[which]) {
                    AttachmentOption.ImageCamera -> viewModel.onCaptureImageAttachmentClicked()
                    AttachmentOption.ImageGallery -> viewModel.onSelectImageAttachmentClicked()
                    is AttachmentOption.VideoGallery -> viewModel.onSelectVideoAttachmentClicked()
                    AttachmentOption.Attachment -> viewModel.onAddAttachmentClicked()
                }
            }
            .show()
    }

    private fun showCoverImageMenu(hasCoverImage: Boolean) {
        // Indices are fixed: 0 is capture and 1 is select. Index 2, delete, exists only when there
        // is a cover image, and the else branch catches it.
        val titles = mutableListOf(getString(R.string.COMPOSE_CAPTURE_IMAGE), getString(R.string.COMPOSE_SELECT_IMAGE))
        if (hasCoverImage) titles.add(getString(R.string.COMPOSE_DELETE_COVER_IMAGE))
        AlertDialog.Builder(this)
            .setItems(titles.toTypedArray()) { _, which ->
                when (which) {
                    0 -> viewModel.onCaptureCoverImageClicked()
                    1 -> viewModel.onSelectCoverImageClicked()
                    else -> viewModel.onDeleteCoverImageClicked()
                }
            }
            .show()
    }

    private fun pick(mimeType: String, requestCode: Int) {
        // CATEGORY_OPENABLE limits results to items that can be opened as a stream, which the
        // upload and the displayName query rely on.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(Intent.createChooser(intent, getString(R.string.IMAGE_PICKER_TITLE)), requestCode)
    }

    private fun toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Recipient results are handled before the RESULT_OK check, because a failed selection can
        // also carry data: an error extra is passed on to the view model.
        if (requestCode == SelectRecipientActivity.SELECT_RECIPIENT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The group type extra is an ordinal of RecipientViewHolder.Type, defaulting to 0.
                // Only NETWORK maps to network; every other type maps to group.
                val type = RecipientViewHolder.Type.values()[data.getIntExtra("RECIPIENT_GROUP_TYPE", 0)]
                // RECIPIENT_EID must be present on success, and a missing one throws. A missing
                // name becomes an empty string, while a missing parent name stays null.
                viewModel.onRecipientSelected(
                    RecipientModel(
                        eid = data.getStringExtra("RECIPIENT_EID")!!,
                        type = if (type == RecipientViewHolder.Type.NETWORK) "network" else "group",
                        name = data.getStringExtra("RECIPIENT_NAME") ?: "",
                        parentName = data.getStringExtra("RECIPIENT_PARENT_NAME"),
                        isSingleRecipient = false
                    )
                )
            } else if (data != null) {
                viewModel.onRecipientSelectedWithException(data.getSerializableExtra("RECIPIENT_ERROR"))
            }
            return
        }
        // All remaining results are ignored unless the user completed the action.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CAPTURE_COVER -> viewModel.onCoverImageCaptured()
            REQUEST_PICK_COVER -> data?.data?.let { viewModel.onCoverImageSelected(it.toString()) }
            // The camera returns no data, so the file comes from the path saved when the capture
            // started, and no display name is sent.
            REQUEST_CAPTURE_ATTACHMENT -> capturedAttachmentPath?.let { viewModel.uploadFile(it, networkEid, null) }
            // Picked content is uploaded by its URI string, named by the provider's display name
            // when one is found.
            REQUEST_PICK_ATTACHMENT -> data?.data?.let { viewModel.uploadFile(it.toString(), networkEid, displayName(it)) }
        }
    }

    /**
     * Queries only the DISPLAY_NAME column and returns null when the provider gives no cursor or
     * no row; use closes the cursor.
     */
    private fun displayName(uri: Uri): String? =
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CAPTURED_ATTACHMENT_PATH, capturedAttachmentPath)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.compose_menu, menu)
        // The stored flag is applied every time the menu is created, and the view model is then
        // told the menu exists.
        sendMenuItem = menu.findItem(R.id.action_send).apply { isEnabled = isSendEnabled }
        viewModel.onOptionsMenuCreated()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up is routed through onBackPressed, so the view model gets the same chance to
                // intercept it.
                onBackPressed()
                true
            }
            R.id.action_send -> {
                viewModel.onSendClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The view model returns true when it handles Back itself; only false lets the activity
        // close.
        if (!viewModel.onBackPressed()) super.onBackPressed()
    }

    private inner class AttachmentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Setting the list replaces it whole and redraws every row.
         */
        var items: List<ComposeAttachmentUiModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Rows use a plain ViewHolder, so onBindViewHolder looks up its views each time it binds.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_compose_attachment, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val attachment = items[position]
            holder.itemView.findViewById<TextView>(R.id.composeAttachmentNameTextView).text = attachment.name
            // While an upload is running, the size column shows an uploading label instead of the
            // size.
            holder.itemView.findViewById<TextView>(R.id.composeAttachmentSizeTextView).text =
                if (attachment.isUploadInProgress) getString(R.string.COMPOSE_UPLOADING) else attachment.size
            holder.itemView.findViewById<ImageButton>(R.id.composeAttachmentRemoveButton).apply {
                setVisible(attachment.canDelete)
                // The listener is reset on each bind, so a recycled row deletes the attachment it
                // currently shows.
                setOnClickListener { viewModel.deleteAttachment(attachment) }
            }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        private const val NETWORK_EID = "NETWORK_EID"
        private const val RECIPIENT_EID = "RECIPIENT_EID"
        private const val IS_SINGLE_RECIPIENT = "IS_SINGLE_RECIPIENT"
        /**
         * Request codes for activities this screen starts; they differ from each other so
         * onActivityResult can tell the results apart.
         */
        private const val REQUEST_CAPTURE_COVER = 1
        private const val REQUEST_PICK_COVER = 2
        private const val REQUEST_CAPTURE_ATTACHMENT = 3
        private const val REQUEST_PICK_ATTACHMENT = 4
        private const val CAPTURED_ATTACHMENT_PATH = "CAPTURED_ATTACHMENT_PATH"

        @JvmStatic
        @JvmOverloads
        fun newNewsIntent(context: Context, networkEid: String, recipientEid: String, isSingleRecipient: Boolean = false): Intent =
            Intent(context, ComposeNewsActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
                .putExtra(RECIPIENT_EID, recipientEid)
                .putExtra(IS_SINGLE_RECIPIENT, isSingleRecipient)
    }
}
