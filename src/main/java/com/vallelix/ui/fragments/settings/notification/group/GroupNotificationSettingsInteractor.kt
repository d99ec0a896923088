/*
 * Turns group notification-settings actions into result events by sending each action type through
 * its own reactive processor on the IO scheduler and merging their outputs. Page and search loads
 * store response metadata in the shared all-selected holder and report only whether more pages
 * exist. A Subscribe action joins the repository's groups for one collection with the set of group
 * eids whose toggle requests are running and the holder's all-selected map, then emits
 * ItemsLoaded. Single toggles add and remove their eid in that set. The configure-all path marks
 * the holder as in progress, then updates it or rolls it back. The load and configure chains turn
 * their errors into Error results rather than ending the merged stream.
 */
package com.vallelix.ui.fragments.settings.notification.group

import com.vallelix.dagger.IoScheduler
import com.vallelix.dagger.TimerScheduler
import com.vallelix.model.domain.GroupType
import com.vallelix.model.domain.GroupsCollectionType
import com.vallelix.model.domain.GroupsCollectionType.MY_BASIC_GROUPS_SEARCH
import com.vallelix.model.domain.GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED
import com.vallelix.model.domain.GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH
import com.vallelix.model.domain.GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED
import com.vallelix.model.domain.GroupsCollectionType.MY_DEPARTMENTS_SEARCH
import com.vallelix.model.domain.GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED
import com.vallelix.model.domain.LocalizedGroupType
import com.vallelix.model.domain.toLocalizedGroupType
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.ui.fragments.settings.notification.group.AllSelectedResult.DISABLED
import com.vallelix.ui.fragments.settings.notification.group.AllSelectedResult.ENABLED
import com.vallelix.ui.fragments.settings.notification.group.AllSelectedResult.IN_PROGRESS
import com.vallelix.ui.fragments.settings.notification.group.AllSelectedResult.NEUTRAL
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsAction.ConfigureAllNotifications
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsAction.DisableNotification
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsAction.EnableNotification
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsAction.LoadMore
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsAction.LoadTitle
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsAction.Subscribe
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsResult.HasMoreChanged
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsResult.ItemsLoaded
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsResult.LoadingFinished
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsResult.LoadingStarted
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsResult.NotificationDisabled
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsResult.NotificationEnabled
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsResult.TitleLoaded
import com.vallelix.usecase.ConfigureAllGroupNotificationsUseCase
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.GetGroupsUseCaseRx
import com.vallelix.usecase.SearchGroupsUseCase
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.util.concatWith
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.Observable.merge
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit.MILLISECONDS

/**
 * Its only state of its own is the in-progress eid set. All other state is read from or written to
 * the injected repository and GroupAllSelectedHolder.
 */
class GroupNotificationSettingsInteractor(
    private val groupRepository: GroupRepository,
    private val getGroupsUseCase: GetGroupsUseCaseRx,
    private val searchGroupsUseCase: SearchGroupsUseCase,
    private val configureGroupNotificationsUseCase: ConfigureGroupNotificationsUseCase,
    private val configureAllGroupNotificationsUseCase: ConfigureAllGroupNotificationsUseCase,
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
    private val groupAllSelectedHolder: GroupAllSelectedHolder,
    @TimerScheduler private val timerScheduler: Scheduler,
    @IoScheduler private val ioScheduler: Scheduler
) : Interactor<GroupNotificationSettingsAction, GroupNotificationSettingsResult> {
    /**
     * Starts as an empty set, so value!! in handleConfiguringNotification has a set to read.
     * Subscribers to the Subscribe chain also get a status set at once, before any toggle has run.
     */
    private val configureNotificationRequestsInProgress = BehaviorSubject.createDefault<Set<String>>(emptySet())

    /**
     * publish shares one upstream subscription among the six ofType branches, so each action
     * reaches exactly one processor once. observeOn moves all processing onto the IO scheduler,
     * including the synchronous getGroupTypeName calls.
     */
    override fun actionProcessor(): ObservableTransformer<in GroupNotificationSettingsAction, out GroupNotificationSettingsResult> {
        return ObservableTransformer<GroupNotificationSettingsAction, GroupNotificationSettingsResult> { actions ->
            actions.observeOn(ioScheduler).publish { shared ->
                merge(
                    listOf(
                        shared.ofType(LoadMore::class.java).compose(loadDataProcessor),
                        shared.ofType(Subscribe::class.java).compose(subscribeToDataProcessor),
                        shared.ofType(EnableNotification::class.java).compose(enableNotificationProcessor),
                        shared.ofType(DisableNotification::class.java).compose(disableNotificationProcessor),
                        shared.ofType(ConfigureAllNotifications::class.java).compose(enableAllNotificationsProcessor),
                        shared.ofType(LoadTitle::class.java).compose(titleProcessor),
                    )
                )
            }
        }
    }

// region Action Handlers

    private val loadDataProcessor: ObservableTransformer<LoadMore, GroupNotificationSettingsResult> =
        ObservableTransformer { actions ->
            actions.switchMap {
                // Search collection types go to the search use case with the query text. Every
                // other type goes to the paged getGroups use case. Because of switchMap, a newer
                // LoadMore disposes the previous request, so only the latest offset or query
                // finishes.
                val load = when (it.groupsType) {
                    MY_BASIC_GROUPS_SEARCH, MY_BUSINESS_UNITS_SEARCH, MY_DEPARTMENTS_SEARCH -> {
                        searchGroupsUseCase.execute(it.networkEid, it.search, it.offset, groupsType = it.groupsType)
                    }
                    else -> {
                        getGroupsUseCase.execute(it.networkEid, it.groupsType, offset = it.offset)
                    }
                }

                // Groups are not emitted from this chain; only hasMore is. A null meta leaves the
                // holder untouched. On success the sequence is LoadingStarted, HasMoreChanged,
                // then LoadingFinished 200 ms later on the timer scheduler. On failure it is
                // LoadingStarted then Error, and LoadingFinished is never emitted.
                load.doOnSuccess { groupsResponse ->
                    groupsResponse.meta?.let { meta ->
                        groupAllSelectedHolder.changeAllSelected(it.groupsType) { copy(meta = meta) }
                    }
                }
                    .map<GroupNotificationSettingsResult> { groupsResponse ->
                        HasMoreChanged(groupsResponse.hasMore)
                    }
                    .toObservable()
                    .startWith(LoadingStarted)
                    .concatWith(
                        just(LoadingFinished).delay(HIDE_LOADING_MORE_DELAY_MILLIS, MILLISECONDS, timerScheduler)
                    )
                    .onErrorReturn { GroupNotificationSettingsResult.Error(it) }
            }
        }

    /**
     * switchMap drops the previous collection's subscription when a new Subscribe arrives. Each
     * group is paired with the collection type it was observed for.
     */
    private val subscribeToDataProcessor: ObservableTransformer<Subscribe, GroupNotificationSettingsResult> =
        ObservableTransformer { actions ->
            actions.switchMap { subscribeAction ->
                val groupsObservable = groupRepository
                    .observeGroups(subscribeAction.groupsType)
                    .distinctUntilChanged()
                    .switchMap { groups ->
                        just(groups.map { Pair(it, subscribeAction.groupsType) })
                    }

                // Stays null for basic groups. Department and business-unit collections set their
                // GroupType string, which is used below to look up a localized title.
                var groupType: String? = null

                // Any collection type outside the six listed throws inside switchMap. This chain
                // has no onErrorReturn, so that exception reaches the merged result stream.
                when (subscribeAction.groupsType) {
                    MY_BASIC_GROUPS_SEARCH, MY_BASIC_GROUPS_STRUCTURED -> Unit
                    MY_DEPARTMENTS_SEARCH, MY_DEPARTMENTS_STRUCTURED -> {
                        groupType = GroupType.DEPARTMENT.type
                    }
                    MY_BUSINESS_UNITS_SEARCH, MY_BUSINESS_UNITS_STRUCTURED -> {
                        groupType = GroupType.BUSINESS_UNIT.type
                    }
                    else -> throw IllegalStateException("wrong groupType -> ${subscribeAction.groupsType}")
                }

                // The type name is resolved once per Subscribe, when the action is handled. It is
                // not looked up again when the groups or statuses change later.
                val groupTypeName = getGroupTypesUseCase.getGroupTypeName(subscribeAction.networkEid, groupType)
                val localizedGroupType = LocalizedGroupType.values().toLocalizedGroupType(groupTypeName)

                // The map destructures the group pairs, the running-request eid set and the
                // all-selected map. ItemsLoaded carries only this collection's entry from that
                // map, which is null when the holder has no entry for the type. The last
                // distinctUntilChanged drops an ItemsLoaded equal to the one before it.
                groupsObservable
                    .distinctUntilChanged()
                    .combineLatestWithTriple(
                        configureNotificationRequestsInProgress.distinctUntilChanged(),
                        groupAllSelectedHolder.allSelectedObservable
                    ).map { (items, statuses, allSelected) ->
                        ItemsLoaded(
                            items,
                            statuses,
                            subscribeAction.groupsType to allSelected[subscribeAction.groupsType],
                            localizedGroupType
                        )
                    }
                    .distinctUntilChanged()
            }
        }

    /**
     * flatMap keeps every enable request running, so each request clears its eid on complete or
     * error.
     */
    private val enableNotificationProcessor: ObservableTransformer<EnableNotification, GroupNotificationSettingsResult> =
        ObservableTransformer { actions ->
            actions.flatMap {
                // The true flag goes both to the use case and to the helper. The helper uses it to
                // choose NotificationEnabled and to adjust the holder's meta after success.
                handleConfiguringNotification(
                    configureGroupNotificationsUseCase.execute(it.networkEid, it.groupEid, true),
                    it.groupEid,
                    true,
                    it.groupsType
                )
            }
        }

    /**
     * The same flatMap rule applies here as for enable: a newer disable request runs alongside an
     * older one.
     */
    private val disableNotificationProcessor: ObservableTransformer<DisableNotification, GroupNotificationSettingsResult> =
        ObservableTransformer { actions ->
            actions.flatMap {
                // Mirrors the enable path with false. On success the holder meta is adjusted for a
                // disabled notification and NotificationDisabled is emitted.
                handleConfiguringNotification(
                    configureGroupNotificationsUseCase.execute(it.networkEid, it.groupEid, false),
                    it.groupEid,
                    false,
                    it.groupsType
                )
            }
        }

    /**
     * Uses switchMap, so a newer configure-all action disposes the chain of the previous one.
     */
    private val enableAllNotificationsProcessor: ObservableTransformer<ConfigureAllNotifications, GroupNotificationSettingsResult> =
        ObservableTransformer { actions ->
            actions.switchMap {
                // NEUTRAL or DISABLED gives true, which enables all. ENABLED or IN_PROGRESS gives
                // false, so a tap while the status is IN_PROGRESS asks to disable all.
                val shouldEnable = it.currentStatus == NEUTRAL || it.currentStatus == DISABLED
                // The action's type has to be one of the three structured collections, because
                // toParameter throws for every other type.
                val processor = configureAllGroupNotificationsUseCase.execute(
                    it.networkEid,
                    it.type.toParameter(),
                    shouldEnable
                )
                // The pre-tap status is passed along so the helper can compute the final toggle
                // state, or the rollback state if the request fails.
                handleConfiguringAllNotification(processor, it.type, it.currentStatus, shouldEnable)
            }
        }

    /**
     * map yields exactly one TitleLoaded per LoadTitle. It uses the same collection-to-GroupType
     * mapping as the Subscribe path, including the throw for unlisted types.
     */
    private val titleProcessor: ObservableTransformer<LoadTitle, GroupNotificationSettingsResult> =
        ObservableTransformer { actions ->
            actions.map {
                // This chain has no error handling, so the throw for an unlisted type ends the
                // merged stream.
                val groupType = when (it.groupsType) {
                    MY_BASIC_GROUPS_SEARCH, MY_BASIC_GROUPS_STRUCTURED -> null
                    MY_DEPARTMENTS_SEARCH, MY_DEPARTMENTS_STRUCTURED -> GroupType.DEPARTMENT.type
                    MY_BUSINESS_UNITS_SEARCH, MY_BUSINESS_UNITS_STRUCTURED -> GroupType.BUSINESS_UNIT.type
                    else -> throw IllegalStateException("wrong groupType -> ${it.groupsType}")
                }

                val groupTypeName = getGroupTypesUseCase.getGroupTypeName(it.networkEid, groupType)
                val localizedGroupType = LocalizedGroupType.values().toLocalizedGroupType(groupTypeName)
                TitleLoaded(localizedGroupType)
            }
        }

// endregion

// region Helpers

    private fun handleConfiguringNotification(
        completable: Completable,
        groupEid: String,
        isEnable: Boolean,
        type: GroupsCollectionType
    ): Observable<GroupNotificationSettingsResult> {
        // Read-modify-write on the subject's current value. For example, starting from {} the set
        // becomes {"g1"} on subscribe and {} again on completion. Since it is a set, two
        // overlapping requests for "g1" share one entry, and the first to finish removes it.
        val updateNotificationRequestsInProgress = { groupEid: String, inProgress: Boolean ->
            val currentState = configureNotificationRequestsInProgress.value!!
            val newState = if (inProgress) {
                currentState + groupEid
            } else {
                currentState - groupEid
            }
            configureNotificationRequestsInProgress.onNext(newState)
        }

        // On success the order is: mark in progress, clear the mark, adjust the holder meta, then
        // emit the Enabled or Disabled result. On error the mark is cleared and only Error is
        // emitted. The holder meta is not changed.
        return completable
            .doOnSubscribe { updateNotificationRequestsInProgress(groupEid, true) }
            .doOnComplete {
                updateNotificationRequestsInProgress(groupEid, false)
                groupAllSelectedHolder.changeAllSelected(type) { copy(meta = meta.withNotificationChanged(isEnable)) }
            }
            .doOnError { updateNotificationRequestsInProgress(groupEid, false) }
            .toObservable<GroupNotificationSettingsResult>()
            .concatWith(if (isEnable) NotificationEnabled else NotificationDisabled)
            .onErrorReturn { GroupNotificationSettingsResult.Error(it) }
    }

    /**
     * Drives the holder's all-selected state through three steps: mark in progress, then apply the
     * final state or roll back. On success it also flips every group's flag in the repository.
     */
    private fun handleConfiguringAllNotification(
        completable: Completable,
        type: GroupsCollectionType,
        result: AllSelectedResult,
        isEnable: Boolean,
    ): Observable<GroupNotificationSettingsResult> {
        // Runs only after the server call succeeds. It sets the notification flag of every stored
        // group in the collection to isEnable.
        val selectAllIndividuals = { groupsType: GroupsCollectionType ->
            groupRepository.updateAllNotifications(isEnable, groupsType)
        }
        // Applies toMetaWrapper using the status from before the tap, which also clears the
        // progress flag.
        val updateAllSelected = { groupsType: GroupsCollectionType ->
            groupAllSelectedHolder.changeAllSelected(groupsType) { toMetaWrapper(result, this) }
        }
        val setAllInProgress = { groupsType: GroupsCollectionType ->
            groupAllSelectedHolder.changeAllSelected(groupsType) { copy(inProgress = true) }
        }
        // Runs on error and restores a state derived from the pre-tap status, so the toggle does
        // not stay stuck in progress.
        val rollbackAllSelected = { groupsType: GroupsCollectionType ->
            groupAllSelectedHolder.changeAllSelected(groupsType) { rollback(result, this) }
        }
        // The startWith completable runs first. It sets inProgress, waits 200 ms on the timer
        // scheduler, and only then subscribes the server call. For example, on a tap at t=0 the
        // holder shows progress at 0 ms and the request starts at 200 ms.
        return completable
            .startWith(
                Completable.fromCallable { setAllInProgress(type) }
                    .delay(HIDE_LOADING_MORE_DELAY_MILLIS, MILLISECONDS, timerScheduler)
            )
            .doOnComplete {
                // The holder is updated before the repository. Both run only after the request
                // completes.
                updateAllSelected(type)
                selectAllIndividuals(type)
            }
            .doOnError {
                // After the rollback, onErrorReturn emits Error, so LoadingFinished is emitted
                // only when the request succeeds.
                rollbackAllSelected(type)
            }
            .toObservable<GroupNotificationSettingsResult>()
            .concatWith(LoadingFinished)
            .onErrorReturn { GroupNotificationSettingsResult.Error(it) }
    }

    /**
     * Builds the request parameter for the three structured collections. The business-unit
     * collection sends two comma-separated type names.
     */
    private fun GroupsCollectionType.toParameter(): String = when (this) {
        MY_BASIC_GROUPS_STRUCTURED -> "basic"
        MY_BUSINESS_UNITS_STRUCTURED -> "business_unit,local_department"
        MY_DEPARTMENTS_STRUCTURED -> "department"
        else -> throw IllegalArgumentException("shouldn't happen")
    }

    // State of the "all selected" toggle after configuring all notifications succeeded
    private fun toMetaWrapper(result: AllSelectedResult, wrapper: MetaWrapper): MetaWrapper = when (result) {
        // Here `result` is the status before the tap. NEUTRAL and DISABLED were switched on, yet
        // this branch uses min, while ENABLED and IN_PROGRESS were switched off and use max. The
        // progress flag is cleared in every case.
        NEUTRAL -> wrapper.copy(min(wrapper.meta), false)
        ENABLED -> wrapper.copy(max(wrapper.meta), false)
        DISABLED -> wrapper.copy(min(wrapper.meta), false)
        IN_PROGRESS -> wrapper.copy(max(wrapper.meta), false)
    }

    // State of the "all selected" toggle after configuring all notifications failed
    private fun rollback(result: AllSelectedResult, wrapper: MetaWrapper): MetaWrapper = when (result) {
        // A failed NEUTRAL or IN_PROGRESS toggle only clears the progress flag. ENABLED and
        // DISABLED are given explicit min/max metas and the flag is cleared.
        NEUTRAL -> wrapper.copy(inProgress = false)
        ENABLED -> wrapper.copy(min(wrapper.meta), false)
        DISABLED -> wrapper.copy(max(wrapper.meta), false)
        IN_PROGRESS -> wrapper.copy(inProgress = false)
    }

// endregion

    companion object {
        /**
         * One constant serves two purposes: the delay before LoadingFinished after a page load,
         * and the pause between marking configure-all as in progress and sending its request.
         */
        private const val HIDE_LOADING_MORE_DELAY_MILLIS = 200L
    }
}
