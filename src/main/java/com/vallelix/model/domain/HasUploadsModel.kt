/*
 * Capability of a message that has uploads tied to it.
 */
package com.vallelix.model.domain

import com.vallelix.usecase.uploader.UploadModel

interface HasUploadsModel : MessageModel {
    val uploads: List<UploadModel>
}
