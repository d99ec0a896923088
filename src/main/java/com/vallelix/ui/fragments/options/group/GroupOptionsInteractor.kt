/*
 * Converts GroupOptionsAction events into GroupOptionsResult values for the view model. Actions
 * are moved to the IO scheduler and shared. Only LoadData is routed onward, to a processor that
 * asks the use case for the options of one group and network.
 */
package com.vallelix.ui.fragments.options.group

import com.vallelix.dagger.IoScheduler
import com.vallelix.usecase.GetGroupOptionsUseCase
import com.vallelix.viewmodel.rx.Interactor

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

class GroupOptionsInteractor(
    @IoScheduler private val ioScheduler: Scheduler,
    private val getGroupOptionsUseCase: GetGroupOptionsUseCase
) : Interactor<GroupOptionsAction, GroupOptionsResult> {

    override fun actionProcessor(): ObservableTransformer<in GroupOptionsAction, out GroupOptionsResult> =
        ObservableTransformer { actions ->
            actions.observeOn(ioScheduler)
                .publish { shared ->
                    Observable.merge(
                        listOf(
                            shared.ofType(GroupOptionsAction.LoadData::class.java)
                                .compose(loadGroupOptionsProcessor)
                        )
                    )
                }
        }

    private val loadGroupOptionsProcessor =
        ObservableTransformer<GroupOptionsAction.LoadData, GroupOptionsResult> { action ->
            action.flatMapMaybe {
                getGroupOptionsUseCase.execute(it.groupEid, it.networkEid)
                    .map<GroupOptionsResult> { groupOptions -> GroupOptionsResult.LoadSucceed(groupOptions) }

            }
        }
}
