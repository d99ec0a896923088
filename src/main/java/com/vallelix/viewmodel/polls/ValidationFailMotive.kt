/*
 * Carried by ComposeResult.PollValidationFailed to tell the composer why posting was refused.
 * Missing fields and overlong text are separate variants, each with its own title flag beside the
 * answer rows.
 */
package com.vallelix.viewmodel.polls

import com.vallelix.ui.models.InputAnswerUiModel

/**
 * Why a poll can't be posted. The answer rows mark which answers are missing or too long.
 */
sealed class ValidationFailMotive {
    object MissingRecipient : ValidationFailMotive()

    /**
     * Fewer than two answers are filled in, or the title is blank (isTitleMissing).
     */
    data class MissingFields(val answers: List<InputAnswerUiModel>, val isTitleMissing: Boolean) :
        ValidationFailMotive()

    /**
     * An answer or, when isTitleOverLimit, the title is longer than allowed.
     */
    data class CharLimitExceeded(val answers: List<InputAnswerUiModel>, val isTitleOverLimit: Boolean) :
        ValidationFailMotive()
}
