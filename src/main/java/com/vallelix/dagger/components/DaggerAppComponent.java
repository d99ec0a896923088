/*
 * Builds and holds the app's object graph. A Builder collects module instances, and the private
 * constructor keeps five of them and runs four initialize passes that fill one Provider field per
 * shared binding, in dependency order. After that, the interface methods and inject methods hand
 * out objects or fill members from those fields. Providers wrapped in DoubleCheck keep one object
 * for the life of the component, while bare factories and the private get helpers build a new
 * object on each call. Activities, fragments and one receiver reach their members through a
 * class-keyed map of subcomponent factories, and view models through a second class-keyed map of
 * providers.
 */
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
import com.vallelix.NetworkAppearedCallback;
import com.vallelix.VallelixApplication;
import com.vallelix.VallelixApplication_MembersInjector;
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
import com.vallelix.api.TimelineService;
import com.vallelix.api.TranslationService;
import com.vallelix.api.UserService;
import com.vallelix.api.VallelixCookieJarContainer_Factory;
import com.vallelix.api.VallelixService;
import com.vallelix.api.interceptor.AuthenticationInterceptor;
import com.vallelix.api.interceptor.AuthenticationInterceptor_Factory;
import com.vallelix.api.interceptor.DefaultHeaderInterceptor;
import com.vallelix.api.interceptor.DefaultHeaderInterceptor_Factory;
import com.vallelix.api.interceptor.LocalTimeTypeAdapter_Factory;
import com.vallelix.api.interceptor.LocaleInterceptor;
import com.vallelix.api.interceptor.LocaleInterceptor_Factory;
import com.vallelix.api.interceptor.ResponseInterceptor;
import com.vallelix.api.interceptor.ResponseInterceptor_Factory;
import com.vallelix.api.interceptor.TokenAuthenticator;
import com.vallelix.api.interceptor.TokenAuthenticator_Factory;
import com.vallelix.api.typeadapter.ErrorCodeTypeAdapter_Factory;
import com.vallelix.api.typeadapter.TimeWindowTypeAdapter_Factory;
import com.vallelix.api.typeadapter.UriTypeAdapter_Factory;
import com.vallelix.api.typeadapter.ZonedDateTimeTypeAdapter_Factory;
import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.controller.reactnative.ReactActivityManager;
import com.vallelix.controller.reactnative.ReactActivityManager_MembersInjector;
import com.vallelix.controller.reactnative.ReactBadgeService;
import com.vallelix.controller.reactnative.ReactBadgeService_MembersInjector;
import com.vallelix.controller.reactnative.ReactBroadcastManager;
import com.vallelix.controller.reactnative.ReactBroadcastManager_MembersInjector;
import com.vallelix.controller.reactnative.ReactEmitterSocket;
import com.vallelix.controller.reactnative.ReactEmitterSocket_MembersInjector;
import com.vallelix.controller.reactnative.ReactNotificationBus;
import com.vallelix.controller.reactnative.ReactNotificationBus_MembersInjector;
import com.vallelix.controller.reactnative.ReactVallelixApi;
import com.vallelix.controller.reactnative.ReactVallelixApi_MembersInjector;
import com.vallelix.controller.reactnative.ReactVallelixContext;
import com.vallelix.controller.reactnative.ReactVallelixContext_MembersInjector;
import com.vallelix.controller.web_app.VallelixAppApiBridge;
import com.vallelix.controller.web_app.VallelixAppApiBridge_MembersInjector;
import com.vallelix.dagger.modules.ActivityModule_ConributePollDetailActivity;
import com.vallelix.dagger.modules.ActivityModule_ConributePrivacySettingsActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeChatSettingsActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeComposeMessageActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeComposeNewsActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeComposePollActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeConversationActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeEditHistoryActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeEventDetailActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeExternalWebAppActivityActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeFafActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeForgotPasswordActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeGroupActivityInjector;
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
import com.vallelix.dagger.modules.ActivityModule_ContributeUserSettingsActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeVideoActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeWebAppActivityInjector;
import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.AppModule_ProvideApplicationContextFactory;
import com.vallelix.dagger.modules.AppModule_ProvideContentResolverFactory;
import com.vallelix.dagger.modules.AppModule_ProvideFirebaseAnalyticsFactory;
import com.vallelix.dagger.modules.AppModule_ProvideIDbHandlerFactory;
import com.vallelix.dagger.modules.AppModule_ProvideKeyStoreUtilFactory;
import com.vallelix.dagger.modules.AppModule_ProvideMainThreadHandlerFactory;
import com.vallelix.dagger.modules.AppModule_ProvidePhoneNumberUtilFactory;
import com.vallelix.dagger.modules.AppModule_ProvideSharedPreferencesFactory;
import com.vallelix.dagger.modules.AppModule_ProvideSharedStorageUtilsFactory;
import com.vallelix.dagger.modules.AppModule_ProvideSystemLocaleFactory;
import com.vallelix.dagger.modules.AppModule_ProvideUAirshipFactory;
import com.vallelix.dagger.modules.AppModule_ProvidesEmailMatcherFactory;
import com.vallelix.dagger.modules.BroadcastReceiverModule_ContributeLocaleChangeReceiver;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.ClockModule_ProvidesClockFactory;
import com.vallelix.dagger.modules.EmitterModule;
import com.vallelix.dagger.modules.EmitterModule_ProvideEmitterSocketFactory;
import com.vallelix.dagger.modules.FragmentModule_ContributeAlertsFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeCommentsListFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeComposeCommentFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeDefaultEventReminderSettingsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeDndSettingsFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeEventReminderDialogFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeEventsListActivityInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeFeaturedFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeFilesListFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeGroupNotificationSettingsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeGroupOptionsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeGroupsListFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeMessageOptionsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeMessageRecipientsListFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeNewFeaturesFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeNewsListFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeNotificationSettingsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributePrivacyStatementDialogFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeProfileContactInfoFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeProfileInfoFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeReactNativeFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeSettingsAboutFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeSettingsFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeSettingsLegalFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeTabbedGroupListFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeTabbedUserListFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeTimelineFragmentNewInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeTosDialogFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeUserListFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_Contributeabstract;
import com.vallelix.dagger.modules.NetworkModule;
import com.vallelix.dagger.modules.NetworkModule_ProvideAnnouncementServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideAuthServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideChatServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideEnvironmentFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideEnvironmentRepositoryFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFeaturedServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFileServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFileUtilsFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFilesServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideGroupServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideGsonFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideMessageServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideNetworkUtilsFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvidePollServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideRetrofitRxFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideSettingsServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideTimelineServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideTranslationServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideUserServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideVallelixServiceFactory;
import com.vallelix.dagger.modules.NumberFormatterModule;
import com.vallelix.dagger.modules.NumberFormatterModule_ProvidesNumberFormatFactory;
import com.vallelix.dagger.modules.PushModule;
import com.vallelix.dagger.modules.PushModule_ProvidePushRegistrarFactory;
import com.vallelix.dagger.modules.ReactNativeModule;
import com.vallelix.dagger.modules.ReactNativeModule_ProvideOkHttpClientFactoryFactory;
import com.vallelix.dagger.modules.ReactNativeModule_ProvideReactInstanceManagerFactory;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.dagger.modules.RepositoryModule_ProvideAlertRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideAppRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideAuthRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideDeviceRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideEventsRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideFileRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideGroupRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideMessageRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideNetworkRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideUserRepositoryFactory;
import com.vallelix.dagger.modules.RxModule;
import com.vallelix.dagger.modules.RxModule_ComputationSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideNewThreadSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideSingleThreadSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideTimerSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideUiSchedulerFactory;
import com.vallelix.receiver.LocaleChangeReceiver;
import com.vallelix.receiver.LocaleChangeReceiver_MembersInjector;
import com.vallelix.service.BadgeService;
import com.vallelix.service.BadgeService_Factory;
import com.vallelix.service.DndService;
import com.vallelix.service.DndService_Factory;
import com.vallelix.service.MembershipsService;
import com.vallelix.service.MembershipsService_Factory;
import com.vallelix.service.NavigationService;
import com.vallelix.service.NavigationService_Factory;
import com.vallelix.service.NotificationBus;
import com.vallelix.service.NotificationBus_Factory;
import com.vallelix.service.PresenceService;
import com.vallelix.service.PresenceService_Factory;
import com.vallelix.service.TimelineWatcher;
import com.vallelix.service.TimelineWatcher_Factory;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.UserSettingsRepository;
import com.vallelix.storage.UserSettingsRepository_Factory;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.ChatRepository_Factory;
import com.vallelix.storage.repository.CommentsRepository;
import com.vallelix.storage.repository.CommentsRepository_Factory;
import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.storage.repository.ComposeRepository_Factory;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.DBUpdateTrigger_Factory;
import com.vallelix.storage.repository.DefaultEventRemindersRepository;
import com.vallelix.storage.repository.DefaultEventRemindersRepository_Factory;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.FeatureAnnouncementRepository_Factory;
import com.vallelix.storage.repository.FilesRepository;
import com.vallelix.storage.repository.FilesRepository_Factory;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.GroupRepository_Factory;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.MessageRepository_Factory;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.PresenceDndRepository_Factory;
import com.vallelix.storage.repository.RecipientsRepository;
import com.vallelix.storage.repository.RecipientsRepository_Factory;
import com.vallelix.storage.repository.SettingsRepository;
import com.vallelix.storage.repository.SettingsRepository_Factory;
import com.vallelix.storage.repository.TimelineRepository;
import com.vallelix.storage.repository.TimelineRepository_Factory;
import com.vallelix.storage.repository.UserRepository_Factory;
import com.vallelix.storage.repository.alert.AlertListEmbedProvider;
import com.vallelix.storage.repository.alert.AlertRepository;
import com.vallelix.storage.repository.app.AppRepository;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryRx;
import com.vallelix.storage.repository.device.DeviceRepositoryRx_Factory;
import com.vallelix.storage.repository.event.EventsRepository;
import com.vallelix.storage.repository.featured.FeaturedRepository;
import com.vallelix.storage.repository.featured.FeaturedRepository_Factory;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository_Factory;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository_Factory;
import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider_Factory;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository_Factory;
import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.storage.repository.network.NetworkRepositoryRx_Factory;
import com.vallelix.storage.repository.poll.AnswersRepository;
import com.vallelix.storage.repository.poll.AnswersRepository_Factory;
import com.vallelix.storage.repository.poll.ComposePollRepository;
import com.vallelix.storage.repository.poll.ComposePollRepository_Factory;
import com.vallelix.storage.repository.poll.PollRepository;
import com.vallelix.storage.repository.poll.PollRepository_Factory;
import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.ui.activities.ChatSettingsActivity;
import com.vallelix.ui.activities.ChatSettingsActivity_MembersInjector;
import com.vallelix.ui.activities.ConversationActivity;
import com.vallelix.ui.activities.ConversationActivity_MembersInjector;
import com.vallelix.ui.activities.EditHistoryActivity;
import com.vallelix.ui.activities.EditHistoryActivity_MembersInjector;
import com.vallelix.ui.activities.EventDetailActivity;
import com.vallelix.ui.activities.EventDetailActivity_MembersInjector;
import com.vallelix.ui.activities.ExternalWebAppActivity;
import com.vallelix.ui.activities.ExternalWebAppActivity_MembersInjector;
import com.vallelix.ui.activities.ForgotPasswordActivity;
import com.vallelix.ui.activities.ForgotPasswordActivity_MembersInjector;
import com.vallelix.ui.activities.GroupActivity;
import com.vallelix.ui.activities.GroupActivity_MembersInjector;
import com.vallelix.ui.activities.InboxActivity;
import com.vallelix.ui.activities.InboxActivity_MembersInjector;
import com.vallelix.ui.activities.LauncherActivity;
import com.vallelix.ui.activities.LauncherActivity_MembersInjector;
import com.vallelix.ui.activities.LoginActivity;
import com.vallelix.ui.activities.LoginActivity_MembersInjector;
import com.vallelix.ui.activities.MainActivity;
import com.vallelix.ui.activities.MainActivity_MembersInjector;
import com.vallelix.ui.activities.NewsDetailActivity;
import com.vallelix.ui.activities.NewsDetailActivity_MembersInjector;
import com.vallelix.ui.activities.OrganizationActivity;
import com.vallelix.ui.activities.ProfileWithTabsActivity;
import com.vallelix.ui.activities.ProfileWithTabsActivity_MembersInjector;
import com.vallelix.ui.activities.ReactNativeBaseActivity;
import com.vallelix.ui.activities.ReactNativeBaseActivity_MembersInjector;
import com.vallelix.ui.activities.SamlLoginActivity;
import com.vallelix.ui.activities.SamlLoginActivity_MembersInjector;
import com.vallelix.ui.activities.SamlWebViewActivity;
import com.vallelix.ui.activities.SamlWebViewActivity_MembersInjector;
import com.vallelix.ui.activities.SelectNetworkActivity;
import com.vallelix.ui.activities.SelectNetworkActivity_MembersInjector;
import com.vallelix.ui.activities.SelectNetworkPresenter;
import com.vallelix.ui.activities.SelectUsersActivity;
import com.vallelix.ui.activities.SelectUsersActivity_MembersInjector;
import com.vallelix.ui.activities.UpdateDetailActivity;
import com.vallelix.ui.activities.UpdateDetailActivity_MembersInjector;
import com.vallelix.ui.activities.VideoActivity;
import com.vallelix.ui.activities.VideoActivity_MembersInjector;
import com.vallelix.ui.activities.WebAppActivity;
import com.vallelix.ui.activities.WebAppActivity_MembersInjector;
import com.vallelix.ui.activities.alerts.AlertsPresenter;
import com.vallelix.ui.activities.compose.ComposeNewsActivity;
import com.vallelix.ui.activities.compose.ComposeNewsActivity_MembersInjector;
import com.vallelix.ui.activities.compose.ComposePollActivity;
import com.vallelix.ui.activities.compose.ComposePollActivity_MembersInjector;
import com.vallelix.ui.activities.events.list.EventListFragment;
import com.vallelix.ui.activities.events.list.EventListFragment_MembersInjector;
import com.vallelix.ui.activities.events.list.EventsListPresenter;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsActivity;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsActivity_MembersInjector;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsInteractor;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsInteractor_Factory;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsViewModel;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsViewModel_Factory;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesFragment;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesFragment_MembersInjector;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesInteractor;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesInteractor_Factory;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesViewModel;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesViewModel_Factory;
import com.vallelix.ui.activities.legaldocuments.LegalNoticeActivity;
import com.vallelix.ui.activities.legaldocuments.LegalNoticeActivity_MembersInjector;
import com.vallelix.ui.activities.legaldocuments.LegalNoticePresenter;
import com.vallelix.ui.activities.legaldocuments.PrivacyStatementActivity;
import com.vallelix.ui.activities.legaldocuments.PrivacyStatementActivity_MembersInjector;
import com.vallelix.ui.activities.legaldocuments.PrivacyStatementPresenter;
import com.vallelix.ui.activities.legaldocuments.TermsOfUseAcceptanceActivity;
import com.vallelix.ui.activities.legaldocuments.TermsOfUseAcceptanceActivity_MembersInjector;
import com.vallelix.ui.activities.legaldocuments.TermsOfUsePresenter;
import com.vallelix.ui.activities.news.list.NewsListFragment;
import com.vallelix.ui.activities.news.list.NewsListFragment_MembersInjector;
import com.vallelix.ui.activities.news.list.NewsListPresenter;
import com.vallelix.ui.activities.password.SetPasswordActivity;
import com.vallelix.ui.activities.password.SetPasswordActivity_MembersInjector;
import com.vallelix.ui.activities.password.SetPasswordPresenter;
import com.vallelix.ui.activities.polls.PollDetailActivity;
import com.vallelix.ui.activities.polls.PollDetailActivity_MembersInjector;
import com.vallelix.ui.activities.profile.user.UserActivity;
import com.vallelix.ui.activities.profile.user.UserActivity_MembersInjector;
import com.vallelix.ui.activities.profile.user.UserPresenter;
import com.vallelix.ui.activities.settings.LanguageSelectionActivity;
import com.vallelix.ui.activities.settings.LanguageSelectionActivity_MembersInjector;
import com.vallelix.ui.activities.settings.PhoneIddSelectionActivity;
import com.vallelix.ui.activities.settings.PhoneIddSelectionActivity_MembersInjector;
import com.vallelix.ui.activities.settings.notification.NotificationSettingMapper;
import com.vallelix.ui.activities.settings.notification.NotificationSettingMapper_Factory;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsActivity;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsFragment;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsFragment_MembersInjector;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsInteractor;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsInteractor_Factory;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsViewModel;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsViewModel_Factory;
import com.vallelix.ui.activities.settings.privacy.PrivacySettingsActivity;
import com.vallelix.ui.activities.settings.privacy.PrivacySettingsActivity_MembersInjector;
import com.vallelix.ui.activities.settings.user.ProfileSettingsActivity;
import com.vallelix.ui.activities.settings.user.ProfileSettingsActivity_MembersInjector;
import com.vallelix.ui.activities.users.SearchActivity;
import com.vallelix.ui.activities.users.UserListActivity;
import com.vallelix.ui.activities.users.UserListActivity_MembersInjector;
import com.vallelix.ui.activities.users.UserListContainerPresenter;
import com.vallelix.ui.fragments.AlertsFragment;
import com.vallelix.ui.fragments.AlertsFragment_MembersInjector;
import com.vallelix.ui.fragments.CommentsListFragment;
import com.vallelix.ui.fragments.CommentsListFragment_MembersInjector;
import com.vallelix.ui.fragments.ComposeCommentFragment;
import com.vallelix.ui.fragments.ComposeCommentFragment_MembersInjector;
import com.vallelix.ui.fragments.DebugFragment;
import com.vallelix.ui.fragments.DebugFragment_MembersInjector;
import com.vallelix.ui.fragments.FeaturedFragment;
import com.vallelix.ui.fragments.FeaturedFragment_MembersInjector;
import com.vallelix.ui.fragments.FilesListFragment;
import com.vallelix.ui.fragments.FilesListFragment_MembersInjector;
import com.vallelix.ui.fragments.GroupsListFragment;
import com.vallelix.ui.fragments.GroupsListFragment_MembersInjector;
import com.vallelix.ui.fragments.MessageRecipientsListFragment;
import com.vallelix.ui.fragments.MessageRecipientsListFragment_MembersInjector;
import com.vallelix.ui.fragments.PrivacyStatementDialogFragment;
import com.vallelix.ui.fragments.PrivacyStatementDialogFragment_MembersInjector;
import com.vallelix.ui.fragments.ReactNativeFragment;
import com.vallelix.ui.fragments.ReactNativeFragment_MembersInjector;
import com.vallelix.ui.fragments.SettingsAboutFragment;
import com.vallelix.ui.fragments.SettingsAboutFragment_MembersInjector;
import com.vallelix.ui.fragments.SettingsFragment;
import com.vallelix.ui.fragments.SettingsFragment_MembersInjector;
import com.vallelix.ui.fragments.SettingsLegalFragment;
import com.vallelix.ui.fragments.SettingsLegalFragment_MembersInjector;
import com.vallelix.ui.fragments.TabbedGroupListFragment;
import com.vallelix.ui.fragments.TabbedGroupListFragment_MembersInjector;
import com.vallelix.ui.fragments.TabbedUserListFragment;
import com.vallelix.ui.fragments.TabbedUserListFragment_MembersInjector;
import com.vallelix.ui.fragments.TimelineFragment;
import com.vallelix.ui.fragments.TimelineFragment_MembersInjector;
import com.vallelix.ui.fragments.TosDialogFragment;
import com.vallelix.ui.fragments.TosDialogFragment_MembersInjector;
import com.vallelix.ui.fragments.options.group.GroupOptionsFragment;
import com.vallelix.ui.fragments.options.group.GroupOptionsFragment_MembersInjector;
import com.vallelix.ui.fragments.options.group.GroupOptionsInteractor;
import com.vallelix.ui.fragments.options.group.GroupOptionsInteractor_Factory;
import com.vallelix.ui.fragments.options.group.GroupOptionsMapper;
import com.vallelix.ui.fragments.options.group.GroupOptionsMapper_Factory;
import com.vallelix.ui.fragments.options.group.GroupOptionsStringProvider;
import com.vallelix.ui.fragments.options.group.GroupOptionsStringProvider_Factory;
import com.vallelix.ui.fragments.options.group.GroupOptionsViewModel;
import com.vallelix.ui.fragments.options.group.GroupOptionsViewModel_Factory;
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment;
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment_MembersInjector;
import com.vallelix.ui.fragments.options.message.MessageOptionsInteractor;
import com.vallelix.ui.fragments.options.message.MessageOptionsInteractor_Factory;
import com.vallelix.ui.fragments.options.message.MessageOptionsStringProvider;
import com.vallelix.ui.fragments.options.message.MessageOptionsStringProvider_Factory;
import com.vallelix.ui.fragments.options.message.MessageOptionsUiMapper;
import com.vallelix.ui.fragments.options.message.MessageOptionsUiMapper_Factory;
import com.vallelix.ui.fragments.options.message.MessageOptionsViewModel;
import com.vallelix.ui.fragments.options.message.MessageOptionsViewModel_Factory;
import com.vallelix.ui.fragments.settings.dnd.DndSettingsFragment;
import com.vallelix.ui.fragments.settings.dnd.DndSettingsFragment_MembersInjector;
import com.vallelix.ui.fragments.settings.dnd.DndViewModel;
import com.vallelix.ui.fragments.settings.dnd.DndViewModel_Factory;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsFragment;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsFragment_MembersInjector;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsInteractor;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsInteractor_Factory;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsViewModel;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsViewModel_Factory;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsDialogFragment;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsDialogFragment_MembersInjector;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsInteractor;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsInteractor_Factory;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsMapper;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsMapper_Factory;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsViewModel;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsViewModel_Factory;
import com.vallelix.ui.fragments.settings.notification.group.GroupAllSelectedHolder;
import com.vallelix.ui.fragments.settings.notification.group.GroupAllSelectedHolder_Factory;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsFragment;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsFragment_MembersInjector;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsInteractor;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsInteractor_Factory;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsViewModel;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsViewModel_Factory;
import com.vallelix.ui.fragments.settings.profile.ProfileContactInfoFragment;
import com.vallelix.ui.fragments.settings.profile.ProfileInfoFragment;
import com.vallelix.ui.fragments.settings.profile.ProfileSettingsFragment_MembersInjector;
import com.vallelix.ui.fragments.users.UserListFragment;
import com.vallelix.ui.fragments.users.UserListFragment_MembersInjector;
import com.vallelix.ui.models.mappers.AttachmentUiMappers;
import com.vallelix.ui.models.mappers.AttachmentUiMappers_Factory;
import com.vallelix.ui.models.mappers.CommentUiMappers;
import com.vallelix.ui.models.mappers.CommentUiMappers_Factory;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.ui.models.mappers.CommonMappers_Factory;
import com.vallelix.ui.models.mappers.EditHistoryUiMappers;
import com.vallelix.ui.models.mappers.EditHistoryUiMappers_Factory;
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers_Factory;
import com.vallelix.ui.view.ComposeMessageActivity;
import com.vallelix.ui.view.ComposeMessageActivity_MembersInjector;
import com.vallelix.usecase.AcceptPrivacyStatementUseCase;
import com.vallelix.usecase.AcceptTermsAndConditionsUseCase;
import com.vallelix.usecase.AllowCommentsForMessageUseCaseRx;
import com.vallelix.usecase.AllowCommentsForMessageUseCaseRx_Factory;
import com.vallelix.usecase.CancelEventUseCaseRx;
import com.vallelix.usecase.CancelEventUseCaseRx_Factory;
import com.vallelix.usecase.ChangeEventResponseUseCaseRx;
import com.vallelix.usecase.ChangeEventResponseUseCaseRx_Factory;
import com.vallelix.usecase.ChangePrivacyLevelUseCase;
import com.vallelix.usecase.ChangePrivacyLevelUseCase_Factory;
import com.vallelix.usecase.ChangePushNotificationSettingUseCase;
import com.vallelix.usecase.ChangePushNotificationSettingUseCase_Factory;
import com.vallelix.usecase.ChangeUserNotificationSettingUseCase;
import com.vallelix.usecase.ChangeUserNotificationSettingUseCase_Factory;
import com.vallelix.usecase.CheckIsAnnouncementAvailableUseCase;
import com.vallelix.usecase.CheckIsAnnouncementAvailableUseCase_Factory;
import com.vallelix.usecase.CheckIsInternalUrlUseCase;
import com.vallelix.usecase.CheckIsInternalUrlUseCase_Factory;
import com.vallelix.usecase.CheckPermissionsUseCase;
import com.vallelix.usecase.CheckPermissionsUseCase_Factory;
import com.vallelix.usecase.ConfigureAllGroupNotificationsUseCase;
import com.vallelix.usecase.ConfigureAllGroupNotificationsUseCase_Factory;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase_Factory;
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
import com.vallelix.usecase.FilesStringProvider;
import com.vallelix.usecase.FilesStringProvider_Factory;
import com.vallelix.usecase.GetActiveUserUseCaseRx;
import com.vallelix.usecase.GetAlertsUseCase;
import com.vallelix.usecase.GetCommentsUseCaseRx;
import com.vallelix.usecase.GetCommentsUseCaseRx_Factory;
import com.vallelix.usecase.GetComposeOptionsUseCase;
import com.vallelix.usecase.GetComposeOptionsUseCase_Factory;
import com.vallelix.usecase.GetDeviceIdUseCase_Factory;
import com.vallelix.usecase.GetEditHistoryUseCase;
import com.vallelix.usecase.GetEditHistoryUseCase_Factory;
import com.vallelix.usecase.GetEventDetailUseCase;
import com.vallelix.usecase.GetEventDetailUseCase_Factory;
import com.vallelix.usecase.GetEventsListUseCase;
import com.vallelix.usecase.GetFeatureAnnouncementsUseCase;
import com.vallelix.usecase.GetFeatureAnnouncementsUseCase_Factory;
import com.vallelix.usecase.GetFilesUseCaseRx;
import com.vallelix.usecase.GetFilesUseCaseRx_Factory;
import com.vallelix.usecase.GetGroupOptionsUseCase;
import com.vallelix.usecase.GetGroupOptionsUseCase_Factory;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase_Factory;
import com.vallelix.usecase.GetGroupsUseCaseRx;
import com.vallelix.usecase.GetGroupsUseCaseRx_Factory;
import com.vallelix.usecase.GetLegalNoticeUseCase;
import com.vallelix.usecase.GetMessageContainerIdsUseCase_Factory;
import com.vallelix.usecase.GetMessageOptionsUseCase;
import com.vallelix.usecase.GetMessageOptionsUseCase_Factory;
import com.vallelix.usecase.GetMessageRecipientsUseCase;
import com.vallelix.usecase.GetMessageRecipientsUseCase_Factory;
import com.vallelix.usecase.GetMyGroupsUseCase;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.GetNetworkUseCase_Factory;
import com.vallelix.usecase.GetNewsDetailUseCase;
import com.vallelix.usecase.GetNewsDetailUseCase_Factory;
import com.vallelix.usecase.GetNewsListUseCase;
import com.vallelix.usecase.GetPinnedMessageUseCase;
import com.vallelix.usecase.GetPinnedMessageUseCase_Factory;
import com.vallelix.usecase.GetPrivacyStatementUseCase;
import com.vallelix.usecase.GetTermsAndConditionsUseCase;
import com.vallelix.usecase.GetTermsAndConditionsUseCase_Factory;
import com.vallelix.usecase.GetUserUseCase;
import com.vallelix.usecase.GetUserUseCase_Factory;
import com.vallelix.usecase.GetUsersUseCase;
import com.vallelix.usecase.GetUsersUseCaseRx;
import com.vallelix.usecase.GetUsersUseCaseRx_Factory;
import com.vallelix.usecase.GetUsersUseCase_Factory;
import com.vallelix.usecase.InitRecipientGroupsUseCase;
import com.vallelix.usecase.InitRecipientGroupsUseCase_Factory;
import com.vallelix.usecase.JoinGroupUseCase;
import com.vallelix.usecase.JoinGroupUseCaseRx;
import com.vallelix.usecase.JoinGroupUseCaseRx_Factory;
import com.vallelix.usecase.LeaveGroupUseCase;
import com.vallelix.usecase.LeaveGroupUseCaseRx;
import com.vallelix.usecase.LeaveGroupUseCaseRx_Factory;
import com.vallelix.usecase.LikeMessageUseCaseRx;
import com.vallelix.usecase.LikeMessageUseCaseRx_Factory;
import com.vallelix.usecase.ListenForTimelimeUpdatesUseCase;
import com.vallelix.usecase.ListenForTimelimeUpdatesUseCase_Factory;
import com.vallelix.usecase.LoadChatDetailsUseCase;
import com.vallelix.usecase.LoadChatDetailsUseCase_Factory;
import com.vallelix.usecase.LoadCommentsWithTranslationUseCase;
import com.vallelix.usecase.LoadCommentsWithTranslationUseCase_Factory;
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase;
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase_Factory;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadDefaultRecipientUseCase_Factory;
import com.vallelix.usecase.LoadEventUseCase;
import com.vallelix.usecase.LoadEventUseCase_Factory;
import com.vallelix.usecase.LoadFeaturedUseCase;
import com.vallelix.usecase.LoadFeaturedUseCase_Factory;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageUseCase_Factory;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase_Factory;
import com.vallelix.usecase.LoadMetaUrlUseCase;
import com.vallelix.usecase.LoadMetaUrlUseCase_Factory;
import com.vallelix.usecase.LoadPushNotificationSettingsUseCase;
import com.vallelix.usecase.LoadPushNotificationSettingsUseCase_Factory;
import com.vallelix.usecase.LoadRecipientUseCase;
import com.vallelix.usecase.LoadRecipientUseCase_Factory;
import com.vallelix.usecase.LoadTimelineUseCase;
import com.vallelix.usecase.LoadTimelineUseCase_Factory;
import com.vallelix.usecase.LoadUserSettingsUseCase;
import com.vallelix.usecase.LoadUserSettingsUseCase_Factory;
import com.vallelix.usecase.LoadUsersUseCaseRx;
import com.vallelix.usecase.LoadUsersUseCaseRx_Factory;
import com.vallelix.usecase.LockMessageUseCaseRx;
import com.vallelix.usecase.LockMessageUseCaseRx_Factory;
import com.vallelix.usecase.LockPollUseCaseRx;
import com.vallelix.usecase.LockPollUseCaseRx_Factory;
import com.vallelix.usecase.LoginUseCase;
import com.vallelix.usecase.MarkAlertReadUseCase;
import com.vallelix.usecase.MarkAlertsReadUseCase;
import com.vallelix.usecase.MarkFeatureAnnouncementAsReadUseCase;
import com.vallelix.usecase.MarkFeatureAnnouncementAsReadUseCase_Factory;
import com.vallelix.usecase.MarkMessageReadUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.usecase.MarkMessageReadUseCaseRx_Factory;
import com.vallelix.usecase.MarkMessageReadUseCase_Factory;
import com.vallelix.usecase.PinMessageUseCase;
import com.vallelix.usecase.PinMessageUseCase_Factory;
import com.vallelix.usecase.ReinstateEventUseCaseRx;
import com.vallelix.usecase.ReinstateEventUseCaseRx_Factory;
import com.vallelix.usecase.ResourceProvider;
import com.vallelix.usecase.ResourceProvider_Factory;
import com.vallelix.usecase.SearchGroupsUseCase;
import com.vallelix.usecase.SearchGroupsUseCase_Factory;
import com.vallelix.usecase.SendMessageUseCase;
import com.vallelix.usecase.SendMessageUseCase_Factory;
import com.vallelix.usecase.SetDefaultEventReminderUseCase;
import com.vallelix.usecase.SetDefaultEventReminderUseCase_Factory;
import com.vallelix.usecase.SetEventRemindersUseCase;
import com.vallelix.usecase.SetEventRemindersUseCase_Factory;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.StringProvider_Factory;
import com.vallelix.usecase.SubmitStatusUseCase;
import com.vallelix.usecase.SubscribeToMessageUseCaseRx;
import com.vallelix.usecase.SubscribeToMessageUseCaseRx_Factory;
import com.vallelix.usecase.TimezoneUseCase;
import com.vallelix.usecase.TimezoneUseCase_Factory;
import com.vallelix.usecase.TranslateMessageUseCase;
import com.vallelix.usecase.TranslateMessageUseCase_Factory;
import com.vallelix.usecase.UnVotePollUseCaseRx;
import com.vallelix.usecase.UnVotePollUseCaseRx_Factory;
import com.vallelix.usecase.UnpinMessageUseCase;
import com.vallelix.usecase.UnpinMessageUseCase_Factory;
import com.vallelix.usecase.UpdateAvatarUseCase;
import com.vallelix.usecase.UpdateChatTitleUseCase;
import com.vallelix.usecase.UpdateChatTitleUseCase_Factory;
import com.vallelix.usecase.UpdateComposeMessageBodyUseCase;
import com.vallelix.usecase.UpdateComposeMessageBodyUseCase_Factory;
import com.vallelix.usecase.UpdateDeviceUseCase;
import com.vallelix.usecase.UpdateUserSettingsUseCase;
import com.vallelix.usecase.UpdateUserSettingsUseCase_Factory;
import com.vallelix.usecase.UpdateUserUseCase;
import com.vallelix.usecase.UpdateUserUseCase_Factory;
import com.vallelix.usecase.UploadChatAvatarUseCase;
import com.vallelix.usecase.UploadChatAvatarUseCase_Factory;
import com.vallelix.usecase.UploadNewsCoverUseCase;
import com.vallelix.usecase.UploadNewsCoverUseCase_Factory;
import com.vallelix.usecase.VotePollUseCaseRx;
import com.vallelix.usecase.VotePollUseCaseRx_Factory;
import com.vallelix.usecase.comments.InitComposeCommentsUseCaseRx;
import com.vallelix.usecase.comments.InitComposeCommentsUseCaseRx_Factory;
import com.vallelix.usecase.kvi.Analytics;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.usecase.kvi.FirebaseAnalyticsImpl;
import com.vallelix.usecase.model.DeviceToNotificationSettingMapper_Factory;
import com.vallelix.usecase.uploader.CancelUploadUseCase;
import com.vallelix.usecase.uploader.CancelUploadUseCase_Factory;
import com.vallelix.usecase.uploader.ExecuteUploadUseCase;
import com.vallelix.usecase.uploader.ExecuteUploadUseCase_Factory;
import com.vallelix.usecase.uploader.FileRequestBodyFactory;
import com.vallelix.usecase.uploader.FileRequestBodyFactory_Factory;
import com.vallelix.usecase.uploader.StartUploadUseCase;
import com.vallelix.usecase.uploader.StartUploadUseCase_Factory;
import com.vallelix.usecase.uploader.UploadRepository;
import com.vallelix.usecase.uploader.UploadRepository_Factory;
import com.vallelix.util.FileUtils;
import com.vallelix.util.KeyStoreUtil;
import com.vallelix.util.Logger;
import com.vallelix.util.Logger_Factory;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.helper.MimeTypeHelper;
import com.vallelix.util.helper.MimeTypeHelper_Factory;
import com.vallelix.util.password.PasswordAnalyzer;
import com.vallelix.util.password.PasswordAnalyzer_Factory;
import com.vallelix.util.password.PasswordScorer_Factory;
import com.vallelix.viewmodel.ComposeNewsViewModel;
import com.vallelix.viewmodel.ComposeNewsViewModel_Factory;
import com.vallelix.viewmodel.VallelixViewModelFactory;
import com.vallelix.viewmodel.VallelixViewModelFactory_Factory;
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
import com.vallelix.viewmodel.conversation.ConversationViewModel;
import com.vallelix.viewmodel.conversation.ConversationViewModel_Factory;
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate_Factory;
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate_Impl_Factory;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegate;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegate_Factory;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate_Impl_Factory;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate_Factory;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate_Impl_Factory;
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate;
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate_Factory;
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate_Impl_Factory;
import com.vallelix.viewmodel.edithistory.EditHistoryInteractor;
import com.vallelix.viewmodel.edithistory.EditHistoryInteractor_Factory;
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel;
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel_Factory;
import com.vallelix.viewmodel.events.EventDetailViewModel;
import com.vallelix.viewmodel.events.EventDetailViewModel_Factory;
import com.vallelix.viewmodel.events.EventInteractor;
import com.vallelix.viewmodel.events.EventInteractor_Factory;
import com.vallelix.viewmodel.featured.FeaturedInteractor;
import com.vallelix.viewmodel.featured.FeaturedInteractor_Factory;
import com.vallelix.viewmodel.featured.FeaturedViewModel;
import com.vallelix.viewmodel.featured.FeaturedViewModel_Factory;
import com.vallelix.viewmodel.files.FilesListInteractor;
import com.vallelix.viewmodel.files.FilesListInteractor_Factory;
import com.vallelix.viewmodel.files.FilesListViewModel;
import com.vallelix.viewmodel.files.FilesListViewModel_Factory;
import com.vallelix.viewmodel.groups.GroupsListInteractor;
import com.vallelix.viewmodel.groups.GroupsListInteractor_Factory;
import com.vallelix.viewmodel.groups.GroupsListViewModel;
import com.vallelix.viewmodel.groups.GroupsListViewModel_Factory;
import com.vallelix.viewmodel.news.NewsDetailViewModel;
import com.vallelix.viewmodel.news.NewsDetailViewModel_Factory;
import com.vallelix.viewmodel.news.NewsInteractor;
import com.vallelix.viewmodel.news.NewsInteractor_Factory;
import com.vallelix.viewmodel.polls.ComposePollInteractor;
import com.vallelix.viewmodel.polls.ComposePollInteractor_Factory;
import com.vallelix.viewmodel.polls.ComposePollViewModel;
import com.vallelix.viewmodel.polls.ComposePollViewModel_Factory;
import com.vallelix.viewmodel.polls.PollDetailViewModel;
import com.vallelix.viewmodel.polls.PollDetailViewModel_Factory;
import com.vallelix.viewmodel.polls.PollInteractor;
import com.vallelix.viewmodel.polls.PollInteractor_Factory;
import com.vallelix.viewmodel.privacy.PrivacySettingsInteractor;
import com.vallelix.viewmodel.privacy.PrivacySettingsInteractor_Factory;
import com.vallelix.viewmodel.privacy.PrivacySettingsViewModel;
import com.vallelix.viewmodel.privacy.PrivacySettingsViewModel_Factory;
import com.vallelix.viewmodel.recipeints.MessageRecipientsListInteractor;
import com.vallelix.viewmodel.recipeints.MessageRecipientsListInteractor_Factory;
import com.vallelix.viewmodel.recipeints.MessageRecipientsListViewModel;
import com.vallelix.viewmodel.recipeints.MessageRecipientsListViewModel_Factory;
import com.vallelix.viewmodel.selectusers.SelectUsersInteractor;
import com.vallelix.viewmodel.selectusers.SelectUsersInteractor_Factory;
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel;
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel_Factory;
import com.vallelix.viewmodel.timeline.TimelineInteractor;
import com.vallelix.viewmodel.timeline.TimelineInteractor_Factory;
import com.vallelix.viewmodel.timeline.TimelineViewModel;
import com.vallelix.viewmodel.timeline.TimelineViewModel_Factory;
import com.vallelix.viewmodel.tos.TermsOfUseViewModel;
import com.vallelix.viewmodel.tos.TermsOfUseViewModel_Factory;
import com.vallelix.viewmodel.update.UpdateDetailViewModel;
import com.vallelix.viewmodel.update.UpdateDetailViewModel_Factory;
import com.vallelix.viewmodel.update.UpdateInteractor;
import com.vallelix.viewmodel.update.UpdateInteractor_Factory;
import com.vallelix.viewmodel.user.ProfileSettingsViewModel;
import com.vallelix.viewmodel.user.ProfileSettingsViewModel_Factory;
import com.vallelix.viewmodel.user.UserListViewModel;
import com.vallelix.viewmodel.user.UserListViewModel_Factory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Implements AppComponent with plain Provider fields instead of constructor-held objects. Each
 * field is set once by one of the four initialize passes and then read by the interface methods,
 * the private get helpers and the inner subcomponent classes. Both class-keyed maps store
 * providers of different element types behind a raw Provider cast, which is why the unchecked and
 * rawtypes warnings are suppressed for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Each field whose name ends in SubcomponentFactoryProvider holds an anonymous Provider set in
  // initialize. Its get() returns a new, stateless factory object on every call and caches
  // nothing. The fields exist so the class-keyed injector map can hold one provider per activity,
  // fragment or receiver class, and no factory object is made until that class is actually
  // injected.
  private Provider<ActivityModule_ContributeForgotPasswordActivityInjector.ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeExternalWebAppActivityActivityInjector.ExternalWebAppActivitySubcomponent.Factory> externalWebAppActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeComposeNewsActivityInjector.ComposeNewsActivitySubcomponent.Factory> composeNewsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeComposePollActivityInjector.ComposePollActivitySubcomponent.Factory> composePollActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_ContributeComposeMessageActivity.ComposeMessageActivitySubcomponent.Factory> composeMessageActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeEventDetailActivity.EventDetailActivitySubcomponent.Factory> eventDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeGroupActivityInjector.GroupActivitySubcomponent.Factory> groupActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFafActivity.FeatureAnnouncementsActivitySubcomponent.Factory> featureAnnouncementsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeEditHistoryActivity.EditHistoryActivitySubcomponent.Factory> editHistoryActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeChatSettingsActivity.ChatSettingsActivitySubcomponent.Factory> chatSettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeConversationActivityInjector.ConversationActivitySubcomponent.Factory> conversationActivitySubcomponentFactoryProvider;

  // Unscoped, built in initialize2 from stringProvider and resourceProvider. ComposeNewsViewModel
  // and ComposeMessageViewModel each receive a new mapper whenever their own provider is asked.
  private Provider<AttachmentUiMappers> attachmentUiMappersProvider;

    // Built in initialize3 from stringProvider and commonMappersProvider. CommentsListViewModel is
    // its only consumer.
    private Provider<CommentUiMappers> commentUiMappersProvider;

    // This is a shared input of the TimelineUiMessageMappers, CommentUiMappers and
    // EditHistoryUiMappers providers, and of ComposeMessageViewModel. It is assigned in
    // initialize2, before any of those providers is created, because they capture the field's
    // value when they are built.
    private Provider<CommonMappers> commonMappersProvider;

    private Provider<EditHistoryUiMappers> editHistoryUiMappersProvider;

  // Feeds GroupOptionsMapper for the group options view model. GroupActivity does not read this
  // field; it takes a separate object from getGroupOptionsStringProvider().
  private Provider<GroupOptionsStringProvider> groupOptionsStringProvider;

  // Read only by FilesListViewModel, which also takes the general stringProvider next to it.
  private Provider<FilesStringProvider> filesStringProvider;

  // Provider for the DebugFragment subcomponent factory. The module type name ends in
  // Contributeabstract and is used here as it stands.
  private Provider<FragmentModule_Contributeabstract.DebugFragmentSubcomponent.Factory> debugFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent.Factory> alertsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeFeaturedFragmentInjector.FeaturedFragmentSubcomponent.Factory> featuredFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeGroupsListFragmentInjector.GroupsListFragmentSubcomponent.Factory> groupsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeEventsListActivityInjector.EventListFragmentSubcomponent.Factory> eventListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeEventReminderDialogFragment.EventReminderSettingsDialogFragmentSubcomponent.Factory> eventReminderSettingsDialogFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeDndSettingsFragmentInjector.DndSettingsFragmentSubcomponent.Factory> dndSettingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeGroupOptionsFragment.GroupOptionsFragmentSubcomponent.Factory> groupOptionsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeDefaultEventReminderSettingsFragment.DefaultEventReminderSettingsFragmentSubcomponent.Factory> defaultEventReminderSettingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeGroupNotificationSettingsFragment.GroupNotificationSettingsFragmentSubcomponent.Factory> groupNotificationSettingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeFilesListFragment.FilesListFragmentSubcomponent.Factory> filesListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeCommentsListFragment.CommentsListFragmentSubcomponent.Factory> commentsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeComposeCommentFragment.ComposeCommentFragmentSubcomponent.Factory> composeCommentFragmentSubcomponentFactoryProvider;

  // DoubleCheck-scoped in initialize and handed to seven repository factories: user, network-Rx,
  // poll, message, timeline, group and comments. All seven therefore hold one trigger object, and
  // getDBUpdateTrigger returns that same object. Its only input is the timer scheduler.
  private Provider<DBUpdateTrigger> dBUpdateTriggerProvider;

  // Unscoped, so a new interceptor is built each time the provider is asked. Its inputs include
  // provideAuthServiceProvider, which in turn is built on the OkHttpClient this interceptor feeds,
  // so the field can only be assigned after the auth service provider exists.
  private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  // Unscoped header interceptor built in initialize from NetworkUtils and both feature-toggle
  // repositories.
  private Provider<DefaultHeaderInterceptor> defaultHeaderInterceptorProvider;

  // Unscoped. It is built from the user-subpackage repository provider, the string provider and
  // the timezone use case. DndService, DndViewModel and ConversationViewModel each get their own
  // object from it.
  private Provider<DndStatusUseCase> dndStatusUseCaseProvider;
    // SingleCheck provider: the first get() stores the use case and later calls return it, with no
    // locking of the kind DoubleCheck uses. The same cached object goes to
    // getCheckIsInternalUriUseCase and into DownloadFileRxUseCase.
    private Provider<CheckIsInternalUrlUseCase> checkIsInternalUrlUseCaseProvider;
  // DoubleCheck-scoped. It reads settingsRepositoryProvider when it is created, which is why
  // settingsRepositoryProvider is assigned on the line just before it in initialize.
  private Provider<DeviceRepositoryRx> deviceRepositoryRxProvider;

  // DoubleCheck-scoped, so every GroupNotificationSettingsInteractor built by this component
  // shares one holder. Whatever the holder keeps lives as long as the component, not just as long
  // as one screen.
  private Provider<GroupAllSelectedHolder> groupAllSelectedHolderProvider;

    // Unscoped. It takes the device repository provider and the Rx device repository, the same
    // pair that the push-setting use case takes.
    private Provider<ChangePrivacyLevelUseCase> changePrivacyLevelUseCaseProvider;

  // Combines the cancel, reinstate and change-response event use cases with LoadMessageUseCase. It
  // is assigned at the end of initialize2 because TimelineInteractor and EventInteractor in
  // initialize3 both read it.
  private Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider;

  // Assigned in initialize3 before NewsInteractor and EventInteractor, which both take it. It is
  // unscoped, so each of those interactors gets its own delegate.
  private Provider<HtmlBodyInteractorDelegate> htmlBodyInteractorDelegateProvider;

  // DoubleCheck-scoped store shared by CreatePollUseCase, EditPollUseCase and
  // ComposePollInteractor, so whatever poll-answer state it keeps lives in one object for all
  // three.
  private Provider<AnswersRepository> answersRepositoryProvider;

  // Takes eight inputs, among them three delegates and the feature-toggle repository.
  // EventDetailViewModel is its only consumer.
  private Provider<EventInteractor> eventInteractorProvider;

    // Needs only the application context. Both the per-event and the default reminder view models
    // take it.
    private Provider<EventReminderSettingsMapper> eventReminderSettingsMapperProvider;

    private Provider<EventReminderSettingsInteractor> eventReminderSettingsInteractorProvider;

    // Built from the default-reminder load use case, the scoped reminders repository, the
    // set-default use case and the IO scheduler.
    private Provider<DefaultEventReminderSettingsInteractor> defaultEventReminderSettingsInteractorProvider;

  // Built from the groupOptionsStringProvider field, so that field must be assigned before this
  // one in initialize3.
  private Provider<GroupOptionsMapper> groupOptionsMapperProvider;

  private Provider<GroupOptionsInteractor> groupOptionsInteractorProvider;

    // Takes nine inputs, including groupAllSelectedHolderProvider, which is shared across
    // instances.
    private Provider<GroupNotificationSettingsInteractor> groupNotificationSettingsInteractorProvider;

    // Takes twelve inputs. It is one of two places where networkRepositoryRxProvider is read; the
    // other is the application's member injection.
    private Provider<CommentsListInteractor> commentsListInteractorProvider;

    // Takes fifteen inputs: two schedulers, the compose, message, group, user and upload
    // repositories, the string provider and seven use cases. The order of these arguments follows
    // the interactor's constructor.
    private Provider<ComposeMessageInteractor> composeMessageInteractorProvider;

    // Takes ten inputs, including the scoped chat and presence repositories and both the IO and
    // timer schedulers.
    private Provider<ChatSettingsInteractor> chatSettingsInteractorProvider;

  // Takes nine inputs, among them the scoped answers, compose-poll and poll repositories, plus the
  // create and edit poll use cases.
  private Provider<ComposePollInteractor> composePollInteractorProvider;

    private Provider<EditHistoryInteractor> editHistoryInteractorProvider;

    // Combines file listing, download and permission checks with the scoped files repository and
    // two schedulers.
    private Provider<FilesListInteractor> filesListInteractorProvider;

  // Built from the SingleCheck download and load-featured use cases and the scoped featured
  // repository.
  private Provider<FeaturedInteractor> featuredInteractorProvider;

  // Combines get, search, join and leave group use cases with the storage-package group
  // repository.
  private Provider<GroupsListInteractor> groupsListInteractorProvider;

    private Provider<FeatureAnnouncementsInteractor> featureAnnouncementsInteractorProvider;

  // Like every view model field that follows, this provider is unscoped. It is read only once,
  // when the view-model map is built in initialize4. The map keeps the provider itself, so each
  // request through the map builds a new view model object.
  private Provider<EventReminderSettingsViewModel> eventReminderSettingsViewModelProvider;

    private Provider<DefaultEventReminderSettingsViewModel> defaultEventReminderSettingsViewModelProvider;
    private Provider<DndViewModel> dndViewModelProvider;
    private Provider<GroupOptionsViewModel> groupOptionsViewModelProvider;
    private Provider<GroupNotificationSettingsViewModel> groupNotificationSettingsViewModelProvider;
    private Provider<ComposeNewsViewModel> composeNewsViewModelProvider;

    private Provider<CommentsListViewModel> commentsListViewModelProvider;

    private Provider<ComposeMessageViewModel> composeMessageViewModelProvider;

    private Provider<ChatSettingsViewModel> chatSettingsViewModelProvider;
    private Provider<ConversationViewModel> conversationViewModelProvider;
    private Provider<ComposePollViewModel> composePollViewModelProvider;

    private Provider<EditHistoryViewModel> editHistoryViewModelProvider;

    private Provider<EventDetailViewModel> eventDetailViewModelProvider;

    private Provider<FilesListViewModel> filesListViewModelProvider;
    private Provider<FeaturedViewModel> featuredViewModelProvider;
    private Provider<GroupsListViewModel> groupsListViewModelProvider;

    private Provider<FeatureAnnouncementsViewModel> featureAnnouncementsViewModelProvider;

  // Feeds only UserListViewModel. It is separate from getGetUsersUseCase(), which the privacy
  // statement use cases use.
  private Provider<GetUsersUseCase> getUsersUseCaseProvider;

    private Provider<GetGroupOptionsUseCase> getGroupOptionsUseCaseProvider;

  // Built from the user and chat services. It is shared by ComposeMessageInteractor and
  // SelectUsersInteractor as a provider, not as one object.
  private Provider<GetUsersUseCaseRx> getUsersUseCaseRxProvider;

  // Input of both the cancel and the reinstate event use cases. It wraps the unscoped
  // message-subpackage repository.
  private Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider;

    // Read only by TimelineInteractor. It combines recipient setup with the scoped user repository
    // and the network use case.
    private Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider;

  private Provider<CancelEventUseCaseRx> cancelEventUseCaseRxProvider;

  private Provider<ChangeEventResponseUseCaseRx> changeEventResponseUseCaseRxProvider;
    // Assigned in initialize4 because it reads provideAnnouncementServiceProvider, which
    // initialize3 sets.
    private Provider<GetFeatureAnnouncementsUseCase> getFeatureAnnouncementsUseCaseProvider;

    private Provider<GetPinnedMessageUseCase> getPinnedMessageUseCaseProvider;

    // Built from the files service, the scoped files repository and the IO scheduler.
    private Provider<GetFilesUseCaseRx> getFilesUseCaseRxProvider;

    // SingleCheck-cached. The same download use case object reaches the featured interactor, the
    // message-actions delegate, the files list, the comments list and the HTML body delegate.
    private Provider<DownloadFileRxUseCase> downloadFileRxUseCaseProvider;

  // Feeds TermsOfUseViewModel. TermsOfUsePresenter uses getGetTermsAndConditionsUseCase() instead,
  // which builds a new network repository on each call.
  private Provider<GetTermsAndConditionsUseCase> getTermsAndConditionsUseCaseProvider;

    private Provider<ChangeUserNotificationSettingUseCase> changeUserNotificationSettingUseCaseProvider;

    private Provider<GetCommentsUseCaseRx> getCommentsUseCaseRxProvider;

  private Provider<CreatePollUseCase> createPollUseCaseProvider;

  private Provider<EditPollUseCase> editPollUseCaseProvider;

  // DoubleCheck-scoped. It is shared by the load-details, update-title and upload-avatar chat use
  // cases and by ChatSettingsInteractor.
  private Provider<ChatRepository> chatRepositoryProvider;

    private Provider<GetEditHistoryUseCase> getEditHistoryUseCaseProvider;

  // Feeds ComposeNewsViewModel. NewsListPresenter uses the getGetNewsDetailUseCase() helper
  // instead.
  private Provider<GetNewsDetailUseCase> getNewsDetailUseCaseProvider;

  private Provider<EndPollUseCaseRx> endPollUseCaseRxProvider;

    // Used by the message-actions delegate, the timeline update listener and the comments list
    // interactor. It needs the message service, the DB handler and the IO scheduler.
    private Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider;

    private Provider<CancelUploadUseCase> cancelUploadUseCaseProvider;

    private Provider<GetMessageRecipientsUseCase> getMessageRecipientsUseCaseProvider;

  private Provider<AllowCommentsForMessageUseCaseRx> allowCommentsForMessageUseCaseRxProvider;

    private Provider<GetMessageOptionsUseCase> getMessageOptionsUseCaseProvider;

  // Reached only through StartUploadUseCase. It uses both the IO and the new-thread schedulers.
  private Provider<ExecuteUploadUseCase> executeUploadUseCaseProvider;

  // Read by LoadDefaultRecipientUseCase, DndViewModel and ProfileSettingsViewModel. It pairs the
  // unscoped user-subpackage repository with the scoped storage-package one.
  private Provider<GetUserUseCase> getUserUseCaseProvider;

    // Read by both the groups list and the group notification settings interactors.
    private Provider<GetGroupsUseCaseRx> getGroupsUseCaseRxProvider;

    // Feeds ComposeNewsViewModel, InitRecipientGroupsUseCase, GetGroupOptionsUseCase and both
    // notification settings interactors.
    private Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

    private Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  // DoubleCheck-scoped. MainActivity and every DndViewModel share this one service.
  private Provider<DndService> dndServiceProvider;
  // DoubleCheck-scoped. ReactBadgeService and MainActivity receive the same object.
  private Provider<BadgeService> badgeServiceProvider;

    private Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider;

    private Provider<ConfigureAllGroupNotificationsUseCase> configureAllGroupNotificationsUseCaseProvider;

    private Provider<ChangePushNotificationSettingUseCase> changePushNotificationSettingUseCaseProvider;

    // SingleCheck-cached. The files list interactor and the HTML body delegate share the cached
    // use case.
    private Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider;

  private Provider<FilesRepository> filesRepositoryProvider;

    private Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider;

  private Provider<FileRequestBodyFactory> fileRequestBodyFactoryProvider;

    // DoubleCheck-scoped. It is shared by the network repository, the announcement interactors,
    // CheckIsAnnouncementAvailableUseCase and MainActivity.
    private Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;

    // DoubleCheck-scoped wrapper around localFeatureToggleRepositoryProvider. Several screens and
    // interactors read toggles through this one object.
    private Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  // The com.vallelix.storage.repository GroupRepository, DoubleCheck-scoped. It is a different
  // type from the group-subpackage repository returned by groupRepository(), so the two are
  // separate bindings.
  private Provider<GroupRepository> groupRepositoryProvider;

    // DoubleCheck-scoped. It holds compose state in one object for ComposeMessageInteractor,
    // SendMessageUseCase and UpdateComposeMessageBodyUseCase.
    private Provider<ComposeRepository> composeRepositoryProvider;

    // Not scoped, unlike the neighbouring repositories. Each get() builds a new comments
    // repository on the shared DB handler and trigger.
    private Provider<CommentsRepository> commentsRepositoryProvider;

  private Provider<ComposePollRepository> composePollRepositoryProvider;

  private Provider<FeaturedRepository> featuredRepositoryProvider;
  // Unscoped, so every get() calls the module method again. Several places also call that module
  // method directly, which bypasses this field.
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  // Unscoped, but SharedStorageUtils is DoubleCheck-scoped, so through that path the key-store
  // utility is requested when the storage utils object is first built.
  private Provider<KeyStoreUtil> provideKeyStoreUtilProvider;

  private Provider<MimeTypeHelper> mimeTypeHelperProvider;

  private Provider<FileUtils> provideFileUtilsProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  // All twelve service fields from here down to provideAnnouncementServiceProvider are
  // DoubleCheck-scoped. Most are made from the shared Retrofit object; the file, timeline and main
  // service are made from the client, Gson and environment directly.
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

  // Unscoped interceptor whose only input is the shared Environment.
  private Provider<LocaleInterceptor> localeInterceptorProvider;

  // DoubleCheck-scoped. The recipients use case and the recipients list interactor share it.
  private Provider<RecipientsRepository> recipientsRepositoryProvider;

  private Provider<Gson> provideGsonProvider;

  // The group-subpackage repository provider, unscoped. MembershipsService, ComposeNewsViewModel,
  // InitRecipientGroupsUseCase, GetGroupsUseCaseRx and SearchGroupsUseCase each get a new object
  // from it.
  private Provider<com.vallelix.storage.repository.group.GroupRepository> provideGroupRepositoryProvider;

  // Calls the same module method as getUserRepository(). These are two routes to one unscoped
  // binding, so each route builds its own object.
  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<EnvironmentRepository> provideEnvironmentRepositoryProvider;

  // Unscoped, so the module is asked for the locale each time a ProfileSettingsViewModel is built.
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

  // Message-subpackage repository provider, unscoped. The mark-read, news-detail, event-detail,
  // cancel, reinstate and change-response use cases, the timeline update listener and
  // ComposeNewsViewModel each get a new repository from it.
  private Provider<com.vallelix.storage.repository.message.MessageRepository> provideMessageRepositoryProvider;

  private Provider<PollInteractorDelegate> pollInteractorDelegateProvider;

  private Provider<FileRepository> provideFileRepositoryProvider;

  private Provider<JoinGroupUseCaseRx> joinGroupUseCaseRxProvider;

  private Provider<LeaveGroupUseCaseRx> leaveGroupUseCaseRxProvider;

  private Provider<LoadMetaUrlUseCase> loadMetaUrlUseCaseProvider;

  private Provider<LikeMessageUseCaseRx> likeMessageUseCaseRxProvider;

  private Provider<LoadMessageWithTranslationUseCase> loadMessageWithTranslationUseCaseProvider;

  private Provider<LoadUsersUseCaseRx> loadUsersUseCaseRxProvider;

  // DoubleCheck-scoped Retrofit built from the shared client, Gson and environment. Every
  // Retrofit-based service takes it.
  private Provider<Retrofit> provideRetrofitRxProvider;

  private Provider<LockMessageUseCaseRx> lockMessageUseCaseRxProvider;

  private Provider<PinMessageUseCase> pinMessageUseCaseProvider;

  private Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  // DoubleCheck-scoped Environment derived from the environment repository. The object is obtained
  // once and then passed to every consumer.
  private Provider<Environment> provideEnvironmentProvider;
    private Provider<NetworkRepositoryRx> networkRepositoryRxProvider;

  // Unscoped. GetTermsAndConditionsUseCase is its only consumer; other code paths use
  // getNetworkRepository().
  private Provider<NetworkRepository> provideNetworkRepositoryProvider;

  // Unscoped device repository used by three settings use cases. The push registrar path uses
  // getDeviceRepository() instead.
  private Provider<DeviceRepository> provideDeviceRepositoryProvider;

  private Provider<ListenForTimelimeUpdatesUseCase> listenForTimelimeUpdatesUseCaseProvider;
    // DoubleCheck-scoped socket built from the Environment alone. The application, MainActivity,
    // NotificationBus, NavigationService and the React socket bridge share it.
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
    // DoubleCheck-scoped. Every React screen, the inbox and user activities, MainActivity and
    // NavigationService receive this one manager.
    private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;

  private Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider;

  private Provider<MarkFeatureAnnouncementAsReadUseCase> markFeatureAnnouncementAsReadUseCaseProvider;
  private Provider<MembershipsService> membershipsServiceProvider;
    private Provider<NewFeaturesInteractor> newFeaturesInteractorProvider;
    private Provider<NewFeaturesViewModel> newFeaturesViewModelProvider;

  // Unscoped. Each get() asks AppModule for the application context again.
  private Provider<Context> provideApplicationContextProvider;

  private Provider<NetworkUtils> provideNetworkUtilsProvider;
    private Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider;

  private Provider<LoadFeaturedUseCase> loadFeaturedUseCaseProvider;

  private Provider<Pattern> providesEmailMatcherProvider;

  private Provider<AuthService> provideAuthServiceProvider;
    private Provider<SharedStorageUtils> provideSharedStorageUtilsProvider;

  private Provider<PhoneNumberUtil> providePhoneNumberUtilProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    // DoubleCheck-scoped DB handler, built with the local feature-toggle repository. It is the
    // most widely shared object in this component.
    private Provider<IDBHandler> provideIDbHandlerProvider;

  private Provider<FeaturedService> provideFeaturedServiceProvider;

  private Provider<MessageOptionsStringProvider> messageOptionsStringProvider;

  private Provider<MessageOptionsUiMapper> messageOptionsUiMapperProvider;

  private Provider<MessageOptionsInteractor> messageOptionsInteractorProvider;
    private Provider<MessageOptionsViewModel> messageOptionsViewModelProvider;

  private Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  // Provider of MessageActionsViewModelDelegate.Impl built from stringProvider. The poll,
  // timeline, update, news and event detail view models each get their own Impl from it.
  private Provider<MessageActionsViewModelDelegate.Impl> implProvider;

  private Provider<MessageRecipientsListInteractor> messageRecipientsListInteractorProvider;
    private Provider<MessageRecipientsListViewModel> messageRecipientsListViewModelProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<LoadPushNotificationSettingsUseCase> loadPushNotificationSettingsUseCaseProvider;
    private Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider;

  private Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  // Provider of an unmodifiable-by-contract map from view model class to that class's provider. It
  // is built last in initialize4 because it captures all thirty view model fields.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    // DoubleCheck-scoped factory for React Native built on provideOkHttpClientProvider, so React
    // networking uses the same scoped client and its interceptors.
    private Provider<OkHttpClientFactory> provideOkHttpClientFactoryProvider;

  private Provider<ActivityModule_ContributeLauncherActivityInjector.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeOrganizationActivityInjector.OrganizationActivitySubcomponent.Factory> organizationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeProfileWithTabsActivityInjector.ProfileWithTabsActivitySubcomponent.Factory> profileWithTabsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeUserSettingsActivityInjector.ProfileSettingsActivitySubcomponent.Factory> profileSettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLegalNoticeActivityInjector.LegalNoticeActivitySubcomponent.Factory> legalNoticeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeInboxActivityInjector.InboxActivitySubcomponent.Factory> inboxActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNewsDetailActivity.NewsDetailActivitySubcomponent.Factory> newsDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ConributePollDetailActivity.PollDetailActivitySubcomponent.Factory> pollDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributePrivacyStatementActivityInjector.PrivacyStatementActivitySubcomponent.Factory> privacyStatementActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ConributePrivacySettingsActivity.PrivacySettingsActivitySubcomponent.Factory> privacySettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotificationsActivityInjector.NotificationSettingsActivitySubcomponent.Factory> notificationSettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributePhoneIddSelectionActivityInjector.PhoneIddSelectionActivitySubcomponent.Factory> phoneIddSelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLanguageSelectionActivityInjector.LanguageSelectionActivitySubcomponent.Factory> languageSelectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeReactNativeBaseActivity.ReactNativeBaseActivitySubcomponent.Factory> reactNativeBaseActivitySubcomponentFactoryProvider;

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

  // Built from the application context. AttachmentUiMappers is its only consumer.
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

  // DoubleCheck-scoped. It is the input of the Rx device repository, the user settings repository
  // and two notification-setting use cases.
  private Provider<SettingsRepository> settingsRepositoryProvider;
    // DoubleCheck-scoped, so every screen injected with a view model factory receives this one
    // object, which wraps the view-model map.
    private Provider<VallelixViewModelFactory> vallelixViewModelFactoryProvider;

  private Provider<StartUploadUseCase> startUploadUseCaseProvider;

  // Unscoped factory field used inside provider wiring. Member injection of screens calls
  // getStringProvider() instead, which builds a new one directly.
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
    // The com.vallelix.storage.repository UserRepository, DoubleCheck-scoped. It is not the
    // user-subpackage type imported at the top, which getUserRepository() returns.
    private Provider<com.vallelix.storage.repository.UserRepository> userRepositoryProvider;

  private Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private Provider<ActivityModule_ContributeVideoActivityInjector.VideoActivitySubcomponent.Factory> videoActivitySubcomponentFactoryProvider;

  private Provider<VotePollUseCaseRx> votePollUseCaseRxProvider;

  private Provider<ActivityModule_ContributeWebAppActivityInjector.WebAppActivitySubcomponent.Factory> webAppActivitySubcomponentFactoryProvider;

  // Modules kept after construction because some bindings are produced by calling module methods
  // directly on each request instead of through a provider. Network and React Native modules are
  // only read during the initialize passes, so they are not kept.
  private final RepositoryModule repositoryModule;

  // Read by getPreferences, getPushRegistrar, the React context injection and several helpers for
  // prefs, context, content resolver, main thread handler and UAirship.
  private final AppModule appModule;
    // Read only by getPushRegistrar.
    private final PushModule pushModule;
  // Read by the two user list presenters to get a NumberFormat per presenter.
  private final NumberFormatterModule numberFormatterModule;

  // Read only by EventsListPresenter for its clock.
  private final ClockModule clockModule;

  // Takes the modules in the Builder's fixed order. The five that are needed after construction
  // are stored, then the four passes run in sequence, and each pass reads fields that the earlier
  // passes set.
  private DaggerAppComponent(
      AppModule appModuleParam,
      ClockModule clockModuleParam,
      NetworkModule networkModuleParam,
      NumberFormatterModule numberFormatterModuleParam,
      ReactNativeModule reactNativeModuleParam,
      RepositoryModule repositoryModuleParam,
      PushModule pushModuleParam) {
    this.repositoryModule = repositoryModuleParam;
    this.appModule = appModuleParam;
    this.pushModule = pushModuleParam;
    this.numberFormatterModule = numberFormatterModuleParam;
    this.clockModule = clockModuleParam;
    // Sets the core singletons, the HTTP stack and all injector-factory providers. Every later
    // pass depends on the fields it assigns.
    initialize(
        appModuleParam,
        clockModuleParam,
        networkModuleParam,
        numberFormatterModuleParam,
        reactNativeModuleParam,
        repositoryModuleParam,
        pushModuleParam);
    // Wires data, upload and domain providers that need the DB handler, services and repositories
    // from the first pass.
    initialize2(
        appModuleParam,
        clockModuleParam,
        networkModuleParam,
        numberFormatterModuleParam,
        reactNativeModuleParam,
        repositoryModuleParam,
        pushModuleParam);
    // Reads timeline, delegate and repository fields from the second pass to build interactors and
    // view models.
    initialize3(
        appModuleParam,
        clockModuleParam,
        networkModuleParam,
        numberFormatterModuleParam,
        reactNativeModuleParam,
        repositoryModuleParam,
        pushModuleParam);
    // Must run last: it builds the view-model map from view model fields set in the second and
    // third passes, then the scoped view model factory on top of that map.
    initialize4(
        appModuleParam,
        clockModuleParam,
        networkModuleParam,
        numberFormatterModuleParam,
        reactNativeModuleParam,
        repositoryModuleParam,
        pushModuleParam);
  }

  // The only way to obtain a component, since the constructor is private. The returned Builder
  // needs at least appModule and reactNativeModule before build().
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new AuthRepository on every call by invoking the module method directly, with the
  // scoped auth service, storage utils and environment. Callers include getNavigationService, the
  // login use case and the SAML login and launcher injections.
  private AuthRepository getAuthRepository() {
    return RepositoryModule_ProvideAuthRepositoryFactory.provideAuthRepository(
        repositoryModule,
        provideAuthServiceProvider.get(),
        provideSharedStorageUtilsProvider.get(),
        provideEnvironmentProvider.get());
  }

  // Builds a new user-subpackage repository on every call from the scoped main service and DB
  // handler. Several helpers call it, so one injection can end up with more than one of these
  // objects.
  private UserRepository getUserRepository() {
    return RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(
        repositoryModule,
        provideVallelixServiceProvider.get(),
        provideIDbHandlerProvider.get());
  }

  // Every call also builds a new user-subpackage repository, while the storage-package one stays
  // the shared singleton. It feeds getGetActiveUserUseCaseRx and UserPresenter.
  private GetUserUseCase getGetUserUseCase() {
    // Two different user repositories are passed here. The first comes from the package
    // com.vallelix.storage.repository.user, built fresh by getUserRepository(). The second is the
    // com.vallelix.storage.repository type held in userRepositoryProvider. They are different
    // types, so swapping them does not compile.
    return new GetUserUseCase(getUserRepository(), userRepositoryProvider.get());
  }

  // Reached only from getSubmitStatusUseCase(), so each status use case carries its own chain down
  // to a new user-subpackage repository.
  private GetActiveUserUseCaseRx getGetActiveUserUseCaseRx() {
    return new GetActiveUserUseCaseRx(getGetUserUseCase());
  }

  // Each call builds a new use case with the IO scheduler, the shared emitter socket and storage,
  // a new active-user chain and the module's UAirship. One getNavigationService() call therefore
  // makes six new objects here: NavigationService, AuthRepository, SubmitStatusUseCase,
  // GetActiveUserUseCaseRx, GetUserUseCase and UserRepository.
  private SubmitStatusUseCase getSubmitStatusUseCase() {
    return new SubmitStatusUseCase(
        RxModule_ProvideIoSchedulerFactory.provideIoScheduler(),
        provideEmitterSocketProvider.get(),
        provideSharedStorageUtilsProvider.get(),
        getGetActiveUserUseCaseRx(),
        AppModule_ProvideUAirshipFactory.provideUAirship(appModule));
  }

  // Called only from getUpdateDeviceUseCase(). It reads SharedPreferences straight from the module
  // and takes the scoped Rx device repository.
  private DeviceRepository getDeviceRepository() {
    return RepositoryModule_ProvideDeviceRepositoryFactory.provideDeviceRepository(
        repositoryModule,
        provideVallelixServiceProvider.get(),
        AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule),
        deviceRepositoryRxProvider.get());
  }

  // New use case per call, with a mapper from newInstance() and the shared Environment. It is
  // reached only through getPushRegistrar().
  private UpdateDeviceUseCase getUpdateDeviceUseCase() {
    return new UpdateDeviceUseCase(
        getDeviceRepository(),
        DeviceToNotificationSettingMapper_Factory.newInstance(),
        provideEnvironmentProvider.get());
  }

  // Builds a new dispatching injector from the class-keyed factory map and an empty string-keyed
  // map. Lookups go by an instance's exact runtime class name, and an instance whose class has no
  // entry makes inject throw IllegalArgumentException. It is called only from the application's
  // member injection.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Sized for 70 entries, one per class key below: 39 activities, 30 fragments and one receiver.
  // Keys are exact classes, so UserActivity and ProfileWithTabsActivity each need and have their
  // own entry, and a UserActivity is handled by UserActivitySubcomponent.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(70).put(WebAppActivity.class, (Provider) webAppActivitySubcomponentFactoryProvider).put(ReactNativeBaseActivity.class, (Provider) reactNativeBaseActivitySubcomponentFactoryProvider).put(ComposeMessageActivity.class, (Provider) composeMessageActivitySubcomponentFactoryProvider).put(ComposePollActivity.class, (Provider) composePollActivitySubcomponentFactoryProvider).put(ComposeNewsActivity.class, (Provider) composeNewsActivitySubcomponentFactoryProvider).put(ConversationActivity.class, (Provider) conversationActivitySubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider).put(GroupActivity.class, (Provider) groupActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(LegalNoticeActivity.class, (Provider) legalNoticeActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(NotificationSettingsActivity.class, (Provider) notificationSettingsActivitySubcomponentFactoryProvider).put(OrganizationActivity.class, (Provider) organizationActivitySubcomponentFactoryProvider).put(PrivacyStatementActivity.class, (Provider) privacyStatementActivitySubcomponentFactoryProvider).put(ProfileWithTabsActivity.class, (Provider) profileWithTabsActivitySubcomponentFactoryProvider).put(SamlLoginActivity.class, (Provider) samlLoginActivitySubcomponentFactoryProvider).put(SamlWebViewActivity.class, (Provider) samlWebViewActivitySubcomponentFactoryProvider).put(SelectNetworkActivity.class, (Provider) selectNetworkActivitySubcomponentFactoryProvider).put(TermsOfUseAcceptanceActivity.class, (Provider) termsOfUseAcceptanceActivitySubcomponentFactoryProvider).put(UserActivity.class, (Provider) userActivitySubcomponentFactoryProvider).put(InboxActivity.class, (Provider) inboxActivitySubcomponentFactoryProvider).put(UserListActivity.class, (Provider) userListActivitySubcomponentFactoryProvider).put(ProfileSettingsActivity.class, (Provider) profileSettingsActivitySubcomponentFactoryProvider).put(VideoActivity.class, (Provider) videoActivitySubcomponentFactoryProvider).put(PhoneIddSelectionActivity.class, (Provider) phoneIddSelectionActivitySubcomponentFactoryProvider).put(LanguageSelectionActivity.class, (Provider) languageSelectionActivitySubcomponentFactoryProvider).put(SetPasswordActivity.class, (Provider) setPasswordActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider).put(ExternalWebAppActivity.class, (Provider) externalWebAppActivitySubcomponentFactoryProvider).put(PrivacySettingsActivity.class, (Provider) privacySettingsActivitySubcomponentFactoryProvider).put(PollDetailActivity.class, (Provider) pollDetailActivitySubcomponentFactoryProvider).put(ChatSettingsActivity.class, (Provider) chatSettingsActivitySubcomponentFactoryProvider).put(SelectUsersActivity.class, (Provider) selectUsersActivitySubcomponentFactoryProvider).put(UpdateDetailActivity.class, (Provider) updateDetailActivitySubcomponentFactoryProvider).put(NewsDetailActivity.class, (Provider) newsDetailActivitySubcomponentFactoryProvider).put(EventDetailActivity.class, (Provider) eventDetailActivitySubcomponentFactoryProvider).put(EditHistoryActivity.class, (Provider) editHistoryActivitySubcomponentFactoryProvider).put(FeatureAnnouncementsActivity.class, (Provider) featureAnnouncementsActivitySubcomponentFactoryProvider).put(AlertsFragment.class, (Provider) alertsFragmentSubcomponentFactoryProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentFactoryProvider).put(GroupsListFragment.class, (Provider) groupsListFragmentSubcomponentFactoryProvider).put(MessageRecipientsListFragment.class, (Provider) messageRecipientsListFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) newsListFragmentSubcomponentFactoryProvider).put(PrivacyStatementDialogFragment.class, (Provider) privacyStatementDialogFragmentSubcomponentFactoryProvider).put(ProfileContactInfoFragment.class, (Provider) profileContactInfoFragmentSubcomponentFactoryProvider).put(ProfileInfoFragment.class, (Provider) profileInfoFragmentSubcomponentFactoryProvider).put(ReactNativeFragment.class, (Provider) reactNativeFragmentSubcomponentFactoryProvider).put(SettingsLegalFragment.class, (Provider) settingsLegalFragmentSubcomponentFactoryProvider).put(TabbedGroupListFragment.class, (Provider) tabbedGroupListFragmentSubcomponentFactoryProvider).put(TabbedUserListFragment.class, (Provider) tabbedUserListFragmentSubcomponentFactoryProvider).put(TimelineFragment.class, (Provider) timelineFragmentSubcomponentFactoryProvider).put(UserListFragment.class, (Provider) userListFragmentSubcomponentFactoryProvider).put(FeaturedFragment.class, (Provider) featuredFragmentSubcomponentFactoryProvider).put(DndSettingsFragment.class, (Provider) dndSettingsFragmentSubcomponentFactoryProvider).put(TosDialogFragment.class, (Provider) tosDialogFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(SettingsAboutFragment.class, (Provider) settingsAboutFragmentSubcomponentFactoryProvider).put(FilesListFragment.class, (Provider) filesListFragmentSubcomponentFactoryProvider).put(CommentsListFragment.class, (Provider) commentsListFragmentSubcomponentFactoryProvider).put(MessageOptionsFragment.class, (Provider) messageOptionsFragmentSubcomponentFactoryProvider).put(ComposeCommentFragment.class, (Provider) composeCommentFragmentSubcomponentFactoryProvider).put(DebugFragment.class, (Provider) debugFragmentSubcomponentFactoryProvider).put(GroupOptionsFragment.class, (Provider) groupOptionsFragmentSubcomponentFactoryProvider).put(GroupNotificationSettingsFragment.class, (Provider) groupNotificationSettingsFragmentSubcomponentFactoryProvider).put(NotificationSettingsFragment.class, (Provider) notificationSettingsFragmentSubcomponentFactoryProvider).put(EventReminderSettingsDialogFragment.class, (Provider) eventReminderSettingsDialogFragmentSubcomponentFactoryProvider).put(DefaultEventReminderSettingsFragment.class, (Provider) defaultEventReminderSettingsFragmentSubcomponentFactoryProvider).put(NewFeaturesFragment.class, (Provider) newFeaturesFragmentSubcomponentFactoryProvider).put(LocaleChangeReceiver.class, (Provider) localeChangeReceiverSubcomponentFactoryProvider).build();
  }

  // New callback per call, holding the shared emitter socket and the main-thread handler from
  // AppModule. Only the application is injected with it.
  private NetworkAppearedCallback getNetworkAppearedCallback() {
    return new NetworkAppearedCallback(provideEmitterSocketProvider.get(), AppModule_ProvideMainThreadHandlerFactory.provideMainThreadHandler(appModule));
  }

  // An immutable one-element set, so the wrapper is given FirebaseAnalyticsImpl as its only
  // Analytics implementation.
  private Set<Analytics> getSetOfAnalytics() {
    return Collections.<Analytics>singleton(getFirebaseAnalyticsImpl());
  }

  // New on each call, combining the shared Environment with the scoped FirebaseAnalytics object.
  private FirebaseAnalyticsImpl getFirebaseAnalyticsImpl() {
    return new FirebaseAnalyticsImpl(provideEnvironmentProvider.get(), provideFirebaseAnalyticsProvider.get());
  }

  // Each caller (the application, MainActivity and LoginActivity) receives a separate wrapper over
  // a separate one-element set.
  private AnalyticsWrapper getAnalyticsWrapper() {
    return new AnalyticsWrapper(getSetOfAnalytics());
  }

  // New repository per call from the main service. WebAppActivity is its only consumer.
  private AppRepository getAppRepository() {
    return RepositoryModule_ProvideAppRepositoryFactory.provideAppRepository(repositoryModule, provideVallelixServiceProvider.get());
  }

  // Builds a new StringProvider from the application context on each call. The stringProvider
  // field is not used on this path.
  private StringProvider getStringProvider() {
    return new StringProvider(AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule));
  }

  // Same inputs as configureGroupNotificationsUseCaseProvider, but built directly on each call.
  // GroupActivity is its only consumer.
  private ConfigureGroupNotificationsUseCase getConfigureGroupNotificationsUseCase() {
    return new ConfigureGroupNotificationsUseCase(provideGroupServiceProvider.get(), groupRepositoryProvider.get(), provideIDbHandlerProvider.get());
  }

  // A new string provider per call, separate from the groupOptionsStringProvider field used for
  // view models.
  private GroupOptionsStringProvider getGroupOptionsStringProvider() {
    return new GroupOptionsStringProvider(AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule));
  }

  // New use case per call with a new Logger. The group activity and both user list presenters call
  // it.
  private GetGroupTypesUseCase getGetGroupTypesUseCase() {
    return new GetGroupTypesUseCase(provideIDbHandlerProvider.get(), new Logger());
  }

  // New network repository on each call, holding the scoped feature-announcement and
  // feature-toggle repositories. MainActivity, the legal, privacy, terms and network selection
  // screens each get their own.
  private NetworkRepository getNetworkRepository() {
    return RepositoryModule_ProvideNetworkRepositoryFactory.provideNetworkRepository(repositoryModule, provideVallelixServiceProvider.get(), provideIDbHandlerProvider.get(), AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule), featureAnnouncementRepositoryProvider.get(), featureToggleRepositoryProvider.get());
  }

  // New message-subpackage repository per call with a new embed provider and Logger. MainActivity,
  // the news list and the news-detail helpers call it.
  private com.vallelix.storage.repository.message.MessageRepository getMessageRepository() {
    return RepositoryModule_ProvideMessageRepositoryFactory.provideMessageRepository(repositoryModule, provideVallelixServiceProvider.get(), provideIDbHandlerProvider.get(), new MessageDetailEmbedProvider(), new Logger());
  }

  // Wraps a new user-subpackage repository. Both privacy statement accept use cases call it.
  private GetUsersUseCase getGetUsersUseCase() {
    return new GetUsersUseCase(getUserRepository());
  }

  // Wraps a new network repository on each call. The terms presenter is its caller.
  private GetTermsAndConditionsUseCase getGetTermsAndConditionsUseCase() {
    return new GetTermsAndConditionsUseCase(getNetworkRepository());
  }

  // New repository per call built from the main service and the module's ContentResolver. It is
  // used by VideoActivity and UpdateAvatarUseCase.
  private FileRepository getFileRepository() {
    return RepositoryModule_ProvideFileRepositoryFactory.provideFileRepository(repositoryModule, provideVallelixServiceProvider.get(), AppModule_ProvideContentResolverFactory.provideContentResolver(appModule));
  }

  // A new use case per call on the shared DB handler. It is used by settings, legal, external web
  // app, user, news and user-list injections.
  private GetNetworkUseCase getGetNetworkUseCase() {
    return new GetNetworkUseCase(provideIDbHandlerProvider.get());
  }

  // New repository per call with a new embed provider. The three alert use cases each call this,
  // so one AlertsFragment injection makes three alert repositories.
  private AlertRepository getAlertRepository() {
    return RepositoryModule_ProvideAlertRepositoryFactory.provideAlertRepository(repositoryModule, provideVallelixServiceProvider.get(), new AlertListEmbedProvider());
  }

  // New events repository per call. EventListFragment is its only consumer.
  private EventsRepository getEventsRepository() {
    return RepositoryModule_ProvideEventsRepositoryFactory.provideEventsRepository(repositoryModule, provideVallelixServiceProvider.get(), provideIDbHandlerProvider.get());
  }

  // Calls getMessageRepository() itself, so the use case holds its own repository object.
  private MarkMessageReadUseCase getMarkMessageReadUseCase() {
    return new MarkMessageReadUseCase(getMessageRepository());
  }

  // Builds two repositories: one directly and one inside its mark-read use case. One call
  // therefore yields two separate message repository objects.
  private GetNewsDetailUseCase getGetNewsDetailUseCase() {
    return new GetNewsDetailUseCase(getMessageRepository(), getMarkMessageReadUseCase());
  }

  // Wraps a new user-subpackage repository. It is used only by the locale change receiver
  // injection.
  private TimezoneUseCase getTimezoneUseCase() {
    return new TimezoneUseCase(getUserRepository());
  }

  // First pass: Gson, context and prefs, environment, feature toggles, DB handler and storage, the
  // HTTP stack, emitter socket, notification bus, React manager, main service, trigger, shared
  // repositories, then every injector-factory provider and analytics. The order inside is
  // dependency order, since each factory captures the fields passed to it.
  private void initialize(final AppModule appModuleParam, final ClockModule clockModuleParam,
          final NetworkModule networkModuleParam,
          final NumberFormatterModule numberFormatterModuleParam,
          final ReactNativeModule reactNativeModuleParam,
          final RepositoryModule repositoryModuleParam, final PushModule pushModuleParam) {
    // DoubleCheck-scoped Gson with five type adapters: error code, zoned date-time, time window,
    // local time and URI. The services, the response interceptor, local toggles, profile settings
    // and several activities share this one object.
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam, ErrorCodeTypeAdapter_Factory.create(), ZonedDateTimeTypeAdapter_Factory.create(), TimeWindowTypeAdapter_Factory.create(), LocalTimeTypeAdapter_Factory.create(), UriTypeAdapter_Factory.create()));
    this.provideApplicationContextProvider = AppModule_ProvideApplicationContextFactory.create(appModuleParam);
    this.provideSharedPreferencesProvider = AppModule_ProvideSharedPreferencesFactory.create(appModuleParam);
    // The environment repository reads SharedPreferences, so the prefs provider must be assigned
    // before it.
    this.provideEnvironmentRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideEnvironmentRepositoryFactory.create(networkModuleParam, provideSharedPreferencesProvider));
    this.provideEnvironmentProvider = DoubleCheck.provider(NetworkModule_ProvideEnvironmentFactory.create(networkModuleParam, provideEnvironmentRepositoryProvider));
    // Needs the application context and Environment, both assigned above.
    this.provideNetworkUtilsProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkUtilsFactory.create(networkModuleParam, provideApplicationContextProvider, provideEnvironmentProvider));
    // Assigned before the DB handler provider because that provider takes it as an input.
    this.localFeatureToggleRepositoryProvider = DoubleCheck.provider(LocalFeatureToggleRepository_Factory.create(provideApplicationContextProvider, provideGsonProvider, provideEnvironmentProvider, RxModule_ProvideIoSchedulerFactory.create()));
    this.featureToggleRepositoryProvider = DoubleCheck.provider(FeatureToggleRepository_Factory.create(localFeatureToggleRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create()));
    this.defaultHeaderInterceptorProvider = DefaultHeaderInterceptor_Factory.create(provideNetworkUtilsProvider, localFeatureToggleRepositoryProvider, featureToggleRepositoryProvider);
    this.provideKeyStoreUtilProvider = AppModule_ProvideKeyStoreUtilFactory.create(appModuleParam, provideSharedPreferencesProvider);
    // The DB handler depends on local feature toggles, which is why it comes after them.
    this.provideIDbHandlerProvider = DoubleCheck.provider(AppModule_ProvideIDbHandlerFactory.create(appModuleParam, localFeatureToggleRepositoryProvider));
    // Storage utils need prefs, the key-store utility and the DB handler, so all three must be
    // assigned first.
    this.provideSharedStorageUtilsProvider = DoubleCheck.provider(AppModule_ProvideSharedStorageUtilsFactory.create(appModuleParam, provideSharedPreferencesProvider, provideKeyStoreUtilProvider, provideIDbHandlerProvider));
    // Placeholder for the client provider. The auth service needs the client, while the client's
    // interceptor and authenticator need the auth service. Creating the DelegateFactory first lets
    // both sides capture a non-null provider, and calling get() on it before setDelegate throws
    // IllegalStateException.
    this.provideOkHttpClientProvider = new DelegateFactory<>();
    // Captures the placeholder, not a finished client. The real client is attached a few lines
    // below.
    this.provideAuthServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthServiceFactory.create(networkModuleParam, provideOkHttpClientProvider, provideGsonProvider, provideEnvironmentProvider));
    // The interceptor and the token authenticator both take provideAuthServiceProvider, which
    // closes the reference cycle through the client.
    this.authenticationInterceptorProvider = AuthenticationInterceptor_Factory.create(provideSharedStorageUtilsProvider, provideApplicationContextProvider, provideEnvironmentProvider, provideAuthServiceProvider);
    this.localeInterceptorProvider = LocaleInterceptor_Factory.create(provideEnvironmentProvider);
    this.responseInterceptorProvider = ResponseInterceptor_Factory.create(provideGsonProvider, provideEnvironmentProvider);
    this.tokenAuthenticatorProvider = TokenAuthenticator_Factory.create(provideSharedStorageUtilsProvider, provideApplicationContextProvider, provideEnvironmentProvider, provideAuthServiceProvider);
    // Sets the real, DoubleCheck-scoped client into the placeholder. From here on, every holder of
    // provideOkHttpClientProvider, including AuthService, sees the same client with the five
    // interceptors and the cookie jar.
    DelegateFactory.setDelegate(provideOkHttpClientProvider, DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, defaultHeaderInterceptorProvider, authenticationInterceptorProvider, localeInterceptorProvider, responseInterceptorProvider, tokenAuthenticatorProvider, VallelixCookieJarContainer_Factory.create())));
    // Must follow setDelegate, since the factory it creates asks for the client provider it
    // captures.
    this.provideOkHttpClientFactoryProvider = DoubleCheck.provider(ReactNativeModule_ProvideOkHttpClientFactoryFactory.create(reactNativeModuleParam, provideOkHttpClientProvider));
    // EmitterModule's factory takes no module instance, so the Builder's emitterModule() has
    // nothing to store.
    this.provideEmitterSocketProvider = DoubleCheck.provider(EmitterModule_ProvideEmitterSocketFactory.create(provideEnvironmentProvider));
    // DoubleCheck-scoped bus built on the socket and storage. Badge, memberships, DnD, presence
    // and the timeline watcher share it.
    this.notificationBusProvider = DoubleCheck.provider(NotificationBus_Factory.create(provideEmitterSocketProvider, provideSharedStorageUtilsProvider));
    this.provideReactInstanceManagerProvider = DoubleCheck.provider(ReactNativeModule_ProvideReactInstanceManagerFactory.create(reactNativeModuleParam));
    this.provideVallelixServiceProvider = DoubleCheck.provider(NetworkModule_ProvideVallelixServiceFactory.create(networkModuleParam, provideOkHttpClientProvider, provideGsonProvider, provideEnvironmentProvider));
    this.dBUpdateTriggerProvider = DoubleCheck.provider(DBUpdateTrigger_Factory.create(RxModule_ProvideTimerSchedulerFactory.create()));
    // The storage-package user repository shares the trigger assigned on the previous line, hence
    // the order.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideIDbHandlerProvider, dBUpdateTriggerProvider, RxModule_ProvideIoSchedulerFactory.create()));
    // SingleCheck, so it may build the use case again only if two threads race on the first get().
    this.checkIsInternalUrlUseCaseProvider = SingleCheck.provider(CheckIsInternalUrlUseCase_Factory.create(provideEnvironmentProvider, provideIDbHandlerProvider));
    this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
    this.deviceRepositoryRxProvider = DoubleCheck.provider(DeviceRepositoryRx_Factory.create(RxModule_ProvideIoSchedulerFactory.create(), settingsRepositoryProvider));
    // Each anonymous provider is an inner class, so the factory it returns can read outer fields
    // such as vallelixViewModelFactoryProvider, which is only set in initialize4. This works
    // because get() runs after construction finishes.
    this.webAppActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeWebAppActivityInjector.WebAppActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeWebAppActivityInjector.WebAppActivitySubcomponent.Factory get() {
        return new WebAppActivitySubcomponentFactory();
      }
    };
    this.reactNativeBaseActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeReactNativeBaseActivity.ReactNativeBaseActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeReactNativeBaseActivity.ReactNativeBaseActivitySubcomponent.Factory get() {
        return new ReactNativeBaseActivitySubcomponentFactory();
      }
    };
    this.composeMessageActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeComposeMessageActivity.ComposeMessageActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeComposeMessageActivity.ComposeMessageActivitySubcomponent.Factory get() {
        return new ComposeMessageActivitySubcomponentFactory();
      }
    };
    this.composePollActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeComposePollActivityInjector.ComposePollActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeComposePollActivityInjector.ComposePollActivitySubcomponent.Factory get() {
        return new ComposePollActivitySubcomponentFactory();
      }
    };
    this.composeNewsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeComposeNewsActivityInjector.ComposeNewsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeComposeNewsActivityInjector.ComposeNewsActivitySubcomponent.Factory get() {
        return new ComposeNewsActivitySubcomponentFactory();
      }
    };
    this.conversationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeConversationActivityInjector.ConversationActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeConversationActivityInjector.ConversationActivitySubcomponent.Factory get() {
        return new ConversationActivitySubcomponentFactory();
      }
    };
    this.forgotPasswordActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeForgotPasswordActivityInjector.ForgotPasswordActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeForgotPasswordActivityInjector.ForgotPasswordActivitySubcomponent.Factory get() {
        return new ForgotPasswordActivitySubcomponentFactory();
      }
    };
    this.groupActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeGroupActivityInjector.GroupActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeGroupActivityInjector.GroupActivitySubcomponent.Factory get() {
        return new GroupActivitySubcomponentFactory();
      }
    };
    this.launcherActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeLauncherActivityInjector.LauncherActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeLauncherActivityInjector.LauncherActivitySubcomponent.Factory get() {
        return new LauncherActivitySubcomponentFactory();
      }
    };
    this.legalNoticeActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeLegalNoticeActivityInjector.LegalNoticeActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeLegalNoticeActivityInjector.LegalNoticeActivitySubcomponent.Factory get() {
        return new LegalNoticeActivitySubcomponentFactory();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    // The MainActivity factory it returns gives each created subcomponent its own SingleCheck
    // announcement provider.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.notificationSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeNotificationsActivityInjector.NotificationSettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeNotificationsActivityInjector.NotificationSettingsActivitySubcomponent.Factory get() {
        return new NotificationSettingsActivitySubcomponentFactory();
      }
    };
    this.organizationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOrganizationActivityInjector.OrganizationActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOrganizationActivityInjector.OrganizationActivitySubcomponent.Factory get() {
        return new OrganizationActivitySubcomponentFactory();
      }
    };
    this.privacyStatementActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributePrivacyStatementActivityInjector.PrivacyStatementActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributePrivacyStatementActivityInjector.PrivacyStatementActivitySubcomponent.Factory get() {
        return new PrivacyStatementActivitySubcomponentFactory();
      }
    };
    this.profileWithTabsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeProfileWithTabsActivityInjector.ProfileWithTabsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeProfileWithTabsActivityInjector.ProfileWithTabsActivitySubcomponent.Factory get() {
        return new ProfileWithTabsActivitySubcomponentFactory();
      }
    };
    this.samlLoginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSamlLoginActivityInjector.SamlLoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSamlLoginActivityInjector.SamlLoginActivitySubcomponent.Factory get() {
        return new SamlLoginActivitySubcomponentFactory();
      }
    };
    this.samlWebViewActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSamlWebViewActivityInjector.SamlWebViewActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSamlWebViewActivityInjector.SamlWebViewActivitySubcomponent.Factory get() {
        return new SamlWebViewActivitySubcomponentFactory();
      }
    };
    this.selectNetworkActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSelectNetworkActivityInjector.SelectNetworkActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSelectNetworkActivityInjector.SelectNetworkActivitySubcomponent.Factory get() {
        return new SelectNetworkActivitySubcomponentFactory();
      }
    };
    this.termsOfUseAcceptanceActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector.TermsOfUseAcceptanceActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector.TermsOfUseAcceptanceActivitySubcomponent.Factory get() {
        return new TermsOfUseAcceptanceActivitySubcomponentFactory();
      }
    };
    this.userActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeUserActivityInjector.UserActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeUserActivityInjector.UserActivitySubcomponent.Factory get() {
        return new UserActivitySubcomponentFactory();
      }
    };
    this.inboxActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeInboxActivityInjector.InboxActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeInboxActivityInjector.InboxActivitySubcomponent.Factory get() {
        return new InboxActivitySubcomponentFactory();
      }
    };
    this.userListActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeUserListActivityInjector.UserListActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeUserListActivityInjector.UserListActivitySubcomponent.Factory get() {
        return new UserListActivitySubcomponentFactory();
      }
    };
    this.profileSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeUserSettingsActivityInjector.ProfileSettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeUserSettingsActivityInjector.ProfileSettingsActivitySubcomponent.Factory get() {
        return new ProfileSettingsActivitySubcomponentFactory();
      }
    };
    this.videoActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeVideoActivityInjector.VideoActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeVideoActivityInjector.VideoActivitySubcomponent.Factory get() {
        return new VideoActivitySubcomponentFactory();
      }
    };
    this.phoneIddSelectionActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributePhoneIddSelectionActivityInjector.PhoneIddSelectionActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributePhoneIddSelectionActivityInjector.PhoneIddSelectionActivitySubcomponent.Factory get() {
        return new PhoneIddSelectionActivitySubcomponentFactory();
      }
    };
    this.languageSelectionActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeLanguageSelectionActivityInjector.LanguageSelectionActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeLanguageSelectionActivityInjector.LanguageSelectionActivitySubcomponent.Factory get() {
        return new LanguageSelectionActivitySubcomponentFactory();
      }
    };
    this.setPasswordActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSetPasswordActivityInjector.SetPasswordActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSetPasswordActivityInjector.SetPasswordActivitySubcomponent.Factory get() {
        return new SetPasswordActivitySubcomponentFactory();
      }
    };
    this.searchActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSearchActivityInjector.SearchActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSearchActivityInjector.SearchActivitySubcomponent.Factory get() {
        return new SearchActivitySubcomponentFactory();
      }
    };
    this.externalWebAppActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeExternalWebAppActivityActivityInjector.ExternalWebAppActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeExternalWebAppActivityActivityInjector.ExternalWebAppActivitySubcomponent.Factory get() {
        return new ExternalWebAppActivitySubcomponentFactory();
      }
    };
    this.privacySettingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ConributePrivacySettingsActivity.PrivacySettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ConributePrivacySettingsActivity.PrivacySettingsActivitySubcomponent.Factory get() {
        return new PrivacySettingsActivitySubcomponentFactory();
      }
    };
    this.pollDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ConributePollDetailActivity.PollDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ConributePollDetailActivity.PollDetailActivitySubcomponent.Factory get() {
        return new PollDetailActivitySubcomponentFactory();
      }
    };
    this.chatSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeChatSettingsActivity.ChatSettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeChatSettingsActivity.ChatSettingsActivitySubcomponent.Factory get() {
        return new ChatSettingsActivitySubcomponentFactory();
      }
    };
    this.selectUsersActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSelectUsersActivity.SelectUsersActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSelectUsersActivity.SelectUsersActivitySubcomponent.Factory get() {
        return new SelectUsersActivitySubcomponentFactory();
      }
    };
    this.updateDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeUpdateDetailActivity.UpdateDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeUpdateDetailActivity.UpdateDetailActivitySubcomponent.Factory get() {
        return new UpdateDetailActivitySubcomponentFactory();
      }
    };
    this.newsDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeNewsDetailActivity.NewsDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeNewsDetailActivity.NewsDetailActivitySubcomponent.Factory get() {
        return new NewsDetailActivitySubcomponentFactory();
      }
    };
    this.eventDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeEventDetailActivity.EventDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeEventDetailActivity.EventDetailActivitySubcomponent.Factory get() {
        return new EventDetailActivitySubcomponentFactory();
      }
    };
    this.editHistoryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeEditHistoryActivity.EditHistoryActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeEditHistoryActivity.EditHistoryActivitySubcomponent.Factory get() {
        return new EditHistoryActivitySubcomponentFactory();
      }
    };
    this.featureAnnouncementsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeFafActivity.FeatureAnnouncementsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeFafActivity.FeatureAnnouncementsActivitySubcomponent.Factory get() {
        return new FeatureAnnouncementsActivitySubcomponentFactory();
      }
    };
    // Fragment factory providers start here. They follow the same pattern as the activity
    // providers above: a new factory object per get().
    this.alertsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent.Factory get() {
        return new AlertsFragmentSubcomponentFactory();
      }
    };
    this.eventListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeEventsListActivityInjector.EventListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeEventsListActivityInjector.EventListFragmentSubcomponent.Factory get() {
        return new EventListFragmentSubcomponentFactory();
      }
    };
    this.groupsListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeGroupsListFragmentInjector.GroupsListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeGroupsListFragmentInjector.GroupsListFragmentSubcomponent.Factory get() {
        return new GroupsListFragmentSubcomponentFactory();
      }
    };
    this.messageRecipientsListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMessageRecipientsListFragment.MessageRecipientsListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeMessageRecipientsListFragment.MessageRecipientsListFragmentSubcomponent.Factory get() {
        return new MessageRecipientsListFragmentSubcomponentFactory();
      }
    };
    this.newsListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeNewsListFragmentInjector.NewsListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeNewsListFragmentInjector.NewsListFragmentSubcomponent.Factory get() {
        return new NewsListFragmentSubcomponentFactory();
      }
    };
    this.privacyStatementDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePrivacyStatementDialogFragmentInjector.PrivacyStatementDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributePrivacyStatementDialogFragmentInjector.PrivacyStatementDialogFragmentSubcomponent.Factory get() {
        return new PrivacyStatementDialogFragmentSubcomponentFactory();
      }
    };
    this.profileContactInfoFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeProfileContactInfoFragmentInjector.ProfileContactInfoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeProfileContactInfoFragmentInjector.ProfileContactInfoFragmentSubcomponent.Factory get() {
        return new ProfileContactInfoFragmentSubcomponentFactory();
      }
    };
    this.profileInfoFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeProfileInfoFragmentInjector.ProfileInfoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeProfileInfoFragmentInjector.ProfileInfoFragmentSubcomponent.Factory get() {
        return new ProfileInfoFragmentSubcomponentFactory();
      }
    };
    this.reactNativeFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeReactNativeFragmentInjector.ReactNativeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeReactNativeFragmentInjector.ReactNativeFragmentSubcomponent.Factory get() {
        return new ReactNativeFragmentSubcomponentFactory();
      }
    };
    this.settingsLegalFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSettingsLegalFragment.SettingsLegalFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSettingsLegalFragment.SettingsLegalFragmentSubcomponent.Factory get() {
        return new SettingsLegalFragmentSubcomponentFactory();
      }
    };
    this.tabbedGroupListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeTabbedGroupListFragmentInjector.TabbedGroupListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeTabbedGroupListFragmentInjector.TabbedGroupListFragmentSubcomponent.Factory get() {
        return new TabbedGroupListFragmentSubcomponentFactory();
      }
    };
    this.tabbedUserListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeTabbedUserListFragmentInjector.TabbedUserListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeTabbedUserListFragmentInjector.TabbedUserListFragmentSubcomponent.Factory get() {
        return new TabbedUserListFragmentSubcomponentFactory();
      }
    };
    this.timelineFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeTimelineFragmentNewInjector.TimelineFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeTimelineFragmentNewInjector.TimelineFragmentSubcomponent.Factory get() {
        return new TimelineFragmentSubcomponentFactory();
      }
    };
    this.userListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeUserListFragmentInjector.UserListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeUserListFragmentInjector.UserListFragmentSubcomponent.Factory get() {
        return new UserListFragmentSubcomponentFactory();
      }
    };
    this.featuredFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeFeaturedFragmentInjector.FeaturedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeFeaturedFragmentInjector.FeaturedFragmentSubcomponent.Factory get() {
        return new FeaturedFragmentSubcomponentFactory();
      }
    };
    this.dndSettingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeDndSettingsFragmentInjector.DndSettingsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeDndSettingsFragmentInjector.DndSettingsFragmentSubcomponent.Factory get() {
        return new DndSettingsFragmentSubcomponentFactory();
      }
    };
    this.tosDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeTosDialogFragmentInjector.TosDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeTosDialogFragmentInjector.TosDialogFragmentSubcomponent.Factory get() {
        return new TosDialogFragmentSubcomponentFactory();
      }
    };
    this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent.Factory get() {
        return new SettingsFragmentSubcomponentFactory();
      }
    };
    this.settingsAboutFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSettingsAboutFragmentInjector.SettingsAboutFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSettingsAboutFragmentInjector.SettingsAboutFragmentSubcomponent.Factory get() {
        return new SettingsAboutFragmentSubcomponentFactory();
      }
    };
    this.filesListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeFilesListFragment.FilesListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeFilesListFragment.FilesListFragmentSubcomponent.Factory get() {
        return new FilesListFragmentSubcomponentFactory();
      }
    };
    this.commentsListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCommentsListFragment.CommentsListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeCommentsListFragment.CommentsListFragmentSubcomponent.Factory get() {
        return new CommentsListFragmentSubcomponentFactory();
      }
    };
    this.messageOptionsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMessageOptionsFragment.MessageOptionsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeMessageOptionsFragment.MessageOptionsFragmentSubcomponent.Factory get() {
        return new MessageOptionsFragmentSubcomponentFactory();
      }
    };
    this.composeCommentFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeComposeCommentFragment.ComposeCommentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeComposeCommentFragment.ComposeCommentFragmentSubcomponent.Factory get() {
        return new ComposeCommentFragmentSubcomponentFactory();
      }
    };
    this.debugFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_Contributeabstract.DebugFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_Contributeabstract.DebugFragmentSubcomponent.Factory get() {
        return new DebugFragmentSubcomponentFactory();
      }
    };
    this.groupOptionsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeGroupOptionsFragment.GroupOptionsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeGroupOptionsFragment.GroupOptionsFragmentSubcomponent.Factory get() {
        return new GroupOptionsFragmentSubcomponentFactory();
      }
    };
    this.groupNotificationSettingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeGroupNotificationSettingsFragment.GroupNotificationSettingsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeGroupNotificationSettingsFragment.GroupNotificationSettingsFragmentSubcomponent.Factory get() {
        return new GroupNotificationSettingsFragmentSubcomponentFactory();
      }
    };
    this.notificationSettingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent.Factory get() {
        return new NotificationSettingsFragmentSubcomponentFactory();
      }
    };
    this.eventReminderSettingsDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeEventReminderDialogFragment.EventReminderSettingsDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeEventReminderDialogFragment.EventReminderSettingsDialogFragmentSubcomponent.Factory get() {
        return new EventReminderSettingsDialogFragmentSubcomponentFactory();
      }
    };
    this.defaultEventReminderSettingsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeDefaultEventReminderSettingsFragment.DefaultEventReminderSettingsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeDefaultEventReminderSettingsFragment.DefaultEventReminderSettingsFragmentSubcomponent.Factory get() {
        return new DefaultEventReminderSettingsFragmentSubcomponentFactory();
      }
    };
    this.newFeaturesFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeNewFeaturesFragment.NewFeaturesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeNewFeaturesFragment.NewFeaturesFragmentSubcomponent.Factory get() {
        return new NewFeaturesFragmentSubcomponentFactory();
      }
    };
    // The one broadcast receiver entry in the injector map uses the same provider pattern as the
    // screens.
    this.localeChangeReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverModule_ContributeLocaleChangeReceiver.LocaleChangeReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastReceiverModule_ContributeLocaleChangeReceiver.LocaleChangeReceiverSubcomponent.Factory get() {
        return new LocaleChangeReceiverSubcomponentFactory();
      }
    };
    // DoubleCheck-scoped. FirebaseAnalyticsImpl is its only reader.
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(appModuleParam));
  }

  // Second pass: upload, message, user, group, poll, timeline and event wiring. It reads the DB
  // handler, services, environment and shared repositories from the first pass.
  private void initialize2(AppModule appModuleParam, ClockModule clockModuleParam,
      NetworkModule networkModuleParam, NumberFormatterModule numberFormatterModuleParam,
      ReactNativeModule reactNativeModuleParam, RepositoryModule repositoryModuleParam,
      PushModule pushModuleParam) {
    // Shares the trigger, storage and feature toggles from the first pass. It is read by the
    // application injection and the comments list interactor.
    this.networkRepositoryRxProvider =
        DoubleCheck.provider(NetworkRepositoryRx_Factory.create(provideIDbHandlerProvider,
            dBUpdateTriggerProvider, provideSharedStorageUtilsProvider,
            featureToggleRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create()));
    // Scoped badge service on the shared notification bus.
    this.badgeServiceProvider =
        DoubleCheck.provider(BadgeService_Factory.create(notificationBusProvider));
    this.getNetworkUseCaseProvider = GetNetworkUseCase_Factory.create(provideIDbHandlerProvider);
    // Gets Logger_Factory for its logger, so each use case it builds takes a new Logger.
    this.getGroupTypesUseCaseProvider =
        GetGroupTypesUseCase_Factory.create(provideIDbHandlerProvider, Logger_Factory.create());
    // Unscoped group-subpackage repository. Unlike groupRepository(), it is called through a
    // provider.
    this.provideGroupRepositoryProvider =
        RepositoryModule_ProvideGroupRepositoryFactory.create(repositoryModuleParam,
            provideVallelixServiceProvider, provideIDbHandlerProvider);
    // The same module method as getMessageRepository(), reached through a provider. Each get()
    // builds a new repository with a new embed provider and Logger.
    this.provideMessageRepositoryProvider =
        RepositoryModule_ProvideMessageRepositoryFactory.create(repositoryModuleParam,
            provideVallelixServiceProvider, provideIDbHandlerProvider,
            MessageDetailEmbedProvider_Factory.create(), Logger_Factory.create());
    // Captures provideMessageRepositoryProvider, which is why that provider is assigned first.
    this.markMessageReadUseCaseProvider =
        MarkMessageReadUseCase_Factory.create(provideMessageRepositoryProvider);
    // Each use case from this factory asks the repository provider once itself and once through
    // its mark-read use case.
    this.getNewsDetailUseCaseProvider =
        GetNewsDetailUseCase_Factory.create(provideMessageRepositoryProvider,
            markMessageReadUseCaseProvider);
    this.provideContentResolverProvider =
        AppModule_ProvideContentResolverFactory.create(appModuleParam);
    // Takes the main service and the ContentResolver provider assigned just above.
    this.provideFileRepositoryProvider =
        RepositoryModule_ProvideFileRepositoryFactory.create(repositoryModuleParam,
            provideVallelixServiceProvider, provideContentResolverProvider);
    this.uploadNewsCoverUseCaseProvider =
        UploadNewsCoverUseCase_Factory.create(provideFileRepositoryProvider);
    // DoubleCheck-scoped. UserPresenter and ComposeNewsViewModel share the one object.
    this.provideFileUtilsProvider =
        DoubleCheck.provider(NetworkModule_ProvideFileUtilsFactory.create(networkModuleParam));
    // DoubleCheck-scoped. The start, execute and cancel upload use cases, the compose repository,
    // the chat avatar upload and both compose view paths share this one upload store.
    this.uploadRepositoryProvider =
        DoubleCheck.provider(
            UploadRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
    // SingleCheck-cached helper that needs only the application context.
    this.mimeTypeHelperProvider =
        SingleCheck.provider(MimeTypeHelper_Factory.create(provideApplicationContextProvider));
    // Built from the client, Gson and environment rather than from the shared Retrofit, like the
    // auth, main and timeline services.
    this.provideFileServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideFileServiceFactory.create(
                networkModuleParam,
                provideOkHttpClientProvider,
                provideGsonProvider,
                provideEnvironmentProvider));
    // SingleCheck-cached. Only ExecuteUploadUseCase takes it.
    this.fileRequestBodyFactoryProvider =
        SingleCheck.provider(
            FileRequestBodyFactory_Factory.create(provideApplicationContextProvider));
    // Unscoped. It needs the file service, the request body factory, the upload store and two
    // schedulers.
    this.executeUploadUseCaseProvider =
        ExecuteUploadUseCase_Factory.create(
            provideFileServiceProvider,
            fileRequestBodyFactoryProvider,
            uploadRepositoryProvider,
            RxModule_ProvideIoSchedulerFactory.create(),
            RxModule_ProvideNewThreadSchedulerFactory.create());
    // Start upload hands work to the execute-upload provider, so the execute provider must be
    // assigned first.
    this.startUploadUseCaseProvider =
        StartUploadUseCase_Factory.create(
            uploadRepositoryProvider, mimeTypeHelperProvider, executeUploadUseCaseProvider);
    this.cancelUploadUseCaseProvider =
        CancelUploadUseCase_Factory.create(
            uploadRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
    // The provider-side StringProvider, used inside view model and mapper wiring.
    this.stringProvider = StringProvider_Factory.create(provideApplicationContextProvider);
    this.resourceProvider = ResourceProvider_Factory.create(provideApplicationContextProvider);
    this.attachmentUiMappersProvider =
        AttachmentUiMappers_Factory.create(stringProvider, resourceProvider);
    // DoubleCheck-scoped. It takes the unscoped group-subpackage repository provider, so whatever
    // repository it asks for is fetched by the service itself.
    this.membershipsServiceProvider =
        DoubleCheck.provider(
            MembershipsService_Factory.create(
                provideIDbHandlerProvider,
                provideGroupRepositoryProvider,
                Logger_Factory.create(),
                notificationBusProvider));
    // The same module method as getUserRepository(). Both routes produce unscoped objects.
    this.provideUserRepositoryProvider =
        RepositoryModule_ProvideUserRepositoryFactory.create(
            repositoryModuleParam, provideVallelixServiceProvider, provideIDbHandlerProvider);
    // The order of the two user repositories follows the constructor and their types differ, so
    // they cannot be swapped.
    this.getUserUseCaseProvider =
        GetUserUseCase_Factory.create(provideUserRepositoryProvider, userRepositoryProvider);
    // Combines scoped memberships with network and user use cases on the IO scheduler.
    this.loadDefaultRecipientUseCaseProvider =
        LoadDefaultRecipientUseCase_Factory.create(
            membershipsServiceProvider,
            getNetworkUseCaseProvider,
            getUserUseCaseProvider,
            RxModule_ProvideIoSchedulerFactory.create());
    // DoubleCheck-scoped Retrofit. Creating it here before the Retrofit-based services is
    // required, because each service factory captures it.
    this.provideRetrofitRxProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitRxFactory.create(
                networkModuleParam,
                provideOkHttpClientProvider,
                provideGsonProvider,
                provideEnvironmentProvider));
    // First Retrofit-based service. It is also the input of the group notification configuration
    // use cases.
    this.provideGroupServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGroupServiceFactory.create(
                networkModuleParam, provideRetrofitRxProvider));
    this.loadRecipientUseCaseProvider =
        LoadRecipientUseCase_Factory.create(
            loadDefaultRecipientUseCaseProvider, provideGroupServiceProvider);
    // Fourteen inputs, matching the view model's constructor order. It is unscoped, so each
    // request through the view-model map builds a new ComposeNewsViewModel.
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
    // Feeds UserListViewModel on the next line.
    this.getUsersUseCaseProvider = GetUsersUseCase_Factory.create(provideUserRepositoryProvider);
    this.userListViewModelProvider = UserListViewModel_Factory.create(getUsersUseCaseProvider);
    // Unscoped, and feeds the DnD status use case and the DnD and conversation view models.
    this.timezoneUseCaseProvider = TimezoneUseCase_Factory.create(provideUserRepositoryProvider);
    this.dndStatusUseCaseProvider =
        DndStatusUseCase_Factory.create(
            provideUserRepositoryProvider, stringProvider, timezoneUseCaseProvider);
    // DoubleCheck-scoped. DndService, PresenceService, LoadUsersUseCaseRx and
    // ChatSettingsInteractor share it.
    this.presenceDndRepositoryProvider =
        DoubleCheck.provider(
            PresenceDndRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
    // Scoped DnD service combining the bus, the unscoped status use case and the presence
    // repository.
    this.dndServiceProvider =
        DoubleCheck.provider(
            DndService_Factory.create(
                notificationBusProvider, dndStatusUseCaseProvider, presenceDndRepositoryProvider));
    // Five inputs, including the scoped DndService.
    this.dndViewModelProvider =
        DndViewModel_Factory.create(
            provideUserRepositoryProvider,
            dndStatusUseCaseProvider,
            timezoneUseCaseProvider,
            getUserUseCaseProvider,
            dndServiceProvider);
    this.updateUserUseCaseProvider =
        UpdateUserUseCase_Factory.create(provideUserRepositoryProvider);
    // Unscoped. Each ProfileSettingsViewModel triggers a fresh module call for the phone number
    // utility.
    this.providePhoneNumberUtilProvider =
        AppModule_ProvidePhoneNumberUtilFactory.create(appModuleParam);
    this.providesEmailMatcherProvider =
        AppModule_ProvidesEmailMatcherFactory.create(appModuleParam);
    this.provideSystemLocaleProvider =
        AppModule_ProvideSystemLocaleFactory.create(appModuleParam);
    // Six inputs: user get and update, phone number utility, email pattern, locale and Gson.
    this.profileSettingsViewModelProvider =
        ProfileSettingsViewModel_Factory.create(
            getUserUseCaseProvider,
            updateUserUseCaseProvider,
            providePhoneNumberUtilProvider,
            providesEmailMatcherProvider,
            provideSystemLocaleProvider,
            provideGsonProvider);
    // Scoped presence service on the shared bus and presence repository.
    this.presenceServiceProvider =
        DoubleCheck.provider(
            PresenceService_Factory.create(
                notificationBusProvider, provideUserRepositoryProvider, presenceDndRepositoryProvider));
    // Combines DnD status, timezone, DnD service and presence service.
    this.conversationViewModelProvider =
        ConversationViewModel_Factory.create(
            dndStatusUseCaseProvider,
            timezoneUseCaseProvider,
            dndServiceProvider,
            presenceServiceProvider);
    // Assigned here, before getNetworkRepository() can be called, because that helper reads this
    // field. All helpers run only after construction.
    this.featureAnnouncementRepositoryProvider =
        DoubleCheck.provider(
            FeatureAnnouncementRepository_Factory.create(
                RxModule_ProvideIoSchedulerFactory.create()));
    // Six inputs: main service, DB handler, prefs provider and both feature repositories, through
    // the repository module.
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
    // Uses the provider-side GetTermsAndConditionsUseCase together with stringProvider.
    this.termsOfUseViewModelProvider =
        TermsOfUseViewModel_Factory.create(getTermsAndConditionsUseCaseProvider, stringProvider);
    // SingleCheck-cached. It needs context, storage and the internal URL check assigned in the
    // first pass.
    this.downloadFileRxUseCaseProvider =
        SingleCheck.provider(
            DownloadFileRxUseCase_Factory.create(
                provideApplicationContextProvider,
                provideSharedStorageUtilsProvider,
                checkIsInternalUrlUseCaseProvider));
    this.featuredRepositoryProvider =
        DoubleCheck.provider(
            FeaturedRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
    // Retrofit-based featured service, DoubleCheck-scoped.
    this.provideFeaturedServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideFeaturedServiceFactory.create(
                networkModuleParam, provideRetrofitRxProvider));
    // SingleCheck-cached featured loader with its own Logger from Logger_Factory.
    this.loadFeaturedUseCaseProvider =
        SingleCheck.provider(
            LoadFeaturedUseCase_Factory.create(
                featuredRepositoryProvider,
                provideFeaturedServiceProvider,
                Logger_Factory.create()));
    // Uses both the IO and timer schedulers.
    this.featuredInteractorProvider =
        FeaturedInteractor_Factory.create(
            downloadFileRxUseCaseProvider,
            featuredRepositoryProvider,
            loadFeaturedUseCaseProvider,
            RxModule_ProvideIoSchedulerFactory.create(),
            RxModule_ProvideTimerSchedulerFactory.create());
    // Uses the UI and single-thread schedulers, not the computation scheduler most other view
    // models take.
    this.featuredViewModelProvider =
        FeaturedViewModel_Factory.create(
            featuredInteractorProvider,
            RxModule_ProvideUiSchedulerFactory.create(),
            RxModule_ProvideSingleThreadSchedulerFactory.create());
    this.answersRepositoryProvider =
        DoubleCheck.provider(
            AnswersRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
    this.composePollRepositoryProvider =
        DoubleCheck.provider(
            ComposePollRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
    // Poll repository on the shared DB handler and trigger.
    this.pollRepositoryProvider =
        DoubleCheck.provider(
            PollRepository_Factory.create(
                provideIDbHandlerProvider,
                dBUpdateTriggerProvider,
                RxModule_ProvideIoSchedulerFactory.create()));
    // Combines group types, network use case and the unscoped group-subpackage repository.
    this.initRecipientGroupsUseCaseProvider =
        InitRecipientGroupsUseCase_Factory.create(
            getGroupTypesUseCaseProvider, getNetworkUseCaseProvider, provideGroupRepositoryProvider);
    this.providePollServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidePollServiceFactory.create(
                networkModuleParam, provideRetrofitRxProvider));
    // Needs a GetMessageContainerIdsUseCase factory along with the poll service, compose-poll
    // store, DB handler and answers store.
    this.createPollUseCaseProvider =
        CreatePollUseCase_Factory.create(
            providePollServiceProvider,
            composePollRepositoryProvider,
            provideIDbHandlerProvider,
            GetMessageContainerIdsUseCase_Factory.create(),
            answersRepositoryProvider);
    // Takes the same inputs as the create use case but in a different order, which follows this
    // constructor. Copying the create line here would not compile.
    this.editPollUseCaseProvider =
        EditPollUseCase_Factory.create(
            providePollServiceProvider,
            provideIDbHandlerProvider,
            GetMessageContainerIdsUseCase_Factory.create(),
            composePollRepositoryProvider,
            answersRepositoryProvider);
    // Nine inputs, built from both recipient use cases, three poll stores and the create and edit
    // use cases.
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
    // Uses the UI and computation schedulers.
    this.composePollViewModelProvider =
        ComposePollViewModel_Factory.create(
            composePollInteractorProvider,
            RxModule_ProvideUiSchedulerFactory.create(),
            RxModule_ComputationSchedulerFactory.create());
    this.provideMessageServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMessageServiceFactory.create(
                networkModuleParam, provideRetrofitRxProvider));
    // SingleCheck-cached. It is shared by the poll, update, news and event interactors and the
    // event actions delegate.
    this.loadMessageUseCaseProvider =
        SingleCheck.provider(
            LoadMessageUseCase_Factory.create(
                provideIDbHandlerProvider,
                providePollServiceProvider,
                MessageDetailEmbedProvider_Factory.create(),
                provideMessageServiceProvider));
    // Scoped storage-package message repository on the shared DB handler and trigger.
    this.messageRepositoryProvider =
        DoubleCheck.provider(
            MessageRepository_Factory.create(
                provideIDbHandlerProvider,
                dBUpdateTriggerProvider,
                RxModule_ProvideIoSchedulerFactory.create()));
    // Combines the message service with the scoped storage-package message repository.
    this.markMessageReadUseCaseRxProvider =
        MarkMessageReadUseCaseRx_Factory.create(
            provideMessageServiceProvider, messageRepositoryProvider);
    // Timeline service built from the client, Gson and environment, like the file service.
    this.provideTimelineServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideTimelineServiceFactory.create(
                networkModuleParam,
                provideOkHttpClientProvider,
                provideGsonProvider,
                provideEnvironmentProvider));
    // Pin and unpin take the same three inputs: the timeline service, the DB handler and the
    // scoped user repository.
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
    // Assigned before the lock-message use case, which takes this provider.
    this.lockPollUseCaseRxProvider =
        LockPollUseCaseRx_Factory.create(provideIDbHandlerProvider, providePollServiceProvider);
    this.lockMessageUseCaseRxProvider =
        LockMessageUseCaseRx_Factory.create(
            lockPollUseCaseRxProvider, provideVallelixServiceProvider, provideIDbHandlerProvider);
    // Like, allow-comments and subscribe all take the main service and DB handler.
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
    this.provideTranslationServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideTranslationServiceFactory.create(
                networkModuleParam, provideRetrofitRxProvider));
    // DoubleCheck-scoped. The translate, translation-aware loaders, message options, comments and
    // message-actions paths share one store.
    this.messageTranslationRepositoryProvider =
        DoubleCheck.provider(
            MessageTranslationRepository_Factory.create(
                RxModule_ProvideIoSchedulerFactory.create()));
    this.translateMessageUseCaseProvider =
        TranslateMessageUseCase_Factory.create(
            provideTranslationServiceProvider, messageTranslationRepositoryProvider);
    // Twelve inputs. It is unscoped, so each interactor that takes it (poll, timeline, update,
    // news and event) gets its own delegate over the shared scoped objects.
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
    // Vote takes service then DB handler, while unvote and end take DB handler then service. Each
    // follows its own constructor.
    this.votePollUseCaseRxProvider =
        VotePollUseCaseRx_Factory.create(providePollServiceProvider, provideIDbHandlerProvider);
    this.unVotePollUseCaseRxProvider =
        UnVotePollUseCaseRx_Factory.create(provideIDbHandlerProvider, providePollServiceProvider);
    this.endPollUseCaseRxProvider =
        EndPollUseCaseRx_Factory.create(provideIDbHandlerProvider, providePollServiceProvider);
    // Poll delegate with vote, unvote and end use cases on the IO scheduler.
    this.pollInteractorDelegateProvider =
        PollInteractorDelegate_Factory.create(
            votePollUseCaseRxProvider,
            unVotePollUseCaseRxProvider,
            endPollUseCaseRxProvider,
            RxModule_ProvideIoSchedulerFactory.create());
    // Six inputs, including both delegates built just above.
    this.pollInteractorProvider =
        PollInteractor_Factory.create(
            pollRepositoryProvider,
            loadMessageUseCaseProvider,
            markMessageReadUseCaseRxProvider,
            RxModule_ProvideIoSchedulerFactory.create(),
            messageActionsInteractorDelegateProvider,
            pollInteractorDelegateProvider);
    this.commonMappersProvider = CommonMappers_Factory.create(stringProvider);
    // Takes the commonMappersProvider assigned on the previous line.
    this.timelineUiMessageMappersProvider =
        TimelineUiMessageMappers_Factory.create(
            provideApplicationContextProvider, stringProvider, commonMappersProvider);
    this.implProvider =
        MessageActionsViewModelDelegate_Impl_Factory.create(stringProvider);
    // Seven inputs. PollViewModelDelegate_Impl_Factory is passed directly instead of through a
    // field.
    this.pollDetailViewModelProvider =
        PollDetailViewModel_Factory.create(
            pollInteractorProvider,
            timelineUiMessageMappersProvider,
            RxModule_ProvideUiSchedulerFactory.create(),
            RxModule_ComputationSchedulerFactory.create(),
            Logger_Factory.create(),
            implProvider,
            PollViewModelDelegate_Impl_Factory.create());
    // Scoped timeline repository on the shared DB handler and trigger.
    this.timelineRepositoryProvider =
        DoubleCheck.provider(
            TimelineRepository_Factory.create(
                provideIDbHandlerProvider,
                dBUpdateTriggerProvider,
                RxModule_ProvideIoSchedulerFactory.create()));
    this.loadTimelineUseCaseProvider =
        LoadTimelineUseCase_Factory.create(
            provideVallelixServiceProvider, provideIDbHandlerProvider);
    // Unscoped watcher on scoped memberships and the bus.
    this.timelineWatcherProvider =
        TimelineWatcher_Factory.create(membershipsServiceProvider, notificationBusProvider);
    // The use case name is spelled ListenForTimelimeUpdates and is used as it stands. It takes the
    // watcher, the message-subpackage repository provider and the delete use case.
    this.listenForTimelimeUpdatesUseCaseProvider =
        ListenForTimelimeUpdatesUseCase_Factory.create(
            provideIDbHandlerProvider,
            timelineWatcherProvider,
            provideMessageRepositoryProvider,
            deleteMessageUseCaseRxProvider,
            RxModule_ProvideIoSchedulerFactory.create());
    // Scoped storage-package group repository. It must be assigned before the compose, group and
    // notification interactors in initialize3 read it.
    this.groupRepositoryProvider =
        DoubleCheck.provider(
            GroupRepository_Factory.create(
                provideIDbHandlerProvider,
                dBUpdateTriggerProvider,
                RxModule_ProvideIoSchedulerFactory.create()));
    // Five inputs including both recipient use cases and the scoped user repository.
    this.getComposeOptionsUseCaseProvider =
        GetComposeOptionsUseCase_Factory.create(
            initRecipientGroupsUseCaseProvider,
            loadRecipientUseCaseProvider,
            userRepositoryProvider,
            getNetworkUseCaseProvider,
            RxModule_ProvideIoSchedulerFactory.create());
    this.getEventDetailUseCaseProvider =
        GetEventDetailUseCase_Factory.create(provideMessageRepositoryProvider);
    // Cancel and reinstate take identical inputs in the same order.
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
    // Change-response swaps the event detail use case for the user-subpackage repository provider.
    this.changeEventResponseUseCaseRxProvider =
        ChangeEventResponseUseCaseRx_Factory.create(
            provideIDbHandlerProvider, provideMessageRepositoryProvider, provideUserRepositoryProvider);
    // Assigned last in this pass because the timeline and event interactors in initialize3 read
    // it.
    this.eventActionsInteractorDelegateProvider =
        EventActionsInteractorDelegate_Factory.create(
            RxModule_ProvideIoSchedulerFactory.create(),
            cancelEventUseCaseRxProvider,
            reinstateEventUseCaseRxProvider,
            changeEventResponseUseCaseRxProvider,
            loadMessageUseCaseProvider);
  }

    // Third pass: interactors and view models for timeline, settings, message options, compose,
    // groups, chat, files, recipients, comments, detail screens, notifications, edit history,
    // reminders and feature announcements.
    private void initialize3(final AppModule appModuleParam, final ClockModule clockModuleParam,
            final NetworkModule networkModuleParam, final NumberFormatterModule numberFormatterModuleParam,
            final ReactNativeModule reactNativeModuleParam, final RepositoryModule repositoryModuleParam,
            final PushModule pushModuleParam) {
        // Twelve inputs, including three delegates and the scoped timeline, user and group
        // repositories from earlier passes.
        this.timelineInteractorProvider = TimelineInteractor_Factory.create(RxModule_ProvideIoSchedulerFactory.create(), RxModule_ProvideTimerSchedulerFactory.create(), this.timelineRepositoryProvider, this.userRepositoryProvider, this.loadTimelineUseCaseProvider, this.listenForTimelimeUpdatesUseCaseProvider, this.groupRepositoryProvider, this.getComposeOptionsUseCaseProvider, this.messageActionsInteractorDelegateProvider, this.pollInteractorDelegateProvider, this.eventActionsInteractorDelegateProvider, this.featureToggleRepositoryProvider);
        // Eight inputs. The poll and event view-model delegate factories are passed directly.
        this.timelineViewModelProvider = TimelineViewModel_Factory.create(this.timelineInteractorProvider, this.timelineUiMessageMappersProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), Logger_Factory.create(), this.implProvider, PollViewModelDelegate_Impl_Factory.create(), EventActionsViewModelDelegate_Impl_Factory.create());
        // Scoped user settings repository built on the scoped settings repository.
        this.userSettingsRepositoryProvider = DoubleCheck.provider(UserSettingsRepository_Factory.create(this.settingsRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create()));
        // Loads user settings from the main service into the DB handler and the scoped user
        // settings repository.
        this.loadUserSettingsUseCaseProvider = LoadUserSettingsUseCase_Factory.create(this.provideVallelixServiceProvider, this.provideIDbHandlerProvider, this.userSettingsRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.updateUserSettingsUseCaseProvider = UpdateUserSettingsUseCase_Factory.create(this.provideVallelixServiceProvider, this.provideIDbHandlerProvider, RxModule_ProvideIoSchedulerFactory.create());
        // The privacy settings interactor combines load and update user settings.
        this.privacySettingsInteractorProvider = PrivacySettingsInteractor_Factory.create(this.loadUserSettingsUseCaseProvider, this.updateUserSettingsUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.privacySettingsViewModelProvider = PrivacySettingsViewModel_Factory.create(this.privacySettingsInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ProvideSingleThreadSchedulerFactory.create());
        // Five inputs, including translation state and feature toggles.
        this.getMessageOptionsUseCaseProvider = GetMessageOptionsUseCase_Factory.create(RxModule_ProvideIoSchedulerFactory.create(), this.messageRepositoryProvider, this.messageTranslationRepositoryProvider, this.getNetworkUseCaseProvider, this.featureToggleRepositoryProvider);
        this.getPinnedMessageUseCaseProvider = GetPinnedMessageUseCase_Factory.create(this.provideIDbHandlerProvider);
        this.messageOptionsInteractorProvider = MessageOptionsInteractor_Factory.create(RxModule_ProvideIoSchedulerFactory.create(), this.getMessageOptionsUseCaseProvider, this.getPinnedMessageUseCaseProvider, this.messageRepositoryProvider);
        // A separate string provider type only for message options, mapped by the UI mapper on the
        // next line.
        this.messageOptionsStringProvider = MessageOptionsStringProvider_Factory.create(this.provideApplicationContextProvider);
        this.messageOptionsUiMapperProvider = MessageOptionsUiMapper_Factory.create(this.messageOptionsStringProvider);
        this.messageOptionsViewModelProvider = MessageOptionsViewModel_Factory.create(this.messageOptionsInteractorProvider, this.messageOptionsUiMapperProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ProvideSingleThreadSchedulerFactory.create());
        // Scoped compose repository sharing the upload store and the DB handler.
        this.composeRepositoryProvider = DoubleCheck.provider(ComposeRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create(), this.uploadRepositoryProvider, this.provideIDbHandlerProvider));
        this.loadMetaUrlUseCaseProvider = LoadMetaUrlUseCase_Factory.create(this.provideMessageServiceProvider, RxModule_ProvideIoSchedulerFactory.create());
        // User and chat services are both Retrofit-based. Several user and chat use cases below
        // take them.
        this.provideUserServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUserServiceFactory.create(networkModuleParam, this.provideRetrofitRxProvider));
        this.provideChatServiceProvider = DoubleCheck.provider(NetworkModule_ProvideChatServiceFactory.create(networkModuleParam, this.provideRetrofitRxProvider));
        this.getUsersUseCaseRxProvider = GetUsersUseCaseRx_Factory.create(this.provideUserServiceProvider, this.provideChatServiceProvider);
        // Sends through the compose repository, the message service, a new embed provider factory,
        // the DB handler and container ids.
        this.sendMessageUseCaseProvider = SendMessageUseCase_Factory.create(this.composeRepositoryProvider, this.provideMessageServiceProvider, MessageDetailEmbedProvider_Factory.create(), this.provideIDbHandlerProvider, GetMessageContainerIdsUseCase_Factory.create());
        this.updateComposeMessageBodyUseCaseProvider = UpdateComposeMessageBodyUseCase_Factory.create(this.composeRepositoryProvider);
        // The interactor with fifteen inputs described at its field.
        this.composeMessageInteractorProvider = ComposeMessageInteractor_Factory.create(RxModule_ProvideIoSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.composeRepositoryProvider, this.messageRepositoryProvider, this.loadMetaUrlUseCaseProvider, this.getUsersUseCaseRxProvider, this.startUploadUseCaseProvider, this.cancelUploadUseCaseProvider, this.sendMessageUseCaseProvider, this.updateComposeMessageBodyUseCaseProvider, this.loadDefaultRecipientUseCaseProvider, this.groupRepositoryProvider, this.userRepositoryProvider, this.stringProvider, this.uploadRepositoryProvider);
        // Seven inputs, including feature toggles, common mappers and attachment mappers.
        this.composeMessageViewModelProvider = ComposeMessageViewModel_Factory.create(this.composeMessageInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.commonMappersProvider, this.stringProvider, this.attachmentUiMappersProvider, this.featureToggleRepositoryProvider);
        // Combines the unscoped group-subpackage repository with the scoped storage-package one.
        this.getGroupsUseCaseRxProvider = GetGroupsUseCaseRx_Factory.create(this.provideGroupRepositoryProvider, this.groupRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.searchGroupsUseCaseProvider = SearchGroupsUseCase_Factory.create(this.provideVallelixServiceProvider, this.provideGroupRepositoryProvider, this.groupRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.joinGroupUseCaseRxProvider = JoinGroupUseCaseRx_Factory.create(this.groupRepositoryProvider, this.provideIDbHandlerProvider, this.provideVallelixServiceProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.leaveGroupUseCaseRxProvider = LeaveGroupUseCaseRx_Factory.create(this.provideIDbHandlerProvider, this.groupRepositoryProvider, this.provideVallelixServiceProvider, RxModule_ProvideIoSchedulerFactory.create());
        // Seven inputs, combining four group use cases, the scoped repository and timer plus IO
        // schedulers.
        this.groupsListInteractorProvider = GroupsListInteractor_Factory.create(this.getGroupsUseCaseRxProvider, this.searchGroupsUseCaseProvider, this.joinGroupUseCaseRxProvider, this.leaveGroupUseCaseRxProvider, this.groupRepositoryProvider, RxModule_ProvideTimerSchedulerFactory.create(), RxModule_ProvideIoSchedulerFactory.create());
        this.groupsListViewModelProvider = GroupsListViewModel_Factory.create(this.groupsListInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ProvideSingleThreadSchedulerFactory.create());
        this.getGroupOptionsUseCaseProvider = GetGroupOptionsUseCase_Factory.create(this.groupRepositoryProvider, this.getGroupTypesUseCaseProvider);
        this.groupOptionsInteractorProvider = GroupOptionsInteractor_Factory.create(RxModule_ProvideIoSchedulerFactory.create(), this.getGroupOptionsUseCaseProvider);
        this.groupOptionsStringProvider = GroupOptionsStringProvider_Factory.create(this.provideApplicationContextProvider);
        this.groupOptionsMapperProvider = GroupOptionsMapper_Factory.create(this.groupOptionsStringProvider);
        this.groupOptionsViewModelProvider = GroupOptionsViewModel_Factory.create(this.groupOptionsInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.groupOptionsMapperProvider);
        // Loads users via the user and chat services into the scoped user and presence
        // repositories.
        this.loadUsersUseCaseRxProvider = LoadUsersUseCaseRx_Factory.create(this.provideUserServiceProvider, this.provideChatServiceProvider, this.userRepositoryProvider, this.presenceDndRepositoryProvider);
        // Scoped chat store. The chat use cases below and the interactor share it.
        this.chatRepositoryProvider = DoubleCheck.provider(ChatRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
        this.loadChatDetailsUseCaseProvider = LoadChatDetailsUseCase_Factory.create(this.provideChatServiceProvider, this.chatRepositoryProvider);
        this.updateChatTitleUseCaseProvider = UpdateChatTitleUseCase_Factory.create(this.provideChatServiceProvider, this.chatRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        // Avatar upload uses the start-upload use case and the shared upload store.
        this.uploadChatAvatarUseCaseProvider = UploadChatAvatarUseCase_Factory.create(this.startUploadUseCaseProvider, this.uploadRepositoryProvider, this.chatRepositoryProvider, this.provideChatServiceProvider);
        // Ten inputs, combining three chat use cases, user loading and presence.
        this.chatSettingsInteractorProvider = ChatSettingsInteractor_Factory.create(this.loadUsersUseCaseRxProvider, this.userRepositoryProvider, this.loadChatDetailsUseCaseProvider, this.chatRepositoryProvider, this.presenceDndRepositoryProvider, this.provideChatServiceProvider, this.updateChatTitleUseCaseProvider, this.uploadChatAvatarUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create(), RxModule_ProvideTimerSchedulerFactory.create());
        this.chatSettingsViewModelProvider = ChatSettingsViewModel_Factory.create(this.chatSettingsInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.stringProvider);
        this.provideFilesServiceProvider = DoubleCheck.provider(NetworkModule_ProvideFilesServiceFactory.create(networkModuleParam, this.provideRetrofitRxProvider));
        this.filesRepositoryProvider = DoubleCheck.provider(FilesRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
        // Gets files through the files service into the scoped files repository.
        this.getFilesUseCaseRxProvider = GetFilesUseCaseRx_Factory.create(this.provideFilesServiceProvider, this.filesRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.checkPermissionsUseCaseProvider = SingleCheck.provider(CheckPermissionsUseCase_Factory.create(this.provideApplicationContextProvider));
        // Six inputs, including the SingleCheck download and permission use cases.
        this.filesListInteractorProvider = FilesListInteractor_Factory.create(this.getFilesUseCaseRxProvider, this.downloadFileRxUseCaseProvider, this.checkPermissionsUseCaseProvider, this.filesRepositoryProvider, RxModule_ProvideTimerSchedulerFactory.create(), RxModule_ProvideIoSchedulerFactory.create());
        this.filesStringProvider = FilesStringProvider_Factory.create(this.provideApplicationContextProvider);
        this.filesListViewModelProvider = FilesListViewModel_Factory.create(this.filesListInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.filesStringProvider, this.stringProvider);
        this.recipientsRepositoryProvider = DoubleCheck.provider(RecipientsRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
        // Fetches message recipients through the main service into the scoped recipients
        // repository.
        this.getMessageRecipientsUseCaseProvider = GetMessageRecipientsUseCase_Factory.create(this.provideVallelixServiceProvider, this.recipientsRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.messageRecipientsListInteractorProvider = MessageRecipientsListInteractor_Factory.create(this.getMessageRecipientsUseCaseProvider, this.recipientsRepositoryProvider, RxModule_ProvideTimerSchedulerFactory.create(), RxModule_ProvideIoSchedulerFactory.create());
        this.messageRecipientsListViewModelProvider = MessageRecipientsListViewModel_Factory.create(this.messageRecipientsListInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        this.getCommentsUseCaseRxProvider = GetCommentsUseCaseRx_Factory.create(this.provideMessageServiceProvider, this.provideIDbHandlerProvider);
        this.initComposeCommentsUseCaseRxProvider = InitComposeCommentsUseCaseRx_Factory.create(this.provideIDbHandlerProvider, this.stringProvider);
        // Built without DoubleCheck, so each get() returns a new comments repository.
        this.commentsRepositoryProvider = CommentsRepository_Factory.create(this.provideIDbHandlerProvider, this.dBUpdateTriggerProvider, RxModule_ProvideIoSchedulerFactory.create());
        // SingleCheck-cached, so the comments repository it received on first get() stays inside
        // the cached use case.
        this.loadCommentsWithTranslationUseCaseProvider = SingleCheck.provider(LoadCommentsWithTranslationUseCase_Factory.create(this.commentsRepositoryProvider, this.messageTranslationRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create()));
        // Twelve inputs, reading network-Rx and local feature toggles along with comment,
        // translation and message action use cases.
        this.commentsListInteractorProvider = CommentsListInteractor_Factory.create(this.getCommentsUseCaseRxProvider, this.messageRepositoryProvider, this.likeMessageUseCaseRxProvider, this.deleteMessageUseCaseRxProvider, this.downloadFileRxUseCaseProvider, this.initComposeCommentsUseCaseRxProvider, this.networkRepositoryRxProvider, this.translateMessageUseCaseProvider, this.messageTranslationRepositoryProvider, this.loadCommentsWithTranslationUseCaseProvider, this.localFeatureToggleRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.commentUiMappersProvider = CommentUiMappers_Factory.create(this.stringProvider, this.commonMappersProvider);
        this.commentsListViewModelProvider = CommentsListViewModel_Factory.create(this.commentsListInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.commentUiMappersProvider);
        this.selectUsersInteractorProvider = SelectUsersInteractor_Factory.create(this.loadUsersUseCaseRxProvider, this.getUsersUseCaseRxProvider, this.userRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        this.selectUsersViewModelProvider = SelectUsersViewModel_Factory.create(this.selectUsersInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        // SingleCheck-cached loader for the update interactor.
        this.loadMessageWithTranslationUseCaseProvider = SingleCheck.provider(LoadMessageWithTranslationUseCase_Factory.create(this.messageRepositoryProvider, this.messageTranslationRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create()));
        this.updateInteractorProvider = UpdateInteractor_Factory.create(this.loadMessageWithTranslationUseCaseProvider, this.loadMessageUseCaseProvider, this.messageRepositoryProvider, this.markMessageReadUseCaseRxProvider, RxModule_ProvideIoSchedulerFactory.create(), this.messageActionsInteractorDelegateProvider);
        this.updateDetailViewModelProvider = UpdateDetailViewModel_Factory.create(this.updateInteractorProvider, this.timelineUiMessageMappersProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), Logger_Factory.create(), this.implProvider);
        // Six inputs. The news and event interactors each get their own delegate from this
        // unscoped provider.
        this.htmlBodyInteractorDelegateProvider = HtmlBodyInteractorDelegate_Factory.create(this.messageRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create(), this.downloadFileRxUseCaseProvider, this.checkPermissionsUseCaseProvider, this.getNetworkUseCaseProvider, Logger_Factory.create());
        this.newsInteractorProvider = NewsInteractor_Factory.create(this.messageRepositoryProvider, this.loadMessageUseCaseProvider, this.markMessageReadUseCaseRxProvider, RxModule_ProvideIoSchedulerFactory.create(), this.messageActionsInteractorDelegateProvider, this.htmlBodyInteractorDelegateProvider);
        // Eight inputs, including the HTML body view-model delegate factory passed directly.
        this.newsDetailViewModelProvider = NewsDetailViewModel_Factory.create(this.newsInteractorProvider, this.timelineUiMessageMappersProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), Logger_Factory.create(), this.implProvider, HtmlBodyViewModelDelegate_Impl_Factory.create(), this.stringProvider);
        // SingleCheck-cached event loader used only by EventInteractor.
        this.loadEventUseCaseProvider = SingleCheck.provider(LoadEventUseCase_Factory.create(this.provideIDbHandlerProvider, MessageDetailEmbedProvider_Factory.create(), this.provideMessageServiceProvider));
        this.eventInteractorProvider = EventInteractor_Factory.create(this.messageRepositoryProvider, this.loadEventUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create(), this.markMessageReadUseCaseRxProvider, this.messageActionsInteractorDelegateProvider, this.htmlBodyInteractorDelegateProvider, this.eventActionsInteractorDelegateProvider, this.featureToggleRepositoryProvider);
        // Nine inputs; the view model with the most delegates.
        this.eventDetailViewModelProvider = EventDetailViewModel_Factory.create(this.eventInteractorProvider, this.timelineUiMessageMappersProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), Logger_Factory.create(), this.implProvider, HtmlBodyViewModelDelegate_Impl_Factory.create(), EventActionsViewModelDelegate_Impl_Factory.create(), this.stringProvider);
        this.configureGroupNotificationsUseCaseProvider = ConfigureGroupNotificationsUseCase_Factory.create(this.provideGroupServiceProvider, this.groupRepositoryProvider, this.provideIDbHandlerProvider);
        this.configureAllGroupNotificationsUseCaseProvider = ConfigureAllGroupNotificationsUseCase_Factory.create(this.provideGroupServiceProvider);
        // The shared holder described at its field.
        this.groupAllSelectedHolderProvider = DoubleCheck.provider(GroupAllSelectedHolder_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
        this.groupNotificationSettingsInteractorProvider = GroupNotificationSettingsInteractor_Factory.create(this.groupRepositoryProvider, this.getGroupsUseCaseRxProvider, this.searchGroupsUseCaseProvider, this.configureGroupNotificationsUseCaseProvider, this.configureAllGroupNotificationsUseCaseProvider, this.getGroupTypesUseCaseProvider, this.groupAllSelectedHolderProvider, RxModule_ProvideTimerSchedulerFactory.create(), RxModule_ProvideIoSchedulerFactory.create());
        this.notificationSettingMapperProvider = NotificationSettingMapper_Factory.create(this.provideApplicationContextProvider);
        this.groupNotificationSettingsViewModelProvider = GroupNotificationSettingsViewModel_Factory.create(this.groupNotificationSettingsInteractorProvider, this.notificationSettingMapperProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        // Device repository through the repository module. It uses the prefs provider, not a
        // direct module call.
        this.provideDeviceRepositoryProvider = RepositoryModule_ProvideDeviceRepositoryFactory.create(repositoryModuleParam, this.provideVallelixServiceProvider, this.provideSharedPreferencesProvider, this.deviceRepositoryRxProvider);
        this.changePushNotificationSettingUseCaseProvider = ChangePushNotificationSettingUseCase_Factory.create(this.provideDeviceRepositoryProvider, this.deviceRepositoryRxProvider);
        this.changePrivacyLevelUseCaseProvider = ChangePrivacyLevelUseCase_Factory.create(this.provideDeviceRepositoryProvider, this.deviceRepositoryRxProvider);
        this.changeUserNotificationSettingUseCaseProvider = ChangeUserNotificationSettingUseCase_Factory.create(this.userSettingsRepositoryProvider, this.updateUserSettingsUseCaseProvider);
        this.loadPushNotificationSettingsUseCaseProvider = LoadPushNotificationSettingsUseCase_Factory.create(this.provideDeviceRepositoryProvider, this.deviceRepositoryRxProvider, this.settingsRepositoryProvider, this.loadUserSettingsUseCaseProvider);
        // Ten inputs. GetDeviceIdUseCase_Factory is passed directly.
        this.notificationSettingsInteractorProvider = NotificationSettingsInteractor_Factory.create(this.changePushNotificationSettingUseCaseProvider, this.changePrivacyLevelUseCaseProvider, this.changeUserNotificationSettingUseCaseProvider, this.loadPushNotificationSettingsUseCaseProvider, this.loadUserSettingsUseCaseProvider, this.settingsRepositoryProvider, this.getNetworkUseCaseProvider, GetDeviceIdUseCase_Factory.create(), this.getGroupTypesUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.notificationSettingsViewModelProvider = NotificationSettingsViewModel_Factory.create(this.notificationSettingsInteractorProvider, this.notificationSettingMapperProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        this.getEditHistoryUseCaseProvider = GetEditHistoryUseCase_Factory.create(this.provideMessageServiceProvider);
        this.editHistoryInteractorProvider = EditHistoryInteractor_Factory.create(this.getEditHistoryUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.editHistoryUiMappersProvider = EditHistoryUiMappers_Factory.create(this.provideApplicationContextProvider, this.commonMappersProvider);
        this.editHistoryViewModelProvider = EditHistoryViewModel_Factory.create(this.editHistoryInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create(), this.editHistoryUiMappersProvider);
        this.eventReminderSettingsMapperProvider = EventReminderSettingsMapper_Factory.create(this.provideApplicationContextProvider);
        this.defaultEventRemindersRepositoryProvider = DoubleCheck.provider(DefaultEventRemindersRepository_Factory.create(RxModule_ProvideIoSchedulerFactory.create()));
        // The Retrofit-based settings service. Both default-reminder use cases take it.
        this.provideSettingsServiceProvider = DoubleCheck.provider(NetworkModule_ProvideSettingsServiceFactory.create(networkModuleParam, this.provideRetrofitRxProvider));
        this.loadDefaultEventReminderSettingsUseCaseProvider = LoadDefaultEventReminderSettingsUseCase_Factory.create(this.defaultEventRemindersRepositoryProvider, this.provideSettingsServiceProvider);
        this.setEventRemindersUseCaseProvider = SetEventRemindersUseCase_Factory.create(this.provideMessageServiceProvider, this.provideIDbHandlerProvider);
        // Five inputs, combining the message repository, the reminders store and two use cases.
        this.eventReminderSettingsInteractorProvider = EventReminderSettingsInteractor_Factory.create(this.messageRepositoryProvider, this.defaultEventRemindersRepositoryProvider, this.loadDefaultEventReminderSettingsUseCaseProvider, this.setEventRemindersUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.eventReminderSettingsViewModelProvider = EventReminderSettingsViewModel_Factory.create(this.eventReminderSettingsMapperProvider, this.eventReminderSettingsInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        this.setDefaultEventReminderUseCaseProvider = SetDefaultEventReminderUseCase_Factory.create(this.provideSettingsServiceProvider, this.defaultEventRemindersRepositoryProvider);
        this.defaultEventReminderSettingsInteractorProvider = DefaultEventReminderSettingsInteractor_Factory.create(this.loadDefaultEventReminderSettingsUseCaseProvider, this.defaultEventRemindersRepositoryProvider, this.setDefaultEventReminderUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.defaultEventReminderSettingsViewModelProvider = DefaultEventReminderSettingsViewModel_Factory.create(this.eventReminderSettingsMapperProvider, this.defaultEventReminderSettingsInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        // Assigned here because initialize4 reads it for GetFeatureAnnouncementsUseCase.
        this.provideAnnouncementServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAnnouncementServiceFactory.create(networkModuleParam, this.provideRetrofitRxProvider));
        this.markFeatureAnnouncementAsReadUseCaseProvider = MarkFeatureAnnouncementAsReadUseCase_Factory.create(this.provideAnnouncementServiceProvider);
        this.featureAnnouncementsInteractorProvider = FeatureAnnouncementsInteractor_Factory.create(this.featureAnnouncementRepositoryProvider, this.markFeatureAnnouncementAsReadUseCaseProvider, RxModule_ProvideIoSchedulerFactory.create());
        this.featureAnnouncementsViewModelProvider = FeatureAnnouncementsViewModel_Factory.create(this.featureAnnouncementsInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
    }

    // The parameter names shadow the module fields of the same names. Any module read inside this
    // method would use the parameter, which holds the same object the constructor stored.
    private void initialize4(final AppModule appModule, final ClockModule clockModule, final NetworkModule networkModule, final NumberFormatterModule numberFormatterModule, final ReactNativeModule reactNativeModule, final RepositoryModule repositoryModule, final PushModule pushModule) {
        // Needs the announcement service from initialize3, which is why this pass runs after that
        // one.
        this.getFeatureAnnouncementsUseCaseProvider = GetFeatureAnnouncementsUseCase_Factory.create(featureAnnouncementRepositoryProvider, provideAnnouncementServiceProvider);
        this.newFeaturesInteractorProvider = NewFeaturesInteractor_Factory.create(getFeatureAnnouncementsUseCaseProvider, featureAnnouncementRepositoryProvider, RxModule_ProvideIoSchedulerFactory.create(), RxModule_ProvideTimerSchedulerFactory.create());
        this.newFeaturesViewModelProvider = NewFeaturesViewModel_Factory.create(newFeaturesInteractorProvider, RxModule_ProvideUiSchedulerFactory.create(), RxModule_ComputationSchedulerFactory.create());
        // Sized for thirty entries, one for each view model class put below. MapProviderFactory
        // keeps the values as providers, so asking the map for a class yields a provider that
        // builds a new view model on each get().
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(30).put(ComposeNewsViewModel.class, (Provider) composeNewsViewModelProvider).put(UserListViewModel.class, (Provider) userListViewModelProvider).put(DndViewModel.class, (Provider) dndViewModelProvider).put(ProfileSettingsViewModel.class, (Provider) profileSettingsViewModelProvider).put(ConversationViewModel.class, (Provider) conversationViewModelProvider).put(TermsOfUseViewModel.class, (Provider) termsOfUseViewModelProvider).put(FeaturedViewModel.class, (Provider) featuredViewModelProvider).put(ComposePollViewModel.class, (Provider) composePollViewModelProvider).put(PollDetailViewModel.class, (Provider) pollDetailViewModelProvider).put(TimelineViewModel.class, (Provider) timelineViewModelProvider).put(PrivacySettingsViewModel.class, (Provider) privacySettingsViewModelProvider).put(MessageOptionsViewModel.class, (Provider) messageOptionsViewModelProvider).put(ComposeMessageViewModel.class, (Provider) composeMessageViewModelProvider).put(GroupsListViewModel.class, (Provider) groupsListViewModelProvider).put(GroupOptionsViewModel.class, (Provider) groupOptionsViewModelProvider).put(ChatSettingsViewModel.class, (Provider) chatSettingsViewModelProvider).put(FilesListViewModel.class, (Provider) filesListViewModelProvider).put(MessageRecipientsListViewModel.class, (Provider) messageRecipientsListViewModelProvider).put(CommentsListViewModel.class, (Provider) commentsListViewModelProvider).put(SelectUsersViewModel.class, (Provider) selectUsersViewModelProvider).put(UpdateDetailViewModel.class, (Provider) updateDetailViewModelProvider).put(NewsDetailViewModel.class, (Provider) newsDetailViewModelProvider).put(EventDetailViewModel.class, (Provider) eventDetailViewModelProvider).put(GroupNotificationSettingsViewModel.class, (Provider) groupNotificationSettingsViewModelProvider).put(NotificationSettingsViewModel.class, (Provider) notificationSettingsViewModelProvider).put(EditHistoryViewModel.class, (Provider) editHistoryViewModelProvider).put(EventReminderSettingsViewModel.class, (Provider) eventReminderSettingsViewModelProvider).put(DefaultEventReminderSettingsViewModel.class, (Provider) defaultEventReminderSettingsViewModelProvider).put(FeatureAnnouncementsViewModel.class, (Provider) featureAnnouncementsViewModelProvider).put(NewFeaturesViewModel.class, (Provider) newFeaturesViewModelProvider).build();
        // Scoped view model factory. Assigning it before the map above would capture a null map
        // provider.
        this.vallelixViewModelFactoryProvider = DoubleCheck.provider(VallelixViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public Gson getGson() {
        // The same DoubleCheck-scoped Gson used by every service in this component.
        return provideGsonProvider.get();
    }

    @Override
    public OkHttpClientFactory getHttpClientFactory() {
        // The same client factory that wraps the shared, interceptor-equipped OkHttpClient.
        return provideOkHttpClientFactoryProvider.get();
    }

    @Override
    public NavigationService getNavigationService() {
        // Builds a new NavigationService on each call, with a new AuthRepository and
        // SubmitStatusUseCase and the shared socket, bus, React manager, storage and DB handler.
        return NavigationService_Factory.newInstance(getAuthRepository(), provideEmitterSocketProvider.get(), notificationBusProvider.get(), provideReactInstanceManagerProvider.get(), provideSharedStorageUtilsProvider.get(), getSubmitStatusUseCase(), provideIDbHandlerProvider.get());
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // Returns the scoped client that was set into the DelegateFactory in initialize.
        return provideOkHttpClientProvider.get();
    }

    @Override
    public SharedPreferences getPreferences() {
        // Calls the module method directly on each call, without going through
        // provideSharedPreferencesProvider.
        return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule);
    }

    @Override
    public SharedStorageUtils getSharedStorageUtils() {
        // The scoped storage utils. Most injections in this component use this same object.
        return provideSharedStorageUtilsProvider.get();
    }

    @Override
    public CheckIsInternalUrlUseCase getCheckIsInternalUriUseCase() {
        // The method name says Uri while the use case says Url; both stand as written. It returns
        // the SingleCheck-cached use case.
        return checkIsInternalUrlUseCaseProvider.get();
    }

    @Override
    public PushRegistrar getPushRegistrar() {
        // Each call builds a new registrar with a new UpdateDeviceUseCase, a new DeviceRepository
        // and the module's UAirship. The login use case and the SAML web view each get their own
        // registrar.
        return PushModule_ProvidePushRegistrarFactory.providePushRegistrar(pushModule, getUpdateDeviceUseCase(), provideSharedStorageUtilsProvider.get(), AppModule_ProvideUAirshipFactory.provideUAirship(appModule));
    }

    @Override
    public Logger getLogger() {
        // Returns a new Logger on each call.
        return new Logger();
    }

    @Override
    public DBUpdateTrigger getDBUpdateTrigger() {
        // The trigger object shared by seven repositories.
        return dBUpdateTriggerProvider.get();
    }

    @Override
    public com.vallelix.storage.repository.group.GroupRepository groupRepository() {
        // Builds a new group-subpackage repository on each call. The alerts join and leave use
        // cases and GroupActivity each receive their own.
        return RepositoryModule_ProvideGroupRepositoryFactory.provideGroupRepository(repositoryModule, provideVallelixServiceProvider.get(), provideIDbHandlerProvider.get());
    }

    @Override
    public IDBHandler dbHandler() {
        // Returns the scoped DB handler.
        return provideIDbHandlerProvider.get();
    }

    @Override
    public void inject(final VallelixAppApiBridge bridge) {
        // Each inject overload below passes the instance to a private helper that sets its members
        // and returns it. The return value is dropped.
        injectVallelixAppApiBridge(bridge);
    }

    @Override
    public void inject(final VallelixApplication application) {
        // Fills the application's members, including the class-keyed injector, so this call must
        // happen before any activity or fragment injection that goes through that injector.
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

    private VallelixAppApiBridge injectVallelixAppApiBridge(final VallelixAppApiBridge instance) {
        // Sets four members on the bridge: the DB handler, the client, the environment and
        // storage, all scoped objects.
        VallelixAppApiBridge_MembersInjector.injectDbHandler(instance, provideIDbHandlerProvider.get());
        VallelixAppApiBridge_MembersInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
        VallelixAppApiBridge_MembersInjector.injectEnvironment(instance, provideEnvironmentProvider.get());
        VallelixAppApiBridge_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
        return instance;
    }

    private VallelixApplication injectVallelixApplication(final VallelixApplication instance) {
        // The only place the class-keyed injector map is built and handed out. Each call of this
        // method builds a new map and injector.
        VallelixApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        VallelixApplication_MembersInjector.injectEnvironment(instance, provideEnvironmentProvider.get());
        VallelixApplication_MembersInjector.injectLocalFeatureToggleRepository(instance, localFeatureToggleRepositoryProvider.get());
        VallelixApplication_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
        // The application gets its own SubmitStatusUseCase chain, separate from the ones inside
        // NavigationService objects.
        VallelixApplication_MembersInjector.injectSubmitStatusUseCase(instance, getSubmitStatusUseCase());
        VallelixApplication_MembersInjector.injectEmitterSocket(instance, provideEmitterSocketProvider.get());
        VallelixApplication_MembersInjector.injectNetworkAppearedCallback(instance, getNetworkAppearedCallback());
        VallelixApplication_MembersInjector.injectAnalyticsWrapper(instance, getAnalyticsWrapper());
        // The storage-package user repository singleton, not the user-subpackage type.
        VallelixApplication_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
        VallelixApplication_MembersInjector.injectNetworkRepositoryRx(instance, networkRepositoryRxProvider.get());
        // The IO scheduler comes from the static provide method, not from a stored provider.
        VallelixApplication_MembersInjector.injectIoScheduler(instance, RxModule_ProvideIoSchedulerFactory.provideIoScheduler());
        return instance;
    }

    private ReactVallelixApi injectReactVallelixApi(final ReactVallelixApi instance) {
        // React API bridge members: the shared client and storage.
        ReactVallelixApi_MembersInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
        ReactVallelixApi_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
        return instance;
    }

    private ReactBadgeService injectReactBadgeService(final ReactBadgeService instance) {
        // The scoped badge service, the same object MainActivity receives.
        ReactBadgeService_MembersInjector.injectBadgeService(instance, badgeServiceProvider.get());
        return instance;
    }

    private ReactVallelixContext injectReactVallelixContext(final ReactVallelixContext instance) {
        ReactVallelixContext_MembersInjector.injectDbHandler(instance, provideIDbHandlerProvider.get());
        // Prefs and UAirship come from direct module calls. The DB handler, storage and
        // environment are scoped.
        ReactVallelixContext_MembersInjector.injectPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
        ReactVallelixContext_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
        ReactVallelixContext_MembersInjector.injectUAirship(instance, AppModule_ProvideUAirshipFactory.provideUAirship(appModule));
        ReactVallelixContext_MembersInjector.injectEnvironment(instance, provideEnvironmentProvider.get());
        return instance;
    }

    private ReactEmitterSocket injectReactEmitterSocket(final ReactEmitterSocket instance) {
        // The shared emitter socket.
        ReactEmitterSocket_MembersInjector.injectEmitterSocket(instance, provideEmitterSocketProvider.get());
        return instance;
    }

  private ReactNotificationBus injectReactNotificationBus(ReactNotificationBus instance) {
    // The shared notification bus.
    ReactNotificationBus_MembersInjector.injectNotificationBus(instance, notificationBusProvider.get());
    return instance;
  }

  private ReactBroadcastManager injectReactBroadcastManager(ReactBroadcastManager instance) {
    // Only storage utils are set.
    ReactBroadcastManager_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
    return instance;
  }

  private ReactActivityManager injectReactActivityManager(ReactActivityManager instance) {
    ReactActivityManager_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
    // Each React activity manager injection builds a new NavigationService with its own auth and
    // status objects.
    ReactActivityManager_MembersInjector.injectNavigationService(instance, getNavigationService());
    return instance;
  }

  // Checks for null, which throws NullPointerException, then returns a new subcomponent. Nothing
  // is cached between receivers.
  private final class LocaleChangeReceiverSubcomponentFactory implements BroadcastReceiverModule_ContributeLocaleChangeReceiver.LocaleChangeReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverModule_ContributeLocaleChangeReceiver.LocaleChangeReceiverSubcomponent create(LocaleChangeReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new LocaleChangeReceiverSubcomponentImpl(instance);
    }
  }

  private final class LocaleChangeReceiverSubcomponentImpl implements BroadcastReceiverModule_ContributeLocaleChangeReceiver.LocaleChangeReceiverSubcomponent {
    /**
     * The receiver passed in is not kept; inject receives it again.
     */
    private LocaleChangeReceiverSubcomponentImpl(LocaleChangeReceiver instance) {
    }

    @Override
    public void inject(LocaleChangeReceiver instance) {
      injectLocaleChangeReceiver(instance);
    }

    private LocaleChangeReceiver injectLocaleChangeReceiver(LocaleChangeReceiver instance) {
      // The timezone use case is built per injection, with a new user-subpackage repository.
      LocaleChangeReceiver_MembersInjector.injectTimezoneUseCase(instance, getTimezoneUseCase());
      LocaleChangeReceiver_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      return instance;
    }
  }

  // Null-checks the dialog and returns a new subcomponent per call.
  private final class EventReminderSettingsDialogFragmentSubcomponentFactory implements FragmentModule_ContributeEventReminderDialogFragment.EventReminderSettingsDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeEventReminderDialogFragment.EventReminderSettingsDialogFragmentSubcomponent create(EventReminderSettingsDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EventReminderSettingsDialogFragmentSubcomponentImpl(instance);
    }
  }

  private final class EventReminderSettingsDialogFragmentSubcomponentImpl implements FragmentModule_ContributeEventReminderDialogFragment.EventReminderSettingsDialogFragmentSubcomponent {
    private EventReminderSettingsDialogFragmentSubcomponentImpl(EventReminderSettingsDialogFragment instance) {
    }

    @Override
    public void inject(EventReminderSettingsDialogFragment instance) {
      injectEventReminderSettingsDialogFragment(instance);
    }

    private EventReminderSettingsDialogFragment injectEventReminderSettingsDialogFragment(EventReminderSettingsDialogFragment instance) {
      // The dialog only receives the shared view model factory and gets its view models through
      // it.
      EventReminderSettingsDialogFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Same pattern for the default reminder settings screen: null check, then a new subcomponent.
  private final class DefaultEventReminderSettingsFragmentSubcomponentFactory implements FragmentModule_ContributeDefaultEventReminderSettingsFragment.DefaultEventReminderSettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeDefaultEventReminderSettingsFragment.DefaultEventReminderSettingsFragmentSubcomponent create(
        DefaultEventReminderSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DefaultEventReminderSettingsFragmentSubcomponentImpl(instance);
    }
  }

  private final class DefaultEventReminderSettingsFragmentSubcomponentImpl implements FragmentModule_ContributeDefaultEventReminderSettingsFragment.DefaultEventReminderSettingsFragmentSubcomponent {
    private DefaultEventReminderSettingsFragmentSubcomponentImpl(DefaultEventReminderSettingsFragment instance) {
    }

    @Override
    public void inject(DefaultEventReminderSettingsFragment instance) {
      injectDefaultEventReminderSettingsFragment(instance);
    }

    private DefaultEventReminderSettingsFragment injectDefaultEventReminderSettingsFragment(DefaultEventReminderSettingsFragment instance) {
      // The shared view model factory, under the member name injectViewModelsFactory.
      DefaultEventReminderSettingsFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the notification settings fragment subcomponent.
  private final class NotificationSettingsFragmentSubcomponentFactory implements FragmentModule_ContributeNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent create(
        NotificationSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationSettingsFragmentSubcomponentImpl(instance);
    }
  }

  private final class NotificationSettingsFragmentSubcomponentImpl implements FragmentModule_ContributeNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent {
    private NotificationSettingsFragmentSubcomponentImpl(NotificationSettingsFragment instance) {
    }

    @Override
    public void inject(NotificationSettingsFragment instance) {
      injectNotificationSettingsFragment(instance);
    }

    private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment instance) {
      // Uses the singular member injectViewModelFactory, unlike the two reminder fragments above.
      NotificationSettingsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the group notification settings fragment.
  private final class GroupNotificationSettingsFragmentSubcomponentFactory implements FragmentModule_ContributeGroupNotificationSettingsFragment.GroupNotificationSettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeGroupNotificationSettingsFragment.GroupNotificationSettingsFragmentSubcomponent create(
        GroupNotificationSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GroupNotificationSettingsFragmentSubcomponentImpl(instance);
    }
  }

  private final class GroupNotificationSettingsFragmentSubcomponentImpl implements FragmentModule_ContributeGroupNotificationSettingsFragment.GroupNotificationSettingsFragmentSubcomponent {
    private GroupNotificationSettingsFragmentSubcomponentImpl(GroupNotificationSettingsFragment instance) {
    }

    @Override
    public void inject(GroupNotificationSettingsFragment instance) {
      injectGroupNotificationSettingsFragment(instance);
    }

    private GroupNotificationSettingsFragment injectGroupNotificationSettingsFragment(
        GroupNotificationSettingsFragment instance) {
      // The shared view model factory is this fragment's only member set here.
      GroupNotificationSettingsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the group options fragment.
  private final class GroupOptionsFragmentSubcomponentFactory implements FragmentModule_ContributeGroupOptionsFragment.GroupOptionsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeGroupOptionsFragment.GroupOptionsFragmentSubcomponent create(GroupOptionsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GroupOptionsFragmentSubcomponentImpl(instance);
    }
  }

  private final class GroupOptionsFragmentSubcomponentImpl implements FragmentModule_ContributeGroupOptionsFragment.GroupOptionsFragmentSubcomponent {
    private GroupOptionsFragmentSubcomponentImpl(GroupOptionsFragment instance) {
    }

    @Override
    public void inject(GroupOptionsFragment instance) {
      injectGroupOptionsFragment(instance);
    }

    private GroupOptionsFragment injectGroupOptionsFragment(GroupOptionsFragment instance) {
      // Sets the shared view model factory, through which GroupOptionsViewModel is reached.
      GroupOptionsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the new-features fragment.
  private final class NewFeaturesFragmentSubcomponentFactory implements FragmentModule_ContributeNewFeaturesFragment.NewFeaturesFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeNewFeaturesFragment.NewFeaturesFragmentSubcomponent create(NewFeaturesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NewFeaturesFragmentSubcomponentImpl(instance);
    }
  }

  private final class NewFeaturesFragmentSubcomponentImpl implements FragmentModule_ContributeNewFeaturesFragment.NewFeaturesFragmentSubcomponent {
    private NewFeaturesFragmentSubcomponentImpl(NewFeaturesFragment instance) {
    }

    @Override
    public void inject(NewFeaturesFragment instance) {
      injectNewFeaturesFragment(instance);
    }

    private NewFeaturesFragment injectNewFeaturesFragment(NewFeaturesFragment instance) {
      // Sets the shared view model factory, the route to NewFeaturesViewModel.
      NewFeaturesFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the DebugFragment subcomponent, under the Contributeabstract module name.
  private final class DebugFragmentSubcomponentFactory implements FragmentModule_Contributeabstract.DebugFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_Contributeabstract.DebugFragmentSubcomponent create(DebugFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DebugFragmentSubcomponentImpl(instance);
    }
  }

  private final class DebugFragmentSubcomponentImpl implements FragmentModule_Contributeabstract.DebugFragmentSubcomponent {
    private DebugFragmentSubcomponentImpl(DebugFragment instance) {
    }

    @Override
    public void inject(DebugFragment instance) {
      injectDebugFragment(instance);
    }

    private DebugFragment injectDebugFragment(DebugFragment instance) {
      // Sets both toggle repositories and the DB handler. All three are scoped, so the screen
      // works on the same objects the rest of the app uses.
      DebugFragment_MembersInjector.injectRepositoryLocal(instance, localFeatureToggleRepositoryProvider.get());
      DebugFragment_MembersInjector.injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
      DebugFragment_MembersInjector.injectDbHandler(instance, provideIDbHandlerProvider.get());
      return instance;
    }
  }

  // Factory for the compose comment fragment.
  private final class ComposeCommentFragmentSubcomponentFactory implements FragmentModule_ContributeComposeCommentFragment.ComposeCommentFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeComposeCommentFragment.ComposeCommentFragmentSubcomponent create(ComposeCommentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ComposeCommentFragmentSubcomponentImpl(instance);
    }
  }

  private final class ComposeCommentFragmentSubcomponentImpl implements FragmentModule_ContributeComposeCommentFragment.ComposeCommentFragmentSubcomponent {
    private ComposeCommentFragmentSubcomponentImpl(ComposeCommentFragment instance) {
    }

    @Override
    public void inject(ComposeCommentFragment instance) {
      injectComposeCommentFragment(instance);
    }

    private ComposeCommentFragment injectComposeCommentFragment(ComposeCommentFragment instance) {
      // The member is named injectViewModelProviderFactory here; it receives the shared factory.
      ComposeCommentFragment_MembersInjector.injectViewModelProviderFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the message options fragment.
  private final class MessageOptionsFragmentSubcomponentFactory implements FragmentModule_ContributeMessageOptionsFragment.MessageOptionsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeMessageOptionsFragment.MessageOptionsFragmentSubcomponent create(
        MessageOptionsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MessageOptionsFragmentSubcomponentImpl(instance);
    }
  }

  private final class MessageOptionsFragmentSubcomponentImpl implements FragmentModule_ContributeMessageOptionsFragment.MessageOptionsFragmentSubcomponent {
    private MessageOptionsFragmentSubcomponentImpl(MessageOptionsFragment instance) {
    }

    @Override
    public void inject(MessageOptionsFragment instance) {
      injectMessageOptionsFragment(instance);
    }

    private MessageOptionsFragment injectMessageOptionsFragment(MessageOptionsFragment instance) {
      // Sets the shared view model factory used to reach MessageOptionsViewModel.
      MessageOptionsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the comments list fragment.
  private final class CommentsListFragmentSubcomponentFactory implements FragmentModule_ContributeCommentsListFragment.CommentsListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeCommentsListFragment.CommentsListFragmentSubcomponent create(CommentsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CommentsListFragmentSubcomponentImpl(instance);
    }
  }

  private final class CommentsListFragmentSubcomponentImpl implements FragmentModule_ContributeCommentsListFragment.CommentsListFragmentSubcomponent {
    private CommentsListFragmentSubcomponentImpl(CommentsListFragment instance) {
    }

    @Override
    public void inject(CommentsListFragment instance) {
      injectCommentsListFragment(instance);
    }

    private CommentsListFragment injectCommentsListFragment(CommentsListFragment instance) {
      // A new StringProvider is built per injection before the shared view model factory is set.
      CommentsListFragment_MembersInjector.injectStringProvider(instance, getStringProvider());
      CommentsListFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the files list fragment.
  private final class FilesListFragmentSubcomponentFactory implements FragmentModule_ContributeFilesListFragment.FilesListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeFilesListFragment.FilesListFragmentSubcomponent create(FilesListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FilesListFragmentSubcomponentImpl(instance);
    }
  }

  private final class FilesListFragmentSubcomponentImpl implements FragmentModule_ContributeFilesListFragment.FilesListFragmentSubcomponent {
    private FilesListFragmentSubcomponentImpl(FilesListFragment instance) {
    }

    @Override
    public void inject(FilesListFragment instance) {
      injectFilesListFragment(instance);
    }

    private FilesListFragment injectFilesListFragment(FilesListFragment instance) {
      // Only the view model factory is set.
      FilesListFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Declared before its factory class. The order of inner classes in the file does not affect
  // wiring.
  private final class SettingsAboutFragmentSubcomponentImpl implements FragmentModule_ContributeSettingsAboutFragmentInjector.SettingsAboutFragmentSubcomponent {
    private SettingsAboutFragmentSubcomponentImpl(SettingsAboutFragment fragment) {

    }

    @Override
    public void inject(SettingsAboutFragment instance) {
      injectSettingsAboutFragment(instance);
    }

    private SettingsAboutFragment injectSettingsAboutFragment(SettingsAboutFragment instance) {
      // Sets the environment and both feature-toggle repositories, all scoped.
      SettingsAboutFragment_MembersInjector.injectEnvironment(instance, provideEnvironmentProvider.get());
      SettingsAboutFragment_MembersInjector.injectLocalFeatureToggleRepository(instance, localFeatureToggleRepositoryProvider.get());
      SettingsAboutFragment_MembersInjector.injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for the settings-about subcomponent declared just above.
  private final class SettingsAboutFragmentSubcomponentFactory implements FragmentModule_ContributeSettingsAboutFragmentInjector.SettingsAboutFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSettingsAboutFragmentInjector.SettingsAboutFragmentSubcomponent create(
        SettingsAboutFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsAboutFragmentSubcomponentImpl(instance);
    }
  }

  // Factory for the settings fragment.
  private final class SettingsFragmentSubcomponentFactory implements FragmentModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent create(
        SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsFragmentSubcomponentImpl(instance);
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements FragmentModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {

    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // Sets storage, a new network use case per injection and the scoped feature toggles.
      SettingsFragment_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      SettingsFragment_MembersInjector.injectGetNetworkUseCase(instance, getGetNetworkUseCase());
      SettingsFragment_MembersInjector.injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }
  }

  // Factory for the terms-of-service dialog.
  private final class TosDialogFragmentSubcomponentFactory implements FragmentModule_ContributeTosDialogFragmentInjector.TosDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeTosDialogFragmentInjector.TosDialogFragmentSubcomponent create(
        TosDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TosDialogFragmentSubcomponentImpl(instance);
    }
  }

  private final class TosDialogFragmentSubcomponentImpl implements FragmentModule_ContributeTosDialogFragmentInjector.TosDialogFragmentSubcomponent {
    private TosDialogFragmentSubcomponentImpl(TosDialogFragment fragment) {

    }

    private TosDialogFragment injectTosDialogFragment(TosDialogFragment instance) {
      // Besides the view model factory, the dialog receives a new NavigationService with its own
      // auth and status objects.
      TosDialogFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      TosDialogFragment_MembersInjector.injectNavigationService(instance, getNavigationService());
      TosDialogFragment_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      return instance;
    }

    @Override
    public void inject(TosDialogFragment fragment) {
      injectTosDialogFragment(fragment);
    }
  }

  // Factory for the DnD settings fragment.
  private final class DndSettingsFragmentSubcomponentFactory implements FragmentModule_ContributeDndSettingsFragmentInjector.DndSettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeDndSettingsFragmentInjector.DndSettingsFragmentSubcomponent create(
        DndSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DndSettingsFragmentSubcomponentImpl(instance);
    }
  }

  private final class DndSettingsFragmentSubcomponentImpl implements FragmentModule_ContributeDndSettingsFragmentInjector.DndSettingsFragmentSubcomponent {
    private DndSettingsFragmentSubcomponentImpl(DndSettingsFragment fragment) {

    }

    private DndSettingsFragment injectDndSettingsFragment(DndSettingsFragment instance) {
      // The view model factory leads to DndViewModel, which shares the scoped DndService.
      DndSettingsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DndSettingsFragment fragment) {
      injectDndSettingsFragment(fragment);
    }
  }

  // Factory for the featured fragment.
  private final class FeaturedFragmentSubcomponentFactory implements FragmentModule_ContributeFeaturedFragmentInjector.FeaturedFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeFeaturedFragmentInjector.FeaturedFragmentSubcomponent create(
        FeaturedFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FeaturedFragmentSubcomponentImpl(instance);
    }
  }

  private final class FeaturedFragmentSubcomponentImpl implements FragmentModule_ContributeFeaturedFragmentInjector.FeaturedFragmentSubcomponent {
    private FeaturedFragmentSubcomponentImpl(FeaturedFragment fragment) {

    }

    /**
     * Sets only the view model factory.
     */
    private FeaturedFragment injectFeaturedFragment(FeaturedFragment instance) {
      FeaturedFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(FeaturedFragment fragment) {
      injectFeaturedFragment(fragment);
    }
  }

  // Factory for the user list fragment.
  private final class UserListFragmentSubcomponentFactory implements FragmentModule_ContributeUserListFragmentInjector.UserListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeUserListFragmentInjector.UserListFragmentSubcomponent create(
        UserListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UserListFragmentSubcomponentImpl(instance);
    }
  }

  private final class UserListFragmentSubcomponentImpl implements FragmentModule_ContributeUserListFragmentInjector.UserListFragmentSubcomponent {
    private UserListFragmentSubcomponentImpl(UserListFragment fragment) {

    }

    private UserListFragment injectUserListFragment(UserListFragment instance) {
      // The shared view model factory, the route to UserListViewModel.
      UserListFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UserListFragment fragment) {
      injectUserListFragment(fragment);
    }
  }

  // Factory for the timeline fragment.
  private final class TimelineFragmentSubcomponentFactory implements FragmentModule_ContributeTimelineFragmentNewInjector.TimelineFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeTimelineFragmentNewInjector.TimelineFragmentSubcomponent create(
        TimelineFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TimelineFragmentSubcomponentImpl(instance);
    }
  }

  private final class TimelineFragmentSubcomponentImpl implements FragmentModule_ContributeTimelineFragmentNewInjector.TimelineFragmentSubcomponent {
    private TimelineFragmentSubcomponentImpl(TimelineFragment fragment) {

    }

    private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
      // The view model factory is set first and then a new StringProvider.
      TimelineFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      TimelineFragment_MembersInjector.injectStringProvider(instance, getStringProvider());
      return instance;
    }

    @Override
    public void inject(TimelineFragment fragment) {
      injectTimelineFragment(fragment);
    }
  }

  // Factory for the tabbed user list fragment.
  private final class TabbedUserListFragmentSubcomponentFactory implements FragmentModule_ContributeTabbedUserListFragmentInjector.TabbedUserListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeTabbedUserListFragmentInjector.TabbedUserListFragmentSubcomponent create(
        TabbedUserListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TabbedUserListFragmentSubcomponentImpl(instance);
    }
  }

  private final class TabbedUserListFragmentSubcomponentImpl implements FragmentModule_ContributeTabbedUserListFragmentInjector.TabbedUserListFragmentSubcomponent {
    private TabbedUserListFragmentSubcomponentImpl(TabbedUserListFragment fragment) {

    }

    /**
     * New use case per call over the scoped DB handler. An identical helper exists in the user
     * list activity subcomponent.
     */
    private GetMyGroupsUseCase getGetMyGroupsUseCase() {
      return new GetMyGroupsUseCase(provideIDbHandlerProvider.get());
    }

    private UserListContainerPresenter getUserListContainerPresenter() {
      // Each injection builds a new presenter with a network use case, my-groups, group types,
      // strings, a NumberFormat from the stored module and a new Logger.
      return new UserListContainerPresenter(getGetNetworkUseCase(), getGetMyGroupsUseCase(), getGetGroupTypesUseCase(), getStringProvider(), NumberFormatterModule_ProvidesNumberFormatFactory.providesNumberFormat(numberFormatterModule), new Logger());
    }

    private TabbedUserListFragment injectTabbedUserListFragment(TabbedUserListFragment instance) {
      // The presenter is the only member set.
      TabbedUserListFragment_MembersInjector.injectPresenter(instance, getUserListContainerPresenter());
      return instance;
    }

    @Override
    public void inject(TabbedUserListFragment fragment) {
      injectTabbedUserListFragment(fragment);
    }
  }

  // Factory for the tabbed group list fragment.
  private final class TabbedGroupListFragmentSubcomponentFactory implements FragmentModule_ContributeTabbedGroupListFragmentInjector.TabbedGroupListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeTabbedGroupListFragmentInjector.TabbedGroupListFragmentSubcomponent create(
        TabbedGroupListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TabbedGroupListFragmentSubcomponentImpl(instance);
    }
  }

  private final class TabbedGroupListFragmentSubcomponentImpl implements FragmentModule_ContributeTabbedGroupListFragmentInjector.TabbedGroupListFragmentSubcomponent {
    private TabbedGroupListFragmentSubcomponentImpl(TabbedGroupListFragment fragment) {

    }

    private TabbedGroupListFragment injectTabbedGroupListFragment(TabbedGroupListFragment instance) {
      // Sets a new StringProvider and the scoped DB handler.
      TabbedGroupListFragment_MembersInjector.injectStringProvider(instance, getStringProvider());
      TabbedGroupListFragment_MembersInjector.injectDbHandler(instance, provideIDbHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(TabbedGroupListFragment fragment) {
      injectTabbedGroupListFragment(fragment);
    }
  }

  // Factory for the legal settings fragment.
  private final class SettingsLegalFragmentSubcomponentFactory implements FragmentModule_ContributeSettingsLegalFragment.SettingsLegalFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSettingsLegalFragment.SettingsLegalFragmentSubcomponent create(
        SettingsLegalFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsLegalFragmentSubcomponentImpl(instance);
    }
  }

  private final class SettingsLegalFragmentSubcomponentImpl implements FragmentModule_ContributeSettingsLegalFragment.SettingsLegalFragmentSubcomponent {
    private SettingsLegalFragmentSubcomponentImpl(SettingsLegalFragment fragment) {

    }

    private SettingsLegalFragment injectSettingsLegalFragment(SettingsLegalFragment instance) {
      // Sets a new network use case and the shared storage.
      SettingsLegalFragment_MembersInjector.injectGetNetworkUseCase(instance, getGetNetworkUseCase());
      SettingsLegalFragment_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsLegalFragment fragment) {
      injectSettingsLegalFragment(fragment);
    }
  }

  // Factory for the React Native fragment.
  private final class ReactNativeFragmentSubcomponentFactory implements FragmentModule_ContributeReactNativeFragmentInjector.ReactNativeFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeReactNativeFragmentInjector.ReactNativeFragmentSubcomponent create(
        ReactNativeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReactNativeFragmentSubcomponentImpl(instance);
    }
  }

  private final class ReactNativeFragmentSubcomponentImpl implements FragmentModule_ContributeReactNativeFragmentInjector.ReactNativeFragmentSubcomponent {
    private ReactNativeFragmentSubcomponentImpl(ReactNativeFragment fragment) {

    }

    private ReactNativeFragment injectReactNativeFragment(ReactNativeFragment instance) {
      // Sets the scoped React instance manager, the same one every React screen receives.
      ReactNativeFragment_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(ReactNativeFragment fragment) {
      injectReactNativeFragment(fragment);
    }
  }

  // Factory for the profile info fragment.
  private final class ProfileInfoFragmentSubcomponentFactory implements FragmentModule_ContributeProfileInfoFragmentInjector.ProfileInfoFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeProfileInfoFragmentInjector.ProfileInfoFragmentSubcomponent create(
        ProfileInfoFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileInfoFragmentSubcomponentImpl(instance);
    }
  }

  private final class ProfileInfoFragmentSubcomponentImpl implements FragmentModule_ContributeProfileInfoFragmentInjector.ProfileInfoFragmentSubcomponent {
    private ProfileInfoFragmentSubcomponentImpl(ProfileInfoFragment fragment) {

    }

    private ProfileInfoFragment injectProfileInfoFragment(ProfileInfoFragment instance) {
      // Members are set through ProfileSettingsFragment_MembersInjector, so only the view model
      // factory field it handles is filled.
      ProfileSettingsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileInfoFragment fragment) {
      injectProfileInfoFragment(fragment);
    }
  }

  // Declared before its factory. It uses the same injector type as the profile info fragment.
  private final class ProfileContactInfoFragmentSubcomponentImpl implements FragmentModule_ContributeProfileContactInfoFragmentInjector.ProfileContactInfoFragmentSubcomponent {
    private ProfileContactInfoFragmentSubcomponentImpl(ProfileContactInfoFragment fragment) {

    }

    private ProfileContactInfoFragment injectProfileContactInfoFragment(
        ProfileContactInfoFragment instance) {
      // The profile contact and profile info fragments receive the same shared factory through the
      // same injector.
      ProfileSettingsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileContactInfoFragment fragment) {
      injectProfileContactInfoFragment(fragment);
    }
  }

  // Factory for the profile contact info subcomponent above.
  private final class ProfileContactInfoFragmentSubcomponentFactory implements FragmentModule_ContributeProfileContactInfoFragmentInjector.ProfileContactInfoFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeProfileContactInfoFragmentInjector.ProfileContactInfoFragmentSubcomponent create(
        ProfileContactInfoFragment fragment
    ) {
      Preconditions.checkNotNull(fragment);
      return new ProfileContactInfoFragmentSubcomponentImpl(fragment);
    }
  }

  // Factory for the privacy statement dialog.
  private final class PrivacyStatementDialogFragmentSubcomponentFactory implements FragmentModule_ContributePrivacyStatementDialogFragmentInjector.PrivacyStatementDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributePrivacyStatementDialogFragmentInjector.PrivacyStatementDialogFragmentSubcomponent create(
        PrivacyStatementDialogFragment fragment
    ) {
      Preconditions.checkNotNull(fragment);
      return new PrivacyStatementDialogFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PrivacyStatementDialogFragmentSubcomponentImpl implements FragmentModule_ContributePrivacyStatementDialogFragmentInjector.PrivacyStatementDialogFragmentSubcomponent {
    private PrivacyStatementDialogFragmentSubcomponentImpl(PrivacyStatementDialogFragment fragment) {

    }

    /**
     * Each call builds a new network repository and a new GetUsersUseCase with its own
     * user-subpackage repository.
     */
    private AcceptPrivacyStatementUseCase getAcceptPrivacyStatementUseCase() {
      return new AcceptPrivacyStatementUseCase(getNetworkRepository(), getGetUsersUseCase(), provideSharedStorageUtilsProvider.get());
    }

    @Override
    public void inject(PrivacyStatementDialogFragment instance) {
      injectPrivacyStatementDialogFragment(instance);
    }

    private PrivacyStatementDialogFragment injectPrivacyStatementDialogFragment(
        PrivacyStatementDialogFragment instance) {
      // The accept use case is built per injection before storage is set.
      PrivacyStatementDialogFragment_MembersInjector.injectAcceptPrivacyStatementUseCase(instance, getAcceptPrivacyStatementUseCase());
      PrivacyStatementDialogFragment_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      return instance;
    }
  }

  // Factory for the news list fragment.
  private final class NewsListFragmentSubcomponentFactory implements FragmentModule_ContributeNewsListFragmentInjector.NewsListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeNewsListFragmentInjector.NewsListFragmentSubcomponent create(
        NewsListFragment fragment
    ) {
      Preconditions.checkNotNull(fragment);
      return new NewsListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class NewsListFragmentSubcomponentImpl implements FragmentModule_ContributeNewsListFragmentInjector.NewsListFragmentSubcomponent {
    private NewsListFragmentSubcomponentImpl(NewsListFragment fragment) {

    }

    /**
     * Wraps one new message-subpackage repository.
     */
    private GetNewsListUseCase getGetNewsListUseCase() {
      return new GetNewsListUseCase(getMessageRepository());
    }

    private NewsListPresenter getNewsListPresenter() {
      // One presenter holds three message repositories: one from the list use case and two inside
      // the detail use case. It also gets a new network use case and Logger.
      return new NewsListPresenter(getGetNewsListUseCase(), getGetNewsDetailUseCase(), getGetNetworkUseCase(), new Logger());
    }

    @Override
    public void inject(NewsListFragment instance) {
      injectNewsListFragment(instance);
    }

    private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
      NewsListFragment_MembersInjector.injectPresenter(instance, getNewsListPresenter());
      // The scoped memberships service, shared with MainActivity.
      NewsListFragment_MembersInjector.injectMembershipsService(instance, membershipsServiceProvider.get());
      return instance;
    }
  }

  // Factory for the message recipients list.
  private final class MessageRecipientsListFragmentSubcomponentFactory implements FragmentModule_ContributeMessageRecipientsListFragment.MessageRecipientsListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeMessageRecipientsListFragment.MessageRecipientsListFragmentSubcomponent create(
        MessageRecipientsListFragment fragment
    ) {
      Preconditions.checkNotNull(fragment);
      return new MessageRecipientsListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MessageRecipientsListFragmentSubcomponentImpl implements FragmentModule_ContributeMessageRecipientsListFragment.MessageRecipientsListFragmentSubcomponent {
    private MessageRecipientsListFragmentSubcomponentImpl(MessageRecipientsListFragment fragment) {

    }

    @Override
    public void inject(MessageRecipientsListFragment instance) {
      injectMessageRecipientsListFragment(instance);
    }

    private MessageRecipientsListFragment injectMessageRecipientsListFragment(
        MessageRecipientsListFragment instance) {
      // A new StringProvider, then the shared view model factory.
      MessageRecipientsListFragment_MembersInjector.injectStringProvider(instance, getStringProvider());
      MessageRecipientsListFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the groups list fragment.
  private final class GroupsListFragmentSubcomponentFactory implements FragmentModule_ContributeGroupsListFragmentInjector.GroupsListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeGroupsListFragmentInjector.GroupsListFragmentSubcomponent create(
        GroupsListFragment fragment
    ) {
      Preconditions.checkNotNull(fragment);
      return new GroupsListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class GroupsListFragmentSubcomponentImpl implements FragmentModule_ContributeGroupsListFragmentInjector.GroupsListFragmentSubcomponent {
    private GroupsListFragmentSubcomponentImpl(GroupsListFragment fragment) {

    }

    @Override
    public void inject(GroupsListFragment instance) {
      injectGroupsListFragment(instance);
    }

    private GroupsListFragment injectGroupsListFragment(GroupsListFragment instance) {
      // A new StringProvider, then the shared view model factory.
      GroupsListFragment_MembersInjector.injectStringProvider(instance, getStringProvider());
      GroupsListFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the event list fragment. The module method name mentions an activity, but the key
  // is EventListFragment.
  private final class EventListFragmentSubcomponentFactory implements FragmentModule_ContributeEventsListActivityInjector.EventListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeEventsListActivityInjector.EventListFragmentSubcomponent create(
        EventListFragment fragment
    ) {
      Preconditions.checkNotNull(fragment);
      return new EventListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EventListFragmentSubcomponentImpl implements FragmentModule_ContributeEventsListActivityInjector.EventListFragmentSubcomponent {
    private EventListFragmentSubcomponentImpl(EventListFragment fragment) {

    }

    private GetEventsListUseCase getGetEventsListUseCase() {
      // New use case per call with a new events repository and a new user-subpackage repository.
      return new GetEventsListUseCase(getEventsRepository(), getUserRepository());
    }

    private EventsListPresenter getEventsListPresenter() {
      // The clock comes from the stored ClockModule on each call.
      return new EventsListPresenter(getGetEventsListUseCase(), getStringProvider(), ClockModule_ProvidesClockFactory.providesClock(clockModule));
    }

    @Override
    public void inject(EventListFragment instance) {
      injectEventListFragment(instance);
    }

    private EventListFragment injectEventListFragment(EventListFragment instance) {
      // The presenter is the only member.
      EventListFragment_MembersInjector.injectPresenter(instance, getEventsListPresenter());
      return instance;
    }
  }

  // Factory for the alerts fragment.
  private final class AlertsFragmentSubcomponentFactory implements FragmentModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent create(
        AlertsFragment fragment
    ) {
      Preconditions.checkNotNull(fragment);
      return new AlertsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AlertsFragmentSubcomponentImpl implements FragmentModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent {
    private AlertsFragmentSubcomponentImpl(AlertsFragment fragment) {

    }

    private JoinGroupUseCase getJoinGroupUseCase() {
      // Join and leave each call groupRepository(), so the presenter holds two separate
      // group-subpackage repositories.
      return new JoinGroupUseCase(groupRepository());
    }

    private LeaveGroupUseCase getLeaveGroupUseCase() {
      return new LeaveGroupUseCase(groupRepository());
    }

    private GetAlertsUseCase getGetAlertsUseCase() {
      // Each of the three alert use cases calls getAlertRepository() separately, which gives three
      // alert repositories per presenter.
      return new GetAlertsUseCase(getAlertRepository());
    }

    private MarkAlertsReadUseCase getMarkAlertsReadUseCase() {
      return new MarkAlertsReadUseCase(getAlertRepository());
    }

    private MarkAlertReadUseCase getMarkAlertReadUseCase() {
      return new MarkAlertReadUseCase(getAlertRepository());
    }

    private AlertsPresenter getAlertsPresenter() {
      // Five use cases in constructor order: join, leave, get alerts, mark all read, mark one
      // read.
      return new AlertsPresenter(getJoinGroupUseCase(), getLeaveGroupUseCase(), getGetAlertsUseCase(), getMarkAlertsReadUseCase(), getMarkAlertReadUseCase());
    }

    @Override
    public void inject(AlertsFragment instance) {
      injectAlertsFragment(instance);
    }

    private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
      // A new presenter per injection.
      AlertsFragment_MembersInjector.injectPresenter(instance, getAlertsPresenter());
      return instance;
    }
  }

  // Factory for the feature announcements activity, from a module named ContributeFaf.
  private final class FeatureAnnouncementsActivitySubcomponentFactory implements ActivityModule_ContributeFafActivity.FeatureAnnouncementsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeFafActivity.FeatureAnnouncementsActivitySubcomponent create(
        FeatureAnnouncementsActivity activity
    ) {
      Preconditions.checkNotNull(activity);
      return new FeatureAnnouncementsActivitySubcomponentImpl(activity);
    }
  }

  private final class FeatureAnnouncementsActivitySubcomponentImpl implements ActivityModule_ContributeFafActivity.FeatureAnnouncementsActivitySubcomponent {
    private FeatureAnnouncementsActivitySubcomponentImpl(FeatureAnnouncementsActivity activity) {

    }

    @Override
    public void inject(FeatureAnnouncementsActivity instance) {
      injectFeatureAnnouncementsActivity(instance);
    }

    private FeatureAnnouncementsActivity injectFeatureAnnouncementsActivity(
        FeatureAnnouncementsActivity instance) {
      // Only the shared view model factory is set.
      FeatureAnnouncementsActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the edit history activity.
  private final class EditHistoryActivitySubcomponentFactory implements ActivityModule_ContributeEditHistoryActivity.EditHistoryActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeEditHistoryActivity.EditHistoryActivitySubcomponent create(
        EditHistoryActivity activity
    ) {
      Preconditions.checkNotNull(activity);
      return new EditHistoryActivitySubcomponentImpl(activity);
    }
  }

  private final class EditHistoryActivitySubcomponentImpl implements ActivityModule_ContributeEditHistoryActivity.EditHistoryActivitySubcomponent {
    private EditHistoryActivitySubcomponentImpl(EditHistoryActivity activity) {

    }

    @Override
    public void inject(EditHistoryActivity instance) {
      injectEditHistoryActivity(instance);
    }

    private EditHistoryActivity injectEditHistoryActivity(EditHistoryActivity instance) {
      // Sets the view model factory used to reach EditHistoryViewModel.
      EditHistoryActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the event detail activity.
  private final class EventDetailActivitySubcomponentFactory implements ActivityModule_ContributeEventDetailActivity.EventDetailActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeEventDetailActivity.EventDetailActivitySubcomponent create(
        EventDetailActivity activity
    ) {
      Preconditions.checkNotNull(activity);
      return new EventDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class EventDetailActivitySubcomponentImpl implements ActivityModule_ContributeEventDetailActivity.EventDetailActivitySubcomponent {
    private EventDetailActivitySubcomponentImpl(EventDetailActivity activity) {

    }

    @Override
    public void inject(EventDetailActivity instance) {
      injectEventDetailActivity(instance);
    }

    private EventDetailActivity injectEventDetailActivity(EventDetailActivity instance) {
      // The view model factory is set first and then a new StringProvider.
      EventDetailActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      EventDetailActivity_MembersInjector.injectStringProvider(instance, getStringProvider());
      return instance;
    }
  }

  // Factory for the news detail activity.
  private final class NewsDetailActivitySubcomponentFactory implements ActivityModule_ContributeNewsDetailActivity.NewsDetailActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeNewsDetailActivity.NewsDetailActivitySubcomponent create(
        NewsDetailActivity activity
    ) {
      Preconditions.checkNotNull(activity);
      return new NewsDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class NewsDetailActivitySubcomponentImpl implements ActivityModule_ContributeNewsDetailActivity.NewsDetailActivitySubcomponent {
    private NewsDetailActivitySubcomponentImpl(NewsDetailActivity activity) {

    }

    @Override
    public void inject(NewsDetailActivity instance) {
      injectNewsDetailActivity(instance);
    }

    private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
      // Same two members as the event detail activity.
      NewsDetailActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      NewsDetailActivity_MembersInjector.injectStringProvider(instance, getStringProvider());
      return instance;
    }
  }

  // Factory for the update detail activity.
  private final class UpdateDetailActivitySubcomponentFactory implements ActivityModule_ContributeUpdateDetailActivity.UpdateDetailActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeUpdateDetailActivity.UpdateDetailActivitySubcomponent create(
        UpdateDetailActivity activity
    ) {
      Preconditions.checkNotNull(activity);
      return new UpdateDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class UpdateDetailActivitySubcomponentImpl implements ActivityModule_ContributeUpdateDetailActivity.UpdateDetailActivitySubcomponent {
    private UpdateDetailActivitySubcomponentImpl(UpdateDetailActivity activity) {

    }

    @Override
    public void inject(UpdateDetailActivity instance) {
      injectUpdateDetailActivity(instance);
    }

    private UpdateDetailActivity injectUpdateDetailActivity(UpdateDetailActivity instance) {
      // The shared view model factory and a new StringProvider.
      UpdateDetailActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      UpdateDetailActivity_MembersInjector.injectStringProvider(instance, getStringProvider());
      return instance;
    }
  }

  // Declared before its factory. Its constructor keeps nothing.
  private final class SelectUsersActivitySubcomponentImpl implements ActivityModule_ContributeSelectUsersActivity.SelectUsersActivitySubcomponent {
    private SelectUsersActivitySubcomponentImpl(SelectUsersActivity activity) {
    }

    @Override
    public void inject(SelectUsersActivity instance) {
      injectSelectUsersActivity(instance);
    }

    /**
     * The factory is read from vallelixViewModelFactoryProvider on each injection, as it is in the
     * other activities that take a view model factory.
     */
    private SelectUsersActivity injectSelectUsersActivity(SelectUsersActivity instance) {
      SelectUsersActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the select users activity subcomponent above.
  private final class SelectUsersActivitySubcomponentFactory implements ActivityModule_ContributeSelectUsersActivity.SelectUsersActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSelectUsersActivity.SelectUsersActivitySubcomponent create(
        SelectUsersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectUsersActivitySubcomponentImpl(activity);
    }
  }

  // Factory for the chat settings activity.
  private final class ChatSettingsActivitySubcomponentFactory implements ActivityModule_ContributeChatSettingsActivity.ChatSettingsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeChatSettingsActivity.ChatSettingsActivitySubcomponent create(
        ChatSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChatSettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class ChatSettingsActivitySubcomponentImpl implements ActivityModule_ContributeChatSettingsActivity.ChatSettingsActivitySubcomponent {
    /**
     * The activity argument is dropped, as in the other subcomponents.
     */
    private ChatSettingsActivitySubcomponentImpl(ChatSettingsActivity activity) {
    }

    @Override
    public void inject(ChatSettingsActivity activity) {
      injectChatSettingsActivity(activity);
    }

    /**
     * Unlike the other activities, the member here is called injectViewModelsFactory, in the
     * plural; it still receives the shared VallelixViewModelFactory.
     */
    private ChatSettingsActivity injectChatSettingsActivity(ChatSettingsActivity instance) {
      ChatSettingsActivity_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the poll detail activity, from a module whose name is spelled Conribute.
  private final class PollDetailActivitySubcomponentFactory implements ActivityModule_ConributePollDetailActivity.PollDetailActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ConributePollDetailActivity.PollDetailActivitySubcomponent create(
        PollDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PollDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class PollDetailActivitySubcomponentImpl implements ActivityModule_ConributePollDetailActivity.PollDetailActivitySubcomponent {
    private PollDetailActivitySubcomponentImpl(PollDetailActivity activity) {
    }

    @Override
    public void inject(PollDetailActivity activity) {
      injectPollDetailActivity(activity);
    }

    private PollDetailActivity injectPollDetailActivity(PollDetailActivity instance) {
      // The shared view model factory and a new StringProvider.
      PollDetailActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      PollDetailActivity_MembersInjector.injectStringProvider(instance, getStringProvider());
      return instance;
    }
  }

  // Factory for the privacy settings activity, also from a Conribute module.
  private final class PrivacySettingsActivitySubcomponentFactory implements ActivityModule_ConributePrivacySettingsActivity.PrivacySettingsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ConributePrivacySettingsActivity.PrivacySettingsActivitySubcomponent create(
        PrivacySettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrivacySettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class PrivacySettingsActivitySubcomponentImpl implements ActivityModule_ConributePrivacySettingsActivity.PrivacySettingsActivitySubcomponent {
    private PrivacySettingsActivitySubcomponentImpl(PrivacySettingsActivity activity) {
    }

    @Override
    public void inject(PrivacySettingsActivity activity) {
      injectPrivacySettingsActivity(activity);
    }

    private PrivacySettingsActivity injectPrivacySettingsActivity(PrivacySettingsActivity instance) {
      // Sets only the view model factory.
      PrivacySettingsActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the external web app activity.
  private final class ExternalWebAppActivitySubcomponentFactory implements ActivityModule_ContributeExternalWebAppActivityActivityInjector.ExternalWebAppActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeExternalWebAppActivityActivityInjector.ExternalWebAppActivitySubcomponent create(
        ExternalWebAppActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ExternalWebAppActivitySubcomponentImpl(activity);
    }
  }

  private final class ExternalWebAppActivitySubcomponentImpl implements ActivityModule_ContributeExternalWebAppActivityActivityInjector.ExternalWebAppActivitySubcomponent {
    private ExternalWebAppActivitySubcomponentImpl(ExternalWebAppActivity activity) {
    }

    @Override
    public void inject(ExternalWebAppActivity activity) {
      injectExternalWebAppActivity(activity);
    }

    private ExternalWebAppActivity injectExternalWebAppActivity(ExternalWebAppActivity instance) {
      // A new network use case is the only member.
      ExternalWebAppActivity_MembersInjector.injectGetNetworkUseCase(instance, getGetNetworkUseCase());
      return instance;
    }
  }

  // Factory for the search activity.
  private final class SearchActivitySubcomponentFactory implements ActivityModule_ContributeSearchActivityInjector.SearchActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSearchActivityInjector.SearchActivitySubcomponent create(
        SearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchActivitySubcomponentImpl(activity);
    }
  }

  private final class SearchActivitySubcomponentImpl implements ActivityModule_ContributeSearchActivityInjector.SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivity activity) {
    }

    /**
     * Sets no members. The map entry still lets the dispatching injector find a factory for this
     * class, so an injection request for it does not throw.
     */
    @Override
    public void inject(SearchActivity activity) {
    }
  }

  // Factory for the set password activity.
  private final class SetPasswordActivitySubcomponentFactory implements ActivityModule_ContributeSetPasswordActivityInjector.SetPasswordActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSetPasswordActivityInjector.SetPasswordActivitySubcomponent create(
        SetPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SetPasswordActivitySubcomponentImpl(activity);
    }
  }

  private final class SetPasswordActivitySubcomponentImpl implements ActivityModule_ContributeSetPasswordActivityInjector.SetPasswordActivitySubcomponent {
    private SetPasswordActivitySubcomponentImpl(SetPasswordActivity activity) {
    }

    @Override
    public void inject(SetPasswordActivity activity) {
      injectSetPasswordActivity(activity);
    }

    private PasswordAnalyzer getPasswordAnalyzer() {
      // A new analyzer per call, wrapping a new PasswordScorer.
      return PasswordAnalyzer_Factory.newInstance(PasswordScorer_Factory.newInstance());
    }

    private SetPasswordPresenter getSetPasswordPresenter() {
      // The presenter pairs the analyzer with a new user-subpackage repository.
      return new SetPasswordPresenter(getPasswordAnalyzer(), getUserRepository());
    }

    private SetPasswordActivity injectSetPasswordActivity(SetPasswordActivity instance) {
      // A new presenter per injection.
      SetPasswordActivity_MembersInjector.injectPresenter(instance, getSetPasswordPresenter());
      return instance;
    }
  }

  // Factory for the language selection activity.
  private final class LanguageSelectionActivitySubcomponentFactory implements ActivityModule_ContributeLanguageSelectionActivityInjector.LanguageSelectionActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeLanguageSelectionActivityInjector.LanguageSelectionActivitySubcomponent create(
        LanguageSelectionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LanguageSelectionActivitySubcomponentImpl(activity);
    }
  }

  private final class LanguageSelectionActivitySubcomponentImpl implements ActivityModule_ContributeLanguageSelectionActivityInjector.LanguageSelectionActivitySubcomponent {
    private LanguageSelectionActivitySubcomponentImpl(LanguageSelectionActivity activity) {
    }

    @Override
    public void inject(LanguageSelectionActivity activity) {
      injectLanguageSelectionActivity(activity);
    }

    private LanguageSelectionActivity injectLanguageSelectionActivity(
        LanguageSelectionActivity instance) {
      // Only the shared Gson is set.
      LanguageSelectionActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }
  }

  // Factory for the phone IDD selection activity.
  private final class PhoneIddSelectionActivitySubcomponentFactory implements ActivityModule_ContributePhoneIddSelectionActivityInjector.PhoneIddSelectionActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributePhoneIddSelectionActivityInjector.PhoneIddSelectionActivitySubcomponent create(
        PhoneIddSelectionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PhoneIddSelectionActivitySubcomponentImpl(activity);
    }
  }

  private final class PhoneIddSelectionActivitySubcomponentImpl implements ActivityModule_ContributePhoneIddSelectionActivityInjector.PhoneIddSelectionActivitySubcomponent {
    private PhoneIddSelectionActivitySubcomponentImpl(PhoneIddSelectionActivity activity) {
    }

    @Override
    public void inject(PhoneIddSelectionActivity activity) {
      injectPhoneIddSelectionActivity(activity);
    }

    private PhoneIddSelectionActivity injectPhoneIddSelectionActivity(
        PhoneIddSelectionActivity instance) {
      // Only the shared Gson is set.
      PhoneIddSelectionActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }
  }

  // Factory for the video activity.
  private final class VideoActivitySubcomponentFactory implements ActivityModule_ContributeVideoActivityInjector.VideoActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeVideoActivityInjector.VideoActivitySubcomponent create(
        VideoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VideoActivitySubcomponentImpl(activity);
    }
  }

  private final class VideoActivitySubcomponentImpl implements ActivityModule_ContributeVideoActivityInjector.VideoActivitySubcomponent {
    private VideoActivitySubcomponentImpl(VideoActivity activity) {
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    private VideoActivity injectVideoActivity(VideoActivity instance) {
      // A new file repository and the scoped NetworkUtils.
      VideoActivity_MembersInjector.injectFileRepository(instance, getFileRepository());
      VideoActivity_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilsProvider.get());
      return instance;
    }
  }

  // Factory for the profile settings activity, from a module named ContributeUserSettings.
  private final class ProfileSettingsActivitySubcomponentFactory implements ActivityModule_ContributeUserSettingsActivityInjector.ProfileSettingsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeUserSettingsActivityInjector.ProfileSettingsActivitySubcomponent create(
        ProfileSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileSettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class ProfileSettingsActivitySubcomponentImpl implements ActivityModule_ContributeUserSettingsActivityInjector.ProfileSettingsActivitySubcomponent {
    private ProfileSettingsActivitySubcomponentImpl(ProfileSettingsActivity activity) {
    }

    @Override
    public void inject(ProfileSettingsActivity activity) {
      injectProfileSettingsActivity(activity);
    }

    private ProfileSettingsActivity injectProfileSettingsActivity(ProfileSettingsActivity instance) {
      // The view model factory leads to ProfileSettingsViewModel.
      ProfileSettingsActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the user list activity.
  private final class UserListActivitySubcomponentFactory implements ActivityModule_ContributeUserListActivityInjector.UserListActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeUserListActivityInjector.UserListActivitySubcomponent create(
        UserListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserListActivitySubcomponentImpl(activity);
    }
  }

  private final class UserListActivitySubcomponentImpl implements ActivityModule_ContributeUserListActivityInjector.UserListActivitySubcomponent {
    private UserListActivitySubcomponentImpl(UserListActivity activity) {
    }

    @Override
    public void inject(UserListActivity activity) {
      injectUserListActivity(activity);
    }

    /**
     * Same body as the tabbed user list fragment's helper, and also builds a new use case per
     * call.
     */
    private GetMyGroupsUseCase getGetMyGroupsUseCase() {
      return new GetMyGroupsUseCase(provideIDbHandlerProvider.get());
    }

    private UserListContainerPresenter getUserListContainerPresenter() {
      // Each call builds a new presenter, as in the tabbed user list fragment.
      return new UserListContainerPresenter(getGetNetworkUseCase(), getGetMyGroupsUseCase(), getGetGroupTypesUseCase(), getStringProvider(), NumberFormatterModule_ProvidesNumberFormatFactory.providesNumberFormat(numberFormatterModule), new Logger());
    }

    private UserListActivity injectUserListActivity(UserListActivity instance) {
      // The presenter is the only member.
      UserListActivity_MembersInjector.injectPresenter(instance, getUserListContainerPresenter());
      return instance;
    }
  }

  // Factory for the inbox activity.
  private final class InboxActivitySubcomponentFactory implements ActivityModule_ContributeInboxActivityInjector.InboxActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeInboxActivityInjector.InboxActivitySubcomponent create(
        InboxActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InboxActivitySubcomponentImpl(activity);
    }
  }

  private final class InboxActivitySubcomponentImpl implements ActivityModule_ContributeInboxActivityInjector.InboxActivitySubcomponent {
    private InboxActivitySubcomponentImpl(InboxActivity activity) {
    }

    @Override
    public void inject(InboxActivity activity) {
      injectInboxActivity(activity);
    }

    private InboxActivity injectInboxActivity(InboxActivity instance) {
      // The scoped React instance manager is the only member.
      InboxActivity_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
      return instance;
    }
  }

  // Declared before its factory class.
  private final class UserActivitySubcomponentImpl implements ActivityModule_ContributeUserActivityInjector.UserActivitySubcomponent {
    private UserActivitySubcomponentImpl(UserActivity activity) {

    }

    @Override
    public void inject(UserActivity activity) {
      injectUserActivity(activity);
    }

    private UpdateAvatarUseCase getUpdateAvatarUseCase() {
      // New avatar use case per call, with a new file repository and a new user-subpackage
      // repository.
      return new UpdateAvatarUseCase(getFileRepository(), getUserRepository());
    }

    private UserPresenter getUserPresenter() {
      // One presenter holds three user-subpackage repositories: one in GetUserUseCase, one in the
      // avatar use case and one passed directly. It also holds the scoped FileUtils.
      return new UserPresenter(getGetUserUseCase(), getUpdateAvatarUseCase(), getUserRepository(), getGetNetworkUseCase(), provideFileUtilsProvider.get());
    }

    private UserActivity injectUserActivity(UserActivity instance) {
      // Members of ProfileWithTabsActivity are set first, then UserActivity's own. Both Gson calls
      // pass the same scoped object.
      ProfileWithTabsActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      UserActivity_MembersInjector.injectPresenter(instance, getUserPresenter());
      UserActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      UserActivity_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
      return instance;
    }
  }

  // Factory for the user activity subcomponent.
  private final class UserActivitySubcomponentFactory implements ActivityModule_ContributeUserActivityInjector.UserActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeUserActivityInjector.UserActivitySubcomponent create(UserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserActivitySubcomponentImpl(activity);
    }
  }

  // Declared before its factory. Its helpers call outer helpers through DaggerAppComponent.this.
  private final class TermsOfUseAcceptanceActivitySubcomponentImpl implements ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector.TermsOfUseAcceptanceActivitySubcomponent {
    private TermsOfUseAcceptanceActivitySubcomponentImpl(TermsOfUseAcceptanceActivity activity) {

    }

    private AcceptTermsAndConditionsUseCase getAcceptTermsAndConditionsUseCase() {
      // A new network repository per call.
      return new AcceptTermsAndConditionsUseCase(DaggerAppComponent.this.getNetworkRepository());
    }

    private TermsOfUsePresenter getTermsOfUsePresenter() {
      // The presenter takes two new network repositories: one inside the terms use case and one in
      // the accept use case.
      return new TermsOfUsePresenter(DaggerAppComponent.this.getGetTermsAndConditionsUseCase(), getAcceptTermsAndConditionsUseCase(), DaggerAppComponent.this.getStringProvider());
    }

    @Override
    public void inject(TermsOfUseAcceptanceActivity activity) {
      injectTermsOfUseAcceptanceActivity(activity);
    }

    private TermsOfUseAcceptanceActivity injectTermsOfUseAcceptanceActivity(
        TermsOfUseAcceptanceActivity instance) {
      // A new presenter per injection.
      TermsOfUseAcceptanceActivity_MembersInjector.injectPresenter(instance, getTermsOfUsePresenter());
      return instance;
    }
  }

  // Factory for the terms acceptance subcomponent.
  private final class TermsOfUseAcceptanceActivitySubcomponentFactory implements ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector.TermsOfUseAcceptanceActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector.TermsOfUseAcceptanceActivitySubcomponent create(TermsOfUseAcceptanceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TermsOfUseAcceptanceActivitySubcomponentImpl(activity);
    }
  }

  // Declared before its factory.
  private final class SelectNetworkActivitySubcomponentImpl implements ActivityModule_ContributeSelectNetworkActivityInjector.SelectNetworkActivitySubcomponent {
    private SelectNetworkActivitySubcomponentImpl(SelectNetworkActivity activity) {

    }

    private SelectNetworkPresenter getSelectNetworkPresenter() {
      // The presenter gets a new network repository and the shared storage.
      return new SelectNetworkPresenter(DaggerAppComponent.this.getNetworkRepository(), provideSharedStorageUtilsProvider.get());
    }

    @Override
    public void inject(SelectNetworkActivity activity) {
      injectSelectNetworkActivity(activity);
    }

    private SelectNetworkActivity injectSelectNetworkActivity(SelectNetworkActivity instance) {
      // Four members: a new presenter, a new NavigationService, storage and a new Logger.
      SelectNetworkActivity_MembersInjector.injectPresenter(instance, getSelectNetworkPresenter());
      SelectNetworkActivity_MembersInjector.injectNavigationService(instance, DaggerAppComponent.this.getNavigationService());
      SelectNetworkActivity_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      SelectNetworkActivity_MembersInjector.injectLogger(instance, new Logger());
      return instance;
    }
  }

  // Factory for the select network subcomponent.
  private final class SelectNetworkActivitySubcomponentFactory implements ActivityModule_ContributeSelectNetworkActivityInjector.SelectNetworkActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSelectNetworkActivityInjector.SelectNetworkActivitySubcomponent create(SelectNetworkActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectNetworkActivitySubcomponentImpl(activity);
    }
  }

  // Declared before its factory.
  private final class SamlWebViewActivitySubcomponentImpl implements ActivityModule_ContributeSamlWebViewActivityInjector.SamlWebViewActivitySubcomponent {
    private SamlWebViewActivitySubcomponentImpl(SamlWebViewActivity activity) {

    }

    @Override
    public void inject(SamlWebViewActivity activity) {
      injectSamlWebViewActivity(activity);
    }

    private SamlWebViewActivity injectSamlWebViewActivity(SamlWebViewActivity instance) {
      // Each injection gets a new PushRegistrar with its own device repository chain.
      SamlWebViewActivity_MembersInjector.injectPushRegistrar(instance, DaggerAppComponent.this.getPushRegistrar());
      SamlWebViewActivity_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      return instance;
    }
  }

  // Factory for the SAML web view subcomponent.
  private final class SamlWebViewActivitySubcomponentFactory implements ActivityModule_ContributeSamlWebViewActivityInjector.SamlWebViewActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSamlWebViewActivityInjector.SamlWebViewActivitySubcomponent create(SamlWebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SamlWebViewActivitySubcomponentImpl(activity);
    }
  }

  // Declared before its factory.
  private final class SamlLoginActivitySubcomponentImpl implements ActivityModule_ContributeSamlLoginActivityInjector.SamlLoginActivitySubcomponent {
    private SamlLoginActivitySubcomponentImpl(SamlLoginActivity activity) {

    }

    @Override
    public void inject(SamlLoginActivity activity) {
      injectSamlLoginActivity(activity);
    }

    private SamlLoginActivity injectSamlLoginActivity(SamlLoginActivity instance) {
      // Each injection gets a new AuthRepository.
      SamlLoginActivity_MembersInjector.injectAuthRepository(instance, DaggerAppComponent.this.getAuthRepository());
      SamlLoginActivity_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      return instance;
    }
  }

  // Factory for the SAML login subcomponent.
  private final class SamlLoginActivitySubcomponentFactory implements ActivityModule_ContributeSamlLoginActivityInjector.SamlLoginActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSamlLoginActivityInjector.SamlLoginActivitySubcomponent create(SamlLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SamlLoginActivitySubcomponentImpl(activity);
    }
  }

  // Declared before its factory.
  private final class ProfileWithTabsActivitySubcomponentImpl implements ActivityModule_ContributeProfileWithTabsActivityInjector.ProfileWithTabsActivitySubcomponent {
    private ProfileWithTabsActivitySubcomponentImpl(ProfileWithTabsActivity activity) {

    }

    @Override
    public void inject(ProfileWithTabsActivity activity) {
      injectProfileWithTabsActivity(activity);
    }

    private ProfileWithTabsActivity injectProfileWithTabsActivity(ProfileWithTabsActivity instance) {
      // Only Gson is set, through the same injector that UserActivity and GroupActivity call first
      // for their supertype members.
      ProfileWithTabsActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }
  }

  // Factory for the profile-with-tabs subcomponent.
  private final class ProfileWithTabsActivitySubcomponentFactory implements ActivityModule_ContributeProfileWithTabsActivityInjector.ProfileWithTabsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeProfileWithTabsActivityInjector.ProfileWithTabsActivitySubcomponent create(ProfileWithTabsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileWithTabsActivitySubcomponentImpl(activity);
    }
  }

  // Declared before its factory.
  private final class PrivacyStatementActivitySubcomponentImpl implements ActivityModule_ContributePrivacyStatementActivityInjector.PrivacyStatementActivitySubcomponent {
    private PrivacyStatementActivitySubcomponentImpl(PrivacyStatementActivity activity) {

    }

    private GetPrivacyStatementUseCase getGetPrivacyStatementUseCase() {
      // A new network repository per call.
      return new GetPrivacyStatementUseCase(DaggerAppComponent.this.getNetworkRepository());
    }

    private AcceptPrivacyStatementUseCase getAcceptPrivacyStatementUseCase() {
      // Another new network repository, plus a new GetUsersUseCase and the shared storage.
      return new AcceptPrivacyStatementUseCase(DaggerAppComponent.this.getNetworkRepository(), DaggerAppComponent.this.getGetUsersUseCase(), provideSharedStorageUtilsProvider.get());
    }

    private PrivacyStatementPresenter getPrivacyStatementPresenter() {
      // One presenter holds two network repositories, a new StringProvider and the shared storage.
      return new PrivacyStatementPresenter(getGetPrivacyStatementUseCase(), getAcceptPrivacyStatementUseCase(), DaggerAppComponent.this.getStringProvider(), provideSharedStorageUtilsProvider.get());
    }

    @Override
    public void inject(PrivacyStatementActivity activity) {
      injectPrivacyStatementActivity(activity);
    }

    private PrivacyStatementActivity injectPrivacyStatementActivity(PrivacyStatementActivity instance) {
      // A new presenter per injection.
      PrivacyStatementActivity_MembersInjector.injectPresenter(instance, getPrivacyStatementPresenter());
      return instance;
    }
  }

  // Factory for the privacy statement activity subcomponent.
  private final class PrivacyStatementActivitySubcomponentFactory implements ActivityModule_ContributePrivacyStatementActivityInjector.PrivacyStatementActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributePrivacyStatementActivityInjector.PrivacyStatementActivitySubcomponent create(PrivacyStatementActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrivacyStatementActivitySubcomponentImpl(activity);
    }
  }

  // Declared before its factory.
  private final class OrganizationActivitySubcomponentImpl implements ActivityModule_ContributeOrganizationActivityInjector.OrganizationActivitySubcomponent {
    private OrganizationActivitySubcomponentImpl(OrganizationActivity activity) {

    }

    /**
     * Sets no members; its map entry lets lookups for this class succeed.
     */
    @Override
    public void inject(OrganizationActivity activity) {
    }
  }

  // Factory for the organization subcomponent.
  private final class OrganizationActivitySubcomponentFactory implements ActivityModule_ContributeOrganizationActivityInjector.OrganizationActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeOrganizationActivityInjector.OrganizationActivitySubcomponent create(OrganizationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrganizationActivitySubcomponentImpl(activity);
    }
  }

  // Declared before its factory. The notification settings content is handled by its fragment
  // subcomponent.
  private final class NotificationSettingsActivitySubcomponentImpl implements ActivityModule_ContributeNotificationsActivityInjector.NotificationSettingsActivitySubcomponent {
    private NotificationSettingsActivitySubcomponentImpl(NotificationSettingsActivity activity) {

    }

    /**
     * Sets no members.
     */
    @Override
    public void inject(NotificationSettingsActivity activity) {
    }
  }

  // Factory for the notification settings activity subcomponent.
  private final class NotificationSettingsActivitySubcomponentFactory implements ActivityModule_ContributeNotificationsActivityInjector.NotificationSettingsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeNotificationsActivityInjector.NotificationSettingsActivitySubcomponent create(
        NotificationSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationSettingsActivitySubcomponentImpl(activity);
    }
  }

  // The only subcomponent here with a field of its own. Each MainActivity subcomponent caches its
  // own announcement check instead of sharing one across the app.
  private final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent {
    private Provider<CheckIsAnnouncementAvailableUseCase> checkIsAnnouncementAvailableUseCaseProvider;

    private MainActivitySubcomponentImpl(MainActivity activity) {

      // Calls this class's own initialize, not the outer passes, to set the announcement provider.
      initialize(activity);

    }

    private void initialize(final MainActivity activity) {
      // SingleCheck over the scoped feature-announcement and feature-toggle repositories. It is
      // cached only within this subcomponent object.
      this.checkIsAnnouncementAvailableUseCaseProvider = SingleCheck.provider(CheckIsAnnouncementAvailableUseCase_Factory.create(featureAnnouncementRepositoryProvider, featureToggleRepositoryProvider));

    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Sets eighteen members. Most are scoped; the navigation service, network repository,
      // message repository, status use case, analytics wrapper and Logger are new per injection.
      MainActivity_MembersInjector.injectBadgeService(instance, badgeServiceProvider.get());
      MainActivity_MembersInjector.injectDndService(instance, dndServiceProvider.get());
      MainActivity_MembersInjector.injectEmitterSocket(instance, provideEmitterSocketProvider.get());
      // The navigation service carries its own SubmitStatusUseCase, so MainActivity ends up with
      // two separate status use case objects.
      MainActivity_MembersInjector.injectNavigationService(instance, DaggerAppComponent.this.getNavigationService());
      MainActivity_MembersInjector.injectDbHandler(instance, provideIDbHandlerProvider.get());
      MainActivity_MembersInjector.injectNetworkRepository(instance, DaggerAppComponent.this.getNetworkRepository());
      MainActivity_MembersInjector.injectMembershipsService(instance, membershipsServiceProvider.get());
      MainActivity_MembersInjector.injectMessageRepository(instance, DaggerAppComponent.this.getMessageRepository());
      MainActivity_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
      MainActivity_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      MainActivity_MembersInjector.injectViewModelProviderFactory(instance, vallelixViewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectEnvironment(instance, provideEnvironmentProvider.get());
      MainActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      MainActivity_MembersInjector.injectSubmitStatusUseCase(instance, DaggerAppComponent.this.getSubmitStatusUseCase());
      MainActivity_MembersInjector.injectAnalyticsWrapper(instance, DaggerAppComponent.this.getAnalyticsWrapper());
      MainActivity_MembersInjector.injectLogger(instance, new Logger());
      // Reads this subcomponent's own cached provider, assigned in its constructor.
      MainActivity_MembersInjector.injectCheckIsAnnouncementAvailableUseCase(instance, checkIsAnnouncementAvailableUseCaseProvider.get());
      MainActivity_MembersInjector.injectFeatureAnnouncementRepository(instance, featureAnnouncementRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for the main activity subcomponent. Each call runs the subcomponent's initialize.
  private final class MainActivitySubcomponentFactory implements ActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  // The login activity argument is dropped.
  private final class LoginActivitySubcomponentImpl implements ActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity loginActivity) {

    }

    private LoginUseCase getLoginUseCase() {
      // Builds a new AuthRepository and a new PushRegistrar per call.
      return new LoginUseCase(DaggerAppComponent.this.getAuthRepository(), DaggerAppComponent.this.getPushRegistrar());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // A new login use case, the shared storage and a new analytics wrapper.
      LoginActivity_MembersInjector.injectLoginUseCase(instance, getLoginUseCase());
      LoginActivity_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      LoginActivity_MembersInjector.injectAnalyticsWrapper(instance, getAnalyticsWrapper());
      return instance;
    }
  }

  // Factory for the login subcomponent.
  private final class LoginActivitySubcomponentFactory implements ActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  // Factory for the legal notice activity.
  private final class LegalNoticeActivitySubcomponentFactory implements ActivityModule_ContributeLegalNoticeActivityInjector.LegalNoticeActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeLegalNoticeActivityInjector.LegalNoticeActivitySubcomponent create(LegalNoticeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LegalNoticeActivitySubcomponentImpl(activity);
    }
  }

  private final class LegalNoticeActivitySubcomponentImpl implements ActivityModule_ContributeLegalNoticeActivityInjector.LegalNoticeActivitySubcomponent {
    private LegalNoticeActivitySubcomponentImpl(LegalNoticeActivity legalNoticeActivity) {

    }

    private GetLegalNoticeUseCase getGetLegalNoticeUseCase() {
      // A new network repository per call.
      return new GetLegalNoticeUseCase(getNetworkRepository());
    }

    private LegalNoticePresenter getLegalNoticePresenter() {
      // The presenter combines the legal notice use case and a new StringProvider.
      return new LegalNoticePresenter(getGetLegalNoticeUseCase(), getStringProvider());
    }

    @Override
    public void inject(LegalNoticeActivity activity) {
      injectLegalNoticeActivity(activity);
    }

    private LegalNoticeActivity injectLegalNoticeActivity(LegalNoticeActivity instance) {
      // A new presenter per injection.
      LegalNoticeActivity_MembersInjector.injectPresenter(instance, getLegalNoticePresenter());
      return instance;
    }
  }

  // Factory for the launcher activity.
  private final class LauncherActivitySubcomponentFactory implements ActivityModule_ContributeLauncherActivityInjector.LauncherActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeLauncherActivityInjector.LauncherActivitySubcomponent create(LauncherActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LauncherActivitySubcomponentImpl(activity);
    }
  }

  private final class LauncherActivitySubcomponentImpl implements ActivityModule_ContributeLauncherActivityInjector.LauncherActivitySubcomponent {
    private LauncherActivitySubcomponentImpl(LauncherActivity launcherActivity) {

    }

    @Override
    public void inject(LauncherActivity activity) {
      injectLauncherActivity(activity);
    }

    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      // The launcher gets two AuthRepository objects: one set directly and one inside its new
      // NavigationService.
      LauncherActivity_MembersInjector.injectAuthRepository(instance, getAuthRepository());
      LauncherActivity_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      LauncherActivity_MembersInjector.injectNavigationService(instance, getNavigationService());
      LauncherActivity_MembersInjector.injectEnvironment(instance, provideEnvironmentProvider.get());
      return instance;
    }
  }

  // Factory for the group activity.
  private final class GroupActivitySubcomponentFactory implements ActivityModule_ContributeGroupActivityInjector.GroupActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeGroupActivityInjector.GroupActivitySubcomponent create(GroupActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GroupActivitySubcomponentImpl(activity);
    }
  }

  private final class GroupActivitySubcomponentImpl implements ActivityModule_ContributeGroupActivityInjector.GroupActivitySubcomponent {
    private GroupActivitySubcomponentImpl(GroupActivity groupActivity) {

    }

    @Override
    public void inject(GroupActivity activity) {
      injectGroupActivity(activity);
    }

    private GroupActivity injectGroupActivity(GroupActivity instance) {
      // ProfileWithTabsActivity members are set first, then GroupActivity's own, and both Gson
      // calls pass the same scoped object.
      ProfileWithTabsActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      GroupActivity_MembersInjector.injectDbHandler(instance, provideIDbHandlerProvider.get());
      // A new group-subpackage repository per injection.
      GroupActivity_MembersInjector.injectGroupRepository(instance, groupRepository());
      GroupActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      // Configure, string provider and group types are all built directly per injection, not taken
      // from the matching provider fields.
      GroupActivity_MembersInjector.injectConfigureGroupNotificationsUseCase(instance, getConfigureGroupNotificationsUseCase());
      GroupActivity_MembersInjector.injectGroupOptionsStringProvider(instance, getGroupOptionsStringProvider());
      GroupActivity_MembersInjector.injectGetGroupTypesUseCase(instance, getGetGroupTypesUseCase());
      return instance;
    }
  }

  // Factory for the forgot password activity.
  private final class ForgotPasswordActivitySubcomponentFactory implements ActivityModule_ContributeForgotPasswordActivityInjector.ForgotPasswordActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeForgotPasswordActivityInjector.ForgotPasswordActivitySubcomponent create(ForgotPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ForgotPasswordActivitySubcomponentImpl(activity);
    }
  }

  private final class ForgotPasswordActivitySubcomponentImpl implements ActivityModule_ContributeForgotPasswordActivityInjector.ForgotPasswordActivitySubcomponent {
    private ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivity forgotPasswordActivity) {

    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      // A new user-subpackage repository and the shared storage.
      ForgotPasswordActivity_MembersInjector.injectUserRepository(instance, getUserRepository());
      ForgotPasswordActivity_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      return instance;
    }
  }

  // Factory for the conversation activity.
  private final class ConversationActivitySubcomponentFactory implements ActivityModule_ContributeConversationActivityInjector.ConversationActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeConversationActivityInjector.ConversationActivitySubcomponent create(ConversationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConversationActivitySubcomponentImpl(activity);
    }
  }

  private final class ConversationActivitySubcomponentImpl implements ActivityModule_ContributeConversationActivityInjector.ConversationActivitySubcomponent {
    private ConversationActivitySubcomponentImpl(ConversationActivity conversationActivity) {

    }

    @Override
    public void inject(ConversationActivity activity) {
      injectConversationActivity(activity);
    }

    private ConversationActivity injectConversationActivity(ConversationActivity instance) {
      // The ReactNativeBaseActivity member is set before ConversationActivity's own. Both receive
      // the same scoped React manager.
      ReactNativeBaseActivity_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
      ConversationActivity_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
      // The view model factory leads to ConversationViewModel, and a new Logger follows.
      ConversationActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      ConversationActivity_MembersInjector.injectLogger(instance, new Logger());
      return instance;
    }
  }

  // Factory for the compose news activity.
  private final class ComposeNewsActivitySubcomponentFactory implements ActivityModule_ContributeComposeNewsActivityInjector.ComposeNewsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeComposeNewsActivityInjector.ComposeNewsActivitySubcomponent create(ComposeNewsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ComposeNewsActivitySubcomponentImpl(activity);
    }
  }

  private final class ComposeNewsActivitySubcomponentImpl implements ActivityModule_ContributeComposeNewsActivityInjector.ComposeNewsActivitySubcomponent {
    private ComposeNewsActivitySubcomponentImpl(ComposeNewsActivity composeNewsActivity) {

    }

    @Override
    public void inject(ComposeNewsActivity activity) {
      injectComposeNewsActivity(activity);
    }

    /**
     * The compose screens share vallelixViewModelFactoryProvider, so they all get their view models
     * through the same factory source.
     */
    private ComposeNewsActivity injectComposeNewsActivity(ComposeNewsActivity instance) {
      ComposeNewsActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the compose poll activity.
  private final class ComposePollActivitySubcomponentFactory implements ActivityModule_ContributeComposePollActivityInjector.ComposePollActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeComposePollActivityInjector.ComposePollActivitySubcomponent create(ComposePollActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ComposePollActivitySubcomponentImpl(activity);
    }
  }

  private final class ComposePollActivitySubcomponentImpl implements ActivityModule_ContributeComposePollActivityInjector.ComposePollActivitySubcomponent {
    private ComposePollActivitySubcomponentImpl(ComposePollActivity composePollActivity) {

    }

    @Override
    public void inject(ComposePollActivity activity) {
      injectComposePollActivity(activity);
    }

    private ComposePollActivity injectComposePollActivity(ComposePollActivity instance) {
      // The shared view model factory, then a new StringProvider.
      ComposePollActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      ComposePollActivity_MembersInjector.injectStringProvider(instance, getStringProvider());
      return instance;
    }
  }

  // Factory for the compose message activity.
  private final class ComposeMessageActivitySubcomponentFactory implements ActivityModule_ContributeComposeMessageActivity.ComposeMessageActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeComposeMessageActivity.ComposeMessageActivitySubcomponent create(ComposeMessageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ComposeMessageActivitySubcomponentImpl(activity);
    }
  }

  private final class ComposeMessageActivitySubcomponentImpl implements ActivityModule_ContributeComposeMessageActivity.ComposeMessageActivitySubcomponent {
    private ComposeMessageActivitySubcomponentImpl(ComposeMessageActivity composeMessageActivity) {

    }

    @Override
    public void inject(ComposeMessageActivity activity) {
      injectComposeMessageActivity(activity);
    }

    private ComposeMessageActivity injectComposeMessageActivity(ComposeMessageActivity instance) {
      // This member is named injectViewModelProviderFactory, as in the compose comment fragment.
      ComposeMessageActivity_MembersInjector.injectViewModelProviderFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the React Native base activity.
  private final class ReactNativeBaseActivitySubcomponentFactory implements ActivityModule_ContributeReactNativeBaseActivity.ReactNativeBaseActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeReactNativeBaseActivity.ReactNativeBaseActivitySubcomponent create(ReactNativeBaseActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReactNativeBaseActivitySubcomponentImpl(activity);
    }
  }

  private final class ReactNativeBaseActivitySubcomponentImpl implements ActivityModule_ContributeReactNativeBaseActivity.ReactNativeBaseActivitySubcomponent {
    private ReactNativeBaseActivitySubcomponentImpl(ReactNativeBaseActivity reactNativeBaseActivity) {

    }

    @Override
    public void inject(ReactNativeBaseActivity activity) {
      injectReactNativeBaseActivity(activity);
    }

    private ReactNativeBaseActivity injectReactNativeBaseActivity(ReactNativeBaseActivity instance) {
      // Sets only the scoped React instance manager.
      ReactNativeBaseActivity_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
      return instance;
    }
  }

  // Factory for the web app activity.
  private final class WebAppActivitySubcomponentFactory implements ActivityModule_ContributeWebAppActivityInjector.WebAppActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeWebAppActivityInjector.WebAppActivitySubcomponent create(WebAppActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebAppActivitySubcomponentImpl(activity);
    }
  }

  private final class WebAppActivitySubcomponentImpl implements ActivityModule_ContributeWebAppActivityInjector.WebAppActivitySubcomponent {
    private WebAppActivitySubcomponentImpl(WebAppActivity webAppActivity) {

    }

    @Override
    public void inject(WebAppActivity activity) {
      injectWebAppActivity(activity);
    }

    private WebAppActivity injectWebAppActivity(WebAppActivity instance) {
      // A new AppRepository per injection.
      WebAppActivity_MembersInjector.injectRepository(instance, getAppRepository());
      return instance;
    }
  }

  // Collects module instances before build(). Each setter rejects null with NullPointerException
  // and returns this, so calls can be chained in any order.
  public static final class Builder {
    /**
     * Required: build() fails if it was never set.
     */
    private AppModule appModule;

    /**
     * Optional; build() creates a default ClockModule if it is unset.
     */
    private ClockModule clockModule;

    /**
     * Optional; defaults to a new NetworkModule.
     */
    private NetworkModule networkModule;

    private NumberFormatterModule numberFormatterModule;

    /**
     * Required, like appModule. There is no default.
     */
    private ReactNativeModule reactNativeModule;

    private RepositoryModule repositoryModule;

    private PushModule pushModule;

    private Builder() {
    }

    /**
     * Stores the module after a null check.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder clockModule(ClockModule clockModule) {
      this.clockModule = Preconditions.checkNotNull(clockModule);
      return this;
    }

    /**
     * @deprecated This method is a no-op.
     */
    @Deprecated
    public Builder emitterModule(EmitterModule emitterModule) {
      // The module passed in is only checked for null and then dropped, because the emitter socket
      // factory takes no module instance.
      Preconditions.checkNotNull(emitterModule);
      return this;
    }

    /**
     * Replaces any default NetworkModule that build() would otherwise create.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Stores the formatter module, used by the user list presenters.
     */
    public Builder numberFormatterModule(NumberFormatterModule numberFormatterModule) {
      this.numberFormatterModule = Preconditions.checkNotNull(numberFormatterModule);
      return this;
    }

    /**
     * Required before build().
     */
    public Builder reactNativeModule(ReactNativeModule reactNativeModule) {
      this.reactNativeModule = Preconditions.checkNotNull(reactNativeModule);
      return this;
    }

    /**
     * Stores the repository module, which the component keeps for direct module calls.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Stores the push module, which getPushRegistrar reads.
     */
    public Builder pushModule(PushModule pushModule) {
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    /**
     * @deprecated This method is a no-op.
     */
    @Deprecated
    public Builder rxModule(RxModule rxModule) {
      // Only null-checked and then dropped. The Rx factories are called statically and never need
      // a module instance.
      Preconditions.checkNotNull(rxModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException naming AppModule if appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // A missing ClockModule is replaced by a new default one.
      if (clockModule == null) {
        this.clockModule = new ClockModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (numberFormatterModule == null) {
        this.numberFormatterModule = new NumberFormatterModule();
      }
      // Throws IllegalStateException naming ReactNativeModule if it was never set.
      Preconditions.checkBuilderRequirement(reactNativeModule, ReactNativeModule.class);
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      // Passes the modules in the constructor's parameter order: app, clock, network, number
      // formatter, React Native, repository, push.
      return new DaggerAppComponent(appModule, clockModule, networkModule, numberFormatterModule, reactNativeModule, repositoryModule, pushModule);
    }
  }
}
