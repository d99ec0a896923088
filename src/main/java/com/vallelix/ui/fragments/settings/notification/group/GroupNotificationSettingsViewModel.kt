/*
 * Keeps the state of the group notification settings list and turns taps into interactor actions.
 * init records the network and collection, then starts the subscription, the title load and,
 * outside search, the first page. loadMore, search, onHeaderClicked and onItemActionClicked post
 * further actions built from those stored values. Results come back through stateReducer, which
 * runs on the computation scheduler and rebuilds rows with NotificationSettingMapper. init must
 * run before any other method, since all of them read the lateinit fields it sets.
 */
package com.vallelix.ui.fragments.settings.notification.group

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.model.domain.GroupsCollectionType
import com.vallelix.ui.activities.settings.notification.NotificationSettingMapper
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

/**
 * What the group notification list shows. itemCount counts the groups only, for paging.
 */
data class GroupNotificationSettingsState(
    val items: List<GroupNotificationUiModel>,
    val itemCount: Int,
    val title: String?,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val isLoaded: Boolean,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()

class GroupNotificationSettingsViewModel(
    interactor: GroupNotificationSettingsInteractor,
    private val notificationSettingMapper: NotificationSettingMapper,
    @UiScheduler uischeduler: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler
) : RxViewModel<GroupNotificationSettingsAction, GroupNotificationSettingsResult, GroupNotificationSettingsState>(
    interactor = interactor,
    uiScheduler = uischeduler,
    reduceScheduler = computationScheduler
) {

    /**
     * Set once by init. Reading it before init throws UninitializedPropertyAccessException, and
     * whether it is set is what marks init as done.
     */
    private lateinit var networkEid: String

    private lateinit var groupsType: GroupsCollectionType

    /**
     * The current search term, sent with every page request so that paging after a search keeps
     * the filter.
     */
    private var search: String = ""

    /**
     * hasMore starts as true so the first page can be requested before any HasMoreChanged arrives.
     */
    override fun getDefaultState() = GroupNotificationSettingsState(
        items = emptyList(),
        itemCount = 0,
        title = null,
        isLoading = false,
        hasMore = true,
        isLoaded = false,
        error = OneShot.empty()
    )

    /**
     * ItemsLoaded replaces the whole list rather than appending to it. It marks the list as loaded
     * without touching isLoading, which only LoadingStarted, LoadingFinished and Error change.
     */
    override fun stateReducer(): (GroupNotificationSettingsState, GroupNotificationSettingsResult) -> GroupNotificationSettingsState =
        { state, result ->
            when (result) {
                is GroupNotificationSettingsResult.ItemsLoaded -> state.copy(
                    items = notificationSettingMapper.toGroupUiModels(result),
                    itemCount = result.items.size,
                    isLoaded = true
                )
                is GroupNotificationSettingsResult.HasMoreChanged -> state.copy(hasMore = result.hasMore)
                is GroupNotificationSettingsResult.TitleLoaded ->
                    state.copy(title = notificationSettingMapper.toGroupsTitle(result.localizedGroupType))
                GroupNotificationSettingsResult.LoadingStarted -> state.copy(isLoading = true)
                // LoadingFinished also sets isLoaded, so a load that ends without any ItemsLoaded
                // still counts as loaded.
                GroupNotificationSettingsResult.LoadingFinished -> state.copy(isLoading = false, isLoaded = true)
                // The list already shows the new state; the repository sends the change.
                GroupNotificationSettingsResult.NotificationEnabled -> state
                GroupNotificationSettingsResult.NotificationDisabled -> state
                is GroupNotificationSettingsResult.Error -> state.copy(isLoading = false, error = OneShot(result.error))
            }
        }

    /**
     * Search collections wait for a search term before loading; the others load their first page.
     */
    fun init(networkEid: String, groupsType: GroupsCollectionType, isSearch: Boolean) {
        // The view model outlives configuration changes; only its first init starts the streams.
        if (::networkEid.isInitialized) return
        this.networkEid = networkEid
        this.groupsType = groupsType
        postAction(GroupNotificationSettingsAction.Subscribe(networkEid, groupsType))
        postAction(GroupNotificationSettingsAction.LoadTitle(networkEid, groupsType))
        // A search collection loads nothing until search is called with a term.
        if (!isSearch) {
            loadMore(0)
        }
    }

    fun loadMore(offset: Int) {
        // Example: after search("ab"), loadMore(20) posts LoadMore carrying the search "ab" and
        // the offset 20.
        postAction(GroupNotificationSettingsAction.LoadMore(networkEid, groupsType, search, offset))
    }

    fun search(search: String) {
        // The term is stored before the reload so that later loadMore calls reuse it; offset 0
        // requests again from the first item.
        this.search = search
        loadMore(0)
    }

    fun onHeaderClicked(header: GroupNotificationUiModel.GroupNotificationHeaderUiModel) {
        // A bulk change that is still running is not started again.
        if (header.allSelectedResult == AllSelectedResult.IN_PROGRESS) return
        // The action carries the header's current result, so it records whether the collection was
        // all on, all off or mixed when the header was tapped.
        postAction(
            GroupNotificationSettingsAction.ConfigureAllNotifications(networkEid, header.groupsType, header.allSelectedResult)
        )
    }

    fun onItemActionClicked(item: GroupNotificationUiModel.GroupNotificationItemUiModel) {
        // A row that is still changing ignores taps. An ENABLED row is switched off, and DISABLED
        // or NEUTRAL rows are switched on.
        when (item.notificationStatus) {
            GroupNotificationUiModel.NotificationStatus.IN_PROGRESS -> Unit
            GroupNotificationUiModel.NotificationStatus.ENABLED ->
                postAction(GroupNotificationSettingsAction.DisableNotification(networkEid, item.eid, item.groupsType))
            else ->
                postAction(GroupNotificationSettingsAction.EnableNotification(networkEid, item.eid, item.groupsType))
        }
    }
}
