/*
 * Models each attachment kind a message can show as a data class under one interface, so one list
 * can mix images, sliders, files, videos and link previews. Screens branch on the concrete class
 * with when. Because the interface is open, a when used as an expression over it needs an else
 * branch.
 */
package com.vallelix.ui.models

import androidx.annotation.DrawableRes

/**
 * An attachment as shown under a message. Not sealed: screens handle the kinds they open and
 * leave the others, such as Slider, to their own callbacks.
 */
interface AttachmentUiModel {

    /**
     * Slider reuses this class for its items, so every image in a row carries its own url and
     * previewUrl.
     */
    data class Image(
        val name: String,
        val url: String,
        val previewUrl: String
    ) : AttachmentUiModel

    /**
     * Two or more images shown as one swipeable row.
     */
    data class Slider(val attachments: List<Image>) : AttachmentUiModel

    /**
     * label is the title shown, fileName the name the file is saved under; size is already
     * formatted for display.
     */
    data class File(
        @DrawableRes val icon: Int,
        val label: String,
        val fileName: String,
        val size: String,
        val mimeType: String,
        val fileUrl: String?
    ) : AttachmentUiModel

    /**
     * hls is the streaming address when there is one; url plays the file itself. views is the
     * abbreviated views count, or null when there are none.
     */
    data class Video(
        val previewUrl: String,
        val hls: String?,
        val url: String,
        val name: String,
        val views: String?
    ) : AttachmentUiModel

    /**
     * An embedded link with its preview.
     */
    data class Url(
        val eid: String,
        val url: String,
        val type: UrlType,
        val thumbnailUrl: String,
        val title: String,
        val description: String,
        val providerUrl: String
    ) : AttachmentUiModel

    /**
     * Being an enum, a when over a Url's type can cover all three kinds without an else.
     */
    enum class UrlType {
        VIDEO,
        GIF,
        LINK
    }
}
