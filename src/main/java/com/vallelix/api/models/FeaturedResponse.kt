/*
 * Gson model of a spotlight whose nested classes follow the JSON nesting, with each file link's
 * file described by FileInfo. A missing links key reads as an empty list and a missing headerImage
 * as null.
 */
package com.vallelix.api.models

import java.util.Date

/**
 * The spotlight of a network or group: an optional header image and a list of links. linkType is
 * "link" (value holds the URL) or "fileLink" (fileInfo and dateModified describe the file).
 */
data class FeaturedResponse(
    val headerImage: HeaderImage? = null,
    val links: List<Link> = emptyList()
) {
    data class HeaderImage(
        val photoEid: String? = null,
        val name: String? = null,
        val originalName: String? = null,
        val photoUrl: String? = null
    )

    /**
     * linkType decides whether value or fileInfo is read; both are nullable, so one class holds
     * either kind.
     */
    data class Link(
        val linkId: String = "",
        val title: String = "",
        val linkType: String? = null,
        val value: String? = null,
        val fileInfo: FileInfo? = null,
        val dateModified: Date? = null
    )

    data class FileInfo(
        val eid: String = "",
        val originalName: String = "",
        val mimeType: String = "",
        val url: String = ""
    )
}
