/*
 * One featured link: its id, shown title and target.
 */
package com.vallelix.model.domain

data class LinkModel(
    val linkId: String,
    val title: String,
    val value: LinkValue
)
