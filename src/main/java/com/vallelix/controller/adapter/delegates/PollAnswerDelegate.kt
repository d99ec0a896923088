/*
 * Shows each poll answer as a row with a button and a title tinted in the network's toolbar color,
 * and forwards votes to the listener. The listener receives the poll id, the answer id and whether
 * the user had already voted. A tap on an enabled answer hides the button, shows an animation
 * frame and starts an endless pulse on the voted background. The holder keeps that pulse in
 * pulseAnimator. bind cancels it and restores the row, so a recycled holder never keeps pulsing
 * for a new answer.
 */
package com.vallelix.controller.adapter.delegates

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.setTintCompat
import com.vallelix.ui.models.PollAnswerUiModel
import com.vallelix.util.NetworkColors
import kotlinx.android.synthetic.main.row_item_poll_answer.view.*
import nl.vallelix.mymolex.R

internal class PollAnswerDelegate(
    private val context: Context,
    private val listener: ((pollEid: String, answerEid: String, changeVote: Boolean) -> Unit)
) : AdapterDelegate<PollAnswerUiModel, PollAnswerDelegate.ViewHolder> {

    override fun getViewType(): Int {
        // The view type is derived from the model class, so every PollAnswerDelegate instance
        // reports the same type.
        return PollAnswerUiModel::class.java.hashCode()
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is PollAnswerUiModel
    }

    override fun onCreateViewHolder(group: ViewGroup?): ViewHolder {
        // Inflates with the delegate's own context against the given group, which may be null.
        val view = LayoutInflater.from(context).inflate(R.layout.row_item_poll_answer, group, false)

        return ViewHolder(view, context, listener)
    }

    override fun onBindViewHolder(item: PollAnswerUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    internal class ViewHolder(
        itemView: View,
        private val context: Context,
        private val listener: ((pollEid: String, answerEid: String, changeVote: Boolean) -> Unit)?
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Assigned in bind, and the click handler reads it, so a row must be bound before a tap on
         * it is handled.
         */
        lateinit var item: PollAnswerUiModel
        /**
         * Read once per holder at construction, and used for tinting in init only, so a later
         * change is not picked up by existing holders.
         */
        private val networkColor = NetworkColors.getInstance().toolbarBgColor
        /**
         * Kept so that bind can stop a pulse left over from an earlier row.
         */
        private var pulseAnimator: ObjectAnimator? = null

        init {
            itemView.answerTitleTextView.setTextColor(networkColor)
            itemView.userHasVotedImageView.setTintColor(networkColor)

            itemView.answerButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Taps on disabled answers are ignored. changeVote is passed hasUserVoted, so
                    // tapping an answer the user already voted for reports true.
                    if (item.isEnabled) {
                        animationAndFeedback(itemView)
                        listener?.invoke(item.pollEid, item.eid, item.hasUserVoted)
                    }
                }
            })
        }

        /**
         * Swaps the button for the animation frame and then pulses the voted background. The pulse
         * repeats forever, reversing every 750 ms, until the row is bound again.
         */
        private fun animationAndFeedback(view: View) {
            ViewUtils.setVisible(view.answerButton, false)
            ViewUtils.setVisible(view.animationFrameLayout, true)

            view.animationFrameLayout.background.setTintCompat(
                context.getColorCompat(
                    R.color.button_border
                )
            )

            // Turns the voted icon back to 0 degrees over 300 ms, whatever angle it had before.
            view.userHasVotedImageView.animate().rotation(0f).setDuration(300).start()
            view.answerButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

            // The pulse shrinks width to 98% and height to 88% and then grows back. Height
            // therefore moves by 12% and width by only 2%.
            val scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                view.answerVotedBackgroundView,
                PropertyValuesHolder.ofFloat("scaleX", 0.98f),
                PropertyValuesHolder.ofFloat("scaleY", 0.88f)
            )

            scaleDown.duration = 750

            scaleDown.repeatMode = ObjectAnimator.REVERSE
            scaleDown.repeatCount = ObjectAnimator.INFINITE

            pulseAnimator = scaleDown
            scaleDown.start()
        }

        fun bind(answer: PollAnswerUiModel) {
            item = answer
            // A recycled holder may still be pulsing. Cancelling the animator and resetting both
            // scales to 1 returns the background to full size before the new answer shows.
            pulseAnimator?.cancel()
            pulseAnimator = null
            itemView.answerVotedBackgroundView.scaleX = 1f
            itemView.answerVotedBackgroundView.scaleY = 1f
            ViewUtils.setVisible(itemView.answerButton, true)
            ViewUtils.setVisible(itemView.animationFrameLayout, false)
            itemView.answerButton.text = item.title
            itemView.answerTitleTextView.text = item.title
            itemView.answerButton.isEnabled = item.isEnabled

            // The color follows the enabled state set just above: black text when enabled,
            // grey_400 when disabled.
            val color = if (itemView.answerButton.isEnabled) context.getColorCompat(
                R.color.black_text
            ) else context.getColorCompat(R.color.grey_400)

            itemView.answerButton.setTextColor(color)
            itemView.answerButton.invalidate()
        }
    }
}
