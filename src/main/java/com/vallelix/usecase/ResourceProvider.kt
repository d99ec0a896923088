/*
 * Turns a MIME type into an icon URI. FileUtils picks the icon, then its small resource id is
 * resolved through the Context's resources into package, type and entry names, and those names
 * form the URI.
 */
package com.vallelix.usecase

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import com.vallelix.util.FileUtils

/**
 * Addresses of the app's own resources, for views that load images by URI.
 */
class ResourceProvider(private val context: Context) {

    /**
     * An android.resource:// URI of the file icon for the MIME type, e.g. the PDF icon for
     * "application/pdf"; unknown types get the generic file icon.
     */
    fun resourceUriForMimeType(mimeType: String?): String {
        val resId = FileUtils.getIconForMimeType(mimeType).getSmallIconResId()
        val resources = context.resources
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(resId))
            .appendPath(resources.getResourceTypeName(resId))
            .appendPath(resources.getResourceEntryName(resId))
            .build()
            .toString()
    }
}
