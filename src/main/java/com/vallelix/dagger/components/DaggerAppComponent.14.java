package com.vallelix.dagger.components;

import com.facebook.react.ReactInstanceManager;
import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.dagger.modules.ActivityModule_ContributeLoginActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeMainActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeNotificationsActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeOrganizationActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributePrivacyStatementActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeProfileWithTabsActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeSamlLoginActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeSamlWebViewActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeSelectNetworkActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeUserActivityInjector;
import com.vallelix.service.BadgeService;
import com.vallelix.service.DndService;
import com.vallelix.service.MembershipsService;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.ui.activities.LoginActivity;
import com.vallelix.ui.activities.MainActivity;
import com.vallelix.ui.activities.MainActivity_MembersInjector;
import com.vallelix.ui.activities.OrganizationActivity;
import com.vallelix.ui.activities.ProfileWithTabsActivity;
import com.vallelix.ui.activities.ProfileWithTabsActivity_MembersInjector;
import com.vallelix.ui.activities.SamlLoginActivity;
import com.vallelix.ui.activities.SamlLoginActivity_MembersInjector;
import com.vallelix.ui.activities.SamlWebViewActivity;
import com.vallelix.ui.activities.SamlWebViewActivity_MembersInjector;
import com.vallelix.ui.activities.SelectNetworkActivity;
import com.vallelix.ui.activities.SelectNetworkActivity_MembersInjector;
import com.vallelix.ui.activities.SelectNetworkPresenter;
import com.vallelix.ui.activities.legaldocuments.PrivacyStatementActivity;
import com.vallelix.ui.activities.legaldocuments.PrivacyStatementActivity_MembersInjector;
import com.vallelix.ui.activities.legaldocuments.PrivacyStatementPresenter;
import com.vallelix.ui.activities.legaldocuments.TermsOfUseAcceptanceActivity;
import com.vallelix.ui.activities.legaldocuments.TermsOfUseAcceptanceActivity_MembersInjector;
import com.vallelix.ui.activities.legaldocuments.TermsOfUsePresenter;
import com.vallelix.ui.activities.profile.user.UserActivity;
import com.vallelix.ui.activities.profile.user.UserActivity_MembersInjector;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsActivity;
import com.vallelix.usecase.AcceptPrivacyStatementUseCase;
import com.vallelix.usecase.AcceptTermsAndConditionsUseCase;
import com.vallelix.usecase.CheckIsAnnouncementAvailableUseCase;
import com.vallelix.usecase.CheckIsAnnouncementAvailableUseCase_Factory;
import com.vallelix.usecase.GetPrivacyStatementUseCase;
import com.vallelix.usecase.LoginUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.VallelixViewModelFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Dagger-style component wiring the app's activities; each activity gets a Factory that builds a
 * per-activity subcomponent, whose inject call fills that activity's fields from the shared
 * providers held here.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are shared by every subcomponent below, so their scoping decides whether
   * activities see one instance or fresh ones per get() call.
   */
  private Provider<BadgeService> badgeServiceProvider;
  private Provider<DndService> dndServiceProvider;
  private Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;
  private Provider<FeatureToggleRepository> featureToggleRepositoryProvider;
  private Provider<MembershipsService> membershipsServiceProvider;
  private Provider<EmitterSocket> provideEmitterSocketProvider;
  private Provider<Environment> provideEnvironmentProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<IDBHandler> provideIDbHandlerProvider;
  private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;
  private Provider<SharedStorageUtils> provideSharedStorageUtilsProvider;
  private Provider<VallelixViewModelFactory> vallelixViewModelFactoryProvider;

  private final class UserActivitySubcomponentImpl implements ActivityModule_ContributeUserActivityInjector.UserActivitySubcomponent {
    /**
     * The activity argument is accepted but not stored; injection works only on the instance
     * passed to inject.
     */
    private UserActivitySubcomponentImpl(UserActivity activity) {

    }

    @Override
    public void inject(UserActivity activity) {
      injectUserActivity(activity);
    }

    private UserActivity injectUserActivity(UserActivity instance) {
      // The ProfileWithTabsActivity injector runs first, before UserActivity's own members, so
      // inherited fields are set before subclass fields.
      ProfileWithTabsActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      // Each injection builds a new presenter through getUserPresenter.
      UserActivity_MembersInjector.injectPresenter(instance, getUserPresenter());
      // Gson is set again through UserActivity's own injector, separate from the inherited field
      // set above.
      UserActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      UserActivity_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
      return instance;
    }
  }

  private final class UserActivitySubcomponentFactory implements ActivityModule_ContributeUserActivityInjector.UserActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeUserActivityInjector.UserActivitySubcomponent create(UserActivity activity) {
      // Rejects a null activity with an exception before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new UserActivitySubcomponentImpl(activity);
    }
  }

  private final class TermsOfUseAcceptanceActivitySubcomponentImpl implements ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector.TermsOfUseAcceptanceActivitySubcomponent {
    private TermsOfUseAcceptanceActivitySubcomponentImpl(TermsOfUseAcceptanceActivity activity) {

    }

    private AcceptTermsAndConditionsUseCase getAcceptTermsAndConditionsUseCase() {
      return new AcceptTermsAndConditionsUseCase(DaggerAppComponent.this.getNetworkRepository());
    }

    private TermsOfUsePresenter getTermsOfUsePresenter() {
      // Built fresh on each call, so every injected activity gets its own presenter and use case
      // objects.
      return new TermsOfUsePresenter(DaggerAppComponent.this.getGetTermsAndConditionsUseCase(), getAcceptTermsAndConditionsUseCase(), DaggerAppComponent.this.getStringProvider());
    }

    @Override
    public void inject(TermsOfUseAcceptanceActivity activity) {
      injectTermsOfUseAcceptanceActivity(activity);
    }

    private TermsOfUseAcceptanceActivity injectTermsOfUseAcceptanceActivity(
        TermsOfUseAcceptanceActivity instance) {
      // The presenter is the only member set; a new one is built for each inject call.
      TermsOfUseAcceptanceActivity_MembersInjector.injectPresenter(instance, getTermsOfUsePresenter());
      return instance;
    }
  }

  private final class TermsOfUseAcceptanceActivitySubcomponentFactory implements ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector.TermsOfUseAcceptanceActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector.TermsOfUseAcceptanceActivitySubcomponent create(TermsOfUseAcceptanceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TermsOfUseAcceptanceActivitySubcomponentImpl(activity);
    }
  }

  private final class SelectNetworkActivitySubcomponentImpl implements ActivityModule_ContributeSelectNetworkActivityInjector.SelectNetworkActivitySubcomponent {
    private SelectNetworkActivitySubcomponentImpl(SelectNetworkActivity activity) {

    }

    private SelectNetworkPresenter getSelectNetworkPresenter() {
      // A new presenter is built per call, while SharedStorageUtils comes from the shared
      // provider.
      return new SelectNetworkPresenter(DaggerAppComponent.this.getNetworkRepository(), provideSharedStorageUtilsProvider.get());
    }

    @Override
    public void inject(SelectNetworkActivity activity) {
      injectSelectNetworkActivity(activity);
    }

    private SelectNetworkActivity injectSelectNetworkActivity(SelectNetworkActivity instance) {
      // The presenter is set before the navigation service, shared storage and logger; each is a
      // separate call, one per member.
      SelectNetworkActivity_MembersInjector.injectPresenter(instance, getSelectNetworkPresenter());
      SelectNetworkActivity_MembersInjector.injectNavigationService(instance, DaggerAppComponent.this.getNavigationService());
      SelectNetworkActivity_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      SelectNetworkActivity_MembersInjector.injectLogger(instance, new Logger());
      return instance;
    }
  }

  private final class SelectNetworkActivitySubcomponentFactory implements ActivityModule_ContributeSelectNetworkActivityInjector.SelectNetworkActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSelectNetworkActivityInjector.SelectNetworkActivitySubcomponent create(SelectNetworkActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectNetworkActivitySubcomponentImpl(activity);
    }
  }

  private final class SamlWebViewActivitySubcomponentImpl implements ActivityModule_ContributeSamlWebViewActivityInjector.SamlWebViewActivitySubcomponent {
    private SamlWebViewActivitySubcomponentImpl(SamlWebViewActivity activity) {

    }

    @Override
    public void inject(SamlWebViewActivity activity) {
      injectSamlWebViewActivity(activity);
    }

    private SamlWebViewActivity injectSamlWebViewActivity(SamlWebViewActivity instance) {
      // The push registrar comes from the outer component; the shared storage helper comes from
      // the component-level provider.
      SamlWebViewActivity_MembersInjector.injectPushRegistrar(instance, DaggerAppComponent.this.getPushRegistrar());
      SamlWebViewActivity_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      return instance;
    }
  }

  private final class SamlWebViewActivitySubcomponentFactory implements ActivityModule_ContributeSamlWebViewActivityInjector.SamlWebViewActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSamlWebViewActivityInjector.SamlWebViewActivitySubcomponent create(SamlWebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SamlWebViewActivitySubcomponentImpl(activity);
    }
  }

  private final class SamlLoginActivitySubcomponentImpl implements ActivityModule_ContributeSamlLoginActivityInjector.SamlLoginActivitySubcomponent {
    private SamlLoginActivitySubcomponentImpl(SamlLoginActivity activity) {

    }

    @Override
    public void inject(SamlLoginActivity activity) {
      injectSamlLoginActivity(activity);
    }

    private SamlLoginActivity injectSamlLoginActivity(SamlLoginActivity instance) {
      // The auth repository is obtained from the outer component on each injection.
      SamlLoginActivity_MembersInjector.injectAuthRepository(instance, DaggerAppComponent.this.getAuthRepository());
      SamlLoginActivity_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      return instance;
    }
  }

  private final class SamlLoginActivitySubcomponentFactory implements ActivityModule_ContributeSamlLoginActivityInjector.SamlLoginActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSamlLoginActivityInjector.SamlLoginActivitySubcomponent create(SamlLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SamlLoginActivitySubcomponentImpl(activity);
    }
  }

  private final class ProfileWithTabsActivitySubcomponentImpl implements ActivityModule_ContributeProfileWithTabsActivityInjector.ProfileWithTabsActivitySubcomponent {
    private ProfileWithTabsActivitySubcomponentImpl(ProfileWithTabsActivity activity) {

    }

    @Override
    public void inject(ProfileWithTabsActivity activity) {
      injectProfileWithTabsActivity(activity);
    }

    private ProfileWithTabsActivity injectProfileWithTabsActivity(ProfileWithTabsActivity instance) {
      // Gson is the only member this activity receives.
      ProfileWithTabsActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      return instance;
    }
  }

  private final class ProfileWithTabsActivitySubcomponentFactory implements ActivityModule_ContributeProfileWithTabsActivityInjector.ProfileWithTabsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeProfileWithTabsActivityInjector.ProfileWithTabsActivitySubcomponent create(ProfileWithTabsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileWithTabsActivitySubcomponentImpl(activity);
    }
  }

  private final class PrivacyStatementActivitySubcomponentImpl implements ActivityModule_ContributePrivacyStatementActivityInjector.PrivacyStatementActivitySubcomponent {
    private PrivacyStatementActivitySubcomponentImpl(PrivacyStatementActivity activity) {

    }

    private GetPrivacyStatementUseCase getGetPrivacyStatementUseCase() {
      return new GetPrivacyStatementUseCase(DaggerAppComponent.this.getNetworkRepository());
    }

    private AcceptPrivacyStatementUseCase getAcceptPrivacyStatementUseCase() {
      // Unlike the getter above, accepting also takes the users use case and shared storage.
      return new AcceptPrivacyStatementUseCase(DaggerAppComponent.this.getNetworkRepository(), DaggerAppComponent.this.getGetUsersUseCase(), provideSharedStorageUtilsProvider.get());
    }

    private PrivacyStatementPresenter getPrivacyStatementPresenter() {
      // Each call builds two new use cases and a new presenter, so no state carries over between
      // injections.
      return new PrivacyStatementPresenter(getGetPrivacyStatementUseCase(), getAcceptPrivacyStatementUseCase(), DaggerAppComponent.this.getStringProvider(), provideSharedStorageUtilsProvider.get());
    }

    @Override
    public void inject(PrivacyStatementActivity activity) {
      injectPrivacyStatementActivity(activity);
    }

    private PrivacyStatementActivity injectPrivacyStatementActivity(PrivacyStatementActivity instance) {
      // Only the presenter is set; everything else it needs is passed in through its constructor.
      PrivacyStatementActivity_MembersInjector.injectPresenter(instance, getPrivacyStatementPresenter());
      return instance;
    }
  }

  private final class PrivacyStatementActivitySubcomponentFactory implements ActivityModule_ContributePrivacyStatementActivityInjector.PrivacyStatementActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributePrivacyStatementActivityInjector.PrivacyStatementActivitySubcomponent create(PrivacyStatementActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrivacyStatementActivitySubcomponentImpl(activity);
    }
  }

  private final class OrganizationActivitySubcomponentImpl implements ActivityModule_ContributeOrganizationActivityInjector.OrganizationActivitySubcomponent {
    private OrganizationActivitySubcomponentImpl(OrganizationActivity activity) {

    }

    /**
     * Nothing is injected; the subcomponent exists only so the activity has a matching injector.
     */
    @Override
    public void inject(OrganizationActivity activity) {
    }
  }

  private final class OrganizationActivitySubcomponentFactory implements ActivityModule_ContributeOrganizationActivityInjector.OrganizationActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeOrganizationActivityInjector.OrganizationActivitySubcomponent create(OrganizationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrganizationActivitySubcomponentImpl(activity);
    }
  }

  private final class NotificationSettingsActivitySubcomponentImpl implements ActivityModule_ContributeNotificationsActivityInjector.NotificationSettingsActivitySubcomponent {
    private NotificationSettingsActivitySubcomponentImpl(NotificationSettingsActivity activity) {

    }

    /**
     * Nothing is injected; the call returns without setting any member.
     */
    @Override
    public void inject(NotificationSettingsActivity activity) {
    }
  }

  private final class NotificationSettingsActivitySubcomponentFactory implements ActivityModule_ContributeNotificationsActivityInjector.NotificationSettingsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeNotificationsActivityInjector.NotificationSettingsActivitySubcomponent create(
        NotificationSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationSettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent {
    private Provider<CheckIsAnnouncementAvailableUseCase> checkIsAnnouncementAvailableUseCaseProvider;

    private MainActivitySubcomponentImpl(MainActivity activity) {

      // Providers must be set up here, before inject runs, since injectMainActivity reads
      // checkIsAnnouncementAvailableUseCaseProvider.
      initialize(activity);

    }

    private void initialize(final MainActivity activity) {
      // SingleCheck caches the first use case built, so all get() calls on this subcomponent share
      // it; because the provider lives on the subcomponent, each MainActivity subcomponent gets
      // its own instance.
      this.checkIsAnnouncementAvailableUseCaseProvider = SingleCheck.provider(CheckIsAnnouncementAvailableUseCase_Factory.create(featureAnnouncementRepositoryProvider, featureToggleRepositoryProvider));

    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Fields are set in this fixed order, one call per member; adding a member to MainActivity
      // needs a matching call here or the field stays unset.
      MainActivity_MembersInjector.injectBadgeService(instance, badgeServiceProvider.get());
      MainActivity_MembersInjector.injectDndService(instance, dndServiceProvider.get());
      MainActivity_MembersInjector.injectEmitterSocket(instance, provideEmitterSocketProvider.get());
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
      // A new Logger is built for every injection rather than taken from a provider.
      MainActivity_MembersInjector.injectLogger(instance, new Logger());
      // Comes from the per-subcomponent SingleCheck provider, unlike the other fields, which draw
      // on component-level providers or fresh construction.
      MainActivity_MembersInjector.injectCheckIsAnnouncementAvailableUseCase(instance, checkIsAnnouncementAvailableUseCaseProvider.get());
      // The repository is taken from the component-level provider, the same one handed to the
      // announcement use case factory above.
      MainActivity_MembersInjector.injectFeatureAnnouncementRepository(instance, featureAnnouncementRepositoryProvider.get());
      return instance;
    }
  }

  private final class MainActivitySubcomponentFactory implements ActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent defines no inject method body here; only the use case builder is shown.
   */
  private final class LoginActivitySubcomponentImpl implements ActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {

    }

    /**
     * Builds a new login use case from the auth repository and push registrar on each call.
     */
    private LoginUseCase getLoginUseCase() {
      return new LoginUseCase(DaggerAppComponent.this.getAuthRepository(), DaggerAppComponent.this.getPushRegistrar());
    }

  }
}
