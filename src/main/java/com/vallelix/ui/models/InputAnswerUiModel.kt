/*
 * Holds one poll composer answer row. The three flags are private constructor properties, read
 * only through isLastItem, isMissing and isExceeded, while text may be null.
 */
package com.vallelix.ui.models

/**
 * An editable answer row of the poll composer. The last row is the empty "add answer" row;
 * missing marks a blank answer that is still needed, exceeded an answer over the length limit.
 */
data class InputAnswerUiModel(
    private val isLast: Boolean,
    private val missing: Boolean,
    private val exceeded: Boolean,
    val text: String?
) {
    fun isLastItem(): Boolean = isLast

    fun isMissing(): Boolean = missing

    fun isExceeded(): Boolean = exceeded
}
