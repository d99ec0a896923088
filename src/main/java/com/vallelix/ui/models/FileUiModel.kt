package com.vallelix.ui.models

import androidx.annotation.DrawableRes

/**
 * A file or folder row of a files list. url is null for a folder or a file the server gives no
 * address for; description is the size and age line, null for a folder.
 */
data class FileUiModel(
    val eid: String,
    val name: String,
    val mimeType: String,
    val url: String?,
    @DrawableRes val icon: Int,
    val description: String?
)
