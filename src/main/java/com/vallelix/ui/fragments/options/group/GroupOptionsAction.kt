/*
 * Requests loading the options of one group within one network.
 */
package com.vallelix.ui.fragments.options.group

import com.vallelix.viewmodel.rx.Action

sealed class GroupOptionsAction : Action {
    data class LoadData(val groupEid: String, val networkEid: String) : GroupOptionsAction()
}
