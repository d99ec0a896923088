package com.vallelix.util.helper

/**
 * Same as [isImageMimeType] called with this type.
 */
fun String?.isImageMimeType(): Boolean =
    isImageMimeType(this)
