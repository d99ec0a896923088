/*
 * Drives the group options sheet. loadData posts a LoadData action, and the interactor answers
 * with results. The reducer runs on the computation scheduler and replaces the listed options with
 * mapped UI rows, starting from an empty list.
 */
package com.vallelix.ui.fragments.options.group

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

class GroupOptionsViewModel(
    interactor: GroupOptionsInteractor,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler,
    private val groupOptionsMapper: GroupOptionsMapper
) : RxViewModel<GroupOptionsAction, GroupOptionsResult, GroupOptionsState>(
    interactor = interactor,
    uiScheduler = uiScheduler,
    reduceScheduler = computationScheduler
) {
    override fun getDefaultState() = GroupOptionsState(emptyList())

    override fun stateReducer(): (GroupOptionsState, GroupOptionsResult) -> GroupOptionsState = { state, result ->
        when (result) {
            is GroupOptionsResult.LoadSucceed ->
                state.copy(options = result.groupOptions.map { groupOptionsMapper.mapGroupOption(it) })
        }
    }

    fun loadData(groupEid: String, networkEid: String) {
        postAction(GroupOptionsAction.LoadData(groupEid, networkEid))
    }
}
