package com.vallelix.dagger.components;
import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.NetworkModule;
import com.vallelix.dagger.modules.NetworkModule_ProvideAnnouncementServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideChatServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFilesServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideSettingsServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideUserServiceFactory;
import com.vallelix.dagger.modules.NumberFormatterModule;
import com.vallelix.dagger.modules.PushModule;
import com.vallelix.dagger.modules.ReactNativeModule;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.dagger.modules.RepositoryModule_ProvideDeviceRepositoryFactory;
import com.vallelix.dagger.modules.RxModule_ComputationSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideSingleThreadSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideTimerSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideUiSchedulerFactory;
import com.vallelix.storage.UserSettingsRepository_Factory;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.ChatRepository_Factory;
import com.vallelix.storage.repository.CommentsRepository;
import com.vallelix.storage.repository.CommentsRepository_Factory;
import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.storage.repository.ComposeRepository_Factory;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.DefaultEventRemindersRepository;
import com.vallelix.storage.repository.DefaultEventRemindersRepository_Factory;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.FilesRepository;
import com.vallelix.storage.repository.FilesRepository_Factory;
import com.vallelix.storage.repository.RecipientsRepository_Factory;
import com.vallelix.storage.repository.device.DeviceRepositoryRx;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider_Factory;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsInteractor;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsInteractor_Factory;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsViewModel;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsViewModel_Factory;
import com.vallelix.ui.activities.settings.notification.NotificationSettingMapper_Factory;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsInteractor_Factory;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsViewModel_Factory;
import com.vallelix.ui.fragments.options.group.GroupOptionsInteractor_Factory;
import com.vallelix.ui.fragments.options.group.GroupOptionsMapper_Factory;
import com.vallelix.ui.fragments.options.group.GroupOptionsStringProvider_Factory;
import com.vallelix.ui.fragments.options.group.GroupOptionsViewModel_Factory;
import com.vallelix.ui.fragments.options.message.MessageOptionsInteractor_Factory;
import com.vallelix.ui.fragments.options.message.MessageOptionsStringProvider_Factory;
import com.vallelix.ui.fragments.options.message.MessageOptionsUiMapper_Factory;
import com.vallelix.ui.fragments.options.message.MessageOptionsViewModel_Factory;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsInteractor;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsInteractor_Factory;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsViewModel;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsViewModel_Factory;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsInteractor;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsInteractor_Factory;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsMapper;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsMapper_Factory;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsViewModel;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsViewModel_Factory;
import com.vallelix.ui.fragments.settings.notification.group.GroupAllSelectedHolder;
import com.vallelix.ui.fragments.settings.notification.group.GroupAllSelectedHolder_Factory;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsInteractor;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsInteractor_Factory;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsViewModel_Factory;
import com.vallelix.ui.models.mappers.AttachmentUiMappers;
import com.vallelix.ui.models.mappers.CommentUiMappers;
import com.vallelix.ui.models.mappers.CommentUiMappers_Factory;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.ui.models.mappers.EditHistoryUiMappers;
import com.vallelix.ui.models.mappers.EditHistoryUiMappers_Factory;
import com.vallelix.usecase.ChangePrivacyLevelUseCase;
import com.vallelix.usecase.ChangePrivacyLevelUseCase_Factory;
import com.vallelix.usecase.ChangePushNotificationSettingUseCase;
import com.vallelix.usecase.ChangePushNotificationSettingUseCase_Factory;
import com.vallelix.usecase.ChangeUserNotificationSettingUseCase;
import com.vallelix.usecase.ChangeUserNotificationSettingUseCase_Factory;
import com.vallelix.usecase.CheckPermissionsUseCase;
import com.vallelix.usecase.CheckPermissionsUseCase_Factory;
import com.vallelix.usecase.ConfigureAllGroupNotificationsUseCase;
import com.vallelix.usecase.ConfigureAllGroupNotificationsUseCase_Factory;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase_Factory;
import com.vallelix.usecase.DeleteMessageUseCaseRx;
import com.vallelix.usecase.DownloadFileRxUseCase;
import com.vallelix.usecase.FilesStringProvider;
import com.vallelix.usecase.FilesStringProvider_Factory;
import com.vallelix.usecase.GetCommentsUseCaseRx;
import com.vallelix.usecase.GetCommentsUseCaseRx_Factory;
import com.vallelix.usecase.GetComposeOptionsUseCase;
import com.vallelix.usecase.GetDeviceIdUseCase_Factory;
import com.vallelix.usecase.GetEditHistoryUseCase;
import com.vallelix.usecase.GetEditHistoryUseCase_Factory;
import com.vallelix.usecase.GetFilesUseCaseRx;
import com.vallelix.usecase.GetFilesUseCaseRx_Factory;
import com.vallelix.usecase.GetGroupOptionsUseCase;
import com.vallelix.usecase.GetGroupOptionsUseCase_Factory;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetGroupsUseCaseRx;
import com.vallelix.usecase.GetGroupsUseCaseRx_Factory;
import com.vallelix.usecase.GetMessageContainerIdsUseCase_Factory;
import com.vallelix.usecase.GetMessageOptionsUseCase;
import com.vallelix.usecase.GetMessageOptionsUseCase_Factory;
import com.vallelix.usecase.GetMessageRecipientsUseCase;
import com.vallelix.usecase.GetMessageRecipientsUseCase_Factory;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.GetPinnedMessageUseCase;
import com.vallelix.usecase.GetPinnedMessageUseCase_Factory;
import com.vallelix.usecase.GetUsersUseCaseRx;
import com.vallelix.usecase.GetUsersUseCaseRx_Factory;
import com.vallelix.usecase.JoinGroupUseCaseRx_Factory;
import com.vallelix.usecase.LeaveGroupUseCaseRx_Factory;
import com.vallelix.usecase.LoadChatDetailsUseCase_Factory;
import com.vallelix.usecase.LoadCommentsWithTranslationUseCase_Factory;
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase_Factory;
import com.vallelix.usecase.LoadEventUseCase_Factory;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase_Factory;
import com.vallelix.usecase.LoadMetaUrlUseCase_Factory;
import com.vallelix.usecase.LoadPushNotificationSettingsUseCase_Factory;
import com.vallelix.usecase.LoadUserSettingsUseCase_Factory;
import com.vallelix.usecase.LoadUsersUseCaseRx_Factory;
import com.vallelix.usecase.MarkFeatureAnnouncementAsReadUseCase_Factory;
import com.vallelix.usecase.SearchGroupsUseCase_Factory;
import com.vallelix.usecase.SendMessageUseCase_Factory;
import com.vallelix.usecase.SetDefaultEventReminderUseCase_Factory;
import com.vallelix.usecase.SetEventRemindersUseCase_Factory;
import com.vallelix.usecase.UpdateChatTitleUseCase_Factory;
import com.vallelix.usecase.UpdateComposeMessageBodyUseCase_Factory;
import com.vallelix.usecase.UpdateUserSettingsUseCase_Factory;
import com.vallelix.usecase.UploadChatAvatarUseCase_Factory;
import com.vallelix.usecase.comments.InitComposeCommentsUseCaseRx_Factory;
import com.vallelix.usecase.uploader.CancelUploadUseCase;
import com.vallelix.util.Logger_Factory;
import com.vallelix.viewmodel.chatsettings.ChatSettingsInteractor;
import com.vallelix.viewmodel.chatsettings.ChatSettingsInteractor_Factory;
import com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel;
import com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel_Factory;
import com.vallelix.viewmodel.comments.CommentsListInteractor;
import com.vallelix.viewmodel.comments.CommentsListInteractor_Factory;
import com.vallelix.viewmodel.comments.CommentsListViewModel;
import com.vallelix.viewmodel.comments.CommentsListViewModel_Factory;
import com.vallelix.viewmodel.compose.ComposeMessageInteractor;
import com.vallelix.viewmodel.compose.ComposeMessageInteractor_Factory;
import com.vallelix.viewmodel.compose.ComposeMessageViewModel;
import com.vallelix.viewmodel.compose.ComposeMessageViewModel_Factory;
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate_Impl_Factory;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegate_Factory;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate_Impl_Factory;
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate_Impl_Factory;
import com.vallelix.viewmodel.edithistory.EditHistoryInteractor;
import com.vallelix.viewmodel.edithistory.EditHistoryInteractor_Factory;
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel;
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel_Factory;
import com.vallelix.viewmodel.events.EventDetailViewModel;
import com.vallelix.viewmodel.events.EventDetailViewModel_Factory;
import com.vallelix.viewmodel.events.EventInteractor;
import com.vallelix.viewmodel.events.EventInteractor_Factory;
import com.vallelix.viewmodel.files.FilesListInteractor;
import com.vallelix.viewmodel.files.FilesListInteractor_Factory;
import com.vallelix.viewmodel.files.FilesListViewModel;
import com.vallelix.viewmodel.files.FilesListViewModel_Factory;
import com.vallelix.viewmodel.groups.GroupsListInteractor_Factory;
import com.vallelix.viewmodel.groups.GroupsListViewModel_Factory;
import com.vallelix.viewmodel.news.NewsDetailViewModel_Factory;
import com.vallelix.viewmodel.news.NewsInteractor_Factory;
import com.vallelix.viewmodel.privacy.PrivacySettingsInteractor_Factory;
import com.vallelix.viewmodel.privacy.PrivacySettingsViewModel_Factory;
import com.vallelix.viewmodel.recipeints.MessageRecipientsListInteractor_Factory;
import com.vallelix.viewmodel.recipeints.MessageRecipientsListViewModel_Factory;
import com.vallelix.viewmodel.selectusers.SelectUsersInteractor_Factory;
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel_Factory;
import com.vallelix.viewmodel.timeline.TimelineInteractor_Factory;
import com.vallelix.viewmodel.timeline.TimelineViewModel_Factory;
import com.vallelix.viewmodel.update.UpdateDetailViewModel_Factory;
import com.vallelix.viewmodel.update.UpdateInteractor_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Component that wires application objects as Provider fields. Each factory captures the Provider
 * references it is given at the moment create() runs, so every field must be assigned before any
 * later line passes it on.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<AttachmentUiMappers> attachmentUiMappersProvider;

    private Provider<CancelUploadUseCase> cancelUploadUseCaseProvider;

    private Provider<ChangePrivacyLevelUseCase> changePrivacyLevelUseCaseProvider;

    private Provider<ChangePushNotificationSettingUseCase> changePushNotificationSettingUseCaseProvider;

    private Provider<ChangeUserNotificationSettingUseCase> changeUserNotificationSettingUseCaseProvider;

    private Provider<ChatRepository> chatRepositoryProvider;

    private Provider<ChatSettingsInteractor> chatSettingsInteractorProvider;

    private Provider<ChatSettingsViewModel> chatSettingsViewModelProvider;

    private Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider;

    private Provider<CommentUiMappers> commentUiMappersProvider;

    private Provider<CommentsListInteractor> commentsListInteractorProvider;

    private Provider<CommentsListViewModel> commentsListViewModelProvider;

    private Provider<CommentsRepository> commentsRepositoryProvider;

    private Provider<CommonMappers> commonMappersProvider;

    private Provider<ComposeMessageInteractor> composeMessageInteractorProvider;

    private Provider<ComposeMessageViewModel> composeMessageViewModelProvider;

    private Provider<ComposeRepository> composeRepositoryProvider;

    private Provider<ConfigureAllGroupNotificationsUseCase> configureAllGroupNotificationsUseCaseProvider;

    private Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider;

    private Provider<DBUpdateTrigger> dBUpdateTriggerProvider;

    private Provider<DefaultEventReminderSettingsInteractor> defaultEventReminderSettingsInteractorProvider;

    private Provider<DefaultEventReminderSettingsViewModel> defaultEventReminderSettingsViewModelProvider;

    private Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider;

    private Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider;

    private Provider<DeviceRepositoryRx> deviceRepositoryRxProvider;

    private Provider<DownloadFileRxUseCase> downloadFileRxUseCaseProvider;

    private Provider<EditHistoryInteractor> editHistoryInteractorProvider;

    private Provider<EditHistoryUiMappers> editHistoryUiMappersProvider;

    private Provider<EditHistoryViewModel> editHistoryViewModelProvider;

    private Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider;

    private Provider<EventDetailViewModel> eventDetailViewModelProvider;

    private Provider<EventInteractor> eventInteractorProvider;

    private Provider<EventReminderSettingsInteractor> eventReminderSettingsInteractorProvider;

    private Provider<EventReminderSettingsMapper> eventReminderSettingsMapperProvider;

    private Provider<EventReminderSettingsViewModel> eventReminderSettingsViewModelProvider;

    private Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;

    private Provider<FeatureAnnouncementsInteractor> featureAnnouncementsInteractorProvider;

    private Provider<FeatureAnnouncementsViewModel> featureAnnouncementsViewModelProvider;

    private Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

    private Provider<FilesListInteractor> filesListInteractorProvider;

    private Provider<FilesListViewModel> filesListViewModelProvider;

    private Provider<FilesRepository> filesRepositoryProvider;

    private Provider<FilesStringProvider> filesStringProvider;

    private Provider<GetCommentsUseCaseRx> getCommentsUseCaseRxProvider;

    private Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider;

    private Provider<GetEditHistoryUseCase> getEditHistoryUseCaseProvider;

    private Provider<GetFilesUseCaseRx> getFilesUseCaseRxProvider;

    private Provider<GetGroupOptionsUseCase> getGroupOptionsUseCaseProvider;

    private Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

    private Provider<GetGroupsUseCaseRx> getGroupsUseCaseRxProvider;

    private Provider<GetMessageOptionsUseCase> getMessageOptionsUseCaseProvider;

    private Provider<GetMessageRecipientsUseCase> getMessageRecipientsUseCaseProvider;

    private Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

    private Provider<GetPinnedMessageUseCase> getPinnedMessageUseCaseProvider;

    private Provider<GetUsersUseCaseRx> getUsersUseCaseRxProvider;

    private Provider<GroupAllSelectedHolder> groupAllSelectedHolderProvider;

    private Provider<GroupNotificationSettingsInteractor> groupNotificationSettingsInteractorProvider;

    /**
     * Third stage of wiring. It reads providers that earlier stages assigned, such as the
     * repositories, services and mappers it passes along, and assigns the rest in dependency
     * order. Module parameters are used only where a module method builds the instance, for
     * example networkModuleParam for the Retrofit-backed services.
     */
    private void initialize3(final AppModule appModuleParam, final ClockModule clockModuleParam,
            final NetworkModule networkModuleParam, final NumberFormatterModule numberFormatterModuleParam,
            final ReactNativeModule reactNativeModuleParam, final RepositoryModule repositoryModuleParam,
            final PushModule pushModuleParam) {
        // Reads timelineRepositoryProvider, getComposeOptionsUseCaseProvider,
        // eventActionsInteractorDelegateProvider and others that this method never assigns. They
        // must already be set when this stage runs, or the factory keeps a null reference and
        // fails only on first get().
        this.timelineInteractorProvider = TimelineInteractor_Factory.create(RxModule_ProvideIoSchedulerFactory.create(), RxModule_ProvideTimerSchedulerFactory.create(), this.timelineRepositoryProvider, this.userRepositoryProvider, this.loadTimelineUseCaseProvider, this.listenForTimelimeUpdatesUseCaseProvider, this.groupRepositoryProvider, this.getComposeOptionsUseCaseProvider, this.messageActionsInteractorDelegateProvider, this.pollInteractorDelegateProvider, this.eventActionsInteractorDelegateProvider, this.featureToggleRepositoryProvider);
        // Not cached: each get() builds a new view model over a new interactor. The Pico-style
        // delegate factories are stateless create() calls, so they are not fields.
        this.timelineViewModelProvider = TimelineViewModel_Factory.create(this.timelineInteractorProvider, this.timelineUiMessageMappersProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), Logger_Factory.create(), this.implProvider, PollViewModelDelegate_Impl_Factory.create(), EventActionsViewModelDelegate_Impl_Factory.create());
        // DoubleCheck gives one lazily created instance for the whole component, guarded by
        // locking so concurrent first calls still share it. Loading and changing user settings
        // below all see this same repository.
        this.userSettingsRepositoryProvider = DoubleCheck.provider(UserSettingsRepository_Factory.create(this.settingsRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create()));
        // Must follow the assignment of userSettingsRepositoryProvider on the line above, because
        // the factory copies the reference as it stands.
        this.loadUserSettingsUseCaseProvider = LoadUserSettingsUseCase_Factory.create(this.provideVallelixServiceProvider, this.provideIDbHandlerProvider, this.userSettingsRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        // Also used by changeUserNotificationSettingUseCaseProvider further down, so it has to be
        // assigned first.
        this.updateUserSettingsUseCaseProvider = UpdateUserSettingsUseCase_Factory.create(this.provideVallelixServiceProvider, this.provideIDbHandlerProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.privacySettingsInteractorProvider = PrivacySettingsInteractor_Factory.create(this.loadUserSettingsUseCaseProvider, this.updateUserSettingsUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.privacySettingsViewModelProvider = PrivacySettingsViewModel_Factory.create(this.privacySettingsInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ProvideSingleThreadSchedulerFactory.create());
        // getNetworkUseCaseProvider and featureToggleRepositoryProvider are read here, not
        // assigned, so they rely on an earlier stage.
        this.getMessageOptionsUseCaseProvider = GetMessageOptionsUseCase_Factory.create(RxModule_ProvideIoSchedulerFactory.create(), this.messageRepositoryProvider, this.messageTranslationRepositoryProvider, this.getNetworkUseCaseProvider, this.featureToggleRepositoryProvider);
        this.getPinnedMessageUseCaseProvider = GetPinnedMessageUseCase_Factory.create(this.provideIDbHandlerProvider);
        this.messageOptionsInteractorProvider = MessageOptionsInteractor_Factory.create(RxModule_ProvideIoSchedulerFactory.create(), this.getMessageOptionsUseCaseProvider, this.getPinnedMessageUseCaseProvider, this.messageRepositoryProvider);
        this.messageOptionsStringProvider = MessageOptionsStringProvider_Factory.create(this.provideApplicationContextProvider);
        this.messageOptionsUiMapperProvider = MessageOptionsUiMapper_Factory.create(this.messageOptionsStringProvider);
        this.messageOptionsViewModelProvider = MessageOptionsViewModel_Factory.create(this.messageOptionsInteractorProvider, this.messageOptionsUiMapperProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ProvideSingleThreadSchedulerFactory.create());
        // A single compose repository is shared by the interactor, sendMessageUseCaseProvider and
        // updateComposeMessageBodyUseCaseProvider. Without DoubleCheck each of them would get its
        // own copy and draft state would not be shared.
        this.composeRepositoryProvider = DoubleCheck.provider(ComposeRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create(), this.uploadRepositoryProvider, this.provideIDbHandlerProvider));
        this.loadMetaUrlUseCaseProvider = LoadMetaUrlUseCase_Factory.create(this.provideMessageServiceProvider, RxModule_ProvideIoSchedulerFactory.create());
        // Both services are cached per component and are built from the same
        // provideRetrofitRxProvider. They must be assigned before lines 320 and 336, which capture
        // them.
        this.provideUserServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUserServiceFactory.create(networkModuleParam, this.provideRetrofitRxProvider));
        this.provideChatServiceProvider = DoubleCheck.provider(NetworkModule_ProvideChatServiceFactory.create(networkModuleParam, this.provideRetrofitRxProvider));
        // Depends on lines 318 and 319. Moving this line above them would capture null providers.
        this.getUsersUseCaseRxProvider = GetUsersUseCaseRx_Factory.create(this.provideUserServiceProvider, this.provideChatServiceProvider);
        this.sendMessageUseCaseProvider = SendMessageUseCase_Factory.create(this.composeRepositoryProvider, this.provideMessageServiceProvider, MessageDetailEmbedProvider_Factory.create(), this.provideIDbHandlerProvider, GetMessageContainerIdsUseCase_Factory.create());
        this.updateComposeMessageBodyUseCaseProvider = UpdateComposeMessageBodyUseCase_Factory.create(this.composeRepositoryProvider);
        // The order of arguments follows the interactor's constructor. Swapping two providers of
        // the same type, such as the two schedulers, still compiles but changes behaviour.
        this.composeMessageInteractorProvider = ComposeMessageInteractor_Factory.create(RxModule_ProvideIoSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.composeRepositoryProvider, this.messageRepositoryProvider, this.loadMetaUrlUseCaseProvider, this.getUsersUseCaseRxProvider, this.startUploadUseCaseProvider, this.cancelUploadUseCaseProvider, this.sendMessageUseCaseProvider, this.updateComposeMessageBodyUseCaseProvider, this.loadDefaultRecipientUseCaseProvider, this.groupRepositoryProvider, this.userRepositoryProvider, this.stringProvider, this.uploadRepositoryProvider);
        // commonMappersProvider and attachmentUiMappersProvider are read here and come from an
        // earlier stage.
        this.composeMessageViewModelProvider = ComposeMessageViewModel_Factory.create(this.composeMessageInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.commonMappersProvider, this.stringProvider, this.attachmentUiMappersProvider, this.featureToggleRepositoryProvider);
        this.getGroupsUseCaseRxProvider = GetGroupsUseCaseRx_Factory.create(this.provideGroupRepositoryProvider, this.groupRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.searchGroupsUseCaseProvider = SearchGroupsUseCase_Factory.create(this.provideVallelixServiceProvider, this.provideGroupRepositoryProvider, this.groupRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.joinGroupUseCaseRxProvider = JoinGroupUseCaseRx_Factory.create(this.groupRepositoryProvider, this.provideIDbHandlerProvider, this.provideVallelixServiceProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.leaveGroupUseCaseRxProvider = LeaveGroupUseCaseRx_Factory.create(this.provideIDbHandlerProvider, this.groupRepositoryProvider, this.provideVallelixServiceProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.groupsListInteractorProvider = GroupsListInteractor_Factory.create(this.getGroupsUseCaseRxProvider, this.searchGroupsUseCaseProvider, this.joinGroupUseCaseRxProvider, this.leaveGroupUseCaseRxProvider, this.groupRepositoryProvider, RxModule_ProvideTimerSchedulerFactory.create(), RxModule_ProvideIoSchedulerFactory.create());
        this.groupsListViewModelProvider = GroupsListViewModel_Factory.create(this.groupsListInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ProvideSingleThreadSchedulerFactory.create());
        // getGroupTypesUseCaseProvider is read here and again on lines 375 and 383. It is not
        // assigned in this method.
        this.getGroupOptionsUseCaseProvider = GetGroupOptionsUseCase_Factory.create(this.groupRepositoryProvider, this.getGroupTypesUseCaseProvider);
        this.groupOptionsInteractorProvider = GroupOptionsInteractor_Factory.create(RxModule_ProvideIoSchedulerFactory.create(), this.getGroupOptionsUseCaseProvider);
        this.groupOptionsStringProvider = GroupOptionsStringProvider_Factory.create(this.provideApplicationContextProvider);
        this.groupOptionsMapperProvider = GroupOptionsMapper_Factory.create(this.groupOptionsStringProvider);
        this.groupOptionsViewModelProvider = GroupOptionsViewModel_Factory.create(this.groupOptionsInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.groupOptionsMapperProvider);
        // Must come after line 318 (user service) and line 319 (chat service).
        // presenceDndRepositoryProvider is taken from an earlier stage.
        this.loadUsersUseCaseRxProvider = LoadUsersUseCaseRx_Factory.create(this.provideUserServiceProvider, this.provideChatServiceProvider, this.userRepositoryProvider, this.presenceDndRepositoryProvider);
        // Cached so that loading chat details, updating the title, uploading the avatar and the
        // settings interactor all share one chat repository.
        this.chatRepositoryProvider = DoubleCheck.provider(ChatRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
        this.loadChatDetailsUseCaseProvider = LoadChatDetailsUseCase_Factory.create(this.provideChatServiceProvider, this.chatRepositoryProvider);
        this.updateChatTitleUseCaseProvider = UpdateChatTitleUseCase_Factory.create(this.provideChatServiceProvider, this.chatRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.uploadChatAvatarUseCaseProvider = UploadChatAvatarUseCase_Factory.create(this.startUploadUseCaseProvider, this.uploadRepositoryProvider, this.chatRepositoryProvider, this.provideChatServiceProvider);
        // Receives the chat service both directly and through the use cases. All of these resolve
        // to the same cached instance from line 319.
        this.chatSettingsInteractorProvider = ChatSettingsInteractor_Factory.create(this.loadUsersUseCaseRxProvider, this.userRepositoryProvider, this.loadChatDetailsUseCaseProvider, this.chatRepositoryProvider, this.presenceDndRepositoryProvider, this.provideChatServiceProvider, this.updateChatTitleUseCaseProvider, this.uploadChatAvatarUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create(), RxModule_ProvideTimerSchedulerFactory.create());
        this.chatSettingsViewModelProvider = ChatSettingsViewModel_Factory.create(this.chatSettingsInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.stringProvider);
        this.provideFilesServiceProvider = DoubleCheck.provider(NetworkModule_ProvideFilesServiceFactory.create(networkModuleParam, this.provideRetrofitRxProvider));
        // A single files repository is shared by the use case on the next line and by the list
        // interactor on line 347.
        this.filesRepositoryProvider = DoubleCheck.provider(FilesRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
        this.getFilesUseCaseRxProvider = GetFilesUseCaseRx_Factory.create(this.provideFilesServiceProvider, this.filesRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        // SingleCheck caches the first instance without locking. Under concurrent first calls more
        // than one may be created, though after that one is kept. DoubleCheck is used where a
        // single shared instance must be guaranteed.
        this.checkPermissionsUseCaseProvider = SingleCheck.provider(CheckPermissionsUseCase_Factory.create(this.provideApplicationContextProvider));
        this.filesListInteractorProvider = FilesListInteractor_Factory.create(this.getFilesUseCaseRxProvider, this.downloadFileRxUseCaseProvider, this.checkPermissionsUseCaseProvider, this.filesRepositoryProvider, RxModule_ProvideTimerSchedulerFactory.create(), RxModule_ProvideIoSchedulerFactory.create());
        this.filesStringProvider = FilesStringProvider_Factory.create(this.provideApplicationContextProvider);
        this.filesListViewModelProvider = FilesListViewModel_Factory.create(this.filesListInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.filesStringProvider, this.stringProvider);
        // Shared by the recipients use case and interactor, so both work on the same stored
        // recipients.
        this.recipientsRepositoryProvider = DoubleCheck.provider(RecipientsRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
        this.getMessageRecipientsUseCaseProvider = GetMessageRecipientsUseCase_Factory.create(this.provideVallelixServiceProvider, this.recipientsRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.messageRecipientsListInteractorProvider = MessageRecipientsListInteractor_Factory.create(this.getMessageRecipientsUseCaseProvider, this.recipientsRepositoryProvider, RxModule_ProvideTimerSchedulerFactory.create(), RxModule_ProvideIoSchedulerFactory.create());
        this.messageRecipientsListViewModelProvider = MessageRecipientsListViewModel_Factory.create(this.messageRecipientsListInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        this.getCommentsUseCaseRxProvider = GetCommentsUseCaseRx_Factory.create(this.provideMessageServiceProvider, this.provideIDbHandlerProvider);
        this.initComposeCommentsUseCaseRxProvider = InitComposeCommentsUseCaseRx_Factory.create(this.provideIDbHandlerProvider, this.stringProvider);
        // Not cached: every get() returns a new repository over the shared DB handler and
        // dBUpdateTriggerProvider. The trigger is read here and must already be assigned.
        this.commentsRepositoryProvider = CommentsRepository_Factory.create(this.provideIDbHandlerProvider, this.dBUpdateTriggerProvider, RxModule_ProvideIoSchedulerFactory.create());
        // The cached use case holds one commentsRepositoryProvider instance after its first get().
        // It therefore keeps that single repository even though the repository itself is unscoped.
        this.loadCommentsWithTranslationUseCaseProvider = SingleCheck.provider(LoadCommentsWithTranslationUseCase_Factory.create(this.commentsRepositoryProvider, this.messageTranslationRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create()));
        // likeMessageUseCaseRxProvider, translateMessageUseCaseProvider,
        // networkRepositoryRxProvider and localFeatureToggleRepositoryProvider are read here and
        // must come from an earlier stage.
        this.commentsListInteractorProvider = CommentsListInteractor_Factory.create(this.getCommentsUseCaseRxProvider, this.messageRepositoryProvider, this.likeMessageUseCaseRxProvider, this.deleteMessageUseCaseRxProvider, this.downloadFileRxUseCaseProvider, this.initComposeCommentsUseCaseRxProvider, this.networkRepositoryRxProvider, this.translateMessageUseCaseProvider, this.messageTranslationRepositoryProvider, this.loadCommentsWithTranslationUseCaseProvider, this.localFeatureToggleRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.commentUiMappersProvider = CommentUiMappers_Factory.create(this.stringProvider, this.commonMappersProvider);
        this.commentsListViewModelProvider = CommentsListViewModel_Factory.create(this.commentsListInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.commentUiMappersProvider);
        this.selectUsersInteractorProvider = SelectUsersInteractor_Factory.create(this.loadUsersUseCaseRxProvider, this.getUsersUseCaseRxProvider, this.userRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        this.selectUsersViewModelProvider = SelectUsersViewModel_Factory.create(this.selectUsersInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        // Cached with SingleCheck, so the update interactor shares one instance across view
        // models.
        this.loadMessageWithTranslationUseCaseProvider = SingleCheck.provider(LoadMessageWithTranslationUseCase_Factory.create(this.messageRepositoryProvider, this.messageTranslationRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create()));
        this.updateInteractorProvider = UpdateInteractor_Factory.create(this.loadMessageWithTranslationUseCaseProvider, this.loadMessageUseCaseProvider, this.messageRepositoryProvider, this.markMessageReadUseCaseRxProvider, RxModule_ProvideIoSchedulerFactory.create(), this.messageActionsInteractorDelegateProvider);
        this.updateDetailViewModelProvider = UpdateDetailViewModel_Factory.create(this.updateInteractorProvider, this.timelineUiMessageMappersProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), Logger_Factory.create(), this.implProvider);
        // Must be assigned before lines 367 and 370, which both capture it.
        this.htmlBodyInteractorDelegateProvider = HtmlBodyInteractorDelegate_Factory.create(this.messageRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create(), this.downloadFileRxUseCaseProvider, this.checkPermissionsUseCaseProvider, this.getNetworkUseCaseProvider, Logger_Factory.create());
        this.newsInteractorProvider = NewsInteractor_Factory.create(this.messageRepositoryProvider, this.loadMessageUseCaseProvider, this.markMessageReadUseCaseRxProvider, RxModule_ProvideIoSchedulerFactory.create(), this.messageActionsInteractorDelegateProvider, this.htmlBodyInteractorDelegateProvider);
        this.newsDetailViewModelProvider = NewsDetailViewModel_Factory.create(this.newsInteractorProvider, this.timelineUiMessageMappersProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), Logger_Factory.create(), this.implProvider, HtmlBodyViewModelDelegate_Impl_Factory.create(), this.stringProvider);
        // Cached with SingleCheck. MessageDetailEmbedProvider_Factory.create() is passed inline
        // because it needs no fields.
        this.loadEventUseCaseProvider = SingleCheck.provider(LoadEventUseCase_Factory.create(this.provideIDbHandlerProvider, MessageDetailEmbedProvider_Factory.create(), this.provideMessageServiceProvider));
        this.eventInteractorProvider = EventInteractor_Factory.create(this.messageRepositoryProvider, this.loadEventUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create(), this.markMessageReadUseCaseRxProvider, this.messageActionsInteractorDelegateProvider, this.htmlBodyInteractorDelegateProvider, this.eventActionsInteractorDelegateProvider, this.featureToggleRepositoryProvider);
        this.eventDetailViewModelProvider = EventDetailViewModel_Factory.create(this.eventInteractorProvider, this.timelineUiMessageMappersProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), Logger_Factory.create(), this.implProvider, HtmlBodyViewModelDelegate_Impl_Factory.create(), EventActionsViewModelDelegate_Impl_Factory.create(), this.stringProvider);
        // provideGroupServiceProvider is read from an earlier stage. The single-group and
        // all-groups use cases both rely on it.
        this.configureGroupNotificationsUseCaseProvider = ConfigureGroupNotificationsUseCase_Factory.create(this.provideGroupServiceProvider, this.groupRepositoryProvider, this.provideIDbHandlerProvider);
        this.configureAllGroupNotificationsUseCaseProvider = ConfigureAllGroupNotificationsUseCase_Factory.create(this.provideGroupServiceProvider);
        // Cached so that every group notification settings interactor shares the same holder. The
        // interactor itself is unscoped.
        this.groupAllSelectedHolderProvider = DoubleCheck.provider(GroupAllSelectedHolder_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
        this.groupNotificationSettingsInteractorProvider = GroupNotificationSettingsInteractor_Factory.create(this.groupRepositoryProvider, this.getGroupsUseCaseRxProvider, this.searchGroupsUseCaseProvider, this.configureGroupNotificationsUseCaseProvider, this.configureAllGroupNotificationsUseCaseProvider, this.getGroupTypesUseCaseProvider, this.groupAllSelectedHolderProvider, RxModule_ProvideTimerSchedulerFactory.create(), RxModule_ProvideIoSchedulerFactory.create());
        // One mapper provider is reused by both the group (line 377) and general (line 384)
        // notification settings view models.
        this.notificationSettingMapperProvider = NotificationSettingMapper_Factory.create(this.provideApplicationContextProvider);
        this.groupNotificationSettingsViewModelProvider = GroupNotificationSettingsViewModel_Factory.create(this.groupNotificationSettingsInteractorProvider, this.notificationSettingMapperProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        // Not cached, so each get() calls the module method again with repositoryModuleParam.
        // Lines 379, 380 and 382 capture this provider, so it must be assigned before them.
        this.provideDeviceRepositoryProvider = RepositoryModule_ProvideDeviceRepositoryFactory.create(repositoryModuleParam, this.provideVallelixServiceProvider, this.provideSharedPreferencesProvider, this.deviceRepositoryRxProvider);
        this.changePushNotificationSettingUseCaseProvider = ChangePushNotificationSettingUseCase_Factory.create(this.provideDeviceRepositoryProvider, this.deviceRepositoryRxProvider);
        this.changePrivacyLevelUseCaseProvider = ChangePrivacyLevelUseCase_Factory.create(this.provideDeviceRepositoryProvider, this.deviceRepositoryRxProvider);
        // Uses the cached settings repository from line 305 and the use case from line 307. Both
        // must already be set.
        this.changeUserNotificationSettingUseCaseProvider = ChangeUserNotificationSettingUseCase_Factory.create(this.userSettingsRepositoryProvider, this.updateUserSettingsUseCaseProvider);
        this.loadPushNotificationSettingsUseCaseProvider = LoadPushNotificationSettingsUseCase_Factory.create(this.provideDeviceRepositoryProvider, this.deviceRepositoryRxProvider, this.settingsRepositoryProvider, this.loadUserSettingsUseCaseProvider);
        // GetDeviceIdUseCase_Factory.create() takes no dependencies, so it is created inline
        // rather than stored.
        this.notificationSettingsInteractorProvider = NotificationSettingsInteractor_Factory.create(this.changePushNotificationSettingUseCaseProvider, this.changePrivacyLevelUseCaseProvider, this.changeUserNotificationSettingUseCaseProvider, this.loadPushNotificationSettingsUseCaseProvider, this.loadUserSettingsUseCaseProvider, this.settingsRepositoryProvider, this.getNetworkUseCaseProvider, GetDeviceIdUseCase_Factory.create(), this.getGroupTypesUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.notificationSettingsViewModelProvider = NotificationSettingsViewModel_Factory.create(this.notificationSettingsInteractorProvider, this.notificationSettingMapperProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        this.getEditHistoryUseCaseProvider = GetEditHistoryUseCase_Factory.create(this.provideMessageServiceProvider);
        this.editHistoryInteractorProvider = EditHistoryInteractor_Factory.create(this.getEditHistoryUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.editHistoryUiMappersProvider = EditHistoryUiMappers_Factory.create(this.provideApplicationContextProvider, this.commonMappersProvider);
        this.editHistoryViewModelProvider = EditHistoryViewModel_Factory.create(this.editHistoryInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.editHistoryUiMappersProvider);
        // This one mapper provider feeds both the single-event (line 395) and default (line 398)
        // reminder view models.
        this.eventReminderSettingsMapperProvider = EventReminderSettingsMapper_Factory.create(this.provideApplicationContextProvider);
        // Cached so that loading, setting and default-setting use cases share the stored default
        // reminders.
        this.defaultEventRemindersRepositoryProvider = DoubleCheck.provider(DefaultEventRemindersRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
        // Must be assigned before line 392 and line 396, which capture it.
        this.provideSettingsServiceProvider = DoubleCheck.provider(NetworkModule_ProvideSettingsServiceFactory.create(networkModuleParam, this.provideRetrofitRxProvider));
        this.loadDefaultEventReminderSettingsUseCaseProvider = LoadDefaultEventReminderSettingsUseCase_Factory.create(this.defaultEventRemindersRepositoryProvider, this.provideSettingsServiceProvider);
        this.setEventRemindersUseCaseProvider = SetEventRemindersUseCase_Factory.create(this.provideMessageServiceProvider, this.provideIDbHandlerProvider);
        this.eventReminderSettingsInteractorProvider = EventReminderSettingsInteractor_Factory.create(this.messageRepositoryProvider, this.defaultEventRemindersRepositoryProvider, this.loadDefaultEventReminderSettingsUseCaseProvider, this.setEventRemindersUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.eventReminderSettingsViewModelProvider = EventReminderSettingsViewModel_Factory.create(this.eventReminderSettingsMapperProvider, this.eventReminderSettingsInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        this.setDefaultEventReminderUseCaseProvider = SetDefaultEventReminderUseCase_Factory.create(this.provideSettingsServiceProvider, this.defaultEventRemindersRepositoryProvider);
        // Depends on lines 390, 392 and 396. All three must be assigned earlier in this method.
        this.defaultEventReminderSettingsInteractorProvider = DefaultEventReminderSettingsInteractor_Factory.create(this.loadDefaultEventReminderSettingsUseCaseProvider, this.defaultEventRemindersRepositoryProvider, this.setDefaultEventReminderUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.defaultEventReminderSettingsViewModelProvider = DefaultEventReminderSettingsViewModel_Factory.create(this.eventReminderSettingsMapperProvider, this.defaultEventReminderSettingsInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        // Must precede line 400. featureAnnouncementRepositoryProvider, used on line 401, comes
        // from an earlier stage.
        this.provideAnnouncementServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAnnouncementServiceFactory.create(networkModuleParam, this.provideRetrofitRxProvider));
        this.markFeatureAnnouncementAsReadUseCaseProvider = MarkFeatureAnnouncementAsReadUseCase_Factory.create(this.provideAnnouncementServiceProvider);
        this.featureAnnouncementsInteractorProvider = FeatureAnnouncementsInteractor_Factory.create(this.featureAnnouncementRepositoryProvider, this.markFeatureAnnouncementAsReadUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.featureAnnouncementsViewModelProvider = FeatureAnnouncementsViewModel_Factory.create(this.featureAnnouncementsInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
    }
}
