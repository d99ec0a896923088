/*
 * Shows or hides a header image view from a nullable URL and loads the image with Glide when there
 * is one.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import android.widget.ImageView
import com.vallelix.api.GlideApp
import com.vallelix.extensions.setVisible
import nl.vallelix.mymolex.R

/**
 * Shows a message's header image; a message without one has the image view hidden.
 */
class HeaderImageRenderer(view: View) {

    private val headerImageView: ImageView = view.findViewById(R.id.headerImageView)

    fun render(headerImageUrl: String?) {
        headerImageView.setVisible(headerImageUrl != null)
        // Returning early skips the image request for a message without a header; the view was
        // already hidden above.
        if (headerImageUrl == null) {
            return
        }
        GlideApp.with(headerImageView)
            .load(headerImageUrl)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.broken_image)
            .centerCrop()
            .into(headerImageView)
    }
}
