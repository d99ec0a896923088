/*
 * Local file helpers: building image attachments from paths, choosing an icon per MIME type,
 * handing downloads to DownloadManager, and guessing a MIME type from a file name.
 * createLocalImageAttachment checks through mimeTypeOf that the file exists and has an image type
 * before wrapping it. Icon choice uses the fixed type sets in the companion, checked in a set
 * order.
 */
package com.vallelix.util

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap

import androidx.annotation.DrawableRes

import com.vallelix.model.LocalAttachment
import com.vallelix.util.helper.isDirectoryMimeType
import com.vallelix.util.helper.isImageMimeType

import nl.vallelix.mymolex.R

import java.io.File
import java.net.URLConnection
import java.util.Locale

class FileUtils {

    /**
     * Builds an upload attachment for a local image, given as a file path or a file:// URI.
     *
     * @throws IllegalArgumentException when the file does not exist or is not an image
     */
    fun createLocalImageAttachment(uriString: String): LocalAttachment {
        val uri = Uri.parse(uriString)
        val file = if (uri.scheme == null) File(uriString) else File(requireNotNull(uri.path) { "Not a file: $uriString" })
        // isFile is false both for a missing file and for a directory, and both are rejected here
        // with IllegalArgumentException.
        require(file.isFile) { "No image file at $uriString" }
        val mimeType = mimeTypeOf(file.name)
        // The type comes only from the name's extension, not from the file's bytes; "photo.JPG"
        // passes because the extension is lowercased first.
        require(mimeType != null && isImageMimeType(mimeType)) { "Not an image: $uriString" }
        return LocalAttachment(Uri.fromFile(file), file.name, mimeType, LocalAttachment.Type.SELECTED_IMAGE_FILE)
    }

    /**
     * Icons shown next to a file, by kind of content.
     */
    enum class FileIcon(@DrawableRes private val smallIconResId: Int) {
        FOLDER(R.drawable.ic_file_folder),
        IMAGE(R.drawable.ic_file_image),
        VIDEO(R.drawable.ic_file_video),
        AUDIO(R.drawable.ic_file_audio),
        PDF(R.drawable.ic_file_pdf),
        DOCUMENT(R.drawable.ic_file_document),
        SPREADSHEET(R.drawable.ic_file_spreadsheet),
        PRESENTATION(R.drawable.ic_file_presentation),
        ARCHIVE(R.drawable.ic_file_archive),
        UNKNOWN(R.drawable.ic_file_unknown);

        @DrawableRes
        fun getSmallIconResId(): Int = smallIconResId
    }

    companion object {

        private val DOCUMENT_TYPES = setOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.oasis.opendocument.text",
            "application/rtf"
        )
        private val SPREADSHEET_TYPES = setOf(
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.oasis.opendocument.spreadsheet",
            "text/csv"
        )
        private val PRESENTATION_TYPES = setOf(
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.oasis.opendocument.presentation"
        )
        private val ARCHIVE_TYPES = setOf(
            "application/zip",
            "application/x-zip-compressed",
            "application/x-rar-compressed",
            "application/x-7z-compressed",
            "application/x-tar",
            "application/gzip",
            "application/x-gzip"
        )

        /**
         * The icon for a MIME type; unknown or missing types get [FileIcon.UNKNOWN].
         */
        @JvmStatic
        fun getIconForMimeType(mimeType: String?): FileIcon {
            // Lowercasing first lets "IMAGE/PNG" match the lowercase prefixes and sets; a null
            // type returns early.
            val type = mimeType?.lowercase(Locale.US) ?: return FileIcon.UNKNOWN
            return when {
                // The directory check comes first, so a folder type is never taken for anything
                // else.
                isDirectoryMimeType(type) -> FileIcon.FOLDER
                type.startsWith("image/") -> FileIcon.IMAGE
                type.startsWith("video/") -> FileIcon.VIDEO
                type.startsWith("audio/") -> FileIcon.AUDIO
                type == "application/pdf" -> FileIcon.PDF
                // The first matching branch wins: "text/csv" reaches the spreadsheet set before
                // the text/ catch-all and gets SPREADSHEET, while "text/plain" falls through to
                // DOCUMENT.
                type in SPREADSHEET_TYPES -> FileIcon.SPREADSHEET
                type in PRESENTATION_TYPES -> FileIcon.PRESENTATION
                type in ARCHIVE_TYPES -> FileIcon.ARCHIVE
                type in DOCUMENT_TYPES || type.startsWith("text/") -> FileIcon.DOCUMENT
                else -> FileIcon.UNKNOWN
            }
        }

        /**
         * Hands the download to the system DownloadManager, which saves it under Downloads and
         * shows its progress as a notification. The access token is sent as a Bearer header only
         * for internal URLs. Returns the download id.
         */
        @JvmStatic
        fun enqueueDownload(
            context: Context,
            token: String?,
            url: String,
            fileName: String,
            mimeType: String,
            isInternalUrl: Boolean
        ): Long {
            // The file is saved under its given name in the public Downloads directory, and the
            // notification stays after the download completes.
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setMimeType(mimeType)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            // Only internal URLs get the token; a null token adds no header, so the download then
            // runs without authorization.
            if (isInternalUrl && token != null) {
                request.addRequestHeader("Authorization", "Bearer $token")
            }
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            return downloadManager.enqueue(request)
        }

        private fun mimeTypeOf(fileName: String): String? {
            // "report.tar.gz" gives the extension "gz", and a name without a dot gives an empty
            // extension.
            val extension = fileName.substringAfterLast('.', "").lowercase(Locale.US)
            // When Android's map knows no type for the extension, URLConnection is asked with the
            // whole name.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                ?: URLConnection.guessContentTypeFromName(fileName)
        }
    }
}
