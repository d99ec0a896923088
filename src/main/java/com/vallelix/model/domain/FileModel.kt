/*
 * A stored file or folder as an attachment with a creation date: names, extension, child count,
 * subfolder flag, trash state, optional download URL and its folder path.
 */
package com.vallelix.model.domain

interface FileModel : FileAttachmentModel, HasDateModel {
    val extension: String
    val filename: String
    val hasSubfolders: Boolean
    val numChildren: Int
    val trashed: Boolean

    /**
     * Null for folders and files without a download URL.
     */
    val fileUrl: String?

    /**
     * The folders leading to this file, from the root down.
     */
    val path: List<PathItem>

    data class PathItem(
        val eid: String,
        val name: String
    )
}
