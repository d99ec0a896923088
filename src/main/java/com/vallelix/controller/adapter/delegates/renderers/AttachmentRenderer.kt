/*
 * Turns a message's attachment list into views inside one LinearLayout, rebuilt on every render.
 * render picks a builder for each attachment type: media for images and videos, slider for
 * sliders, and link for files and URLs. It then sets the tap listener and adds the view.
 * Attachment types that no branch handles produce no view and are skipped. Whether the list is
 * shown is decided after the loop, from the number of views actually added.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelix.api.GlideApp
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.HasAttachments
import nl.vallelix.mymolex.R

/**
 * Lists a message's attachments in order: images and videos as previews, a slider as a row of
 * images, files and links as a line with icon or thumbnail. Tapping an attachment passes it to
 * onAttachmentClick; tapping an image of a slider passes the slider and the image's index to
 * onSliderClick. A message without attachments has the list hidden.
 */
class AttachmentRenderer(
    view: View,
    private val onAttachmentClick: (AttachmentUiModel) -> Unit,
    private val onSliderClick: (AttachmentUiModel.Slider, Int) -> Unit
) {

    private val attachmentsLayout: LinearLayout = view.findViewById(R.id.attachmentsLinearLayout)
    private val inflater = LayoutInflater.from(view.context)

    fun render(item: HasAttachments) {
        // Old views are removed first, so a recycled holder shows only the current message's
        // attachments.
        attachmentsLayout.removeAllViews()
        item.attachments.forEach { attachment ->
            val attachmentView = when (attachment) {
                is AttachmentUiModel.Image -> media(attachment.previewUrl.ifEmpty { attachment.url }, isVideo = false, views = null)
                is AttachmentUiModel.Video -> media(attachment.previewUrl, isVideo = true, views = attachment.views)
                is AttachmentUiModel.Slider -> slider(attachment)
                is AttachmentUiModel.File -> link(attachment.label, attachment.size, null) { it.setImageResource(attachment.icon) }
                is AttachmentUiModel.Url -> link(attachment.title, attachment.providerUrl, attachment.description) {
                    GlideApp.with(it).load(attachment.thumbnailUrl).placeholder(R.drawable.image_placeholder).centerCrop().into(it)
                }
                else -> null
            }
            attachmentView?.let {
                // A slider handles its own image taps.
                if (attachment !is AttachmentUiModel.Slider) {
                    it.setOnClickListener { onAttachmentClick(attachment) }
                }
                attachmentsLayout.addView(it)
            }
        }
        // Counting added children rather than attachments also hides the list when every
        // attachment was skipped. An empty list hides it as well.
        attachmentsLayout.setVisible(attachmentsLayout.childCount > 0)
    }

    private fun media(previewUrl: String, isVideo: Boolean, views: String?): View {
        val mediaView = inflater.inflate(R.layout.view_attachment_media, attachmentsLayout, false)
        val imageView = mediaView.findViewById<ImageView>(R.id.attachmentImageView)
        // Glide shows the placeholder while loading and broken_image if the load fails. centerCrop
        // fills the preview area.
        GlideApp.with(imageView)
            .load(previewUrl)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.broken_image)
            .centerCrop()
            .into(imageView)
        // The play icon appears only on videos.
        mediaView.findViewById<View>(R.id.attachmentPlayImageView).setVisible(isVideo)
        val viewsTextView = mediaView.findViewById<TextView>(R.id.attachmentViewsTextView)
        viewsTextView.text = views
        // A null count hides its text view. Images always pass null.
        viewsTextView.setVisible(views != null)
        return mediaView
    }

    private fun slider(slider: AttachmentUiModel.Slider): View {
        val sliderView = inflater.inflate(R.layout.view_attachment_slider, attachmentsLayout, false)
        val imagesLayout = sliderView.findViewById<LinearLayout>(R.id.sliderLinearLayout)
        // Every slider image is a square of this size, with the spacing dimension as its end
        // margin.
        val size = sliderView.resources.getDimensionPixelSize(R.dimen.attachment_slider_image_size)
        slider.attachments.forEachIndexed { index, image ->
            val imageView = ImageView(sliderView.context)
            imageView.layoutParams = LinearLayout.LayoutParams(size, size).apply {
                marginEnd = sliderView.resources.getDimensionPixelSize(R.dimen.attachment_slider_image_spacing)
            }
            GlideApp.with(imageView)
                .load(image.previewUrl.ifEmpty { image.url })
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.broken_image)
                .centerCrop()
                .into(imageView)
            // index is the image's position in slider.attachments, so the third image reports 2.
            imageView.setOnClickListener { onSliderClick(slider, index) }
            imagesLayout.addView(imageView)
        }
        return sliderView
    }

    private fun link(title: String, subtitle: String, description: String?, icon: (ImageView) -> Unit): View {
        val linkView = inflater.inflate(R.layout.view_attachment_link, attachmentsLayout, false)
        // The caller fills the icon: a file sets its resource, and a URL loads its thumbnail.
        icon(linkView.findViewById(R.id.attachmentIconImageView))
        linkView.findViewById<TextView>(R.id.attachmentTitleTextView).text = title
        linkView.findViewById<TextView>(R.id.attachmentSubtitleTextView).text = subtitle
        val descriptionTextView = linkView.findViewById<TextView>(R.id.attachmentDescriptionTextView)
        descriptionTextView.text = description
        // A null or empty description hides its view.
        descriptionTextView.setVisible(!description.isNullOrEmpty())
        return linkView
    }
}
