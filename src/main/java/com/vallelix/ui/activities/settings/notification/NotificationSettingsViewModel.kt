/*
 * Holds the state of one settings screen and turns user input into actions. The fragment calls
 * init once with its arguments, which posts Subscribe and Load. The base class is given the
 * computation scheduler for reducing results and the UI scheduler for delivering states.
 * stateReducer rebuilds the rows through the mapper and keeps the last NotificationsSubscribed
 * result in the state, so the rows can be rebuilt when a save starts or ends without waiting for
 * new data.
 */
package com.vallelix.ui.activities.settings.notification

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.usecase.model.notification.NotificationSettings
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

/**
 * What a notification settings screen shows. isLoaded turns true with the first rows; isChanging
 * holds while a switch or privacy change is being saved.
 */
data class NotificationSettingsState(
    val items: List<NotificationSettingUiModel>,
    val isLoaded: Boolean,
    val isChanging: Boolean,
    val error: OneShot<Throwable>,
    val lastSubscribed: NotificationSettingsResult.NotificationsSubscribed?
) : UiStateWithId by UiStateWithIdDelegate()

class NotificationSettingsViewModel(
    interactor: NotificationSettingsInteractor,
    private val notificationSettingMapper: NotificationSettingMapper,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler
) : RxViewModel<NotificationSettingsAction, NotificationSettingsResult, NotificationSettingsState>(
    interactor = interactor,
    uiScheduler = uiScheduler,
    reduceScheduler = computationScheduler
) {

    private lateinit var networkEid: String

    private var settingsType: SettingsType? = null

    /**
     * A fresh screen starts empty and not loaded, which keeps the fragment from setting items
     * before the first subscription.
     */
    override fun getDefaultState() = NotificationSettingsState(
        items = emptyList(),
        isLoaded = false,
        isChanging = false,
        error = OneShot.empty(),
        lastSubscribed = null
    )

    override fun stateReducer(): (NotificationSettingsState, NotificationSettingsResult) -> NotificationSettingsState =
        { state, result ->
            when (result) {
                is NotificationSettingsResult.NotificationsSubscribed -> state.copy(
                    items = notificationSettingMapper.toUiModels(result, state.isChanging),
                    isLoaded = true,
                    lastSubscribed = result
                )
                NotificationSettingsResult.SettingStarted -> state.withChanging(true)
                NotificationSettingsResult.SettingChanged -> state.withChanging(false)
                // A failed change puts the stored values back on screen, since the rows are
                // rebuilt from the last subscribed values.
                is NotificationSettingsResult.Error -> state.withChanging(false).copy(error = OneShot(result.error))
            }
        }

    /**
     * Example: SettingStarted after a subscription rebuilds the rows from lastSubscribed with
     * isChanging true. If it arrives before any subscription, lastSubscribed is null and the items
     * stay as they were.
     */
    private fun NotificationSettingsState.withChanging(isChanging: Boolean): NotificationSettingsState = copy(
        isChanging = isChanging,
        items = lastSubscribed?.let { notificationSettingMapper.toUiModels(it, isChanging) } ?: items
    )

    /**
     * Starts observing the screen and fetches its channel's settings; call once per screen.
     */
    fun init(screen: SettingsScreen, networkEid: String, settingsType: SettingsType?) {
        // The view model outlives configuration changes; only its first init starts the streams.
        if (::networkEid.isInitialized) return
        // refresh and onSettingChanged read these fields later. Calling refresh before init
        // throws, because networkEid is still unset.
        this.networkEid = networkEid
        this.settingsType = settingsType
        // Subscribe goes first, so observation is in place before Load fetches the settings.
        postAction(NotificationSettingsAction.Subscribe(screen, networkEid, settingsType))
        postAction(NotificationSettingsAction.Load(networkEid, settingsType))
    }

    fun refresh() {
        postAction(NotificationSettingsAction.Load(networkEid, settingsType))
    }

    /**
     * Switches exist only on screens of a channel, so settingsType is set whenever one is changed.
     */
    fun onSettingChanged(item: NotificationItem, checked: Boolean) {
        // A null type, as on the overview screen, drops the toggle without posting anything.
        val type = settingsType ?: return
        postAction(NotificationSettingsAction.ChangeSetting(networkEid, type, item, checked))
    }

    /**
     * Unlike ChangeSetting, this carries only the level, so it is posted on any screen, including
     * screens with no settingsType.
     */
    fun onPrivacyLevelSelected(level: NotificationSettings.PrivacyLevel) {
        postAction(NotificationSettingsAction.ChangePrivacyLevel(level))
    }

    /**
     * Both the screen and settingsType go to the mapper, so the same screen reached from a
     * different channel may get a different title.
     */
    fun getTitle(screen: SettingsScreen): String = notificationSettingMapper.toTitle(screen, settingsType)
}
