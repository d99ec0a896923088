package com.vallelix.util.helper

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import java.io.File
import java.net.URLConnection
import java.util.Locale

/**
 * MIME type used for folders in file listings.
 */
const val DIRECTORY_MIME_TYPE = "inode/directory"

/**
 * Type used when nothing more specific is known about a file.
 */
const val DEFAULT_MIME_TYPE = "application/octet-stream"

fun isImageMimeType(mimeType: String?): Boolean =
    mimeType?.startsWith("image/") == true

fun isVideoMimeType(mimeType: String?): Boolean =
    mimeType?.startsWith("video/") == true

fun isDirectoryMimeType(mimeType: String?): Boolean =
    mimeType == DIRECTORY_MIME_TYPE

/**
 * Name, size and MIME type of local files picked for upload, given as content:// or file:// URI
 * strings (a plain path counts as a file).
 */
class MimeTypeHelper(private val context: Context) {

    /**
     * The type the content provider reports, else the one the file extension implies, else
     * [DEFAULT_MIME_TYPE].
     */
    fun getMimeType(uriString: String): String {
        val uri = toUri(uriString)
        // Only content URIs have a provider-reported type; file URIs go straight to the extension.
        val providerType = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            null
        }
        return providerType
            ?: mimeTypeFromName(uri.lastPathSegment ?: uriString)
            ?: DEFAULT_MIME_TYPE
    }

    /**
     * The display name and size in bytes; the size is 0 when unknown, and the name falls back to
     * the last path segment.
     */
    fun getFileNameAndSizeBytes(uriString: String): Pair<String, Long> {
        val uri = toUri(uriString)
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver
                .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        val name = if (nameIndex >= 0) cursor.getString(nameIndex) else null
                        // A provider may leave SIZE null when it doesn't know it; that case is
                        // reported as 0, like a missing column.
                        val size = if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) cursor.getLong(sizeIndex) else 0L
                        // This return inside use leaves getFileNameAndSizeBytes and still closes
                        // the cursor.
                        return Pair(name ?: uri.lastPathSegment.orEmpty(), size)
                    }
                }
            // Reached when the query returns null or no row.
            return Pair(uri.lastPathSegment.orEmpty(), 0L)
        }
        // For a file URI the path is already decoded, and File.length gives 0 for a file that
        // doesn't exist.
        val file = File(uri.path ?: uriString)
        return Pair(file.name, file.length())
    }

    private fun toUri(uriString: String): Uri {
        val uri = Uri.parse(uriString)
        return if (uri.scheme == null) Uri.fromFile(File(uriString)) else uri
    }

    private fun mimeTypeFromName(name: String): String? {
        // "archive" has no dot and gives no extension, while "a.tar.gz" gives "gz".
        val extension = name.substringAfterLast('.', "").lowercase(Locale.US)
        if (extension.isEmpty()) return null
        // The URLConnection guess covers names MimeTypeMap doesn't know, and either one may return
        // null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: URLConnection.guessContentTypeFromName(name)
    }
}
