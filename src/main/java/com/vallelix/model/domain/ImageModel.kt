/*
 * File attachment that is an image, with preview and full URLs.
 */
package com.vallelix.model.domain

interface ImageModel : FileAttachmentModel {
    val previewUrl: String
    val url: String
}
