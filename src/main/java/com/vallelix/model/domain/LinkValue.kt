/*
 * Each link kind repeats the link's id. Outside LinkValue, a bare FileModel in this package names
 * the file interface, so this kind must be written LinkValue.FileModel.
 */
package com.vallelix.model.domain

/**
 * What a featured link points at: a web address or an uploaded file.
 */
sealed class LinkValue {
    abstract val linkId: String

    data class UrlModel(
        override val linkId: String,
        val url: String
    ) : LinkValue()

    /**
     * dateModified is in epoch milliseconds.
     */
    data class FileModel(
        override val linkId: String,
        val eid: String,
        val originalName: String,
        val mimeType: String,
        val url: String,
        val dateModified: Long
    ) : LinkValue()
}
