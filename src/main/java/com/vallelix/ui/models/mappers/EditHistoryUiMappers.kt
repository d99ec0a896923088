/*
 * Builds edit-history list entries from message models. Polls get a styled body assembled here,
 * while comments and updates share one generic mapper that gets body, recipient title and
 * attachments from CommonMappers. The caller passes each version's position in the history list,
 * which sets the latest and original flags.
 */
package com.vallelix.ui.models.mappers

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue

import com.vallelix.model.domain.CommentModel
import com.vallelix.model.domain.EditableModel
import com.vallelix.model.domain.HasAttachmentsModel
import com.vallelix.model.domain.HasAuthorModel
import com.vallelix.model.domain.HasBodyModel
import com.vallelix.model.domain.HasDateModel
import com.vallelix.model.domain.HasRecipientsModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.PollModel
import com.vallelix.model.domain.UpdateModel
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.EditHistoryUiModel

class EditHistoryUiMappers(
    private val context: Context,
    private val commonMappers: CommonMappers,
) {

    /**
     * Any other MessageModel type gives null. Position example: in a history of size 3, index 0 is
     * marked latest and index 2 original. With size 1, the single entry is both.
     */
    fun mapToUiModel(model: MessageModel, index: Int, size: Int): EditHistoryUiModel? {
        return when (model) {
            is PollModel -> mapPollToUiModel(model, index, size)
            is CommentModel -> mapGenericToUiModel(model, index, size)
            is UpdateModel -> mapGenericToUiModel(model, index, size)
            else -> null
        }
    }

    /**
     * Polls get no recipient title and no attachments. As in the generic path, the date falls back
     * to the creation date when editedDate is null.
     */
    private fun mapPollToUiModel(model: PollModel, index: Int, size: Int): EditHistoryUiModel =
        EditHistoryUiModel(
            eid = model.eid,
            type = model.type,
            body = pollBody(model),
            recipientTitle = null,
            authorEid = model.authorEid,
            authorAvatar = model.authorAvatar,
            authorName = model.authorName,
            isExternalAuthor = model.isExternalAuthor,
            attachments = emptyList(),
            permissions = model.permissions,
            date = model.editedDate ?: model.createdDate,
            isLatest = index == 0,
            isOriginal = index == size - 1,
        )

    /**
     * The six type bounds let CommentModel and UpdateModel share this one mapper, since it needs
     * body, attachments, author, edit, recipient and date members.
     */
    private fun <T> mapGenericToUiModel(model: T, index: Int, size: Int): EditHistoryUiModel
            where T : HasBodyModel, T : HasAttachmentsModel, T : HasAuthorModel, T : EditableModel, T : HasRecipientsModel, T : HasDateModel =
        EditHistoryUiModel(
            eid = model.eid,
            type = model.type,
            body = commonMappers.body(model, true),
            recipientTitle = commonMappers.recipientTitle(model),
            authorEid = model.authorEid,
            authorAvatar = model.authorAvatar,
            authorName = model.authorName,
            isExternalAuthor = model.isExternalAuthor,
            attachments = commonMappers.attachments(model),
            permissions = model.permissions,
            date = model.editedDate ?: model.createdDate,
            isLatest = index == 0,
            isOriginal = index == size - 1
        )

    /**
     * The layout is the title, a newline, the body text, a blank line, then one "- answer" line
     * per poll answer. Each answer line ends with a newline, including the last.
     */
    private fun pollBody(model: PollModel): Body {
        val bodyText = commonMappers.body(model, true)

        val titleAndBodyTextBuilder = SpannableStringBuilder()

        val boldSpan = StyleSpan(Typeface.BOLD)
        // Converts the sp constant to pixels for the current display metrics, and toInt truncates.
        // For example, at a scaled density of 2.0, 18sp becomes 36 px.
        val textSizeInt = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, FONT_SIZE_TITLE_POLL, context.resources.displayMetrics
        ).toInt()
        // Passing false means the size is already in pixels, matching the conversion above.
        val fontSizeSpan = AbsoluteSizeSpan(textSizeInt, false)

        titleAndBodyTextBuilder.append(model.title)
        // Both spans cover exactly the title characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // appended after the title from inheriting bold or the larger size.
        titleAndBodyTextBuilder.setSpan(boldSpan, 0, model.title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleAndBodyTextBuilder.setSpan(fontSizeSpan, 0, model.title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleAndBodyTextBuilder.append("\n")

        // Mentions count from the start of the body, so they are shifted past the title and its
        // newline below.
        val bodyStart = titleAndBodyTextBuilder.length
        titleAndBodyTextBuilder.append(bodyText.displayText)
        titleAndBodyTextBuilder.append("\n")
        titleAndBodyTextBuilder.append("\n")

        for (answer in model.answers) {
            titleAndBodyTextBuilder.append("- ").append(answer.title).append("\n")
        }

        // Worked shift: for the title "Lunch" (5 characters), the newline puts bodyStart at 6, so
        // a body mention starting at 0 now starts at 6.
        return Body(
            titleAndBodyTextBuilder,
            false,
            bodyText.mentions.map { it.copy(start = it.start + bodyStart) }
        )
    }

    private companion object {
        // Poll title text size in sp
        const val FONT_SIZE_TITLE_POLL = 18f
    }
}
