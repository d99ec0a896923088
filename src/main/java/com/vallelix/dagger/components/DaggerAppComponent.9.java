package com.vallelix.dagger.components;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.modules.network.OkHttpClientFactory;
import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.VallelixApplication;
import com.vallelix.VallelixApplication_MembersInjector;
import com.vallelix.api.AnnouncementsService;
import com.vallelix.api.VallelixService;
import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.controller.reactnative.ReactActivityManager;
import com.vallelix.controller.reactnative.ReactBadgeService;
import com.vallelix.controller.reactnative.ReactBadgeService_MembersInjector;
import com.vallelix.controller.reactnative.ReactBroadcastManager;
import com.vallelix.controller.reactnative.ReactEmitterSocket;
import com.vallelix.controller.reactnative.ReactEmitterSocket_MembersInjector;
import com.vallelix.controller.reactnative.ReactNotificationBus;
import com.vallelix.controller.reactnative.ReactVallelixApi;
import com.vallelix.controller.reactnative.ReactVallelixApi_MembersInjector;
import com.vallelix.controller.reactnative.ReactVallelixContext;
import com.vallelix.controller.reactnative.ReactVallelixContext_MembersInjector;
import com.vallelix.controller.web_app.VallelixAppApiBridge;
import com.vallelix.controller.web_app.VallelixAppApiBridge_MembersInjector;
import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.AppModule_ProvideSharedPreferencesFactory;
import com.vallelix.dagger.modules.AppModule_ProvideUAirshipFactory;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.NetworkModule;
import com.vallelix.dagger.modules.NumberFormatterModule;
import com.vallelix.dagger.modules.PushModule;
import com.vallelix.dagger.modules.PushModule_ProvidePushRegistrarFactory;
import com.vallelix.dagger.modules.ReactNativeModule;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.dagger.modules.RepositoryModule_ProvideGroupRepositoryFactory;
import com.vallelix.dagger.modules.RxModule_ComputationSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideTimerSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideUiSchedulerFactory;
import com.vallelix.service.BadgeService;
import com.vallelix.service.NavigationService;
import com.vallelix.service.NavigationService_Factory;
import com.vallelix.service.NotificationBus;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsViewModel;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesInteractor;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesInteractor_Factory;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesViewModel;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesViewModel_Factory;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsViewModel;
import com.vallelix.ui.fragments.options.group.GroupOptionsViewModel;
import com.vallelix.ui.fragments.options.message.MessageOptionsViewModel;
import com.vallelix.ui.fragments.settings.dnd.DndViewModel;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsViewModel;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsViewModel;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsViewModel;
import com.vallelix.usecase.CheckIsInternalUrlUseCase;
import com.vallelix.usecase.GetFeatureAnnouncementsUseCase;
import com.vallelix.usecase.GetFeatureAnnouncementsUseCase_Factory;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.ComposeNewsViewModel;
import com.vallelix.viewmodel.VallelixViewModelFactory;
import com.vallelix.viewmodel.VallelixViewModelFactory_Factory;
import com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel;
import com.vallelix.viewmodel.comments.CommentsListViewModel;
import com.vallelix.viewmodel.compose.ComposeMessageViewModel;
import com.vallelix.viewmodel.conversation.ConversationViewModel;
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel;
import com.vallelix.viewmodel.events.EventDetailViewModel;
import com.vallelix.viewmodel.featured.FeaturedViewModel;
import com.vallelix.viewmodel.files.FilesListViewModel;
import com.vallelix.viewmodel.groups.GroupsListViewModel;
import com.vallelix.viewmodel.news.NewsDetailViewModel;
import com.vallelix.viewmodel.polls.ComposePollViewModel;
import com.vallelix.viewmodel.polls.PollDetailViewModel;
import com.vallelix.viewmodel.privacy.PrivacySettingsViewModel;
import com.vallelix.viewmodel.recipeints.MessageRecipientsListViewModel;
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel;
import com.vallelix.viewmodel.timeline.TimelineViewModel;
import com.vallelix.viewmodel.tos.TermsOfUseViewModel;
import com.vallelix.viewmodel.update.UpdateDetailViewModel;
import com.vallelix.viewmodel.user.ProfileSettingsViewModel;
import com.vallelix.viewmodel.user.UserListViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements AppComponent by wiring providers and members injectors. Provider fields are assigned
 * once during initialization and read afterwards; the modules are kept in final fields for the
 * accessors that call module methods directly.
 */
@SuppressWarnings({
        "unused",
        "FieldCanBeLocal",
})
public final class DaggerAppComponent implements AppComponent {
    private Provider<BadgeService> badgeServiceProvider;
    private Provider<ChatSettingsViewModel> chatSettingsViewModelProvider;
    private Provider<CheckIsInternalUrlUseCase> checkIsInternalUrlUseCaseProvider;
    private Provider<CommentsListViewModel> commentsListViewModelProvider;
    private Provider<ComposeMessageViewModel> composeMessageViewModelProvider;
    private Provider<ComposeNewsViewModel> composeNewsViewModelProvider;
    private Provider<ComposePollViewModel> composePollViewModelProvider;
    private Provider<ConversationViewModel> conversationViewModelProvider;
    private Provider<DBUpdateTrigger> dBUpdateTriggerProvider;
    private Provider<DefaultEventReminderSettingsViewModel> defaultEventReminderSettingsViewModelProvider;
    private Provider<DndViewModel> dndViewModelProvider;
    private Provider<EditHistoryViewModel> editHistoryViewModelProvider;
    private Provider<EventDetailViewModel> eventDetailViewModelProvider;
    private Provider<EventReminderSettingsViewModel> eventReminderSettingsViewModelProvider;
    private Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;
    private Provider<FeatureAnnouncementsViewModel> featureAnnouncementsViewModelProvider;
    private Provider<FeaturedViewModel> featuredViewModelProvider;
    private Provider<FilesListViewModel> filesListViewModelProvider;
    private Provider<GetFeatureAnnouncementsUseCase> getFeatureAnnouncementsUseCaseProvider;
    private Provider<GroupNotificationSettingsViewModel> groupNotificationSettingsViewModelProvider;
    private Provider<GroupOptionsViewModel> groupOptionsViewModelProvider;
    private Provider<GroupsListViewModel> groupsListViewModelProvider;
    private Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider;
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    private Provider<MessageOptionsViewModel> messageOptionsViewModelProvider;
    private Provider<MessageRecipientsListViewModel> messageRecipientsListViewModelProvider;
    private Provider<NetworkRepositoryRx> networkRepositoryRxProvider;
    private Provider<NewFeaturesInteractor> newFeaturesInteractorProvider;
    private Provider<NewFeaturesViewModel> newFeaturesViewModelProvider;
    private Provider<NewsDetailViewModel> newsDetailViewModelProvider;
    private Provider<NotificationBus> notificationBusProvider;
    private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;
    private Provider<PollDetailViewModel> pollDetailViewModelProvider;
    private Provider<PrivacySettingsViewModel> privacySettingsViewModelProvider;
    private Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider;
    private Provider<AnnouncementsService> provideAnnouncementServiceProvider;
    private Provider<EmitterSocket> provideEmitterSocketProvider;
    private Provider<Environment> provideEnvironmentProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<IDBHandler> provideIDbHandlerProvider;
    private Provider<OkHttpClientFactory> provideOkHttpClientFactoryProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;
    private Provider<SharedStorageUtils> provideSharedStorageUtilsProvider;
    private Provider<VallelixService> provideVallelixServiceProvider;
    private Provider<SelectUsersViewModel> selectUsersViewModelProvider;
    private Provider<VallelixViewModelFactory> vallelixViewModelFactoryProvider;
    private Provider<TermsOfUseViewModel> termsOfUseViewModelProvider;
    private Provider<TimelineViewModel> timelineViewModelProvider;
    private Provider<UpdateDetailViewModel> updateDetailViewModelProvider;
    private Provider<UserListViewModel> userListViewModelProvider;
    private Provider<com.vallelix.storage.repository.UserRepository> userRepositoryProvider;
    private final RepositoryModule repositoryModule;
    private final AppModule appModule;
    private final PushModule pushModule;

    // Fills the last group of provider fields and builds the view model map. It reads fields
    // assigned by earlier initialize steps, so it must run after them. The module parameters are
    // not used in this step.
    private void initialize4(final AppModule appModule, final ClockModule clockModule, final NetworkModule networkModule, final NumberFormatterModule numberFormatterModule, final ReactNativeModule reactNativeModule, final RepositoryModule repositoryModule, final PushModule pushModule) {
        // Order matters within this method: the use case must exist before the interactor that
        // takes it, and the interactor before the view model factory that takes the interactor.
        this.getFeatureAnnouncementsUseCaseProvider = GetFeatureAnnouncementsUseCase_Factory.create(featureAnnouncementRepositoryProvider, provideAnnouncementServiceProvider);
        // The scheduler factories are created fresh here, so they carry no state from this
        // component.
        this.newFeaturesInteractorProvider = NewFeaturesInteractor_Factory.create(getFeatureAnnouncementsUseCaseProvider, featureAnnouncementRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create(), RxModule_ProvideTimerSchedulerFactory.create());
        this.newFeaturesViewModelProvider = NewFeaturesViewModel_Factory.create(newFeaturesInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        // The map is built from the fields, not read through them, so every provider put here must
        // already be assigned when this runs; a null entry would fail at build or at first lookup.
        // The three providers set just above are the reason this comes last in the method.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(30).put(ComposeNewsViewModel.class, (Provider) composeNewsViewModelProvider).put(UserListViewModel.class, (Provider) userListViewModelProvider).put(DndViewModel.class, (Provider) dndViewModelProvider).put(ProfileSettingsViewModel.class, (Provider) profileSettingsViewModelProvider).put(ConversationViewModel.class, (Provider) conversationViewModelProvider).put(TermsOfUseViewModel.class, (Provider) termsOfUseViewModelProvider).put(FeaturedViewModel.class, (Provider) featuredViewModelProvider).put(ComposePollViewModel.class, (Provider) composePollViewModelProvider).put(PollDetailViewModel.class, (Provider) pollDetailViewModelProvider).put(TimelineViewModel.class, (Provider) timelineViewModelProvider).put(PrivacySettingsViewModel.class, (Provider) privacySettingsViewModelProvider).put(MessageOptionsViewModel.class, (Provider) messageOptionsViewModelProvider).put(ComposeMessageViewModel.class, (Provider) composeMessageViewModelProvider).put(GroupsListViewModel.class, (Provider) groupsListViewModelProvider).put(GroupOptionsViewModel.class, (Provider) groupOptionsViewModelProvider).put(ChatSettingsViewModel.class, (Provider) chatSettingsViewModelProvider).put(FilesListViewModel.class, (Provider) filesListViewModelProvider).put(MessageRecipientsListViewModel.class, (Provider) messageRecipientsListViewModelProvider).put(CommentsListViewModel.class, (Provider) commentsListViewModelProvider).put(SelectUsersViewModel.class, (Provider) selectUsersViewModelProvider).put(UpdateDetailViewModel.class, (Provider) updateDetailViewModelProvider).put(NewsDetailViewModel.class, (Provider) newsDetailViewModelProvider).put(EventDetailViewModel.class, (Provider) eventDetailViewModelProvider).put(GroupNotificationSettingsViewModel.class, (Provider) groupNotificationSettingsViewModelProvider).put(NotificationSettingsViewModel.class, (Provider) notificationSettingsViewModelProvider).put(EditHistoryViewModel.class, (Provider) editHistoryViewModelProvider).put(EventReminderSettingsViewModel.class, (Provider) eventReminderSettingsViewModelProvider).put(DefaultEventReminderSettingsViewModel.class, (Provider) defaultEventReminderSettingsViewModelProvider).put(FeatureAnnouncementsViewModel.class, (Provider) featureAnnouncementsViewModelProvider).put(NewFeaturesViewModel.class, (Provider) newFeaturesViewModelProvider).build();
        // DoubleCheck makes the view model factory a lazy single instance for the life of this
        // component, so every caller shares one factory and one map of providers.
        this.vallelixViewModelFactoryProvider = DoubleCheck.provider(VallelixViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public Gson getGson() {
        return provideGsonProvider.get();
    }

    @Override
    public OkHttpClientFactory getHttpClientFactory() {
        return provideOkHttpClientFactoryProvider.get();
    }

    @Override
    public NavigationService getNavigationService() {
        // A new NavigationService is built on every call rather than cached, though the
        // dependencies it takes from providers follow each provider's own scoping.
        return NavigationService_Factory.newInstance(getAuthRepository(), provideEmitterSocketProvider.get(), notificationBusProvider.get(), provideReactInstanceManagerProvider.get(), provideSharedStorageUtilsProvider.get(), getSubmitStatusUseCase(), provideIDbHandlerProvider.get());
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return provideOkHttpClientProvider.get();
    }

    @Override
    public SharedPreferences getPreferences() {
        // This goes through the module on every call instead of a stored provider, so whether the
        // same SharedPreferences comes back depends on the module, not on this component.
        return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule);
    }

    @Override
    public SharedStorageUtils getSharedStorageUtils() {
        return provideSharedStorageUtilsProvider.get();
    }

    @Override
    public CheckIsInternalUrlUseCase getCheckIsInternalUriUseCase() {
        return checkIsInternalUrlUseCaseProvider.get();
    }

    @Override
    public PushRegistrar getPushRegistrar() {
        // A new registrar is built on each call. The update-device use case and the UAirship
        // instance are also fetched fresh on every call.
        return PushModule_ProvidePushRegistrarFactory.providePushRegistrar(pushModule, getUpdateDeviceUseCase(), provideSharedStorageUtilsProvider.get(), AppModule_ProvideUAirshipFactory.provideUAirship(appModule));
    }

    @Override
    public Logger getLogger() {
        // Each call returns a new Logger; none is shared.
        return new Logger();
    }

    @Override
    public DBUpdateTrigger getDBUpdateTrigger() {
        return dBUpdateTriggerProvider.get();
    }

    @Override
    public com.vallelix.storage.repository.group.GroupRepository groupRepository() {
        // Built on each call from the module, so callers that hold on to the result keep their own
        // repository object.
        return RepositoryModule_ProvideGroupRepositoryFactory.provideGroupRepository(repositoryModule, provideVallelixServiceProvider.get(), provideIDbHandlerProvider.get());
    }

    @Override
    public IDBHandler dbHandler() {
        return provideIDbHandlerProvider.get();
    }

    @Override
    public void inject(final VallelixAppApiBridge bridge) {
        injectVallelixAppApiBridge(bridge);
    }

    @Override
    public void inject(final VallelixApplication application) {
        injectVallelixApplication(application);
    }

    @Override
    public void inject(final ReactVallelixApi api) {
        injectReactVallelixApi(api);
    }

    @Override
    public void inject(final ReactBadgeService service) {
        injectReactBadgeService(service);
    }

    @Override
    public void inject(final ReactVallelixContext context) {
        injectReactVallelixContext(context);
    }

    @Override
    public void inject(final ReactEmitterSocket socket) {
        injectReactEmitterSocket(socket);
    }

    @Override
    public void inject(final ReactNotificationBus bus) {
        injectReactNotificationBus(bus);
    }

    @Override
    public void inject(final ReactBroadcastManager manager) {
        injectReactBroadcastManager(manager);
    }

    @Override
    public void inject(final ReactActivityManager manager) {
        injectReactActivityManager(manager);
    }

    // Sets fields on an existing bridge and hands back the same instance. Each value comes from
    // its provider at the moment of injection.
    private VallelixAppApiBridge injectVallelixAppApiBridge(final VallelixAppApiBridge instance) {
        VallelixAppApiBridge_MembersInjector.injectDbHandler(instance, provideIDbHandlerProvider.get());
        VallelixAppApiBridge_MembersInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
        VallelixAppApiBridge_MembersInjector.injectEnvironment(instance, provideEnvironmentProvider.get());
        VallelixAppApiBridge_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
        return instance;
    }

    // Order follows the members injector calls. The use case, callback and analytics wrapper are
    // created fresh for this instance, while the other values come from the component's providers.
    private VallelixApplication injectVallelixApplication(final VallelixApplication instance) {
        VallelixApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        VallelixApplication_MembersInjector.injectEnvironment(instance, provideEnvironmentProvider.get());
        VallelixApplication_MembersInjector.injectLocalFeatureToggleRepository(instance, localFeatureToggleRepositoryProvider.get());
        VallelixApplication_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
        VallelixApplication_MembersInjector.injectSubmitStatusUseCase(instance, getSubmitStatusUseCase());
        VallelixApplication_MembersInjector.injectEmitterSocket(instance, provideEmitterSocketProvider.get());
        VallelixApplication_MembersInjector.injectNetworkAppearedCallback(instance, getNetworkAppearedCallback());
        VallelixApplication_MembersInjector.injectAnalyticsWrapper(instance, getAnalyticsWrapper());
        VallelixApplication_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
        VallelixApplication_MembersInjector.injectNetworkRepositoryRx(instance, networkRepositoryRxProvider.get());
        // The IO scheduler comes straight from the static provide method, not through a provider
        // field.
        VallelixApplication_MembersInjector.injectIoScheduler(instance, RxModule_ProvideIoSchedulerFactory.provideIoScheduler());
        return instance;
    }

    private ReactVallelixApi injectReactVallelixApi(final ReactVallelixApi instance) {
        ReactVallelixApi_MembersInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
        ReactVallelixApi_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
        return instance;
    }

    private ReactBadgeService injectReactBadgeService(final ReactBadgeService instance) {
        // The badge service comes from its provider at injection time, so the scope of that
        // provider decides whether instances share it.
        ReactBadgeService_MembersInjector.injectBadgeService(instance, badgeServiceProvider.get());
        return instance;
    }

    private ReactVallelixContext injectReactVallelixContext(final ReactVallelixContext instance) {
        ReactVallelixContext_MembersInjector.injectDbHandler(instance, provideIDbHandlerProvider.get());
        // Preferences and UAirship come straight from the module for each injection; the other
        // fields use this component's providers.
        ReactVallelixContext_MembersInjector.injectPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
        ReactVallelixContext_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
        ReactVallelixContext_MembersInjector.injectUAirship(instance, AppModule_ProvideUAirshipFactory.provideUAirship(appModule));
        ReactVallelixContext_MembersInjector.injectEnvironment(instance, provideEnvironmentProvider.get());
        return instance;
    }

    private ReactEmitterSocket injectReactEmitterSocket(final ReactEmitterSocket instance) {
        ReactEmitterSocket_MembersInjector.injectEmitterSocket(instance, provideEmitterSocketProvider.get());
        return instance;
    }

}
