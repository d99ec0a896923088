/*
 * Turns notification-settings actions into results for one settings screen, using RxJava streams.
 * actionProcessor moves incoming actions onto the IO scheduler, splits them by action type into
 * four processors and merges what they emit. Subscribe builds a live stream that combines the
 * stored item values, the section list for the screen and an optional privacy level. Load runs the
 * load use cases and reports only failures. ChangeSetting and ChangePrivacyLevel emit
 * SettingStarted, run the write and turn any failure into an Error result, so one failed action
 * does not end the merged stream.
 */
package com.vallelix.ui.activities.settings.notification

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Device.PrivacyLevel
import com.vallelix.model.Network
import com.vallelix.model.UserSettings
import com.vallelix.model.domain.GroupType
import com.vallelix.model.domain.LocalizedGroupType
import com.vallelix.model.domain.toLocalizedGroupType
import com.vallelix.storage.repository.SettingsRepository
import com.vallelix.ui.activities.settings.notification.NotificationItem.NEW_UPDATE_ON_TIMELINE
import com.vallelix.ui.activities.settings.notification.NotificationSection.BUSINESS_UNITS
import com.vallelix.ui.activities.settings.notification.NotificationSection.CONVERSATIONS
import com.vallelix.ui.activities.settings.notification.NotificationSection.DEPARTMENTS
import com.vallelix.ui.activities.settings.notification.NotificationSection.DND
import com.vallelix.ui.activities.settings.notification.NotificationSection.EMAIL_NOTIFICATIONS
import com.vallelix.ui.activities.settings.notification.NotificationSection.GROUPS
import com.vallelix.ui.activities.settings.notification.NotificationSettingsAction.ChangePrivacyLevel
import com.vallelix.ui.activities.settings.notification.NotificationSettingsAction.ChangeSetting
import com.vallelix.ui.activities.settings.notification.NotificationSettingsAction.Load
import com.vallelix.ui.activities.settings.notification.NotificationSettingsAction.Subscribe
import com.vallelix.ui.activities.settings.notification.NotificationSettingsResult.NotificationsSubscribed
import com.vallelix.ui.activities.settings.notification.NotificationSettingsResult.SettingChanged
import com.vallelix.ui.activities.settings.notification.NotificationSettingsResult.SettingStarted
import com.vallelix.ui.activities.settings.notification.SettingsScreen.CONVERSATION
import com.vallelix.ui.activities.settings.notification.SettingsScreen.NETWORK
import com.vallelix.ui.activities.settings.notification.SettingsScreen.NOTIFICATIONS
import com.vallelix.ui.activities.settings.notification.SettingsScreen.PUSH_NOTIFICATIONS
import com.vallelix.ui.activities.settings.notification.SettingsScreen.UPDATES
import com.vallelix.ui.activities.settings.notification.SettingsType.EMAIL
import com.vallelix.ui.activities.settings.notification.SettingsType.NOTIFICATION
import com.vallelix.usecase.ChangePrivacyLevelUseCase
import com.vallelix.usecase.ChangePushNotificationSettingUseCase
import com.vallelix.usecase.ChangeUserNotificationSettingUseCase
import com.vallelix.usecase.GetDeviceIdUseCase
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.usecase.LoadPushNotificationSettingsUseCase
import com.vallelix.usecase.LoadUserSettingsUseCase
import com.vallelix.usecase.model.notification.NotificationSettings
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.util.concatWith
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Holds no mutable state of its own. Each processor is a val built once at construction, and
 * actionProcessor reads these vals only when it is invoked, after they are initialised.
 */
class NotificationSettingsInteractor(
    internal val changePushSettingsUseCase: ChangePushNotificationSettingUseCase,
    internal val changePrivacyLevelUseCase: ChangePrivacyLevelUseCase,
    internal val changeUserNotificationSettingUseCase: ChangeUserNotificationSettingUseCase,
    internal val loadPushNotificationSettingsUseCase: LoadPushNotificationSettingsUseCase,
    internal val loadUserSettingsUseCase: LoadUserSettingsUseCase,
    internal val settingsRepository: SettingsRepository,
    private val getNetworkUseCase: GetNetworkUseCase,
    internal val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
    @IoScheduler internal val ioScheduler: Scheduler
) : Interactor<NotificationSettingsAction, NotificationSettingsResult> {
    /**
     * publish gives the four ofType branches one shared upstream subscription, so the action
     * source is not subscribed to four times. observeOn means every processor below, including the
     * network lookups, runs on ioScheduler.
     */
    override fun actionProcessor() = ObservableTransformer<NotificationSettingsAction,
        NotificationSettingsResult> { actions ->
        actions.observeOn(ioScheduler).publish { shared ->
            Observable.merge(listOf(
                shared.ofType(Subscribe::class.java).compose(subscribeProcessor),
                shared.ofType(Load::class.java).compose(loadNotificationSettingsProcessor),
                shared.ofType(ChangeSetting::class.java).compose(changeSettingProcessor),
                shared.ofType(ChangePrivacyLevel::class.java).compose(changePrivacyLevelProcessor)
            ))
        }
    }

    /**
     * ignoreElement drops whatever was loaded, so a successful Load emits no result and simply
     * completes. Only a failure reaches downstream, as an Error. flatMap lets several loads run at
     * the same time.
     */
    internal val loadNotificationSettingsProcessor =
        ObservableTransformer<Load, NotificationSettingsResult> { actions ->
            actions.flatMap {
                when (it.settingsType) {
                    EMAIL -> loadUserSettingsUseCase.execute(it.networkEid)
                        .ignoreElement()
                        .toObservable<NotificationSettingsResult>()
                        .onErrorReturn(NotificationSettingsResult::Error)
                    // The device id has to be fetched first, because the push settings load needs
                    // it together with the network eid.
                    NOTIFICATION -> getDeviceIdUseCase.execute()
                        .flatMapCompletable { deviceId ->
                            loadPushNotificationSettingsUseCase.execute(it.networkEid, deviceId)
                        }.toObservable<NotificationSettingsResult>()
                        .onErrorReturn(NotificationSettingsResult::Error)
                    // A Load without a settings type does nothing and completes at once.
                    null -> Observable.empty()
                }
            }
        }

    internal val subscribeProcessor = ObservableTransformer<Subscribe, NotificationSettingsResult> { actions ->
        actions.flatMap {
            // The items to watch come from screenToItems. A screen with no entry observes an empty
            // list, so it still gets a subscription with no items.
            val separators = when (it.settingsType) {
                NOTIFICATION -> settingsRepository.observePushNotifications(screenToItems[it.screen] ?: emptyList())
                    .distinctUntilChanged()
                EMAIL -> settingsRepository.observeEmailNotifications(screenToItems[it.screen] ?: emptyList())
                    .distinctUntilChanged()
                // With no settings type, one empty item list is emitted, so the combined stream
                // below can still fire once.
                null -> Observable.just(emptyList())
            }

            // observeSections is a Single, so this branch emits exactly once and then completes.
            // Because of that, later changes only come from the item and privacy-level streams.
            val sections = observeSections(it.screen, it.networkEid, it.settingsType).toObservable()
            // Optional is used because an RxJava 2 Observable cannot emit null. toNullable below
            // turns it back into null for screens without a privacy level.
            val privacyLevel = observePrivacyLevel(it.screen).distinctUntilChanged()
            // A NotificationsSubscribed result appears only after all three sources have produced
            // a value. The distinctUntilChanged here drops triples that are equal to the previous
            // one.
            separators
                .combineLatestWithTriple(sections, privacyLevel)
                .distinctUntilChanged()
                .map { (items, sections, privacyLevel) ->
                    NotificationsSubscribed(
                        it.screen,
                        items,
                        sections,
                        privacyLevel.toNullable()
                    )
                }
        }
    }

    internal val changeSettingProcessor = ObservableTransformer<ChangeSetting, NotificationSettingsResult> { actions ->
        actions.flatMap {
            // Unlike Load and Subscribe, this when has no null branch, so ChangeSetting must
            // always carry a settings type.
            val action = when (it.settingsType) {
                NOTIFICATION -> when (it.item) {
                    // Timeline updates are stored as a user setting with the mobile target
                    NEW_UPDATE_ON_TIMELINE -> changeUserNotificationSettingUseCase.execute(
                        it.networkEid, UserSettings.NotificationTarget.MOBILE, it.item, it.checked
                    )
                    else -> changePushSettingsUseCase.execute(it.item, it.checked)
                }
                // Email items, timeline included, are written as user settings with the EMAIL
                // target. The network eid selects the network.
                EMAIL -> changeUserNotificationSettingUseCase.execute(
                    it.networkEid, UserSettings.NotificationTarget.EMAIL, it.item, it.checked
                )
            }

            // startWith puts SettingStarted ahead of the write, so it appears before the change
            // finishes. An error becomes a single Error result that completes this inner stream,
            // so later ChangeSetting actions are still processed.
            concatWith(
                action.toObservable<NotificationSettingsResult>().startWith(SettingStarted),
                SettingChanged
            ).onErrorReturn(NotificationSettingsResult::Error)
        }
    }

    /**
     * A failed privacy change becomes an Error result instead of ending the merged stream.
     */
    internal val changePrivacyLevelProcessor =
        ObservableTransformer<ChangePrivacyLevel, NotificationSettingsResult> { actions ->
            actions.flatMap {
                // The level is converted by toModel before the use case sees it. For example,
                // SHOW_AUTHOR becomes MEDIUM.
                concatWith(
                    changePrivacyLevelUseCase.execute(it.level.toModel()).toObservable<NotificationSettingsResult>()
                        .startWith(SettingStarted),
                    SettingChanged
                ).onErrorReturn(NotificationSettingsResult::Error)
            }
        }

    /**
     * Collects the sections for a screen into one list with toList. A screen that produces no
     * sections still yields an empty list rather than no value. That matters because
     * subscribeProcessor waits for this value before it emits anything.
     */
    internal fun observeSections(
        screen: SettingsScreen,
        networkEid: String,
        settingsType: SettingsType?
    ): Single<List<NotificationSectionModel>> =
            Observable.just(screen).flatMap {
                when(it) {
                    // Conversation and network screens show no sections, so they get an empty
                    // list.
                    CONVERSATION -> Observable.empty()
                    NETWORK -> Observable.empty()
                    NOTIFICATIONS -> Observable.fromArray(
                        NotificationSection.PUSH_NOTIFICATIONS,
                        EMAIL_NOTIFICATIONS,
                        DND
                    ).map { section -> NotificationSectionModel(section, null) }
                    PUSH_NOTIFICATIONS -> Observable.fromArray(
                        NotificationSection.UPDATES,
                        CONVERSATIONS,
                        NotificationSection.NETWORK
                    ).map { section -> NotificationSectionModel(section, null) }
                    // The email screen lists the same three sections as the push screen, each with
                    // no group type label.
                    SettingsScreen.EMAIL -> Observable.fromArray(
                        NotificationSection.UPDATES,
                        CONVERSATIONS,
                        NotificationSection.NETWORK
                    ).map { section -> NotificationSectionModel(section, null) }
                    // Only the updates screen depends on the network and the settings type.
                    UPDATES -> getUpdatesObservable(networkEid, settingsType)
                }
            }.toList()

    private fun getUpdatesObservable(networkEid: String, type: SettingsType?): Observable<NotificationSectionModel> {
        return when (type) {
            // Candidate sections keep this order after filtering. For a non-enterprise network,
            // only GROUPS remains.
            NOTIFICATION -> Observable.fromArray(BUSINESS_UNITS, DEPARTMENTS, GROUPS)
                .filter {
                    // The network is looked up once for each candidate, so three times in all. A
                    // missing network counts as not enterprise, which hides business units and
                    // departments.
                    val network = getNetworkUseCase.getNetwork(networkEid)
                    val isEnterpriseNetwork = network?.subscriptionType == Network.Subscription.Type.ENTERPRISE

                    isEnterpriseNetwork || (it != BUSINESS_UNITS && it != DEPARTMENTS)
                }
                .map {
                    // Only departments and business units map to a group type. GROUPS gets null,
                    // and its section model then carries no localized label.
                    val groupType = when (it) {
                        DEPARTMENTS -> GroupType.DEPARTMENT.type
                        BUSINESS_UNITS -> GroupType.BUSINESS_UNIT.type
                        else -> null
                    }

                    NotificationSectionModel(
                        it,
                        groupType?.let {
                            // Looks up this network's name for the group type and matches it
                            // against the LocalizedGroupType values to get the label.
                            toLocalizedGroupType(
                                LocalizedGroupType.values(),
                                getGroupTypesUseCase.getGroupTypeName(networkEid, it)
                            )
                        }
                    )
                }
            // Email updates and an unknown type both show no sections on the updates screen.
            EMAIL -> Observable.empty()
            null -> Observable.empty()
        }
    }

    // Only the push notifications screen shows a privacy level
    internal fun observePrivacyLevel(screen: SettingsScreen): Observable<Optional<PrivacyLevel>> =
        settingsRepository.observePrivacyLevel().map { privacyLevel ->
            when (screen) {
                // Every other screen maps each repository value to an empty Optional. The
                // subscription therefore still emits each time the stored level changes.
                PUSH_NOTIFICATIONS -> privacyLevel
                else -> null
            }.toOptional()
        }

    /**
     * The order is reversed: showing less in a notification means a higher privacy level.
     * SHOW_NOTHING maps to HIGH and SHOW_ALL to LOW. The when covers every constant without an
     * else, so a new constant would fail to compile here.
     */
    internal fun NotificationSettings.PrivacyLevel.toModel() = when (this) {
        NotificationSettings.PrivacyLevel.SHOW_NOTHING -> PrivacyLevel.HIGH
        NotificationSettings.PrivacyLevel.SHOW_AUTHOR -> PrivacyLevel.MEDIUM
        NotificationSettings.PrivacyLevel.SHOW_ALL -> PrivacyLevel.LOW
    }
}
