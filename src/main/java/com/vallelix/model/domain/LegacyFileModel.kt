/*
 * Maps the file part of a message to a FileModel, copying each attribute once at construction. The
 * created date comes through a LegacyHasDateModel built from the same message. Both name and
 * filename hold the file's filename. A missing path becomes an empty list, and otherwise each path
 * element becomes a PathItem built from its eid and name. Equality covers every copied field plus
 * createdDate.
 */
package com.vallelix.model.domain

import com.vallelix.extensions.emptyToNull
import com.vallelix.model.Message

class LegacyFileModel(
    message: Message
) : FileModel, HasDateModel by LegacyHasDateModel(message) {

    private val file = message.file

    override val extension: String = file.extension
    override val filename: String = file.filename
    override val hasSubfolders: Boolean = file.isHasSubfolders
    override val mimeType: String = file.mimeType
    override val name: String = file.filename
    override val numChildren: Int = file.numChildren
    override val size: Long = file.size
    override val trashed: Boolean = file.isTrashed
    /**
     * This value passes through emptyToNull and may be null, and hashCode counts a null value as
     * 0.
     */
    override val fileUrl: String? = file.fileUrl.emptyToNull()
    override val path: List<FileModel.PathItem> = file.path?.map { path ->
        FileModel.PathItem(path.eid, path.name)
    } ?: emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LegacyFileModel

        if (createdDate != other.createdDate) return false
        if (extension != other.extension) return false
        if (filename != other.filename) return false
        if (hasSubfolders != other.hasSubfolders) return false
        if (mimeType != other.mimeType) return false
        if (name != other.name) return false
        if (numChildren != other.numChildren) return false
        if (size != other.size) return false
        if (trashed != other.trashed) return false
        if (fileUrl != other.fileUrl) return false
        if (path != other.path) return false

        return true
    }

    /**
     * This leaves out createdDate, which equals does compare. The contract still holds: objects
     * that are equal match on every field hashed here, so they get the same hash.
     */
    override fun hashCode(): Int {
        var result = extension.hashCode()
        result = 31 * result + filename.hashCode()
        result = 31 * result + hasSubfolders.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + numChildren
        result = 31 * result + size.hashCode()
        result = 31 * result + trashed.hashCode()
        result = 31 * result + (fileUrl?.hashCode() ?: 0)
        result = 31 * result + path.hashCode()
        return result
    }
}
