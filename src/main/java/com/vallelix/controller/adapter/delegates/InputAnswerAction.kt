/*
 * The actions of an editable poll-answer row: adding a row, editing an answer's text, and removing
 * an answer.
 */
package com.vallelix.controller.adapter.delegates

/**
 * What an editable poll-answer row reports to its listener. Positions are adapter positions.
 */
sealed class InputAnswerAction {

    /**
     * The last, empty row got text, so a new empty row is needed below it.
     */
    object AddAnswer : InputAnswerAction()

    data class AnswerTextChanged(val position: Int, val text: String) : InputAnswerAction()

    data class RemoveAnswer(val position: Int) : InputAnswerAction()
}
