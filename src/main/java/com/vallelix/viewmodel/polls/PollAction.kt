/*
 * The poll detail screen's own actions; loadPoll posts the only one, LoadPollData.
 */
package com.vallelix.viewmodel.polls

import com.vallelix.viewmodel.rx.Action

sealed class PollAction : Action {
    /**
     * Loads the poll, marks it read and streams the stored copy.
     */
    data class LoadPollData(val networkEid: String, val pollEid: String) : PollAction()
}
