package com.vallelix.ui.models

import androidx.annotation.DrawableRes

/**
 * The activity line above a tile, e.g. who commented or pinned it, with an optional icon before
 * the text.
 */
data class Bubble(
    val bubbleStr: CharSequence,
    @DrawableRes val leadingIcon: Int? = null
)
