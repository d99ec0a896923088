/*
 * Loads the author's avatar for a tile and sets its external-user badge. Both are set on every
 * render, so a recycled view never keeps another author's picture or badge.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.view.View
import com.vallelix.api.GlideApp
import com.vallelix.ui.models.HasAvatar
import com.vallelix.ui.view.imageView.AvatarImageView
import nl.vallelix.mymolex.R

/**
 * Draws the author's avatar, cropped to a circle, with the external-user badge for authors from
 * outside the network.
 */
class AvatarRenderer(view: View) {

    private val avatarImageView: AvatarImageView = view.findViewById(R.id.messageAvatarImageView)

    fun render(item: HasAvatar) {
        // A grey circle stands in while the avatar loads.
        GlideApp.with(avatarImageView)
            .load(item.authorAvatar)
            .placeholder(R.drawable.grey_circle)
            .circleCrop()
            .into(avatarImageView.target)
        avatarImageView.setIsExternalUser(item.isExternalAuthor)
    }
}
