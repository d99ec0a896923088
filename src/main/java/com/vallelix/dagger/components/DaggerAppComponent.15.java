package com.vallelix.dagger.components;

import com.facebook.react.ReactInstanceManager;
import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.dagger.modules.ActivityModule_ContributeComposeMessageActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeComposeNewsActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeComposePollActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeConversationActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeForgotPasswordActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeGroupActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeLauncherActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeLegalNoticeActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeLoginActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeReactNativeBaseActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeWebAppActivityInjector;
import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.EmitterModule;
import com.vallelix.dagger.modules.NetworkModule;
import com.vallelix.dagger.modules.NumberFormatterModule;
import com.vallelix.dagger.modules.PushModule;
import com.vallelix.dagger.modules.ReactNativeModule;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.dagger.modules.RxModule;
import com.vallelix.storage.IDBHandler;
import com.vallelix.ui.activities.ConversationActivity;
import com.vallelix.ui.activities.ConversationActivity_MembersInjector;
import com.vallelix.ui.activities.ForgotPasswordActivity;
import com.vallelix.ui.activities.ForgotPasswordActivity_MembersInjector;
import com.vallelix.ui.activities.GroupActivity;
import com.vallelix.ui.activities.GroupActivity_MembersInjector;
import com.vallelix.ui.activities.LauncherActivity;
import com.vallelix.ui.activities.LauncherActivity_MembersInjector;
import com.vallelix.ui.activities.LoginActivity;
import com.vallelix.ui.activities.LoginActivity_MembersInjector;
import com.vallelix.ui.activities.ProfileWithTabsActivity_MembersInjector;
import com.vallelix.ui.activities.ReactNativeBaseActivity;
import com.vallelix.ui.activities.ReactNativeBaseActivity_MembersInjector;
import com.vallelix.ui.activities.WebAppActivity;
import com.vallelix.ui.activities.WebAppActivity_MembersInjector;
import com.vallelix.ui.activities.compose.ComposeNewsActivity;
import com.vallelix.ui.activities.compose.ComposeNewsActivity_MembersInjector;
import com.vallelix.ui.activities.compose.ComposePollActivity;
import com.vallelix.ui.activities.compose.ComposePollActivity_MembersInjector;
import com.vallelix.ui.activities.legaldocuments.LegalNoticeActivity;
import com.vallelix.ui.activities.legaldocuments.LegalNoticeActivity_MembersInjector;
import com.vallelix.ui.activities.legaldocuments.LegalNoticePresenter;
import com.vallelix.ui.view.ComposeMessageActivity;
import com.vallelix.ui.view.ComposeMessageActivity_MembersInjector;
import com.vallelix.usecase.GetLegalNoticeUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.VallelixViewModelFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the application graph from the modules given to Builder; the held modules and providers
 * back every activity subcomponent below, which reach them through the outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private final RepositoryModule repositoryModule;

  private final AppModule appModule;

  private final ClockModule clockModule;

  private final NumberFormatterModule numberFormatterModule;

  private final PushModule pushModule;

  /**
   * Providers are used where a call site needs get(); dependencies built by helper methods such as
   * getAuthRepository() are created per call instead.
   */
  private Provider<Environment> provideEnvironmentProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;

  private Provider<IDBHandler> provideIDbHandlerProvider;

  private Provider<SharedStorageUtils> provideSharedStorageUtilsProvider;

  private Provider<VallelixViewModelFactory> vallelixViewModelFactoryProvider;

  /**
   * Each factory/impl pair serves one activity type: create() rejects a null activity, and
   * inject() fills that activity's fields from the outer component.
   */
  private final class LoginActivitySubcomponentFactory implements ActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginActivitySubcomponentImpl implements ActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent {
    /**
     * The activity is accepted but not kept, since none of the injected values depend on the
     * particular instance.
     */
    private LoginActivitySubcomponentImpl(LoginActivity loginActivity) {

    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Returns the same instance it received, after all members have been set, so callers may chain
     * on it.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectLoginUseCase(instance, getLoginUseCase());
      LoginActivity_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      LoginActivity_MembersInjector.injectAnalyticsWrapper(instance, getAnalyticsWrapper());
      return instance;
    }
  }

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

    /**
     * A new use case and a new presenter are built each time a LegalNoticeActivity is injected, so
     * no presenter state carries over between activities.
     */
    private GetLegalNoticeUseCase getGetLegalNoticeUseCase() {
      return new GetLegalNoticeUseCase(getNetworkRepository());
    }

    private LegalNoticePresenter getLegalNoticePresenter() {
      return new LegalNoticePresenter(getGetLegalNoticeUseCase(), getStringProvider());
    }

    @Override
    public void inject(LegalNoticeActivity activity) {
      injectLegalNoticeActivity(activity);
    }

    private LegalNoticeActivity injectLegalNoticeActivity(LegalNoticeActivity instance) {
      LegalNoticeActivity_MembersInjector.injectPresenter(instance, getLegalNoticePresenter());
      return instance;
    }
  }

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

    /**
     * Four members are set; the Environment comes from the shared provider while the repository
     * and navigation service are built per call.
     */
    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      LauncherActivity_MembersInjector.injectAuthRepository(instance, getAuthRepository());
      LauncherActivity_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      LauncherActivity_MembersInjector.injectNavigationService(instance, getNavigationService());
      LauncherActivity_MembersInjector.injectEnvironment(instance, provideEnvironmentProvider.get());
      return instance;
    }
  }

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
      // Both the ProfileWithTabsActivity and GroupActivity injectors set a Gson; each call asks
      // the provider again, so whether the two fields hold the same instance depends on how the
      // provider is scoped.
      ProfileWithTabsActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      GroupActivity_MembersInjector.injectDbHandler(instance, provideIDbHandlerProvider.get());
      GroupActivity_MembersInjector.injectGroupRepository(instance, groupRepository());
      GroupActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      GroupActivity_MembersInjector.injectConfigureGroupNotificationsUseCase(instance, getConfigureGroupNotificationsUseCase());
      GroupActivity_MembersInjector.injectGroupOptionsStringProvider(instance, getGroupOptionsStringProvider());
      GroupActivity_MembersInjector.injectGetGroupTypesUseCase(instance, getGetGroupTypesUseCase());
      return instance;
    }
  }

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

    /**
     * Only the repository and shared storage are injected here; SharedStorageUtils comes from the
     * same provider used by the login and launcher activities.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      ForgotPasswordActivity_MembersInjector.injectUserRepository(instance, getUserRepository());
      ForgotPasswordActivity_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      return instance;
    }
  }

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
      // The ReactNativeBaseActivity injector runs first and the ConversationActivity injector then
      // sets a ReactInstanceManager again, so the second call's value is the one left in any field
      // both write.
      ReactNativeBaseActivity_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
      ConversationActivity_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
      ConversationActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      // A new Logger is created on every injection rather than taken from a provider, so each
      // ConversationActivity gets its own instance.
      ConversationActivity_MembersInjector.injectLogger(instance, new Logger());
      return instance;
    }
  }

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
      ComposePollActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      ComposePollActivity_MembersInjector.injectStringProvider(instance, getStringProvider());
      return instance;
    }
  }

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
      ComposeMessageActivity_MembersInjector.injectViewModelProviderFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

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
      ReactNativeBaseActivity_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
      return instance;
    }
  }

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

    /**
     * WebAppActivity receives only the app repository, which is built on each injection.
     */
    private WebAppActivity injectWebAppActivity(WebAppActivity instance) {
      WebAppActivity_MembersInjector.injectRepository(instance, getAppRepository());
      return instance;
    }
  }

  /**
   * Obtained through the component's builder method; setters reject null and return this for
   * chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private ClockModule clockModule;

    private NetworkModule networkModule;

    private NumberFormatterModule numberFormatterModule;

    private ReactNativeModule reactNativeModule;

    private RepositoryModule repositoryModule;

    private PushModule pushModule;

    /**
     * Private so that instances are created only from inside the component.
     */
    private Builder() {
    }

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
      // The argument is null-checked and then discarded, so passing an EmitterModule changes
      // nothing in the built component.
      Preconditions.checkNotNull(emitterModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder numberFormatterModule(NumberFormatterModule numberFormatterModule) {
      this.numberFormatterModule = Preconditions.checkNotNull(numberFormatterModule);
      return this;
    }

    public Builder reactNativeModule(ReactNativeModule reactNativeModule) {
      this.reactNativeModule = Preconditions.checkNotNull(reactNativeModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder pushModule(PushModule pushModule) {
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    /**
     * @deprecated This method is a no-op.
     */
    @Deprecated
    public Builder rxModule(RxModule rxModule) {
      // Like emitterModule, the RxModule is only null-checked and never stored, so it has no
      // effect on the graph.
      Preconditions.checkNotNull(rxModule);
      return this;
    }

    /**
     * The requirement checks run before any defaults are filled in, so a missing appModule is
     * reported even when everything else is unset.
     */
    public AppComponent build() {
      // appModule is required: build() fails here if it was never set, because no default instance
      // is created for it.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Modules left unset get a new default instance, so calling the setter is only needed to
      // supply a configured one.
      if (clockModule == null) {
        this.clockModule = new ClockModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (numberFormatterModule == null) {
        this.numberFormatterModule = new NumberFormatterModule();
      }
      // reactNativeModule is required as well and has no default; every other module except
      // appModule falls back to a fresh no-arg instance below.
      Preconditions.checkBuilderRequirement(reactNativeModule, ReactNativeModule.class);
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      // The argument order must match the component constructor: app, clock, network,
      // numberFormatter, reactNative, repository, push.
      return new DaggerAppComponent(appModule, clockModule, networkModule, numberFormatterModule, reactNativeModule, repositoryModule, pushModule);
    }
  }
}
