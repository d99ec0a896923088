/*
 * The single request of the edit history screen: load one message's versions.
 */
package com.vallelix.viewmodel.edithistory

import com.vallelix.viewmodel.rx.Action

sealed class EditHistoryAction : Action {
    data class LoadData(val networkEid: String, val messageEid: String) : EditHistoryAction()
}
