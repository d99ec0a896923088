/*
 * Turns a URI string and a MIME type into an OkHttp RequestBody backed by FileUriRequestBody,
 * which reads through the app's ContentResolver.
 */
package com.vallelix.usecase.uploader

import android.content.Context
import android.net.Uri

import com.vallelix.api.FileUriRequestBody

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import java.io.File

/**
 * Builds upload bodies that stream a local file, so an upload never holds the file in memory.
 */
class FileRequestBodyFactory(private val context: Context) {

    /**
     * uri is a content:// or file:// URI string; a plain path counts as a file.
     */
    fun getBody(uri: String, mimeType: String): RequestBody {
        val parsed = Uri.parse(uri)
        val fileUri = if (parsed.scheme == null) Uri.fromFile(File(uri)) else parsed
        return FileUriRequestBody(mimeType.toMediaTypeOrNull(), context.contentResolver, fileUri)
    }
}
