/*
 * Renders one editable poll answer row in a RecyclerView and reports edits to an optional listener
 * as InputAnswerAction values. Each bind resets the row from the model in a fixed order: colors,
 * clear button, text, hint and character limit first, then the click and text listeners. Because
 * the listeners come last, loading the stored text does not itself fire AnswerTextChanged. The
 * holder's isLastItem flag lets typing into the final row request one new answer row. Rows flagged
 * missing or exceeded show an error background until the next edit.
 */
package com.vallelix.controller.adapter.delegates

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.vallelix.extensions.setCharLimitTextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.InputAnswerUiModel
import com.vallelix.usecase.StringProvider
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiUtils
import com.vallelix.util.helper.SimpleTextWatcher
import kotlinx.android.synthetic.main.row_item_input_list.view.*
import nl.vallelix.mymolex.R

class InputAnswerDelegate(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val listener: ((InputAnswerAction) -> Unit)?
) : AdapterDelegate<InputAnswerUiModel, InputAnswerDelegate.ViewHolder> {

    /**
     * The model class's hash code serves as the view type, so every InputAnswerUiModel row, at any
     * position, shares one pool of recycled holders.
     */
    override fun getViewType(): Int = InputAnswerUiModel::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean = item is InputAnswerUiModel

    override fun onCreateViewHolder(group: ViewGroup): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_item_input_list, group, false),
            stringProvider,
            listener
        )
    }

    override fun onBindViewHolder(item: InputAnswerUiModel, holder: ViewHolder) = holder.bind(item)

    class ViewHolder(
        itemView: View,
        private val stringProvider: StringProvider,
        private val listener: ((InputAnswerAction) -> Unit)?
    ) : RecyclerView.ViewHolder(itemView) {

        lateinit var item: InputAnswerUiModel
        // Set from the model at each bind and cleared after the last row first gets non-blank
        // text, so further typing there emits AddAnswer only once.
        var isLastItem: Boolean = false
        // Holds the answer watcher from the latest bind so initAnswerText can detach it before the
        // next setText.
        private var textWatcher: SimpleTextWatcher? = null

        fun bind(answer: InputAnswerUiModel) {
            item = answer
            isLastItem = item.isLastItem()

            // Runs first so a recycled row that showed the error background starts again from the
            // normal colors.
            initColors()
            initClearButton(answer)
            initAnswerText(answer)
            setAnswerHint()
            initCharLimit()

            addClickListener()
            // The watcher from the previous bind is removed before setText, so a recycled row
            // fires the listener once per change.
            addTextWatcher()

            if (answer.isMissing() || answer.isExceeded()) {
                addErrorColor()
            }
        }

        private fun addTextWatcher() {
            itemView.textInputEditText.addTextChangedListener(object : SimpleTextWatcher {
                override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
                    super.beforeTextChanged(sequence, start, count, after)
                }

                override fun afterTextChanged(editable: Editable) {
                    super.afterTextChanged(editable)
                    // Android calls afterTextChanged after onTextChanged, so the listener receives
                    // AnswerTextChanged for an edit before any AddAnswer. Non-blank text swaps the
                    // add-answer prompt for the numbered hint.
                    if (editable.isNotBlank()) {
                        itemView.textInputEditText.hint = stringProvider.getPollAnswersHint(adapterPosition + 1)

                        if (isLastItem) {
                            listener?.invoke(InputAnswerAction.AddAnswer)
                            isLastItem = false
                        }
                    }
                }

                override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                    super.onTextChanged(sequence, start, before, count)

                    // Visibility follows the live text, so emptying the field or leaving only
                    // spaces hides the button. The position is read at each change, so it stays
                    // current after rows above are removed.
                    itemView.itemClearButton.setVisible(sequence.isNotBlank())
                    listener?.invoke(InputAnswerAction.AnswerTextChanged(adapterPosition, sequence.toString()))
                }
            }.also { textWatcher = it })
        }

        private fun addClickListener() {
            itemView.itemClearButton.setOnClickListener(View.OnClickListener {
                // adapterPosition is read at tap time rather than at bind. Setting the listener on
                // every bind replaces the earlier one instead of stacking another.
                listener?.invoke(InputAnswerAction.RemoveAnswer(adapterPosition))
            })
        }

        private fun initCharLimit() {
            // Hands the limit of 30 and the counter view to the extension.
            itemView.textInputEditText.setCharLimitTextView(
                30,
                itemView.charLimitTextView
            )
        }

        private fun initAnswerText(model: InputAnswerUiModel) {
            // setText runs before the text watchers of this bind are added, and the answer watcher
            // from the earlier bind is removed first.
            textWatcher?.let { itemView.textInputEditText.removeTextChangedListener(it) }
            itemView.textInputEditText.setText(model.text)
        }

        private fun setAnswerHint() {
            // The last row prompts for a new answer, and earlier rows get a one-based number:
            // position 0 shows hint 1, position 2 shows hint 3.
            if (item.isLastItem()) {
                itemView.textInputEditText.hint = stringProvider.getPollAddAnswersHint()
            } else {
                itemView.textInputEditText.hint = stringProvider.getPollAnswersHint(adapterPosition + 1)
            }
        }

        private fun initClearButton(model: InputAnswerUiModel) {
            // This sets only the bind-time state. After bind, the answer watcher toggles the
            // button on each change.
            itemView.itemClearButton.setVisible(!model.text.isNullOrEmpty())
        }

        private fun addErrorColor() {
            UiUtils.setBackgroundErrorColor(itemView.textInputEditText)

            // This extra watcher restores the normal colors on the first edit and on every later
            // one, so the error highlight lasts only until the user types.
            itemView.textInputEditText.addTextChangedListener(object : SimpleTextWatcher {
                override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
                    super.beforeTextChanged(sequence, start, count, after)
                }

                override fun afterTextChanged(editable: Editable) {
                    super.afterTextChanged(editable)
                }

                override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                    super.onTextChanged(sequence, start, before, count)
                    initColors()
                }
            })
        }

        private fun initColors() {
            // Tints the field with the toolbar background color taken from the NetworkColors
            // singleton.
            UiUtils.updateEditTextColors(
                itemView.textInputEditText,
                NetworkColors.getInstance().toolbarBgColor
            )
        }
    }
}
