/*
 * Timeline vote callback that casts a vote at once but asks for confirmation before retracting
 * one. It is a plain (messageEid, answerEid, retract) function, so it can be handed around as a
 * lambda. RetractVoteListener reads fragment back from it to reach the view model, and Cancel just
 * closes the dialog.
 */
package com.vallelix.ui.fragments

import android.content.Context
import androidx.appcompat.app.AlertDialog
import nl.vallelix.mymolex.R

internal class VoteHandler(
    internal val fragment: TimelineFragment,
    private val context: Context
) : (String, String, Boolean) -> Unit {

    override fun invoke(messageEid: String, answerEid: String, retract: Boolean) {
        // answerEid is used only when casting a vote; a retraction needs only the message.
        if (!retract) {
            fragment.viewModel.vote(fragment.networkEid, messageEid, answerEid)
        } else {
            val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AppCompatAlertDialogStyle).apply {
                val confirmTitle = fragment.getString(R.string.CONFIRM_RETRACT_VOTE)
                setTitle(confirmTitle)
                val confirmDescription = fragment.getString(R.string.CONFIRM_RETRACT_VOTE_DESCRIPTION)
                setMessage(confirmDescription)
                val positiveTitle = fragment.getString(R.string.RETRACT)
                setPositiveButton(positiveTitle,
                    RetractVoteListener(this@VoteHandler, messageEid)
                )
                val negativeTitle = fragment.getString(R.string.ACTION_CANCEL)
                setNegativeButton(negativeTitle, null)
            }
            builder.create().show()
        }
    }
}
