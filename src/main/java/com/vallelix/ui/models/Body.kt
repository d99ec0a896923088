package com.vallelix.ui.models

import com.vallelix.model.domain.MentionModel

/**
 * The text of a message as shown. isTruncated asks for the text to be cut at limit characters,
 * with a "read more"; mentions are offsets into displayText. isHtml marks displayText as HTML.
 */
data class Body(
    val displayText: CharSequence,
    val isTruncated: Boolean,
    val mentions: List<MentionModel>,
    val limit: Int = Int.MAX_VALUE,
    val isHtml: Boolean = false
)
