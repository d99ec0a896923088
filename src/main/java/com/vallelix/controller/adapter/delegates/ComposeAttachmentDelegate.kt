/*
 * Shows the attachments of a message being composed in a delegate-based RecyclerView adapter. The
 * delegate inflates the caller's row layout and hands each holder the tap listener and the
 * magnifier predicate. Each holder finds its views once, and every bind fills them from the model.
 * The click handler reads the model stored by the latest bind, so a recycled row reports the
 * attachment it shows now.
 */
package com.vallelix.controller.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.api.GlideApp
import com.vallelix.extensions.setVisible
import com.vallelix.viewmodel.compose.ComposeAttachmentUiModel
import nl.vallelix.mymolex.R

/**
 * An attachment of the message being composed: preview, name, size and an upload spinner. The
 * row layout is given by the caller; magnifyIcon decides per attachment whether the magnifier is
 * drawn over the preview. Tapping the row passes its model to the listener.
 */
class ComposeAttachmentDelegate(
    @LayoutRes private val layoutRes: Int,
    private val listener: (ComposeAttachmentUiModel) -> Unit,
    private val magnifyIcon: (ComposeAttachmentUiModel) -> Boolean
) : AdapterDelegate<ComposeAttachmentUiModel, ComposeAttachmentDelegate.ViewHolder> {

    /**
     * The view type is the hash code of the model class, so it stays fixed for the run and is
     * shared by every attachment row.
     */
    override fun getViewType(): Int = ComposeAttachmentUiModel::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean = item is ComposeAttachmentUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false), listener, magnifyIcon)

    override fun onBindViewHolder(item: ComposeAttachmentUiModel, holder: ViewHolder) = holder.bind(item)

    class ViewHolder(
        itemView: View,
        listener: (ComposeAttachmentUiModel) -> Unit,
        private val magnifyIcon: (ComposeAttachmentUiModel) -> Boolean
    ) : RecyclerView.ViewHolder(itemView) {

        private val previewImageView: ImageView = itemView.findViewById(R.id.attachmentPreviewImageView)
        private val nameTextView: TextView = itemView.findViewById(R.id.attachmentNameTextView)
        private val sizeTextView: TextView = itemView.findViewById(R.id.attachmentSizeTextView)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.attachmentProgressBar)
        private val magnifyImageView: ImageView = itemView.findViewById(R.id.attachmentMagnifyImageView)
        private lateinit var item: ComposeAttachmentUiModel

        init {
            // The listener gets the field set by bind at tap time, not the model seen when the
            // holder was created.
            itemView.setOnClickListener { listener(item) }
        }

        fun bind(attachment: ComposeAttachmentUiModel) {
            item = attachment
            // The placeholder shows while the preview loads, and the broken-image drawable shows
            // if loading fails; the preview is cropped to fill the view.
            GlideApp.with(itemView)
                .load(attachment.previewUri)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.broken_image)
                .centerCrop()
                .into(previewImageView)
            nameTextView.text = attachment.name
            sizeTextView.text = attachment.size
            // The spinner follows the model on each bind, so a row only changes state when it is
            // bound again with a new model.
            progressBar.setVisible(attachment.isUploadInProgress)
            // The predicate is asked again on every bind, so a changed answer only shows after the
            // row is rebound.
            magnifyImageView.setVisible(magnifyIcon(attachment))
        }
    }
}
