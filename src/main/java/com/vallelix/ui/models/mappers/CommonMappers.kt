/*
 * Shared mapping helpers that turn domain model interfaces into UI pieces: embed and file
 * attachments, bodies with truncation limits, timestamps, like and comment counts, deletion text
 * and recipient labels. Each generic helper is bounded by the model interfaces it reads, so any
 * model implementing them can reuse it. Text that needs formatting goes through StringProvider.
 * The class keeps no state beyond that provider.
 */
package com.vallelix.ui.models.mappers

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.vallelix.model.domain.CommentableModel
import com.vallelix.model.domain.DeletableModel
import com.vallelix.model.domain.EditableModel
import com.vallelix.model.domain.EmbedUrlModel
import com.vallelix.model.domain.FileModel
import com.vallelix.model.domain.HasAttachmentsModel
import com.vallelix.model.domain.HasAuthorModel
import com.vallelix.model.domain.HasBodyModel
import com.vallelix.model.domain.HasBubbleModel
import com.vallelix.model.domain.HasDateModel
import com.vallelix.model.domain.HasHtmlBodyModel
import com.vallelix.model.domain.HasRecipientsModel
import com.vallelix.model.domain.ImageModel
import com.vallelix.model.domain.LikeableModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.RecipientModel
import com.vallelix.model.domain.RestrictableModel
import com.vallelix.model.domain.TranslationModel
import com.vallelix.model.domain.VideoModel
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.RecipientTitle
import com.vallelix.ui.models.RecipientsBadge
import com.vallelix.ui.models.TimelineInteractions
import com.vallelix.ui.models.Translation
import com.vallelix.usecase.StringProvider
import com.vallelix.util.FileUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.StringUtils
import com.vallelix.util.UrlUtils
import java.util.Date
import java.util.Locale

@Suppress("MagicNumber")
class CommonMappers(private val stringProvider: StringProvider) {

    /**
     * The strings "video" and "gif" pick their URL types, and every other urlType becomes LINK.
     * The provider URL is simplified by UrlUtils and uppercased with Locale.US, so the result does
     * not vary with the device locale.
     */
    fun embedUrl(url: EmbedUrlModel) =
            AttachmentUiModel.Url(
                    eid = url.eid,
                    url = url.url,
                    type = when (url.urlType) {
                        "video" -> AttachmentUiModel.UrlType.VIDEO
                        "gif" -> AttachmentUiModel.UrlType.GIF
                        else -> AttachmentUiModel.UrlType.LINK
                    },
                    thumbnailUrl = url.thumbnailUrl,
                    title = url.title,
                    description = url.description,
                    providerUrl = UrlUtils.friendlyUrl(url.providerUrl).uppercase(Locale.US)
            )

    /**
     * Colors each mention range [start, start + length) with the network link color.
     * Exclusive-exclusive spans do not grow when text is inserted at their edges. Every mention
     * range must lie inside the body, because setSpan throws otherwise.
     */
    fun createSpannableBody(body: HasBodyModel): CharSequence {
        val networkColors = NetworkColors.getInstance()
        return SpannableString(body.body).apply {
            body.mentions.forEach {
                setSpan(
                        ForegroundColorSpan(networkColors.networkLinkColor),
                        it.start,
                        it.start + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Images are gathered first: none adds nothing, one is added as a single Image, and two or
     * more are grouped into one Slider. Files, videos and embeds follow in their original order,
     * while images fall to the else branch in the second pass and are skipped. For example,
     * [image, file, image] gives [Slider(image, image), File].
     */
    fun attachments(model: HasAttachmentsModel): List<AttachmentUiModel> {
        val items = mutableListOf<AttachmentUiModel>()
        model.attachments.filterIsInstance<ImageModel>().map {
            AttachmentUiModel.Image(it.name, it.url, it.previewUrl)
        }.also {
            val attachment: AttachmentUiModel? = if (it.isNotEmpty()) {
                if (it.count() == 1) it.first() else AttachmentUiModel.Slider(it)
            } else {
                null
            }
            attachment?.let { items.add(it) }
        }
        model.attachments.mapNotNull {
            when (it) {
                is FileModel -> AttachmentUiModel.File(
                        icon = FileUtils.getIconForMimeType(it.mimeType).getSmallIconResId(),
                        label = it.name,
                        fileName = it.filename,
                        size = stringProvider.getFileSize(it.size),
                        mimeType = it.mimeType,
                        fileUrl = it.fileUrl
                )

                is VideoModel -> {
                    // The view count is converted to Int. The takeIf yields null when the count is
                    // zero or negative, so views is null in that case.
                    val intViewsCount = it.viewsCount.toInt()
                    val viewsText = takeIf { intViewsCount > 0 }?.let {
                        StringUtils.abbreviateNumeral(intViewsCount)
                    }
                    AttachmentUiModel.Video(
                            previewUrl = it.previewUrl,
                            hls = it.hls,
                            url = it.url,
                            name = it.name,
                            views = viewsText
                    )
                }

                is EmbedUrlModel -> embedUrl(it)

                else -> null
            }?.let { items.add(it) }
        }
        return items.toList()
    }

    /**
     * Uses only the first VideoModel among the attachments and returns null if there is none. It
     * applies the same views rule as attachments.
     */
    fun videoAttachment(model: HasAttachmentsModel): AttachmentUiModel? {
        val model = model.attachments.filterIsInstance<VideoModel>().firstOrNull() ?: return null
        val intViewsCount = model.viewsCount.toInt()
        val viewsText = takeIf { intViewsCount > 0 }?.let {
            StringUtils.abbreviateNumeral(intViewsCount)
        }
        return AttachmentUiModel.Video(
                previewUrl = model.previewUrl,
                hls = model.hls,
                url = model.url,
                name = model.name,
                views = viewsText
        )
    }

    /**
     * The limit depends on type: 245 for polls, 250 for news and 500 otherwise. Truncation is
     * checked against the raw body length, before the zero-width space is appended. For example, a
     * 300-character news body is truncated unless expanded, while a 300-character update is not.
     */
    fun body(model: HasBodyModel, expanded: Boolean = false): Body {
        val limit = when (model.type) {
            MessageModel.Type.POLL -> 245
            MessageModel.Type.NEWS -> NEWS_MIN_LENGTH
            else -> UPDATE_MAX_LENGTH
        }

        // Non-empty bodies get a trailing zero-width space.
        return Body(
                displayText = if (model.body.isEmpty()) model.body else "${model.body}\u200B",
                isTruncated = !expanded && model.body.length > limit,
                mentions = model.mentions,
                limit = limit
        )
    }

    fun translation(model: TranslationModel): Translation =
            Translation(body = model.body, label = model.label)

    /**
     * A null htmlBody falls back to the plain body. An empty but non-null htmlBody stays empty and
     * gives isHtml false. HTML bodies are never truncated and carry no mentions, so the limit is
     * Int.MAX_VALUE.
     */
    fun <T> htmlBody(model: T): Body where T : HasBodyModel, T : HasHtmlBodyModel {
        val htmlBody = model.htmlBody ?: model.body
        return Body(
                displayText = if (htmlBody.isEmpty()) htmlBody else "$htmlBody\u200B",
                isTruncated = false,
                mentions = emptyList(),
                limit = Int.MAX_VALUE,
                isHtml = !model.htmlBody.isNullOrEmpty()
        )
    }

    /**
     * The edited date takes precedence over the creation date.
     */
    fun <T> timestamp(model: T): Long where T : HasDateModel, T : EditableModel =
            model.editedDate?.time ?: model.createdDate.time

    /**
     * The bubbled date is used when present; otherwise the creation date is used.
     */
    fun <T> sortedDate(model: T): Date where T: HasBubbleModel, T: HasDateModel =
        model.bubble?.bubbled ?: model.createdDate

    fun <T> interactions(model: T): TimelineInteractions where T : CommentableModel, T : LikeableModel, T: RestrictableModel {
        // With comments disabled both counts become zero, so likes and comments text are null.
        val isCommentsEnabled = !model.restrictionState.isCommentsDisabled
        val numLikes = if (isCommentsEnabled) { model.numLikes } else { 0 }
        val numComments = if (isCommentsEnabled) { model.numComments } else { 0 }
        // isLiked passes through unchanged even when comments are disabled.
        return TimelineInteractions(
                likes = if (numLikes > 0) stringProvider.getLikers(numLikes) else null,
                comments = if (numComments > 0) stringProvider.getComments(numComments) else null,
                isLiked = model.isLiked
        )
    }

    /**
     * Returns null unless the model is deleted. deletedBy values other than "admin" or "author"
     * set both flags false, and the raw value is still passed along.
     */
    fun <T> deletedText(model: T): String? where T : DeletableModel ,T: HasAuthorModel =
            if (model.isDeleted) {
                stringProvider.getCommentDeletedBody(
                        isDeletedByAdmin = model.deletedBy == "admin",
                        isDeletedByAuthor = model.deletedBy == "author",
                        authorName = model.authorName,
                        deletedBy = model.deletedBy
                )
            } else null

    /**
     * Only the first recipient is examined. The result is null for a null or empty list, for an
     * UNKNOWN or NETWORK recipient, or when the recipient has no name.
     */
    fun recipientTitle(model: HasRecipientsModel): RecipientTitle? {
        if (model.recipients.isNullOrEmpty()) return null

        val recipient: RecipientModel? = model.recipients?.first()
        if (recipient?.type == RecipientModel.Type.UNKNOWN) return null
        if (recipient?.type == RecipientModel.Type.NETWORK) return null

        val name: String = recipient?.name ?: return null
        val parentName: String? = recipient?.parentName

        return RecipientTitle(name = name, parent = parentName)
    }

    /**
     * Applies the same filtering as recipientTitle, but a null name becomes an empty string
     * instead of returning null.
     */
    fun recipientsBadge(model: HasRecipientsModel): RecipientsBadge? {
        if (model.recipients.isNullOrEmpty()) return null
        val recipient: RecipientModel? = model.recipients?.firstOrNull()
        if (recipient?.type == RecipientModel.Type.UNKNOWN) return null
        if (recipient?.type == RecipientModel.Type.NETWORK) return null

        val name = recipient?.name ?: ""
        // Names longer than 20 characters are cut to 20 and then passed through StringProvider's
        // ellipsis formatting.
        val trimmed = if (name.length > RECIPIENT_NAME_LIMIT) {
            name.substring(0, RECIPIENT_NAME_LIMIT).let { stringProvider.getEllipsis(it) }
        } else name
        val connections = model.recipients?.size ?: 0

        // For example, three recipients whose first is "Design" give "Design + 2" with limit 6.
        // The limit covers only the name part, so the count suffix lies after it.
        return RecipientsBadge (
                name = buildString {
                    append(trimmed)
                    if (connections > 1) {
                        append(" + ")
                        append(connections - 1)
                    }
                },
                limit = trimmed.length
        )
    }

    companion object {
        private const val RECIPIENT_NAME_LIMIT = 20
        private const val UPDATE_MAX_LENGTH = 500
        private const val NEWS_MIN_LENGTH = 250
    }
}
