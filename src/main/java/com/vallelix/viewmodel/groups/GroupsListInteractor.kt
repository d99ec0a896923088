/*
 * Turns list-screen actions into results. actionProcessor splits one shared action stream by type
 * and merges four processors. LoadData watches repository groups, tags each with a collection
 * type, and sometimes adds a business unit's departments or a department's parent unit. It pairs
 * the models with the set of groups that have a pending join or leave. LoadMore fetches a page
 * over the network and reports loading bounds and hasMore. Join and leave requests update that
 * pending set, which flows back into ItemsLoaded results.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.dagger.IoScheduler
import com.vallelix.dagger.TimerScheduler
import com.vallelix.model.domain.GroupModel
import com.vallelix.model.domain.GroupType
import com.vallelix.model.domain.GroupsCollectionType
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.usecase.GetGroupsUseCaseRx
import com.vallelix.usecase.GroupMetaModel
import com.vallelix.usecase.JoinGroupUseCaseRx
import com.vallelix.usecase.LeaveGroupUseCaseRx
import com.vallelix.usecase.SearchGroupsUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.util.concatWith
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class GroupsListInteractor constructor(
    private val getGroupsUseCase: GetGroupsUseCaseRx,
    private val searchGroupsUseCase: SearchGroupsUseCase,
    private val joinGroupUseCase: JoinGroupUseCaseRx,
    private val leaveGroupUseCase: LeaveGroupUseCaseRx,
    private val groupRepository: GroupRepository,
    @TimerScheduler private val timerScheduler: Scheduler,
    @IoScheduler private val ioScheduler: Scheduler
) : Interactor<GroupsListAction, GroupsListResult> {

    /**
     * Holds the eids of groups with a join or leave in flight. It starts as an empty set, so the
     * value read in handleGroupChangeRequest is present from the first call.
     */
    private val joinRequestsInProgress = BehaviorSubject.createDefault(setOf<String>())
    /**
     * switchMap drops the previous repository subscription when a new LoadData arrives. The inner
     * and outer distinctUntilChanged stop identical lists or results from being emitted again.
     */
    private val subscribeToDataProcessor = ObservableTransformer<GroupsListAction.LoadData, GroupsListResult> { actions ->
        actions.switchMap { action ->
            val groupsObservable = groupRepository.observeGroups(action.groupsType, action.parentEid)
                .distinctUntilChanged()
                .switchMap { groups ->
                    when {
                        // A list holding exactly one business unit is expanded with that unit's
                        // departments. The size check also makes groups.first() in
                        // loadDepartmentsForUnit non-empty.
                        action.groupsType == GroupsCollectionType.MY_BUSINESS_UNITS && groups.size == 1 -> {
                            loadDepartmentsForUnit(action, groups)
                        }

                        // A department list opened under a parent gets the parent unit placed
                        // before it. The non-null check is what the parentEid!! in
                        // loadUnitForDepartments relies on.
                        action.groupsType == GroupsCollectionType.MY_LOCAL_DEPARTMENTS && action.parentEid != null -> {
                            loadUnitForDepartments(action, groups)
                        }

                        else -> {
                            // Every other case tags each group with the requested collection type
                            // unchanged.
                            Observable.just(groups.map { it to action.groupsType })
                        }
                    }
                }
                .distinctUntilChanged()

            val joinRequestsObservable = joinRequestsInProgress.distinctUntilChanged()

            // Each pair of models and pending eids becomes one ItemsLoaded result.
            groupsObservable
                .combineLatestWithPair(joinRequestsObservable)
                .map<GroupsListResult> { (models, requests) -> GroupsListResult.ItemsLoaded(models, requests) }
        }.distinctUntilChanged()
    }
    /**
     * switchMap abandons an in-flight page load when another LoadMore arrives. A successful load
     * emits LoadingStarted, then HasMoreChanged, then LoadingFinished after 200 ms on
     * timerScheduler. On failure onErrorReturn ends the sequence with Error instead.
     */
    private val loadDataProcessor = ObservableTransformer<GroupsListAction.LoadMore, GroupsListResult> { actions ->
        actions.switchMap { action ->
            when (action.groupsType) {
                // Search pages use the query and offset only. parentEid and isAdmin are not passed
                // on this branch.
                GroupsCollectionType.SEARCH -> {
                    searchGroupsUseCase.execute(
                        networkEid = action.networkEid,
                        query = action.search,
                        offset = action.offset,
                        groupsType = GroupsCollectionType.SEARCH
                    )
                }
                else -> {
                    getGroupsUseCase.execute(
                        networkEid = action.networkEid,
                        groupsType = action.groupsType,
                        parentEid = action.parentEid,
                        isAdmin = action.isAdmin,
                        offset = action.offset
                    )
                }
            }
                .map<GroupsListResult> { GroupsListResult.HasMoreChanged(it.hasMore) }
                .toObservable()
                .startWith(GroupsListResult.LoadingStarted)
                .concatWith(
                    Observable.just(GroupsListResult.LoadingFinished)
                        .delay(200, TimeUnit.MILLISECONDS, timerScheduler)
                )
                .onErrorReturn { GroupsListResult.Error(it) }
        }

    }
    /**
     * flatMap lets each join run to its end when another arrives, so its doOnComplete/doOnError
     * always remove that eid from the in-progress set.
     */
    private val joinGroupProcessor = ObservableTransformer<GroupsListAction.JoinGroup, GroupsListResult> { actions ->
        actions.flatMap { action ->
            handleGroupChangeRequest(
                completable = joinGroupUseCase.execute(action.networkEid, action.groupEid),
                groupEid = action.groupEid,
                type = action.groupType,
                isJoinAction = true
            )
        }
    }
    /**
     * Like joins, leaves run concurrently through flatMap, so each one clears its own eid from the
     * pending set when it finishes.
     */
    private val leaveGroupProcessor = ObservableTransformer<GroupsListAction.LeaveGroup, GroupsListResult> { actions ->
        actions.flatMap { action ->
            handleGroupChangeRequest(
                completable = leaveGroupUseCase.execute(action.networkEid, action.groupEid),
                groupEid = action.groupEid,
                type = action.groupType,
                isJoinAction = false
            )
        }
    }

    /**
     * observeOn moves all action handling onto ioScheduler. publish gives the four ofType branches
     * a single shared subscription to the upstream actions.
     */
    override fun actionProcessor(): ObservableTransformer<in GroupsListAction, out GroupsListResult> {
        return ObservableTransformer { actions ->
            actions.observeOn(ioScheduler).publish { shared ->
                Observable.merge(
                    listOf(
                        shared.ofType(GroupsListAction.LoadMore::class.java).compose(loadDataProcessor),
                        shared.ofType(GroupsListAction.LoadData::class.java).compose(subscribeToDataProcessor),
                        shared.ofType(GroupsListAction.JoinGroup::class.java).compose(joinGroupProcessor),
                        shared.ofType(GroupsListAction.LeaveGroup::class.java).compose(leaveGroupProcessor)
                    )
                )
            }
        }
    }

    /**
     * Marks the group pending on subscribe and clears it on completion or error, then emits one
     * outcome. Example: joining PRIVATE group "g1" moves the set from {} to {"g1"} and back to {},
     * then emits RequestedMembershipGroup.
     */
    internal fun handleGroupChangeRequest(
        completable: Completable,
        groupEid: String,
        type: GroupType,
        isJoinAction: Boolean ): Observable<GroupsListResult> {
        val updateJoinRequestProgressStatus = { groupId: String, isInProgress: Boolean ->
            val currentRequests = joinRequestsInProgress.value!!
            joinRequestsInProgress.onNext(
                if (isInProgress) currentRequests + groupId
                else currentRequests - groupId
            )
        }
        // A Completable turned into an Observable emits no items, only a terminal event. The only
        // success item is therefore postCallback.
        val preCallback: Observable<GroupsListResult> = completable.doOnSubscribe { updateJoinRequestProgressStatus(groupEid, true) }
            .doOnComplete { updateJoinRequestProgressStatus(groupEid, false) }
            .doOnError { updateJoinRequestProgressStatus(groupEid, false) }
            .toObservable()
        // A leave always yields LeftGroup, whatever the type. A join yields
        // RequestedMembershipGroup for PRIVATE or RESTRICTED groups and JoinedGroup for any other
        // type.
        val postCallback: GroupsListResult = when {
            !isJoinAction -> GroupsListResult.LeftGroup
            type == GroupType.PRIVATE || type == GroupType.RESTRICTED -> GroupsListResult.RequestedMembershipGroup
            else -> GroupsListResult.JoinedGroup
        }
        // If the completable fails, concat never reaches postCallback, and Error is emitted in its
        // place.
        return preCallback
            .concatWith(postCallback)
            .onErrorReturn { GroupsListResult.Error(it) }
    }

    /**
     * Fetches the departments of the single unit, with isAdmin true only when the role string
     * equals "admin". A failed fetch becomes GroupMetaModel(true), so the stored departments are
     * still observed. Example: unit U with stored D1 and D2 yields [(U, MY_BUSINESS_UNITS), (D1,
     * MY_LOCAL_DEPARTMENTS), (D2, MY_LOCAL_DEPARTMENTS)].
     */
    internal fun loadDepartmentsForUnit(
        data: GroupsListAction.LoadData,
        groups: List<GroupModel> ): Observable<List<Pair<GroupModel, GroupsCollectionType>>> =
        getGroupsUseCase
            .execute(
                networkEid = data.networkEid,
                groupsType = GroupsCollectionType.MY_LOCAL_DEPARTMENTS,
                parentEid = groups.first().eid,
                isAdmin = groups.first().endUserMetadata?.role == "admin"
            )
            .onErrorReturn { GroupMetaModel(true) }
            .flatMapObservable {
                // Repository observation starts only after the fetch has succeeded or fallen back.
                // Later changes to the stored departments re-emit the combined list.
                groupRepository.observeGroups(GroupsCollectionType.MY_LOCAL_DEPARTMENTS, groups.first().eid)
            }
            .map { departments ->
                groups.map { it to GroupsCollectionType.MY_BUSINESS_UNITS } +
                    departments.map { it to GroupsCollectionType.MY_LOCAL_DEPARTMENTS }
            }

    /**
     * If the parent unit is absent, toNullable gives null and only the tagged departments are
     * emitted.
     */
    internal fun loadUnitForDepartments(
        data: GroupsListAction.LoadData,
        list: List<GroupModel> ): Observable<List<Pair<GroupModel, GroupsCollectionType>>> {
        return groupRepository
            .observeGroup(data.parentEid!!)
            .map { unit ->
                val unitModels = unit.toNullable()?.let { listOf(it to GroupsCollectionType.MY_BUSINESS_UNITS) }.orEmpty()
                unitModels + list.map { it to GroupsCollectionType.MY_LOCAL_DEPARTMENTS }
            }
    }
}
