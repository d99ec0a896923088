package com.vallelix.dagger.components;

import com.facebook.react.ReactInstanceManager;
import com.vallelix.Environment;
import com.vallelix.dagger.modules.FragmentModule_ContributeDndSettingsFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeFeaturedFragmentInjector;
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
import com.vallelix.dagger.modules.NumberFormatterModule;
import com.vallelix.dagger.modules.NumberFormatterModule_ProvidesNumberFormatFactory;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.ui.activities.users.UserListContainerPresenter;
import com.vallelix.ui.fragments.FeaturedFragment;
import com.vallelix.ui.fragments.FeaturedFragment_MembersInjector;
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
import com.vallelix.ui.fragments.settings.dnd.DndSettingsFragment;
import com.vallelix.ui.fragments.settings.dnd.DndSettingsFragment_MembersInjector;
import com.vallelix.ui.fragments.settings.profile.ProfileContactInfoFragment;
import com.vallelix.ui.fragments.settings.profile.ProfileInfoFragment;
import com.vallelix.ui.fragments.settings.profile.ProfileSettingsFragment_MembersInjector;
import com.vallelix.ui.fragments.users.UserListFragment;
import com.vallelix.ui.fragments.users.UserListFragment_MembersInjector;
import com.vallelix.usecase.GetMyGroupsUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.VallelixViewModelFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component implementation that builds one subcomponent per fragment type. Each subcomponent pulls
 * its dependencies from the outer class's providers at the moment inject runs. The providers are
 * instance fields, so they must be assigned before any fragment is injected, or the get calls fail
 * with a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Held so getUserListContainerPresenter can pass it to
   * NumberFormatterModule_ProvidesNumberFormatFactory. The number format is built fresh on each
   * call rather than taken from a provider.
   */
  private final NumberFormatterModule numberFormatterModule;

  /**
   * Provider fields are not final, so they are set after construction rather than in the field
   * declarations. Every get on them happens lazily, inside an inject call.
   */
  private Provider<Environment> provideEnvironmentProvider;

  private Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider;

  private Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private Provider<SharedStorageUtils> provideSharedStorageUtilsProvider;

  private Provider<IDBHandler> provideIDbHandlerProvider;

  private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;

  private Provider<VallelixViewModelFactory> vallelixViewModelFactoryProvider;

  /**
   * Each factory rejects a null fragment with checkNotNull before a subcomponent exists. A null
   * fragment therefore fails here and never reaches the member injectors.
   */
  private final class SettingsAboutFragmentSubcomponentFactory implements FragmentModule_ContributeSettingsAboutFragmentInjector.SettingsAboutFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSettingsAboutFragmentInjector.SettingsAboutFragmentSubcomponent create(
        SettingsAboutFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsAboutFragmentSubcomponentImpl(instance);
    }
  }

  private final class SettingsAboutFragmentSubcomponentImpl implements FragmentModule_ContributeSettingsAboutFragmentInjector.SettingsAboutFragmentSubcomponent {
    /**
     * The fragment argument is accepted but not stored. Every binding here comes from the outer
     * component, so the subcomponent keeps no per-fragment state.
     */
    private SettingsAboutFragmentSubcomponentImpl(SettingsAboutFragment fragment) {

    }

    /**
     * Calls each member injector in turn on the same instance and returns it. Each provider get
     * runs once per inject call, so if a binding is not scoped, every fragment receives its own
     * instance.
     */
    private SettingsAboutFragment injectSettingsAboutFragment(SettingsAboutFragment instance) {
      SettingsAboutFragment_MembersInjector.injectEnvironment(instance, provideEnvironmentProvider.get());
      SettingsAboutFragment_MembersInjector.injectLocalFeatureToggleRepository(instance, localFeatureToggleRepositoryProvider.get());
      SettingsAboutFragment_MembersInjector.injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsAboutFragment fragment) {
      injectSettingsAboutFragment(fragment);
    }
  }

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

    /**
     * getGetNetworkUseCase is an outer-component method, not a provider. Each call may build a new
     * use case instead of sharing one between fragments.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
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

    /**
     * The view model factory, navigation service and storage utils are set in that order. The
     * injectors only assign fields, so the order does not matter unless a setter has side effects.
     */
    private TosDialogFragment injectTosDialogFragment(TosDialogFragment instance) {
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
      DndSettingsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DndSettingsFragment fragment) {
      injectDndSettingsFragment(fragment);
    }
  }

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

    private FeaturedFragment injectFeaturedFragment(FeaturedFragment instance) {
      FeaturedFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(FeaturedFragment fragment) {
      injectFeaturedFragment(fragment);
    }
  }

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
      UserListFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UserListFragment fragment) {
      injectUserListFragment(fragment);
    }
  }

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
      TimelineFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      TimelineFragment_MembersInjector.injectStringProvider(instance, getStringProvider());
      return instance;
    }

    @Override
    public void inject(TimelineFragment fragment) {
      injectTimelineFragment(fragment);
    }
  }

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
     * Builds a new GetMyGroupsUseCase on every call, backed by whatever IDBHandler the provider
     * returns at that time. Only getUserListContainerPresenter calls it, so it runs once per
     * injection.
     */
    private GetMyGroupsUseCase getGetMyGroupsUseCase() {
      return new GetMyGroupsUseCase(provideIDbHandlerProvider.get());
    }

    /**
     * Assembles a fresh presenter for each TabbedUserListFragment injection, so two fragments
     * never share presenter state. The argument order must match the UserListContainerPresenter
     * constructor: network use case, groups use case, group types use case, string provider,
     * number format, then a new Logger.
     */
    private UserListContainerPresenter getUserListContainerPresenter() {
      return new UserListContainerPresenter(getGetNetworkUseCase(), getGetMyGroupsUseCase(), getGetGroupTypesUseCase(), getStringProvider(), NumberFormatterModule_ProvidesNumberFormatFactory.providesNumberFormat(numberFormatterModule), new Logger());
    }

    /**
     * Injects only the presenter. Everything that presenter depends on is resolved inside
     * getUserListContainerPresenter.
     */
    private TabbedUserListFragment injectTabbedUserListFragment(TabbedUserListFragment instance) {
      TabbedUserListFragment_MembersInjector.injectPresenter(instance, getUserListContainerPresenter());
      return instance;
    }

    @Override
    public void inject(TabbedUserListFragment fragment) {
      injectTabbedUserListFragment(fragment);
    }
  }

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

    /**
     * Injects the string provider first and then the database handler straight from the provider,
     * unlike the user list, which reaches the database through a use case.
     */
    private TabbedGroupListFragment injectTabbedGroupListFragment(TabbedGroupListFragment instance) {
      TabbedGroupListFragment_MembersInjector.injectStringProvider(instance, getStringProvider());
      TabbedGroupListFragment_MembersInjector.injectDbHandler(instance, provideIDbHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(TabbedGroupListFragment fragment) {
      injectTabbedGroupListFragment(fragment);
    }
  }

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
      SettingsLegalFragment_MembersInjector.injectGetNetworkUseCase(instance, getGetNetworkUseCase());
      SettingsLegalFragment_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsLegalFragment fragment) {
      injectSettingsLegalFragment(fragment);
    }
  }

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

    /**
     * The ReactInstanceManager comes straight from its provider. Whether fragments share one
     * manager depends on how that provider is scoped.
     */
    private ReactNativeFragment injectReactNativeFragment(ReactNativeFragment instance) {
      ReactNativeFragment_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(ReactNativeFragment fragment) {
      injectReactNativeFragment(fragment);
    }
  }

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
      // Uses ProfileSettingsFragment_MembersInjector, the same injector that
      // ProfileContactInfoFragment uses. Both fragments only need the view model factory that it
      // sets.
      ProfileSettingsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileInfoFragment fragment) {
      injectProfileInfoFragment(fragment);
    }
  }

  /**
   * Unlike the other fragment types, this subcomponent has no factory class in this file.
   * Instances can only be built through the private constructor inside DaggerAppComponent.
   */
  private final class ProfileContactInfoFragmentSubcomponentImpl implements FragmentModule_ContributeProfileContactInfoFragmentInjector.ProfileContactInfoFragmentSubcomponent {
    private ProfileContactInfoFragmentSubcomponentImpl(ProfileContactInfoFragment fragment) {

    }

    /**
     * Mirrors injectProfileInfoFragment. A change to the shared ProfileSettingsFragment injector
     * affects both fragments.
     */
    private ProfileContactInfoFragment injectProfileContactInfoFragment(
        ProfileContactInfoFragment instance) {
      ProfileSettingsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileContactInfoFragment fragment) {
      injectProfileContactInfoFragment(fragment);
    }
  }
}
