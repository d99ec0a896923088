/*
 * Converts attachment domain models and in-progress uploads into ComposeAttachmentUiModel entries.
 * Attachments that already exist always get isNewUpload false and isUploadInProgress false.
 * Uploads get isNewUpload true and report progress from their state. Images and videos preview
 * from their own URL or URI, while other files get a resource URI chosen by MIME type. Both paths
 * format the size text through StringProvider.
 */
package com.vallelix.ui.models.mappers

import com.vallelix.model.domain.AttachmentModel
import com.vallelix.model.domain.FileAttachmentModel
import com.vallelix.model.domain.FileModel
import com.vallelix.model.domain.ImageModel
import com.vallelix.model.domain.VideoModel
import com.vallelix.usecase.ResourceProvider
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.uploader.UploadModel
import com.vallelix.util.helper.isImageMimeType
import com.vallelix.util.helper.isVideoMimeType
import com.vallelix.viewmodel.compose.ComposeAttachmentUiModel

@Suppress("MagicNumber")
class AttachmentUiMappers(private val stringProvider: StringProvider,
                          private val resourceProvider: ResourceProvider) {

    /**
     * Only FileAttachmentModel items are considered, and input order is kept. Videos, images and
     * files are mapped; any other subtype hits the else branch, returns null and is dropped by
     * mapNotNull.
     */
    fun fileAttachments(attachments: List<AttachmentModel>) = attachments.filterIsInstance<FileAttachmentModel>().mapNotNull {
        when (it) {
            is VideoModel -> {
                ComposeAttachmentUiModel(
                        id = it.eid,
                        isUploadInProgress = false,
                        size = stringProvider.getFileSize(it.size),
                        name = it.name,
                        previewUri = it.previewUrl,
                        type = ComposeAttachmentUiModel.AttachmentType.VIDEO,
                        isNewUpload = false
                )
            }

            is ImageModel -> {
                ComposeAttachmentUiModel(
                        id = it.eid,
                        isUploadInProgress = false,
                        size = stringProvider.getFileSize(it.size),
                        name = it.name,
                        previewUri = it.previewUrl,
                        type = ComposeAttachmentUiModel.AttachmentType.IMAGE,
                        isNewUpload = false
                )
            }

            is FileModel -> {
                // A plain file has no preview image, so the preview is a resource URI looked up
                // from its MIME type.
                ComposeAttachmentUiModel(
                        id = it.eid,
                        isUploadInProgress = false,
                        size = stringProvider.getFileSize(it.size),
                        name = it.name,
                        previewUri = resourceProvider.resourceUriForMimeType(it.mimeType),
                        type = ComposeAttachmentUiModel.AttachmentType.FILE,
                        isNewUpload = false
                )
            }

            else -> null
        }
    }

    /**
     * Each upload gives exactly one entry, in the same order.
     */
    fun uploads(uploads: List<UploadModel>) = uploads.map { upload(it) }

    /**
     * Any state other than Finished counts as still uploading. The preview and the type are chosen
     * separately: the preview comes from the MIME type and the type from the uploadType string.
     * For example, uploadType "image" with a PDF MIME type gives type IMAGE but a resource-URI
     * preview.
     */
    fun upload(it: UploadModel) =
            ComposeAttachmentUiModel(
                    id = it.id.toString(),
                    isUploadInProgress = it.state !is UploadModel.State.Finished,
                    size = stringProvider.getFileSize(it.size),
                    name = it.name,
                    previewUri = when {
                        // For image and video MIME types, the local upload URI is used directly as
                        // the preview.
                        isImageMimeType(it.mimeType) -> it.uri
                        isVideoMimeType(it.mimeType) -> it.uri
                        else -> resourceProvider.resourceUriForMimeType(it.mimeType)
                    },
                    type = when (it.uploadType) {
                        "video" -> ComposeAttachmentUiModel.AttachmentType.VIDEO
                        "image" -> ComposeAttachmentUiModel.AttachmentType.IMAGE
                        else -> ComposeAttachmentUiModel.AttachmentType.FILE
                    },
                    isNewUpload = true
            )

}
