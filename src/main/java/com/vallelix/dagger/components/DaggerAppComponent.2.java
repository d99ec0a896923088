package com.vallelix.dagger.components;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.modules.network.OkHttpClientFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.EnvironmentRepository;
import com.vallelix.api.AnnouncementsService;
import com.vallelix.api.AuthService;
import com.vallelix.api.ChatService;
import com.vallelix.api.FeaturedService;
import com.vallelix.api.FileService;
import com.vallelix.api.FilesService;
import com.vallelix.api.GroupService;
import com.vallelix.api.MessageService;
import com.vallelix.api.PollService;
import com.vallelix.api.SettingsService;
import com.vallelix.api.VallelixService;
import com.vallelix.api.TimelineService;
import com.vallelix.api.TranslationService;
import com.vallelix.api.UserService;
import com.vallelix.api.interceptor.LocaleInterceptor;
import com.vallelix.dagger.modules.ActivityModule_ConributePollDetailActivity;
import com.vallelix.dagger.modules.ActivityModule_ConributePrivacySettingsActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeInboxActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeLanguageSelectionActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeLauncherActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeLegalNoticeActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeLoginActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeMainActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeNewsDetailActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeNotificationsActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeOrganizationActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributePhoneIddSelectionActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributePrivacyStatementActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeProfileWithTabsActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeReactNativeBaseActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeUserSettingsActivityInjector;
import com.vallelix.dagger.modules.BroadcastReceiverModule_ContributeLocaleChangeReceiver;
import com.vallelix.dagger.modules.FragmentModule_ContributeMessageOptionsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeMessageRecipientsListFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeNewFeaturesFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeNewsListFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeNotificationSettingsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributePrivacyStatementDialogFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeProfileContactInfoFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeProfileInfoFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeReactNativeFragmentInjector;
import com.vallelix.service.MembershipsService;
import com.vallelix.service.NotificationBus;
import com.vallelix.service.PresenceService;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.RecipientsRepository;
import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.storage.repository.poll.PollRepository;
import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesInteractor;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesViewModel;
import com.vallelix.ui.activities.settings.notification.NotificationSettingMapper;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsInteractor;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsViewModel;
import com.vallelix.ui.fragments.options.message.MessageOptionsInteractor;
import com.vallelix.ui.fragments.options.message.MessageOptionsStringProvider;
import com.vallelix.ui.fragments.options.message.MessageOptionsUiMapper;
import com.vallelix.ui.fragments.options.message.MessageOptionsViewModel;
import com.vallelix.usecase.InitRecipientGroupsUseCase;
import com.vallelix.usecase.JoinGroupUseCaseRx;
import com.vallelix.usecase.LeaveGroupUseCaseRx;
import com.vallelix.usecase.LikeMessageUseCaseRx;
import com.vallelix.usecase.ListenForTimelimeUpdatesUseCase;
import com.vallelix.usecase.LoadChatDetailsUseCase;
import com.vallelix.usecase.LoadCommentsWithTranslationUseCase;
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadEventUseCase;
import com.vallelix.usecase.LoadFeaturedUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.LoadMetaUrlUseCase;
import com.vallelix.usecase.LoadPushNotificationSettingsUseCase;
import com.vallelix.usecase.LoadRecipientUseCase;
import com.vallelix.usecase.LoadTimelineUseCase;
import com.vallelix.usecase.LoadUserSettingsUseCase;
import com.vallelix.usecase.LoadUsersUseCaseRx;
import com.vallelix.usecase.LockMessageUseCaseRx;
import com.vallelix.usecase.LockPollUseCaseRx;
import com.vallelix.usecase.MarkFeatureAnnouncementAsReadUseCase;
import com.vallelix.usecase.MarkMessageReadUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.usecase.PinMessageUseCase;
import com.vallelix.usecase.ReinstateEventUseCaseRx;
import com.vallelix.usecase.comments.InitComposeCommentsUseCaseRx;
import com.vallelix.util.FileUtils;
import com.vallelix.util.KeyStoreUtil;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.helper.MimeTypeHelper;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate;
import com.vallelix.viewmodel.news.NewsDetailViewModel;
import com.vallelix.viewmodel.news.NewsInteractor;
import com.vallelix.viewmodel.polls.PollDetailViewModel;
import com.vallelix.viewmodel.polls.PollInteractor;
import com.vallelix.viewmodel.privacy.PrivacySettingsInteractor;
import com.vallelix.viewmodel.privacy.PrivacySettingsViewModel;
import com.vallelix.viewmodel.recipeints.MessageRecipientsListInteractor;
import com.vallelix.viewmodel.recipeints.MessageRecipientsListViewModel;
import com.vallelix.viewmodel.user.ProfileSettingsViewModel;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Holds the provider fields that the generated component keeps for its injected objects.
public final class DaggerAppComponent implements AppComponent {
  /**
   * These fields are not final, so each must be assigned before any other provider calls get() on
   * it; an unassigned field fails with a NullPointerException on first use, not at construction.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<KeyStoreUtil> provideKeyStoreUtilProvider;

  private Provider<MimeTypeHelper> mimeTypeHelperProvider;

  private Provider<FileUtils> provideFileUtilsProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<ChatService> provideChatServiceProvider;

  private Provider<GroupService> provideGroupServiceProvider;

  private Provider<VallelixService> provideVallelixServiceProvider;

  private Provider<PollService> providePollServiceProvider;

  private Provider<FileService> provideFileServiceProvider;

  private Provider<MessageService> provideMessageServiceProvider;

  private Provider<TimelineService> provideTimelineServiceProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<TranslationService> provideTranslationServiceProvider;

  private Provider<FilesService> provideFilesServiceProvider;

  private Provider<SettingsService> provideSettingsServiceProvider;

  private Provider<AnnouncementsService> provideAnnouncementServiceProvider;

  /**
   * This MessageRepository is the type from com.vallelix.storage.repository, not the one in the
   * message subpackage held at line 210. The two are separate bindings, so changing one does not
   * affect injections of the other.
   */
  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<LocaleInterceptor> localeInterceptorProvider;

  private Provider<RecipientsRepository> recipientsRepositoryProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * The fully qualified name is needed because GroupRepository is not imported here. Import it
   * only if no other type with that simple name is used in this file.
   */
  private Provider<com.vallelix.storage.repository.group.GroupRepository> provideGroupRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<EnvironmentRepository> provideEnvironmentRepositoryProvider;

  /**
   * The Locale is a binding of its own, so anything that needs the system locale gets it through
   * this provider rather than reading it directly.
   */
  private Provider<Locale> provideSystemLocaleProvider;

  private Provider<ReinstateEventUseCaseRx> reinstateEventUseCaseRxProvider;

  private Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseRxProvider;

  private Provider<MarkMessageReadUseCase> markMessageReadUseCaseProvider;

  private Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  private Provider<LoadTimelineUseCase> loadTimelineUseCaseProvider;

  private Provider<LoadCommentsWithTranslationUseCase> loadCommentsWithTranslationUseCaseProvider;

  private Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider;

  private Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  private Provider<InitComposeCommentsUseCaseRx> initComposeCommentsUseCaseRxProvider;

  private Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider;

  /**
   * This is the message-subpackage MessageRepository, distinct from the type at line 174. Both
   * binding types must stay distinct, or the two injections would clash.
   */
  private Provider<com.vallelix.storage.repository.message.MessageRepository> provideMessageRepositoryProvider;

  private Provider<PollInteractorDelegate> pollInteractorDelegateProvider;

  private Provider<FileRepository> provideFileRepositoryProvider;

  private Provider<JoinGroupUseCaseRx> joinGroupUseCaseRxProvider;

  private Provider<LeaveGroupUseCaseRx> leaveGroupUseCaseRxProvider;

  private Provider<LoadMetaUrlUseCase> loadMetaUrlUseCaseProvider;

  private Provider<LikeMessageUseCaseRx> likeMessageUseCaseRxProvider;

  private Provider<LoadMessageWithTranslationUseCase> loadMessageWithTranslationUseCaseProvider;

  private Provider<LoadUsersUseCaseRx> loadUsersUseCaseRxProvider;

  /**
   * Only the Rx Retrofit instance is held as a field here. Services built from a Retrofit are
   * separate bindings with their own providers.
   */
  private Provider<Retrofit> provideRetrofitRxProvider;

  private Provider<LockMessageUseCaseRx> lockMessageUseCaseRxProvider;

  private Provider<PinMessageUseCase> pinMessageUseCaseProvider;

  private Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  private Provider<Environment> provideEnvironmentProvider;

  private Provider<NetworkRepositoryRx> networkRepositoryRxProvider;

  private Provider<NetworkRepository> provideNetworkRepositoryProvider;

  private Provider<DeviceRepository> provideDeviceRepositoryProvider;

  private Provider<ListenForTimelimeUpdatesUseCase> listenForTimelimeUpdatesUseCaseProvider;

  private Provider<EmitterSocket> provideEmitterSocketProvider;

  private Provider<PollRepository> pollRepositoryProvider;

  private Provider<LockPollUseCaseRx> lockPollUseCaseRxProvider;

  private Provider<PollInteractor> pollInteractorProvider;

  private Provider<PrivacySettingsInteractor> privacySettingsInteractorProvider;

  private Provider<PrivacySettingsViewModel> privacySettingsViewModelProvider;

  private Provider<NewsInteractor> newsInteractorProvider;

  private Provider<NewsDetailViewModel> newsDetailViewModelProvider;

  private Provider<PollDetailViewModel> pollDetailViewModelProvider;

  private Provider<NotificationSettingMapper> notificationSettingMapperProvider;

  private Provider<NotificationSettingsInteractor> notificationSettingsInteractorProvider;

  private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

  private Provider<NotificationBus> notificationBusProvider;

  private Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  private Provider<PresenceService> presenceServiceProvider;

  private Provider<LoadDefaultEventReminderSettingsUseCase> loadDefaultEventReminderSettingsUseCaseProvider;

  private Provider<LoadEventUseCase> loadEventUseCaseProvider;

  private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;

  private Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider;

  private Provider<MarkFeatureAnnouncementAsReadUseCase> markFeatureAnnouncementAsReadUseCaseProvider;

  private Provider<MembershipsService> membershipsServiceProvider;

  private Provider<NewFeaturesInteractor> newFeaturesInteractorProvider;

  private Provider<NewFeaturesViewModel> newFeaturesViewModelProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<NetworkUtils> provideNetworkUtilsProvider;

  private Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider;

  private Provider<LoadFeaturedUseCase> loadFeaturedUseCaseProvider;

  /**
   * A compiled Pattern is shared through this provider, so any code that needs email matching gets
   * the same binding instead of compiling its own.
   */
  private Provider<Pattern> providesEmailMatcherProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<SharedStorageUtils> provideSharedStorageUtilsProvider;

  private Provider<PhoneNumberUtil> providePhoneNumberUtilProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<IDBHandler> provideIDbHandlerProvider;

  private Provider<FeaturedService> provideFeaturedServiceProvider;

  private Provider<MessageOptionsStringProvider> messageOptionsStringProvider;

  private Provider<MessageOptionsUiMapper> messageOptionsUiMapperProvider;

  private Provider<MessageOptionsInteractor> messageOptionsInteractorProvider;

  private Provider<MessageOptionsViewModel> messageOptionsViewModelProvider;

  private Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  /**
   * The field is typed to the nested Impl class rather than to MessageActionsViewModelDelegate
   * itself, so only requests for Impl are served by it.
   */
  private Provider<MessageActionsViewModelDelegate.Impl> implProvider;

  private Provider<MessageRecipientsListInteractor> messageRecipientsListInteractorProvider;

  private Provider<MessageRecipientsListViewModel> messageRecipientsListViewModelProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<LoadPushNotificationSettingsUseCase> loadPushNotificationSettingsUseCaseProvider;

  private Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider;

  private Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  /**
   * This provider maps each ViewModel class to a Provider of that ViewModel, one entry per class
   * key. Two bindings for the same class key cannot both be present in one map. A class with no
   * entry cannot be looked up here.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<OkHttpClientFactory> provideOkHttpClientFactoryProvider;

  /**
   * Each field from here to the end holds a factory for one activity, fragment or receiver
   * subcomponent. These factories are keyed by the contributing module type, so a screen whose
   * module has no factory here cannot be injected through this component.
   */
  private Provider<ActivityModule_ContributeLauncherActivityInjector.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeOrganizationActivityInjector.OrganizationActivitySubcomponent.Factory> organizationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeProfileWithTabsActivityInjector.ProfileWithTabsActivitySubcomponent.Factory> profileWithTabsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeUserSettingsActivityInjector.ProfileSettingsActivitySubcomponent.Factory> profileSettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLegalNoticeActivityInjector.LegalNoticeActivitySubcomponent.Factory> legalNoticeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeInboxActivityInjector.InboxActivitySubcomponent.Factory> inboxActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNewsDetailActivity.NewsDetailActivitySubcomponent.Factory> newsDetailActivitySubcomponentFactoryProvider;

  /**
   * The misspelled module name ActivityModule_ConributePollDetailActivity is the real type name
   * and must be kept as written for this reference to resolve.
   */
  private Provider<ActivityModule_ConributePollDetailActivity.PollDetailActivitySubcomponent.Factory> pollDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributePrivacyStatementActivityInjector.PrivacyStatementActivitySubcomponent.Factory> privacyStatementActivitySubcomponentFactoryProvider;

  /**
   * As with the poll detail factory, ActivityModule_ConributePrivacySettingsActivity is the exact
   * type name and has to match it.
   */
  private Provider<ActivityModule_ConributePrivacySettingsActivity.PrivacySettingsActivitySubcomponent.Factory> privacySettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotificationsActivityInjector.NotificationSettingsActivitySubcomponent.Factory> notificationSettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributePhoneIddSelectionActivityInjector.PhoneIddSelectionActivitySubcomponent.Factory> phoneIddSelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLanguageSelectionActivityInjector.LanguageSelectionActivitySubcomponent.Factory> languageSelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeReactNativeBaseActivity.ReactNativeBaseActivitySubcomponent.Factory> reactNativeBaseActivitySubcomponentFactoryProvider;

  /**
   * This factory serves a BroadcastReceiver rather than an activity or fragment, so receiver
   * injection depends on this field as well.
   */
  private Provider<BroadcastReceiverModule_ContributeLocaleChangeReceiver.LocaleChangeReceiverSubcomponent.Factory> localeChangeReceiverSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent.Factory> notificationSettingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeProfileInfoFragmentInjector.ProfileInfoFragmentSubcomponent.Factory> profileInfoFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeProfileContactInfoFragmentInjector.ProfileContactInfoFragmentSubcomponent.Factory> profileContactInfoFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeReactNativeFragmentInjector.ReactNativeFragmentSubcomponent.Factory> reactNativeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeNewsListFragmentInjector.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeMessageRecipientsListFragment.MessageRecipientsListFragmentSubcomponent.Factory> messageRecipientsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeNewFeaturesFragment.NewFeaturesFragmentSubcomponent.Factory> newFeaturesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributePrivacyStatementDialogFragmentInjector.PrivacyStatementDialogFragmentSubcomponent.Factory> privacyStatementDialogFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeMessageOptionsFragment.MessageOptionsFragmentSubcomponent.Factory> messageOptionsFragmentSubcomponentFactoryProvider;
}
