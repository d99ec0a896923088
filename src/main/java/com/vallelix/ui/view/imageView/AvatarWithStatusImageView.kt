/*
 * Combines an avatar image, a coloured status badge and an external-user indicator from one
 * inflated layout. The constructor binds the child views in initView first, then reads styled
 * attributes to add an optional circular border and to size the badge, so initView must run before
 * those steps. updatePresenceState turns a Status and a do-not-disturb flag into a badge colour
 * and shows or hides the badge. setIsExternalUser toggles the indicator.
 */
package com.vallelix.ui.view.imageView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.vallelix.extensions.setVisible
import com.vallelix.service.Status
import com.vallelix.ui.view.customView.TintedImageView
import nl.vallelix.mymolex.R
import nl.vallelix.vallelix.R.id
import nl.vallelix.vallelix.R.styleable

class AvatarWithStatusImageView : FrameLayout {
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _avatarImage: ImageView
    val avatarImage get() = _avatarImage

    private lateinit var statusTintedImageView: TintedImageView
    private lateinit var externalIndicator: ImageView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()

        val a = context.theme.obtainStyledAttributes(attrs, styleable.AvatarWithStatusImageView, 0, 0)
        try {
            // Attribute index 1 turns the border on; index 0 gives its width in pixels, defaulting
            // to 0.
            val isUserAvatar = a.getBoolean(1, false)
            if (isUserAvatar) {
                setAvatarBorder(a.getDimensionPixelSize(0, 0))
            }

            // Attribute index 2 sets the badge size, defaulting to the
            // navigation_drawer_status_badge_size dimension.
            setBadgeSize(a.getDimensionPixelSize(2,
                    context.resources.getDimensionPixelSize(R.dimen.navigation_drawer_status_badge_size)))
        } finally {
            a.recycle()
        }
    }

    /**
     * Do-not-disturb wins over the status, e.g. Online with isDnd true shows the status_dnd
     * colour; Offline and Unknown give no colour and hide the badge.
     */
    fun updatePresenceState(status: Status, isDnd: Boolean) {
        val color = when {
            isDnd -> ContextCompat.getColor(context, R.color.status_dnd)
            else -> when (status) {
                is Status.Offline, is Status.Unknown -> null
                is Status.Online -> ContextCompat.getColor(context, R.color.status_online)
                is Status.Idle -> ContextCompat.getColor(context, R.color.status_idle)
            }
        }

        if (color != null) {
            showStatus(color)
        } else {
            hideStatus()
        }
    }

    fun setIsExternalUser(isExternal: Boolean) {
        externalIndicator.setVisible(isExternal)
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.view_avatar_with_presence, this)
        _avatarImage = view.findViewById(R.id.avatarImageView)
        statusTintedImageView = view.findViewById(R.id.statusTintedImageView)
        externalIndicator = view.findViewById(R.id.external_user_icon)
    }

    private fun setBadgeSize(widthHeight: Int) {
        // Reuses the layout params from the inflated layout and gives width and height the same
        // value for a square badge, then requests layout so the new size applies.
        val layoutParams = statusTintedImageView.layoutParams

        layoutParams.width = widthHeight
        layoutParams.height = layoutParams.width

        statusTintedImageView.requestLayout()
    }

    private fun setAvatarBorder(avatarOuterSpace: Int) {
        // Equal padding on all sides leaves a ring of the background drawable of that width around
        // the avatar.
        _avatarImage.setPadding(avatarOuterSpace, avatarOuterSpace, avatarOuterSpace, avatarOuterSpace)
        _avatarImage.setBackgroundResource(R.drawable.white_circle_inner_space)
    }

    private fun showStatus(color: Int) {
        // Tint is applied before the badge is made visible.
        statusTintedImageView.setTintColor(color)
        statusTintedImageView.visibility = View.VISIBLE
    }

    private fun hideStatus() {
        // GONE also removes the badge from layout, not just from view.
        statusTintedImageView.visibility = View.GONE
    }
}
