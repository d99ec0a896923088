/*
 * Saves the draft text of a message being composed, together with the positions of its user
 * mentions read from MentionSpan spans on the text.
 */
package com.vallelix.usecase

import android.text.Spannable
import com.vallelix.controller.message.MentionSpan
import com.vallelix.model.domain.MentionModel
import com.vallelix.storage.repository.ComposeRepository
import io.reactivex.Completable

class UpdateComposeMessageBodyUseCase(
    private val composeRepository: ComposeRepository
) {
    /**
     * The work runs on subscription, once per subscriber.
     */
    fun execute(messageEid: String, text: CharSequence): Completable =
        Completable.fromCallable {
            composeRepository.updateBody(
                messageEid,
                text.toString(),
                collectMentions(text)
            )
        }

    private fun collectMentions(sequence: CharSequence): List<MentionModel> {
        // Plain strings and text that is not Spannable yield no mentions.
        val spanned = sequence as? Spannable

        if (spanned != null) {
            val spans = spanned.getSpans(
                0,
                spanned.length,
                MentionSpan::class.java
            )
            // Each span becomes a start and length, e.g. a span from 3 to 7 gives start 3, length
            // 4; every mention is typed as USER.
            return spans.map { span ->
                val spanStart = spanned.getSpanStart(span)
                val spanEnd = spanned.getSpanEnd(span)
                MentionModel(
                    start = spanStart,
                    length = spanEnd - spanStart,
                    eid = span.eid,
                    type = MentionModel.Type.USER
                )
            }
        }
        return emptyList()
    }
}
