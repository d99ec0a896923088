package com.vallelix.viewmodel.featured

/**
 * A featured web link row: its title, opening url on tap.
 */
data class LinkUiModel(
    val linkId: String,
    val title: String,
    val url: String
)
