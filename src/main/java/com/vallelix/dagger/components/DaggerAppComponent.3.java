package com.vallelix.dagger.components;
import com.vallelix.Environment;
import com.vallelix.api.AuthService;
import com.vallelix.api.VallelixService;
import com.vallelix.api.interceptor.ResponseInterceptor;
import com.vallelix.api.interceptor.TokenAuthenticator;
import com.vallelix.dagger.modules.ActivityModule_ContributeSamlLoginActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeSamlWebViewActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeSearchActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeSelectNetworkActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeSelectUsersActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeSetPasswordActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeUpdateDetailActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeUserActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeUserListActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeVideoActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeWebAppActivityInjector;
import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.AppModule_ProvideSharedPreferencesFactory;
import com.vallelix.dagger.modules.AppModule_ProvideUAirshipFactory;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.FragmentModule_ContributeSettingsAboutFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeSettingsFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeSettingsLegalFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeTabbedGroupListFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeTabbedUserListFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeTimelineFragmentNewInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeTosDialogFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeUserListFragmentInjector;
import com.vallelix.dagger.modules.NetworkModule;
import com.vallelix.dagger.modules.NumberFormatterModule;
import com.vallelix.dagger.modules.PushModule;
import com.vallelix.dagger.modules.ReactNativeModule;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.dagger.modules.RepositoryModule_ProvideAuthRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideDeviceRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideUserRepositoryFactory;
import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory;
import com.vallelix.service.TimelineWatcher;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.UserSettingsRepository;
import com.vallelix.storage.repository.SettingsRepository;
import com.vallelix.storage.repository.TimelineRepository;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryRx;
import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.usecase.GetActiveUserUseCaseRx;
import com.vallelix.usecase.GetUserUseCase;
import com.vallelix.usecase.ResourceProvider;
import com.vallelix.usecase.SearchGroupsUseCase;
import com.vallelix.usecase.SendMessageUseCase;
import com.vallelix.usecase.SetDefaultEventReminderUseCase;
import com.vallelix.usecase.SetEventRemindersUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.SubmitStatusUseCase;
import com.vallelix.usecase.SubscribeToMessageUseCaseRx;
import com.vallelix.usecase.TimezoneUseCase;
import com.vallelix.usecase.TranslateMessageUseCase;
import com.vallelix.usecase.UnVotePollUseCaseRx;
import com.vallelix.usecase.UnpinMessageUseCase;
import com.vallelix.usecase.UpdateChatTitleUseCase;
import com.vallelix.usecase.UpdateComposeMessageBodyUseCase;
import com.vallelix.usecase.UpdateDeviceUseCase;
import com.vallelix.usecase.UpdateUserSettingsUseCase;
import com.vallelix.usecase.UpdateUserUseCase;
import com.vallelix.usecase.UploadChatAvatarUseCase;
import com.vallelix.usecase.UploadNewsCoverUseCase;
import com.vallelix.usecase.VotePollUseCaseRx;
import com.vallelix.usecase.model.DeviceToNotificationSettingMapper_Factory;
import com.vallelix.usecase.uploader.StartUploadUseCase;
import com.vallelix.usecase.uploader.UploadRepository;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.VallelixViewModelFactory;
import com.vallelix.viewmodel.selectusers.SelectUsersInteractor;
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel;
import com.vallelix.viewmodel.timeline.TimelineInteractor;
import com.vallelix.viewmodel.timeline.TimelineViewModel;
import com.vallelix.viewmodel.tos.TermsOfUseViewModel;
import com.vallelix.viewmodel.update.UpdateDetailViewModel;
import com.vallelix.viewmodel.update.UpdateInteractor;
import com.vallelix.viewmodel.user.UserListViewModel;

import javax.inject.Provider;

/**
 * This is the root component. It holds one Provider field per binding that is shared or that needs
 * a subcomponent factory. Bindings that are neither are built on demand by the private get*
 * helpers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These Provider fields are not final because the initialize steps assign them after
   * construction. They stay null until the constructor finishes. Nothing may read them from code
   * that runs during module setup.
   */
  private Provider<DeviceRepositoryRx> deviceRepositoryRxProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<EmitterSocket> provideEmitterSocketProvider;

  private Provider<Environment> provideEnvironmentProvider;

  private Provider<IDBHandler> provideIDbHandlerProvider;

  private Provider<SharedStorageUtils> provideSharedStorageUtilsProvider;

  private Provider<VallelixService> provideVallelixServiceProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<ResponseInterceptor> responseInterceptorProvider;

  private Provider<ActivityModule_ContributeSamlLoginActivityInjector.SamlLoginActivitySubcomponent.Factory> samlLoginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSamlWebViewActivityInjector.SamlWebViewActivitySubcomponent.Factory> samlWebViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSearchActivityInjector.SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

  private Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider;

  private Provider<ActivityModule_ContributeSelectNetworkActivityInjector.SelectNetworkActivitySubcomponent.Factory> selectNetworkActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSelectUsersActivity.SelectUsersActivitySubcomponent.Factory> selectUsersActivitySubcomponentFactoryProvider;

  private Provider<SelectUsersInteractor> selectUsersInteractorProvider;

  private Provider<SelectUsersViewModel> selectUsersViewModelProvider;

  private Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private Provider<SetDefaultEventReminderUseCase> setDefaultEventReminderUseCaseProvider;

  private Provider<SetEventRemindersUseCase> setEventRemindersUseCaseProvider;

  private Provider<ActivityModule_ContributeSetPasswordActivityInjector.SetPasswordActivitySubcomponent.Factory> setPasswordActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSettingsAboutFragmentInjector.SettingsAboutFragmentSubcomponent.Factory> settingsAboutFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSettingsLegalFragment.SettingsLegalFragmentSubcomponent.Factory> settingsLegalFragmentSubcomponentFactoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<VallelixViewModelFactory> vallelixViewModelFactoryProvider;

  private Provider<StartUploadUseCase> startUploadUseCaseProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<SubscribeToMessageUseCaseRx> subscribeToMessageUseCaseRxProvider;

  private Provider<FragmentModule_ContributeTabbedGroupListFragmentInjector.TabbedGroupListFragmentSubcomponent.Factory> tabbedGroupListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeTabbedUserListFragmentInjector.TabbedUserListFragmentSubcomponent.Factory> tabbedUserListFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector.TermsOfUseAcceptanceActivitySubcomponent.Factory> termsOfUseAcceptanceActivitySubcomponentFactoryProvider;

  private Provider<TermsOfUseViewModel> termsOfUseViewModelProvider;

  private Provider<FragmentModule_ContributeTimelineFragmentNewInjector.TimelineFragmentSubcomponent.Factory> timelineFragmentSubcomponentFactoryProvider;

  private Provider<TimelineInteractor> timelineInteractorProvider;

  private Provider<TimelineRepository> timelineRepositoryProvider;

  private Provider<TimelineUiMessageMappers> timelineUiMessageMappersProvider;

  private Provider<TimelineViewModel> timelineViewModelProvider;

  private Provider<TimelineWatcher> timelineWatcherProvider;

  private Provider<TimezoneUseCase> timezoneUseCaseProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<FragmentModule_ContributeTosDialogFragmentInjector.TosDialogFragmentSubcomponent.Factory> tosDialogFragmentSubcomponentFactoryProvider;

  private Provider<TranslateMessageUseCase> translateMessageUseCaseProvider;

  private Provider<UnVotePollUseCaseRx> unVotePollUseCaseRxProvider;

  private Provider<UnpinMessageUseCase> unpinMessageUseCaseProvider;

  private Provider<UpdateChatTitleUseCase> updateChatTitleUseCaseProvider;

  private Provider<UpdateComposeMessageBodyUseCase> updateComposeMessageBodyUseCaseProvider;

  private Provider<ActivityModule_ContributeUpdateDetailActivity.UpdateDetailActivitySubcomponent.Factory> updateDetailActivitySubcomponentFactoryProvider;

  private Provider<UpdateDetailViewModel> updateDetailViewModelProvider;

  private Provider<UpdateInteractor> updateInteractorProvider;

  private Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider;

  private Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private Provider<UploadChatAvatarUseCase> uploadChatAvatarUseCaseProvider;

  private Provider<UploadNewsCoverUseCase> uploadNewsCoverUseCaseProvider;

  private Provider<UploadRepository> uploadRepositoryProvider;

  private Provider<ActivityModule_ContributeUserActivityInjector.UserActivitySubcomponent.Factory> userActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeUserListActivityInjector.UserListActivitySubcomponent.Factory> userListActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeUserListFragmentInjector.UserListFragmentSubcomponent.Factory> userListFragmentSubcomponentFactoryProvider;

  private Provider<UserListViewModel> userListViewModelProvider;

  private Provider<com.vallelix.storage.repository.UserRepository> userRepositoryProvider;

  private Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private Provider<ActivityModule_ContributeVideoActivityInjector.VideoActivitySubcomponent.Factory> videoActivitySubcomponentFactoryProvider;

  private Provider<VotePollUseCaseRx> votePollUseCaseRxProvider;

  private Provider<ActivityModule_ContributeWebAppActivityInjector.WebAppActivitySubcomponent.Factory> webAppActivitySubcomponentFactoryProvider;

  /**
   * The module instances are final and fixed for the life of the component. Every helper that
   * calls a module factory method uses these same objects.
   */
  private final RepositoryModule repositoryModule;

  private final AppModule appModule;

  private final PushModule pushModule;

  private final NumberFormatterModule numberFormatterModule;

  private final ClockModule clockModule;

  /**
   * NetworkModule and ReactNativeModule are passed only to the initialize steps and are never kept
   * as fields. Any binding that needs them must be wired inside an initialize step, not in a later
   * helper method.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      ClockModule clockModuleParam,
      NetworkModule networkModuleParam,
      NumberFormatterModule numberFormatterModuleParam,
      ReactNativeModule reactNativeModuleParam,
      RepositoryModule repositoryModuleParam,
      PushModule pushModuleParam) {
    // Modules are stored in fields before any initialize step runs. The get* helpers below read
    // repositoryModule, appModule and the other module fields each time they are called. Those
    // fields must be set before any provider built during initialization can reach those helpers.
    this.repositoryModule = repositoryModuleParam;
    this.appModule = appModuleParam;
    this.pushModule = pushModuleParam;
    this.numberFormatterModule = numberFormatterModuleParam;
    this.clockModule = clockModuleParam;
    // The initialize calls run in this fixed order. A later step may read Provider fields that an
    // earlier step assigned. Reordering them can leave a field null when another provider is wired
    // from it.
    initialize(
        appModuleParam,
        clockModuleParam,
        networkModuleParam,
        numberFormatterModuleParam,
        reactNativeModuleParam,
        repositoryModuleParam,
        pushModuleParam);
    initialize2(
        appModuleParam,
        clockModuleParam,
        networkModuleParam,
        numberFormatterModuleParam,
        reactNativeModuleParam,
        repositoryModuleParam,
        pushModuleParam);
    initialize3(
        appModuleParam,
        clockModuleParam,
        networkModuleParam,
        numberFormatterModuleParam,
        reactNativeModuleParam,
        repositoryModuleParam,
        pushModuleParam);
    initialize4(
        appModuleParam,
        clockModuleParam,
        networkModuleParam,
        numberFormatterModuleParam,
        reactNativeModuleParam,
        repositoryModuleParam,
        pushModuleParam);
  }

  /**
   * The Builder is the only way to get an instance because the constructor is private. Modules
   * that are not set on the Builder are filled in by it before construction.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new AuthRepository is made on every call. Its service, storage and environment dependencies
   * come from providers, so whether those inner objects are shared depends on how each provider
   * was wired during initialization.
   */
  private AuthRepository getAuthRepository() {
    return RepositoryModule_ProvideAuthRepositoryFactory.provideAuthRepository(
        repositoryModule,
        provideAuthServiceProvider.get(),
        provideSharedStorageUtilsProvider.get(),
        provideEnvironmentProvider.get());
  }

  private UserRepository getUserRepository() {
    return RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(
        repositoryModule,
        provideVallelixServiceProvider.get(),
        provideIDbHandlerProvider.get());
  }

  private GetUserUseCase getGetUserUseCase() {
    // Two different user repositories are passed here. The first comes from the package
    // com.vallelix.storage.repository.user, built fresh by getUserRepository(). The second is the
    // com.vallelix.storage.repository type held in userRepositoryProvider. They are different
    // types, so swapping them does not compile.
    return new GetUserUseCase(getUserRepository(), userRepositoryProvider.get());
  }

  /**
   * This helper builds the whole chain each time: a new GetActiveUserUseCaseRx wraps a new
   * GetUserUseCase, which wraps a new UserRepository.
   */
  private GetActiveUserUseCaseRx getGetActiveUserUseCaseRx() {
    return new GetActiveUserUseCaseRx(getGetUserUseCase());
  }

  /**
   * The IO scheduler and the UAirship instance are fetched through static factory calls on every
   * invocation, not through cached providers. The emitter socket and shared storage come from
   * provider fields.
   */
  private SubmitStatusUseCase getSubmitStatusUseCase() {
    return new SubmitStatusUseCase(
        RxModule_ProvideIoSchedulerFactory.provideIoScheduler(),
        provideEmitterSocketProvider.get(),
        provideSharedStorageUtilsProvider.get(),
        getGetActiveUserUseCaseRx(),
        AppModule_ProvideUAirshipFactory.provideUAirship(appModule));
  }

  /**
   * SharedPreferences are taken from appModule on every call. The Rx device repository comes from
   * deviceRepositoryRxProvider. As a result, the plain DeviceRepository is rebuilt each time but
   * wraps whatever instance that provider returns.
   */
  private DeviceRepository getDeviceRepository() {
    return RepositoryModule_ProvideDeviceRepositoryFactory.provideDeviceRepository(
        repositoryModule,
        provideVallelixServiceProvider.get(),
        AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule),
        deviceRepositoryRxProvider.get());
  }

  /**
   * Each call builds a fresh mapper through
   * DeviceToNotificationSettingMapper_Factory.newInstance() and a fresh DeviceRepository through
   * getDeviceRepository(). Only the Environment comes from a provider field.
   */
  private UpdateDeviceUseCase getUpdateDeviceUseCase() {
    return new UpdateDeviceUseCase(
        getDeviceRepository(),
        DeviceToNotificationSettingMapper_Factory.newInstance(),
        provideEnvironmentProvider.get());
  }
}
