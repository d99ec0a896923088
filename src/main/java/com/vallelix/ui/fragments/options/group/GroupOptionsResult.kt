/*
 * The outcome of loading a group's options: the domain options, which the reducer maps to rows.
 */
package com.vallelix.ui.fragments.options.group

import com.vallelix.model.domain.GroupOptionModel
import com.vallelix.viewmodel.rx.Result

sealed class GroupOptionsResult : Result {
    data class LoadSucceed(val groupOptions: List<GroupOptionModel>) : GroupOptionsResult()
}
