package com.vallelix.dagger.components;

import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.AppModule_ProvideContentResolverFactory;
import com.vallelix.dagger.modules.AppModule_ProvidePhoneNumberUtilFactory;
import com.vallelix.dagger.modules.AppModule_ProvideSystemLocaleFactory;
import com.vallelix.dagger.modules.AppModule_ProvidesEmailMatcherFactory;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.NetworkModule;
import com.vallelix.dagger.modules.NetworkModule_ProvideFeaturedServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFileServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFileUtilsFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideGroupServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideMessageServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvidePollServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideRetrofitRxFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideTimelineServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideTranslationServiceFactory;
import com.vallelix.dagger.modules.NumberFormatterModule;
import com.vallelix.dagger.modules.PushModule;
import com.vallelix.dagger.modules.ReactNativeModule;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.dagger.modules.RepositoryModule_ProvideFileRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideGroupRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideMessageRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideNetworkRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideUserRepositoryFactory;
import com.vallelix.dagger.modules.RxModule_ComputationSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideNewThreadSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideSingleThreadSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideTimerSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideUiSchedulerFactory;
import com.vallelix.service.BadgeService;
import com.vallelix.service.BadgeService_Factory;
import com.vallelix.service.DndService;
import com.vallelix.service.DndService_Factory;
import com.vallelix.service.MembershipsService;
import com.vallelix.service.MembershipsService_Factory;
import com.vallelix.service.NotificationBus;
import com.vallelix.service.PresenceService_Factory;
import com.vallelix.service.TimelineWatcher_Factory;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.FeatureAnnouncementRepository_Factory;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.GroupRepository_Factory;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.MessageRepository_Factory;
import com.vallelix.storage.repository.PresenceDndRepository_Factory;
import com.vallelix.storage.repository.TimelineRepository_Factory;
import com.vallelix.storage.repository.featured.FeaturedRepository;
import com.vallelix.storage.repository.featured.FeaturedRepository_Factory;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider_Factory;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository_Factory;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.storage.repository.network.NetworkRepositoryRx_Factory;
import com.vallelix.storage.repository.poll.AnswersRepository;
import com.vallelix.storage.repository.poll.AnswersRepository_Factory;
import com.vallelix.storage.repository.poll.ComposePollRepository;
import com.vallelix.storage.repository.poll.ComposePollRepository_Factory;
import com.vallelix.storage.repository.poll.PollRepository_Factory;
import com.vallelix.ui.fragments.settings.dnd.DndViewModel;
import com.vallelix.ui.fragments.settings.dnd.DndViewModel_Factory;
import com.vallelix.ui.models.mappers.AttachmentUiMappers;
import com.vallelix.ui.models.mappers.AttachmentUiMappers_Factory;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.ui.models.mappers.CommonMappers_Factory;
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers_Factory;
import com.vallelix.usecase.AllowCommentsForMessageUseCaseRx;
import com.vallelix.usecase.AllowCommentsForMessageUseCaseRx_Factory;
import com.vallelix.usecase.CancelEventUseCaseRx;
import com.vallelix.usecase.CancelEventUseCaseRx_Factory;
import com.vallelix.usecase.ChangeEventResponseUseCaseRx;
import com.vallelix.usecase.ChangeEventResponseUseCaseRx_Factory;
import com.vallelix.usecase.CheckIsInternalUrlUseCase;
import com.vallelix.usecase.CreatePollUseCase;
import com.vallelix.usecase.CreatePollUseCase_Factory;
import com.vallelix.usecase.DeleteMessageUseCaseRx;
import com.vallelix.usecase.DeleteMessageUseCaseRx_Factory;
import com.vallelix.usecase.DndStatusUseCase;
import com.vallelix.usecase.DndStatusUseCase_Factory;
import com.vallelix.usecase.DownloadFileRxUseCase;
import com.vallelix.usecase.DownloadFileRxUseCase_Factory;
import com.vallelix.usecase.EditPollUseCase;
import com.vallelix.usecase.EditPollUseCase_Factory;
import com.vallelix.usecase.EndPollUseCaseRx;
import com.vallelix.usecase.EndPollUseCaseRx_Factory;
import com.vallelix.usecase.GetComposeOptionsUseCase;
import com.vallelix.usecase.GetComposeOptionsUseCase_Factory;
import com.vallelix.usecase.GetEventDetailUseCase;
import com.vallelix.usecase.GetEventDetailUseCase_Factory;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase_Factory;
import com.vallelix.usecase.GetMessageContainerIdsUseCase_Factory;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.GetNetworkUseCase_Factory;
import com.vallelix.usecase.GetNewsDetailUseCase;
import com.vallelix.usecase.GetNewsDetailUseCase_Factory;
import com.vallelix.usecase.GetTermsAndConditionsUseCase;
import com.vallelix.usecase.GetTermsAndConditionsUseCase_Factory;
import com.vallelix.usecase.GetUserUseCase;
import com.vallelix.usecase.GetUserUseCase_Factory;
import com.vallelix.usecase.GetUsersUseCase;
import com.vallelix.usecase.GetUsersUseCase_Factory;
import com.vallelix.usecase.InitRecipientGroupsUseCase;
import com.vallelix.usecase.InitRecipientGroupsUseCase_Factory;
import com.vallelix.usecase.LikeMessageUseCaseRx;
import com.vallelix.usecase.LikeMessageUseCaseRx_Factory;
import com.vallelix.usecase.ListenForTimelimeUpdatesUseCase;
import com.vallelix.usecase.ListenForTimelimeUpdatesUseCase_Factory;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadDefaultRecipientUseCase_Factory;
import com.vallelix.usecase.LoadFeaturedUseCase;
import com.vallelix.usecase.LoadFeaturedUseCase_Factory;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageUseCase_Factory;
import com.vallelix.usecase.LoadRecipientUseCase;
import com.vallelix.usecase.LoadRecipientUseCase_Factory;
import com.vallelix.usecase.LoadTimelineUseCase;
import com.vallelix.usecase.LoadTimelineUseCase_Factory;
import com.vallelix.usecase.LockMessageUseCaseRx;
import com.vallelix.usecase.LockMessageUseCaseRx_Factory;
import com.vallelix.usecase.LockPollUseCaseRx;
import com.vallelix.usecase.LockPollUseCaseRx_Factory;
import com.vallelix.usecase.MarkMessageReadUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.usecase.MarkMessageReadUseCaseRx_Factory;
import com.vallelix.usecase.MarkMessageReadUseCase_Factory;
import com.vallelix.usecase.PinMessageUseCase_Factory;
import com.vallelix.usecase.ReinstateEventUseCaseRx_Factory;
import com.vallelix.usecase.ResourceProvider_Factory;
import com.vallelix.usecase.StringProvider_Factory;
import com.vallelix.usecase.SubscribeToMessageUseCaseRx_Factory;
import com.vallelix.usecase.TimezoneUseCase_Factory;
import com.vallelix.usecase.TranslateMessageUseCase_Factory;
import com.vallelix.usecase.UnVotePollUseCaseRx_Factory;
import com.vallelix.usecase.UnpinMessageUseCase_Factory;
import com.vallelix.usecase.UpdateUserUseCase_Factory;
import com.vallelix.usecase.UploadNewsCoverUseCase_Factory;
import com.vallelix.usecase.VotePollUseCaseRx_Factory;
import com.vallelix.usecase.uploader.CancelUploadUseCase;
import com.vallelix.usecase.uploader.CancelUploadUseCase_Factory;
import com.vallelix.usecase.uploader.ExecuteUploadUseCase;
import com.vallelix.usecase.uploader.ExecuteUploadUseCase_Factory;
import com.vallelix.usecase.uploader.FileRequestBodyFactory;
import com.vallelix.usecase.uploader.FileRequestBodyFactory_Factory;
import com.vallelix.usecase.uploader.StartUploadUseCase_Factory;
import com.vallelix.usecase.uploader.UploadRepository_Factory;
import com.vallelix.util.Logger_Factory;
import com.vallelix.util.helper.MimeTypeHelper;
import com.vallelix.util.helper.MimeTypeHelper_Factory;
import com.vallelix.viewmodel.ComposeNewsViewModel;
import com.vallelix.viewmodel.ComposeNewsViewModel_Factory;
import com.vallelix.viewmodel.conversation.ConversationViewModel;
import com.vallelix.viewmodel.conversation.ConversationViewModel_Factory;
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate_Factory;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate_Factory;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate_Impl_Factory;
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate_Factory;
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate_Impl_Factory;
import com.vallelix.viewmodel.featured.FeaturedInteractor;
import com.vallelix.viewmodel.featured.FeaturedInteractor_Factory;
import com.vallelix.viewmodel.featured.FeaturedViewModel;
import com.vallelix.viewmodel.featured.FeaturedViewModel_Factory;
import com.vallelix.viewmodel.polls.ComposePollInteractor;
import com.vallelix.viewmodel.polls.ComposePollInteractor_Factory;
import com.vallelix.viewmodel.polls.ComposePollViewModel;
import com.vallelix.viewmodel.polls.ComposePollViewModel_Factory;
import com.vallelix.viewmodel.polls.PollDetailViewModel_Factory;
import com.vallelix.viewmodel.polls.PollInteractor;
import com.vallelix.viewmodel.polls.PollInteractor_Factory;
import com.vallelix.viewmodel.tos.TermsOfUseViewModel_Factory;
import com.vallelix.viewmodel.user.ProfileSettingsViewModel_Factory;
import com.vallelix.viewmodel.user.UserListViewModel_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Dagger component that builds the app's object graph. Each field holds a provider, and the
 * providers are wired to each other once, when the component is set up, not on every injection.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AllowCommentsForMessageUseCaseRx> allowCommentsForMessageUseCaseRxProvider;

  private Provider<AnswersRepository> answersRepositoryProvider;

  private Provider<AttachmentUiMappers> attachmentUiMappersProvider;

  private Provider<BadgeService> badgeServiceProvider;

  private Provider<CancelEventUseCaseRx> cancelEventUseCaseRxProvider;

  private Provider<CancelUploadUseCase> cancelUploadUseCaseProvider;

  private Provider<ChangeEventResponseUseCaseRx> changeEventResponseUseCaseRxProvider;

  private Provider<CheckIsInternalUrlUseCase> checkIsInternalUrlUseCaseProvider;

  private Provider<CommonMappers> commonMappersProvider;

  private Provider<ComposeNewsViewModel> composeNewsViewModelProvider;

  private Provider<ComposePollInteractor> composePollInteractorProvider;

  private Provider<ComposePollRepository> composePollRepositoryProvider;

  private Provider<ComposePollViewModel> composePollViewModelProvider;

  private Provider<ConversationViewModel> conversationViewModelProvider;

  private Provider<CreatePollUseCase> createPollUseCaseProvider;

  private Provider<DBUpdateTrigger> dBUpdateTriggerProvider;

  private Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider;

  private Provider<DndService> dndServiceProvider;

  private Provider<DndStatusUseCase> dndStatusUseCaseProvider;

  private Provider<DndViewModel> dndViewModelProvider;

  private Provider<DownloadFileRxUseCase> downloadFileRxUseCaseProvider;

  private Provider<EditPollUseCase> editPollUseCaseProvider;

  private Provider<EndPollUseCaseRx> endPollUseCaseRxProvider;

  private Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider;

  private Provider<ExecuteUploadUseCase> executeUploadUseCaseProvider;

  private Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;

  private Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private Provider<FeaturedInteractor> featuredInteractorProvider;

  private Provider<FeaturedRepository> featuredRepositoryProvider;

  private Provider<FeaturedViewModel> featuredViewModelProvider;

  private Provider<FileRequestBodyFactory> fileRequestBodyFactoryProvider;

  private Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider;

  private Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider;

  private Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  private Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  private Provider<GetNewsDetailUseCase> getNewsDetailUseCaseProvider;

  private Provider<GetTermsAndConditionsUseCase> getTermsAndConditionsUseCaseProvider;

  private Provider<GetUserUseCase> getUserUseCaseProvider;

  private Provider<GetUsersUseCase> getUsersUseCaseProvider;

  private Provider<GroupRepository> groupRepositoryProvider;

  private Provider<MessageActionsViewModelDelegate.Impl> implProvider;

  private Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider;

  private Provider<LikeMessageUseCaseRx> likeMessageUseCaseRxProvider;

  private Provider<ListenForTimelimeUpdatesUseCase> listenForTimelimeUpdatesUseCaseProvider;

  private Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  private Provider<LoadFeaturedUseCase> loadFeaturedUseCaseProvider;

  private Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  private Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  private Provider<LoadTimelineUseCase> loadTimelineUseCaseProvider;

  private Provider<LockMessageUseCaseRx> lockMessageUseCaseRxProvider;

  private Provider<LockPollUseCaseRx> lockPollUseCaseRxProvider;

  private Provider<MarkMessageReadUseCase> markMessageReadUseCaseProvider;

  private Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseRxProvider;

  private Provider<MembershipsService> membershipsServiceProvider;

  private Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private Provider<MimeTypeHelper> mimeTypeHelperProvider;

  private Provider<NetworkRepositoryRx> networkRepositoryRxProvider;

  private Provider<NotificationBus> notificationBusProvider;

  private Provider<PollInteractor> pollInteractorProvider;

  /**
   * Second part of the provider wiring. Any provider passed into a factory here has to be assigned
   * already, either earlier in this method or in an earlier initialize step. If it were still
   * null, that factory would keep the null and fail later, on first get. The module parameters are
   * passed to this method whether or not it uses each one.
   */
  private void initialize2(AppModule appModuleParam, ClockModule clockModuleParam,
      NetworkModule networkModuleParam, NumberFormatterModule numberFormatterModuleParam,
      ReactNativeModule reactNativeModuleParam, RepositoryModule repositoryModuleParam,
      PushModule pushModuleParam) {
    // DoubleCheck makes this repository a lazily built singleton for the component: one instance,
    // created on first get under a lock. Plain factory providers elsewhere build a new instance on
    // every get.
    this.networkRepositoryRxProvider =
        DoubleCheck.provider(NetworkRepositoryRx_Factory.create(provideIDbHandlerProvider,
            dBUpdateTriggerProvider, provideSharedStorageUtilsProvider,
            featureToggleRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create()));
    // Only one BadgeService exists, because of DoubleCheck. It listens on the shared
    // notificationBusProvider, so every consumer sees the same badge state.
    this.badgeServiceProvider =
        DoubleCheck.provider(BadgeService_Factory.create(notificationBusProvider));
    // This has no scope wrapper, so each injection gets a new GetNetworkUseCase backed by the
    // shared DB handler provider.
    this.getNetworkUseCaseProvider = GetNetworkUseCase_Factory.create(provideIDbHandlerProvider);
    this.getGroupTypesUseCaseProvider =
        GetGroupTypesUseCase_Factory.create(provideIDbHandlerProvider, Logger_Factory.create());
    // Module-provided group repository with no scope. It differs from groupRepositoryProvider
    // further down, which is a DoubleCheck singleton built from GroupRepository_Factory. The two
    // provider fields can give different instances.
    this.provideGroupRepositoryProvider =
        RepositoryModule_ProvideGroupRepositoryFactory.create(repositoryModuleParam,
            provideVallelixServiceProvider, provideIDbHandlerProvider);
    // Module-provided message repository with no scope. messageRepositoryProvider further down is
    // a separate, DoubleCheck-scoped MessageRepository. Use cases in this method pick one or the
    // other, not both.
    this.provideMessageRepositoryProvider =
        RepositoryModule_ProvideMessageRepositoryFactory.create(repositoryModuleParam,
            provideVallelixServiceProvider, provideIDbHandlerProvider,
            MessageDetailEmbedProvider_Factory.create(), Logger_Factory.create());
    // Assigned before getNewsDetailUseCaseProvider because that factory takes this provider as an
    // argument.
    this.markMessageReadUseCaseProvider =
        MarkMessageReadUseCase_Factory.create(provideMessageRepositoryProvider);
    this.getNewsDetailUseCaseProvider =
        GetNewsDetailUseCase_Factory.create(provideMessageRepositoryProvider,
            markMessageReadUseCaseProvider);
    // Assigned before the file repository because the repository factory reads this provider.
    this.provideContentResolverProvider =
        AppModule_ProvideContentResolverFactory.create(appModuleParam);
    this.provideFileRepositoryProvider =
        RepositoryModule_ProvideFileRepositoryFactory.create(repositoryModuleParam,
            provideVallelixServiceProvider, provideContentResolverProvider);
    this.uploadNewsCoverUseCaseProvider =
        UploadNewsCoverUseCase_Factory.create(provideFileRepositoryProvider);
    // FileUtils is a singleton for the component, shared by every view model that gets it.
    this.provideFileUtilsProvider =
        DoubleCheck.provider(NetworkModule_ProvideFileUtilsFactory.create(networkModuleParam));
    // The upload repository must be a single shared instance. Start, execute and cancel upload all
    // get this same provider, so they work on the same upload state. Dropping DoubleCheck would
    // give each of them its own, unconnected repository.
    this.uploadRepositoryProvider =
        DoubleCheck.provider(
            UploadRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
    // SingleCheck also caches the first instance, but without a lock. If two threads race on the
    // first get, each may build one, and either may end up cached. That is acceptable only because
    // the helper needs nothing beyond the application context.
    this.mimeTypeHelperProvider =
        SingleCheck.provider(MimeTypeHelper_Factory.create(provideApplicationContextProvider));
    // Built on the shared OkHttp client, Gson and environment providers. DoubleCheck means the
    // service is created once and reused.
    this.provideFileServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideFileServiceFactory.create(
                networkModuleParam,
                provideOkHttpClientProvider,
                provideGsonProvider,
                provideEnvironmentProvider));
    // Cached like mimeTypeHelperProvider. It must be assigned before executeUploadUseCaseProvider,
    // which takes it as an argument.
    this.fileRequestBodyFactoryProvider =
        SingleCheck.provider(
            FileRequestBodyFactory_Factory.create(provideApplicationContextProvider));
    // This gets both an IO scheduler and a new-thread scheduler as separate arguments. Swapping
    // their order would silently bind each one to the other's parameter, because both have the
    // same type.
    this.executeUploadUseCaseProvider =
        ExecuteUploadUseCase_Factory.create(
            provideFileServiceProvider,
            fileRequestBodyFactoryProvider,
            uploadRepositoryProvider,
            RxModule_ProvideIoSchedulerFactory.create(),
            RxModule_ProvideNewThreadSchedulerFactory.create());
    // Depends on executeUploadUseCaseProvider, so it has to come after it.
    this.startUploadUseCaseProvider =
        StartUploadUseCase_Factory.create(
            uploadRepositoryProvider, mimeTypeHelperProvider, executeUploadUseCaseProvider);
    this.cancelUploadUseCaseProvider =
        CancelUploadUseCase_Factory.create(
            uploadRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
    // These two fields are plain factories with no scope. Every get returns a new wrapper around
    // the application context.
    this.stringProvider = StringProvider_Factory.create(provideApplicationContextProvider);
    this.resourceProvider = ResourceProvider_Factory.create(provideApplicationContextProvider);
    this.attachmentUiMappersProvider =
        AttachmentUiMappers_Factory.create(stringProvider, resourceProvider);
    // Only one MembershipsService exists. Both loadDefaultRecipientUseCaseProvider and
    // timelineWatcherProvider go through this one instance.
    this.membershipsServiceProvider =
        DoubleCheck.provider(
            MembershipsService_Factory.create(
                provideIDbHandlerProvider,
                provideGroupRepositoryProvider,
                Logger_Factory.create(),
                notificationBusProvider));
    this.provideUserRepositoryProvider =
        RepositoryModule_ProvideUserRepositoryFactory.create(
            repositoryModuleParam, provideVallelixServiceProvider, provideIDbHandlerProvider);
    // Takes two user repository providers. provideUserRepositoryProvider is the module-built one.
    // userRepositoryProvider is assigned outside this method and must already be set when this
    // line runs.
    this.getUserUseCaseProvider =
        GetUserUseCase_Factory.create(provideUserRepositoryProvider, userRepositoryProvider);
    // Has to follow membershipsServiceProvider, getNetworkUseCaseProvider and
    // getUserUseCaseProvider, since it reads all three.
    this.loadDefaultRecipientUseCaseProvider =
        LoadDefaultRecipientUseCase_Factory.create(
            membershipsServiceProvider,
            getNetworkUseCaseProvider,
            getUserUseCaseProvider,
            RxModule_ProvideIoSchedulerFactory.create());
    // Shared Retrofit instance. The group, featured, poll, message and translation services below
    // are all created from it, so it must be assigned before any of them.
    this.provideRetrofitRxProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitRxFactory.create(
                networkModuleParam,
                provideOkHttpClientProvider,
                provideGsonProvider,
                provideEnvironmentProvider));
    this.provideGroupServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGroupServiceFactory.create(
                networkModuleParam, provideRetrofitRxProvider));
    this.loadRecipientUseCaseProvider =
        LoadRecipientUseCase_Factory.create(
            loadDefaultRecipientUseCaseProvider, provideGroupServiceProvider);
    // Factory argument order must match the ComposeNewsViewModel constructor parameter by
    // parameter. Several arguments share one type, such as the two upload use cases, so a swap
    // there would still compile.
    this.composeNewsViewModelProvider =
        ComposeNewsViewModel_Factory.create(
            getNetworkUseCaseProvider,
            getGroupTypesUseCaseProvider,
            provideGroupRepositoryProvider,
            provideMessageRepositoryProvider,
            getNewsDetailUseCaseProvider,
            provideNetworkUtilsProvider,
            uploadNewsCoverUseCaseProvider,
            provideFileUtilsProvider,
            startUploadUseCaseProvider,
            cancelUploadUseCaseProvider,
            uploadRepositoryProvider,
            attachmentUiMappersProvider,
            loadRecipientUseCaseProvider,
            Logger_Factory.create());
    this.getUsersUseCaseProvider = GetUsersUseCase_Factory.create(provideUserRepositoryProvider);
    this.userListViewModelProvider = UserListViewModel_Factory.create(getUsersUseCaseProvider);
    this.timezoneUseCaseProvider = TimezoneUseCase_Factory.create(provideUserRepositoryProvider);
    this.dndStatusUseCaseProvider =
        DndStatusUseCase_Factory.create(
            provideUserRepositoryProvider, stringProvider, timezoneUseCaseProvider);
    // Only one presence/DND repository exists. It is shared by dndServiceProvider and
    // presenceServiceProvider, so both services read and write the same state.
    this.presenceDndRepositoryProvider =
        DoubleCheck.provider(
            PresenceDndRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
    // Assigned before dndViewModelProvider and conversationViewModelProvider, which both need this
    // singleton service.
    this.dndServiceProvider =
        DoubleCheck.provider(
            DndService_Factory.create(
                notificationBusProvider, dndStatusUseCaseProvider, presenceDndRepositoryProvider));
    this.dndViewModelProvider =
        DndViewModel_Factory.create(
            provideUserRepositoryProvider,
            dndStatusUseCaseProvider,
            timezoneUseCaseProvider,
            getUserUseCaseProvider,
            dndServiceProvider);
    this.updateUserUseCaseProvider =
        UpdateUserUseCase_Factory.create(provideUserRepositoryProvider);
    this.providePhoneNumberUtilProvider =
        AppModule_ProvidePhoneNumberUtilFactory.create(appModuleParam);
    this.providesEmailMatcherProvider =
        AppModule_ProvidesEmailMatcherFactory.create(appModuleParam);
    this.provideSystemLocaleProvider =
        AppModule_ProvideSystemLocaleFactory.create(appModuleParam);
    this.profileSettingsViewModelProvider =
        ProfileSettingsViewModel_Factory.create(
            getUserUseCaseProvider,
            updateUserUseCaseProvider,
            providePhoneNumberUtilProvider,
            providesEmailMatcherProvider,
            provideSystemLocaleProvider,
            provideGsonProvider);
    // Must be assigned before conversationViewModelProvider, which uses it as its last argument.
    this.presenceServiceProvider =
        DoubleCheck.provider(
            PresenceService_Factory.create(
                notificationBusProvider, provideUserRepositoryProvider, presenceDndRepositoryProvider));
    this.conversationViewModelProvider =
        ConversationViewModel_Factory.create(
            dndStatusUseCaseProvider,
            timezoneUseCaseProvider,
            dndServiceProvider,
            presenceServiceProvider);
    // Assigned before provideNetworkRepositoryProvider, which takes it along with
    // featureToggleRepositoryProvider.
    this.featureAnnouncementRepositoryProvider =
        DoubleCheck.provider(
            FeatureAnnouncementRepository_Factory.create(
                RxModule_ProvideIoSchedulerFactory.create()));
    this.provideNetworkRepositoryProvider =
        RepositoryModule_ProvideNetworkRepositoryFactory.create(
            repositoryModuleParam,
            provideVallelixServiceProvider,
            provideIDbHandlerProvider,
            provideSharedPreferencesProvider,
            featureAnnouncementRepositoryProvider,
            featureToggleRepositoryProvider);
    this.getTermsAndConditionsUseCaseProvider =
        GetTermsAndConditionsUseCase_Factory.create(provideNetworkRepositoryProvider);
    this.termsOfUseViewModelProvider =
        TermsOfUseViewModel_Factory.create(getTermsAndConditionsUseCaseProvider, stringProvider);
    // checkIsInternalUrlUseCaseProvider is not assigned in this method. It has to be set already
    // when this factory is created, or the stored null fails on first use.
    this.downloadFileRxUseCaseProvider =
        SingleCheck.provider(
            DownloadFileRxUseCase_Factory.create(
                provideApplicationContextProvider,
                provideSharedStorageUtilsProvider,
                checkIsInternalUrlUseCaseProvider));
    // Only one featured repository exists. featuredInteractorProvider and
    // loadFeaturedUseCaseProvider both use it, so data that is loaded is also what gets read.
    this.featuredRepositoryProvider =
        DoubleCheck.provider(
            FeaturedRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
    this.provideFeaturedServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideFeaturedServiceFactory.create(
                networkModuleParam, provideRetrofitRxProvider));
    // SingleCheck caches the first instance built, so every FeaturedInteractor shares the same
    // load use case.
    this.loadFeaturedUseCaseProvider =
        SingleCheck.provider(
            LoadFeaturedUseCase_Factory.create(
                featuredRepositoryProvider,
                provideFeaturedServiceProvider,
                Logger_Factory.create()));
    // Gets an IO scheduler and a timer scheduler. Each must stay in its own position in the
    // argument list.
    this.featuredInteractorProvider =
        FeaturedInteractor_Factory.create(
            downloadFileRxUseCaseProvider,
            featuredRepositoryProvider,
            loadFeaturedUseCaseProvider,
            RxModule_ProvideIoSchedulerFactory.create(),
            RxModule_ProvideTimerSchedulerFactory.create());
    // The UI and single-thread schedulers have the same type, so a swap in argument order would
    // still compile.
    this.featuredViewModelProvider =
        FeaturedViewModel_Factory.create(
            featuredInteractorProvider,
            RxModule_ProvideUiSchedulerFactory.create(),
            RxModule_ProvideSingleThreadSchedulerFactory.create());
    // Answers and compose-poll repositories are singletons. Creating and editing polls therefore
    // use the same in-progress draft.
    this.answersRepositoryProvider =
        DoubleCheck.provider(
            AnswersRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
    this.composePollRepositoryProvider =
        DoubleCheck.provider(
            ComposePollRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
    // Only one poll repository exists. It is built on the shared DB handler and DB update trigger,
    // so poll views receive the same change signals.
    this.pollRepositoryProvider =
        DoubleCheck.provider(
            PollRepository_Factory.create(
                provideIDbHandlerProvider,
                dBUpdateTriggerProvider,
                RxModule_ProvideIoSchedulerFactory.create()));
    // Needs getGroupTypesUseCaseProvider and getNetworkUseCaseProvider, both assigned earlier.
    this.initRecipientGroupsUseCaseProvider =
        InitRecipientGroupsUseCase_Factory.create(
            getGroupTypesUseCaseProvider, getNetworkUseCaseProvider, provideGroupRepositoryProvider);
    this.providePollServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidePollServiceFactory.create(
                networkModuleParam, provideRetrofitRxProvider));
    // Create and edit poll both get the same answers and compose-poll repositories, but they take
    // their arguments in a different order. Each argument list has to be checked against its own
    // factory.
    this.createPollUseCaseProvider =
        CreatePollUseCase_Factory.create(
            providePollServiceProvider,
            composePollRepositoryProvider,
            provideIDbHandlerProvider,
            GetMessageContainerIdsUseCase_Factory.create(),
            answersRepositoryProvider);
    this.editPollUseCaseProvider =
        EditPollUseCase_Factory.create(
            providePollServiceProvider,
            provideIDbHandlerProvider,
            GetMessageContainerIdsUseCase_Factory.create(),
            composePollRepositoryProvider,
            answersRepositoryProvider);
    // The interactor takes recipients, repositories and create/edit use cases. Every one of them
    // must be assigned above this line.
    this.composePollInteractorProvider =
        ComposePollInteractor_Factory.create(
            RxModule_ProvideIoSchedulerFactory.create(),
            loadRecipientUseCaseProvider,
            loadDefaultRecipientUseCaseProvider,
            answersRepositoryProvider,
            composePollRepositoryProvider,
            pollRepositoryProvider,
            initRecipientGroupsUseCaseProvider,
            createPollUseCaseProvider,
            editPollUseCaseProvider);
    this.composePollViewModelProvider =
        ComposePollViewModel_Factory.create(
            composePollInteractorProvider,
            RxModule_ProvideUiSchedulerFactory.create(),
            RxModule_ComputationSchedulerFactory.create());
    this.provideMessageServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMessageServiceFactory.create(
                networkModuleParam, provideRetrofitRxProvider));
    // The message loader is cached with SingleCheck. pollInteractorProvider and
    // eventActionsInteractorDelegateProvider share the instance.
    this.loadMessageUseCaseProvider =
        SingleCheck.provider(
            LoadMessageUseCase_Factory.create(
                provideIDbHandlerProvider,
                providePollServiceProvider,
                MessageDetailEmbedProvider_Factory.create(),
                provideMessageServiceProvider));
    // The scoped MessageRepository. markMessageReadUseCaseRxProvider and
    // messageActionsInteractorDelegateProvider must share one instance through this field, not
    // through provideMessageRepositoryProvider.
    this.messageRepositoryProvider =
        DoubleCheck.provider(
            MessageRepository_Factory.create(
                provideIDbHandlerProvider,
                dBUpdateTriggerProvider,
                RxModule_ProvideIoSchedulerFactory.create()));
    this.markMessageReadUseCaseRxProvider =
        MarkMessageReadUseCaseRx_Factory.create(
            provideMessageServiceProvider, messageRepositoryProvider);
    // Built straight from the OkHttp client, Gson and environment providers, not from
    // provideRetrofitRxProvider.
    this.provideTimelineServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideTimelineServiceFactory.create(
                networkModuleParam,
                provideOkHttpClientProvider,
                provideGsonProvider,
                provideEnvironmentProvider));
    // Pin and unpin take the same three providers in the same order.
    this.pinMessageUseCaseProvider =
        PinMessageUseCase_Factory.create(
            provideTimelineServiceProvider,
            provideIDbHandlerProvider,
            userRepositoryProvider);
    this.unpinMessageUseCaseProvider =
        UnpinMessageUseCase_Factory.create(
            provideTimelineServiceProvider,
            provideIDbHandlerProvider,
            userRepositoryProvider);
    // Must come before lockMessageUseCaseRxProvider, which delegates poll locking to it.
    this.lockPollUseCaseRxProvider =
        LockPollUseCaseRx_Factory.create(provideIDbHandlerProvider, providePollServiceProvider);
    this.lockMessageUseCaseRxProvider =
        LockMessageUseCaseRx_Factory.create(
            lockPollUseCaseRxProvider, provideVallelixServiceProvider, provideIDbHandlerProvider);
    this.likeMessageUseCaseRxProvider =
        LikeMessageUseCaseRx_Factory.create(
            provideVallelixServiceProvider, provideIDbHandlerProvider);
    this.allowCommentsForMessageUseCaseRxProvider =
        AllowCommentsForMessageUseCaseRx_Factory.create(
            provideVallelixServiceProvider, provideIDbHandlerProvider);
    this.subscribeToMessageUseCaseRxProvider =
        SubscribeToMessageUseCaseRx_Factory.create(
            provideVallelixServiceProvider, provideIDbHandlerProvider);
    this.deleteMessageUseCaseRxProvider =
        DeleteMessageUseCaseRx_Factory.create(
            provideMessageServiceProvider,
            provideIDbHandlerProvider,
            RxModule_ProvideIoSchedulerFactory.create());
    // Only one translation service and one translation repository exist.
    // translateMessageUseCaseProvider and messageActionsInteractorDelegateProvider both use that
    // same repository.
    this.provideTranslationServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideTranslationServiceFactory.create(
                networkModuleParam, provideRetrofitRxProvider));
    this.messageTranslationRepositoryProvider =
        DoubleCheck.provider(
            MessageTranslationRepository_Factory.create(
                RxModule_ProvideIoSchedulerFactory.create()));
    this.translateMessageUseCaseProvider =
        TranslateMessageUseCase_Factory.create(
            provideTranslationServiceProvider, messageTranslationRepositoryProvider);
    // Every message action use case it takes must be assigned above. It also gets the scoped
    // messageRepositoryProvider, not the module-provided one.
    this.messageActionsInteractorDelegateProvider =
        MessageActionsInteractorDelegate_Factory.create(
            downloadFileRxUseCaseProvider,
            messageRepositoryProvider,
            pinMessageUseCaseProvider,
            unpinMessageUseCaseProvider,
            lockMessageUseCaseRxProvider,
            likeMessageUseCaseRxProvider,
            allowCommentsForMessageUseCaseRxProvider,
            subscribeToMessageUseCaseRxProvider,
            deleteMessageUseCaseRxProvider,
            translateMessageUseCaseProvider,
            messageTranslationRepositoryProvider,
            RxModule_ProvideIoSchedulerFactory.create());
    // Vote takes the poll service first. Unvote and end take the DB handler first. Keep each order
    // as its own factory expects.
    this.votePollUseCaseRxProvider =
        VotePollUseCaseRx_Factory.create(providePollServiceProvider, provideIDbHandlerProvider);
    this.unVotePollUseCaseRxProvider =
        UnVotePollUseCaseRx_Factory.create(provideIDbHandlerProvider, providePollServiceProvider);
    this.endPollUseCaseRxProvider =
        EndPollUseCaseRx_Factory.create(provideIDbHandlerProvider, providePollServiceProvider);
    this.pollInteractorDelegateProvider =
        PollInteractorDelegate_Factory.create(
            votePollUseCaseRxProvider,
            unVotePollUseCaseRxProvider,
            endPollUseCaseRxProvider,
            RxModule_ProvideIoSchedulerFactory.create());
    // Needs the cached message loader, the scoped message repository through
    // markMessageReadUseCaseRxProvider, and both delegates. All of them are assigned above.
    this.pollInteractorProvider =
        PollInteractor_Factory.create(
            pollRepositoryProvider,
            loadMessageUseCaseProvider,
            markMessageReadUseCaseRxProvider,
            RxModule_ProvideIoSchedulerFactory.create(),
            messageActionsInteractorDelegateProvider,
            pollInteractorDelegateProvider);
    // Assigned before timelineUiMessageMappersProvider, which takes it as its third argument.
    this.commonMappersProvider = CommonMappers_Factory.create(stringProvider);
    this.timelineUiMessageMappersProvider =
        TimelineUiMessageMappers_Factory.create(
            provideApplicationContextProvider, stringProvider, commonMappersProvider);
    this.implProvider =
        MessageActionsViewModelDelegate_Impl_Factory.create(stringProvider);
    // PollViewModelDelegate_Impl_Factory.create() takes no arguments, unlike implProvider, which
    // needs stringProvider.
    this.pollDetailViewModelProvider =
        PollDetailViewModel_Factory.create(
            pollInteractorProvider,
            timelineUiMessageMappersProvider,
            RxModule_ProvideUiSchedulerFactory.create(),
            RxModule_ComputationSchedulerFactory.create(),
            Logger_Factory.create(),
            implProvider,
            PollViewModelDelegate_Impl_Factory.create());
    // Only one timeline repository exists, tied to the shared DB update trigger like the poll,
    // message and group repositories.
    this.timelineRepositoryProvider =
        DoubleCheck.provider(
            TimelineRepository_Factory.create(
                provideIDbHandlerProvider,
                dBUpdateTriggerProvider,
                RxModule_ProvideIoSchedulerFactory.create()));
    this.loadTimelineUseCaseProvider =
        LoadTimelineUseCase_Factory.create(
            provideVallelixServiceProvider, provideIDbHandlerProvider);
    // No scope, so each listener gets its own watcher. They share the singleton memberships
    // service and the notification bus.
    this.timelineWatcherProvider =
        TimelineWatcher_Factory.create(membershipsServiceProvider, notificationBusProvider);
    this.listenForTimelimeUpdatesUseCaseProvider =
        ListenForTimelimeUpdatesUseCase_Factory.create(
            provideIDbHandlerProvider,
            timelineWatcherProvider,
            provideMessageRepositoryProvider,
            deleteMessageUseCaseRxProvider,
            RxModule_ProvideIoSchedulerFactory.create());
    // Scoped GroupRepository singleton. It is separate from the unscoped
    // provideGroupRepositoryProvider assigned near the top of this method.
    this.groupRepositoryProvider =
        DoubleCheck.provider(
            GroupRepository_Factory.create(
                provideIDbHandlerProvider,
                dBUpdateTriggerProvider,
                RxModule_ProvideIoSchedulerFactory.create()));
    this.getComposeOptionsUseCaseProvider =
        GetComposeOptionsUseCase_Factory.create(
            initRecipientGroupsUseCaseProvider,
            loadRecipientUseCaseProvider,
            userRepositoryProvider,
            getNetworkUseCaseProvider,
            RxModule_ProvideIoSchedulerFactory.create());
    // Assigned before the cancel and reinstate event use cases, which both take it as their last
    // argument.
    this.getEventDetailUseCaseProvider =
        GetEventDetailUseCase_Factory.create(provideMessageRepositoryProvider);
    this.cancelEventUseCaseRxProvider =
        CancelEventUseCaseRx_Factory.create(
            provideIDbHandlerProvider,
            provideMessageRepositoryProvider,
            getEventDetailUseCaseProvider);
    this.reinstateEventUseCaseRxProvider =
        ReinstateEventUseCaseRx_Factory.create(
            provideIDbHandlerProvider,
            provideMessageRepositoryProvider,
            getEventDetailUseCaseProvider);
    this.changeEventResponseUseCaseRxProvider =
        ChangeEventResponseUseCaseRx_Factory.create(
            provideIDbHandlerProvider, provideMessageRepositoryProvider, provideUserRepositoryProvider);
    // This is the last assignment. It depends on all three event use cases and on the cached
    // loadMessageUseCaseProvider.
    this.eventActionsInteractorDelegateProvider =
        EventActionsInteractorDelegate_Factory.create(
            RxModule_ProvideIoSchedulerFactory.create(),
            cancelEventUseCaseRxProvider,
            reinstateEventUseCaseRxProvider,
            changeEventResponseUseCaseRxProvider,
            loadMessageUseCaseProvider);
  }
}
