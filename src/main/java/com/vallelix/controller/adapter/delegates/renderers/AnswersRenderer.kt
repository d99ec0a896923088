/*
 * Renders a poll's answers into one LinearLayout, inflating a fresh row for each answer on every
 * render. Each row holds both a vote button and a result layout. render shows one of the two for
 * the whole poll, fills it and routes its tap to select. select applies the enable and retract
 * rules before calling onSelected. The poll's animateChanges value decides whether picking is
 * paused and whether the bars animate.
 */
package com.vallelix.controller.adapter.delegates.renderers

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.HasPoll
import com.vallelix.ui.models.PollAnswerUiModel
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.view.customView.TintedImageView
import com.vallelix.usecase.StringProvider
import com.vallelix.util.NetworkColors
import nl.vallelix.mymolex.R

/**
 * Lists the answers of a poll. Before the user votes, and while the poll runs, each answer is a
 * vote button; once the user has voted or the poll has ended, each answer shows its share of the
 * votes as a bar and a percentage, with a check on the user's own answer and the winners in bold.
 *
 * Tapping a votable answer calls onSelected with the poll eid, the answer eid and whether the tap
 * retracts the user's vote: with canRetractVote, tapping the answer the user voted for retracts
 * the vote; without it, that tap does nothing. Tapping another answer votes for it.
 */
class AnswersRenderer(
    view: View,
    private val stringProvider: StringProvider,
    private val onSelected: (pollEid: String, answerEid: String, isRetract: Boolean) -> Unit,
    private val canRetractVote: Boolean
) {

    private val answersLayout: LinearLayout = view.findViewById(R.id.pollAnswersLinearLayout)
    private val inflater = LayoutInflater.from(view.context)

    fun render(poll: HasPoll) {
        // Old rows are removed first, so a recycled holder does not stack rows from an earlier
        // poll.
        answersLayout.removeAllViews()
        // One flag for the whole poll: every row shows either its button or its result, never a
        // mix.
        val showResults = poll.hasUserVoted || poll.isEnded
        // While a changed vote is being sent, no other answer can be picked.
        val isSendingVote = poll.animateChanges == PollTileUiModel.PollAnimation.ChangingVote
        // The bars grow from zero after a vote, so the new result is seen arriving.
        val animateBars = poll.animateChanges == PollTileUiModel.PollAnimation.FirstVote ||
            poll.animateChanges == PollTileUiModel.PollAnimation.VoteChanged
        // Read once per render and used to tint every check.
        val networkColor = NetworkColors.getInstance().toolbarBgColor

        poll.answers.forEach { answer ->
            val answerView = inflater.inflate(R.layout.row_item_poll_answer, answersLayout, false)
            val answerButton = answerView.findViewById<Button>(R.id.answerButton)
            val resultLayout = answerView.findViewById<View>(R.id.answerResultLayout)
            answerButton.setVisible(!showResults)
            resultLayout.setVisible(showResults)

            if (showResults) {
                val titleTextView = answerView.findViewById<TextView>(R.id.answerTitleTextView)
                titleTextView.text = answer.title
                titleTextView.setTypeface(null, if (answer.winner) Typeface.BOLD else Typeface.NORMAL)
                answerView.findViewById<TextView>(R.id.answerPercentTextView).text =
                    stringProvider.getPollAnswerPercentage(answer.percent)

                val votedImageView = answerView.findViewById<TintedImageView>(R.id.userHasVotedImageView)
                votedImageView.setVisible(answer.hasUserVoted)
                votedImageView.setTintColor(networkColor)

                val bar = answerView.findViewById<View>(R.id.answerVotedBackgroundView)
                // With the pivot on the left edge, a scaled bar grows from the left instead of
                // from its middle.
                bar.pivotX = 0f
                // A percent of 40 gives a scale of 0.4, so the bar spans 40% of its full width;
                // 100 fills it.
                val share = answer.percent / 100f
                if (animateBars) {
                    ObjectAnimator.ofFloat(bar, View.SCALE_X, 0f, share).setDuration(BAR_ANIMATION_MS).start()
                } else {
                    bar.scaleX = share
                }
                // Result rows stay tappable, so a user who has voted can tap another answer to
                // change the vote.
                resultLayout.setOnClickListener { select(answer) }
                resultLayout.isEnabled = answer.isEnabled && !isSendingVote
            } else {
                answerButton.text = answer.title
                answerButton.isEnabled = answer.isEnabled && !isSendingVote
                answerButton.setOnClickListener { select(answer) }
            }
            answersLayout.addView(answerView)
        }
    }

    private fun select(answer: PollAnswerUiModel) {
        // Checked here as well as through isEnabled, so an answer the model disables never sends a
        // vote.
        if (!answer.isEnabled) return
        if (answer.hasUserVoted && !canRetractVote) return
        // hasUserVoted serves as the retract flag. If the user's vote is on A, tapping B sends
        // (poll, B, false), and with canRetractVote tapping A sends (poll, A, true).
        onSelected(answer.pollEid, answer.eid, answer.hasUserVoted)
    }

    private companion object {
        const val BAR_ANIMATION_MS = 300L
    }
}
