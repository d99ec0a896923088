/*
 * Confirm-button listener that retracts the vote on the given message through the timeline
 * fragment's view model, for its current network.
 */
package com.vallelix.ui.fragments

import android.content.DialogInterface

internal class RetractVoteListener(
    private val handler: VoteHandler,
    private val messageEid: String
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        handler.fragment.viewModel.retractVote(handler.fragment.networkEid, messageEid)
    }
}
