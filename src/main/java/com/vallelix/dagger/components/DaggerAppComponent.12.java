package com.vallelix.dagger.components;
import com.vallelix.dagger.modules.ActivityModule_ContributeEditHistoryActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeEventDetailActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeFafActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeNewsDetailActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeSelectUsersActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeUpdateDetailActivity;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.ClockModule_ProvidesClockFactory;
import com.vallelix.dagger.modules.FragmentModule_ContributeAlertsFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeEventsListActivityInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeGroupsListFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeMessageRecipientsListFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeNewsListFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributePrivacyStatementDialogFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeProfileContactInfoFragmentInjector;
import com.vallelix.service.MembershipsService;
import com.vallelix.ui.activities.EditHistoryActivity;
import com.vallelix.ui.activities.EditHistoryActivity_MembersInjector;
import com.vallelix.ui.activities.EventDetailActivity;
import com.vallelix.ui.activities.EventDetailActivity_MembersInjector;
import com.vallelix.ui.activities.NewsDetailActivity;
import com.vallelix.ui.activities.NewsDetailActivity_MembersInjector;
import com.vallelix.ui.activities.SelectUsersActivity;
import com.vallelix.ui.activities.UpdateDetailActivity;
import com.vallelix.ui.activities.UpdateDetailActivity_MembersInjector;
import com.vallelix.ui.activities.alerts.AlertsPresenter;
import com.vallelix.ui.activities.events.list.EventListFragment;
import com.vallelix.ui.activities.events.list.EventListFragment_MembersInjector;
import com.vallelix.ui.activities.events.list.EventsListPresenter;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsActivity;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsActivity_MembersInjector;
import com.vallelix.ui.activities.news.list.NewsListFragment;
import com.vallelix.ui.activities.news.list.NewsListFragment_MembersInjector;
import com.vallelix.ui.activities.news.list.NewsListPresenter;
import com.vallelix.ui.fragments.AlertsFragment;
import com.vallelix.ui.fragments.AlertsFragment_MembersInjector;
import com.vallelix.ui.fragments.GroupsListFragment;
import com.vallelix.ui.fragments.GroupsListFragment_MembersInjector;
import com.vallelix.ui.fragments.MessageRecipientsListFragment;
import com.vallelix.ui.fragments.MessageRecipientsListFragment_MembersInjector;
import com.vallelix.ui.fragments.PrivacyStatementDialogFragment;
import com.vallelix.ui.fragments.PrivacyStatementDialogFragment_MembersInjector;
import com.vallelix.ui.fragments.settings.profile.ProfileContactInfoFragment;
import com.vallelix.usecase.AcceptPrivacyStatementUseCase;
import com.vallelix.usecase.GetAlertsUseCase;
import com.vallelix.usecase.GetEventsListUseCase;
import com.vallelix.usecase.GetNewsListUseCase;
import com.vallelix.usecase.JoinGroupUseCase;
import com.vallelix.usecase.LeaveGroupUseCase;
import com.vallelix.usecase.MarkAlertReadUseCase;
import com.vallelix.usecase.MarkAlertsReadUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.VallelixViewModelFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fragment and activity subcomponent implementations and their factories,
 * which inject dependencies into their targets.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are shared by every subcomponent in this class; a subcomponent reads them each
   * time it injects and never copies them when it is created.
   */
  private Provider<MembershipsService> membershipsServiceProvider;

  private Provider<SharedStorageUtils> provideSharedStorageUtilsProvider;

  private Provider<VallelixViewModelFactory> vallelixViewModelFactoryProvider;

  /**
   * ClockModule is stored as a final field so that the clock factory can be invoked against this
   * one instance each time an events presenter is built.
   */
  private final ClockModule clockModule;

  private final class ProfileContactInfoFragmentSubcomponentFactory implements FragmentModule_ContributeProfileContactInfoFragmentInjector.ProfileContactInfoFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeProfileContactInfoFragmentInjector.ProfileContactInfoFragmentSubcomponent create(
        ProfileContactInfoFragment fragment
    ) {
      // Dagger factories reject a null target here, so a missing instance fails at creation rather
      // than later inside inject.
      Preconditions.checkNotNull(fragment);
      return new ProfileContactInfoFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PrivacyStatementDialogFragmentSubcomponentFactory implements FragmentModule_ContributePrivacyStatementDialogFragmentInjector.PrivacyStatementDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributePrivacyStatementDialogFragmentInjector.PrivacyStatementDialogFragmentSubcomponent create(
        PrivacyStatementDialogFragment fragment
    ) {
      Preconditions.checkNotNull(fragment);
      return new PrivacyStatementDialogFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * This subcomponent keeps nothing from the fragment it was created for; every dependency is
   * built or fetched at the moment inject runs.
   */
  private final class PrivacyStatementDialogFragmentSubcomponentImpl implements FragmentModule_ContributePrivacyStatementDialogFragmentInjector.PrivacyStatementDialogFragmentSubcomponent {
    private PrivacyStatementDialogFragmentSubcomponentImpl(PrivacyStatementDialogFragment fragment) {

    }

    private AcceptPrivacyStatementUseCase getAcceptPrivacyStatementUseCase() {
      // A new use case is built on each call, while the shared storage utils come from the
      // component-wide provider, so whether that instance is shared depends on that provider's
      // binding.
      return new AcceptPrivacyStatementUseCase(getNetworkRepository(), getGetUsersUseCase(), provideSharedStorageUtilsProvider.get());
    }

    @Override
    public void inject(PrivacyStatementDialogFragment instance) {
      injectPrivacyStatementDialogFragment(instance);
    }

    private PrivacyStatementDialogFragment injectPrivacyStatementDialogFragment(
        PrivacyStatementDialogFragment instance) {
      // The use case and the shared storage utils are injected as two separate fetches, so the
      // fragment may hold a storage instance that differs from the one inside the use case, unless
      // the provider is scoped.
      PrivacyStatementDialogFragment_MembersInjector.injectAcceptPrivacyStatementUseCase(instance, getAcceptPrivacyStatementUseCase());
      PrivacyStatementDialogFragment_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      return instance;
    }
  }

  private final class NewsListFragmentSubcomponentFactory implements FragmentModule_ContributeNewsListFragmentInjector.NewsListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeNewsListFragmentInjector.NewsListFragmentSubcomponent create(
        NewsListFragment fragment
    ) {
      Preconditions.checkNotNull(fragment);
      return new NewsListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Each inject builds a fresh presenter and use case, so two fragments never share presenter
   * state through this subcomponent.
   */
  private final class NewsListFragmentSubcomponentImpl implements FragmentModule_ContributeNewsListFragmentInjector.NewsListFragmentSubcomponent {
    private NewsListFragmentSubcomponentImpl(NewsListFragment fragment) {

    }

    private GetNewsListUseCase getGetNewsListUseCase() {
      return new GetNewsListUseCase(getMessageRepository());
    }

    private NewsListPresenter getNewsListPresenter() {
      // A new Logger is created for every presenter rather than taken from the graph, so it cannot
      // be swapped out through a module binding.
      return new NewsListPresenter(getGetNewsListUseCase(), getGetNewsDetailUseCase(), getGetNetworkUseCase(), new Logger());
    }

    @Override
    public void inject(NewsListFragment instance) {
      injectNewsListFragment(instance);
    }

    private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
      // The presenter is injected before the memberships service; the order holds only if the
      // fragment reads neither field until injection has finished.
      NewsListFragment_MembersInjector.injectPresenter(instance, getNewsListPresenter());
      NewsListFragment_MembersInjector.injectMembershipsService(instance, membershipsServiceProvider.get());
      return instance;
    }
  }

  private final class MessageRecipientsListFragmentSubcomponentFactory implements FragmentModule_ContributeMessageRecipientsListFragment.MessageRecipientsListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeMessageRecipientsListFragment.MessageRecipientsListFragmentSubcomponent create(
        MessageRecipientsListFragment fragment
    ) {
      Preconditions.checkNotNull(fragment);
      return new MessageRecipientsListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Only the string provider and the shared view model factory are injected here; view models are
   * expected to come from that factory rather than be built in this class.
   */
  private final class MessageRecipientsListFragmentSubcomponentImpl implements FragmentModule_ContributeMessageRecipientsListFragment.MessageRecipientsListFragmentSubcomponent {
    private MessageRecipientsListFragmentSubcomponentImpl(MessageRecipientsListFragment fragment) {

    }

    @Override
    public void inject(MessageRecipientsListFragment instance) {
      injectMessageRecipientsListFragment(instance);
    }

    private MessageRecipientsListFragment injectMessageRecipientsListFragment(
        MessageRecipientsListFragment instance) {
      MessageRecipientsListFragment_MembersInjector.injectStringProvider(instance, getStringProvider());
      MessageRecipientsListFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class GroupsListFragmentSubcomponentFactory implements FragmentModule_ContributeGroupsListFragmentInjector.GroupsListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeGroupsListFragmentInjector.GroupsListFragmentSubcomponent create(
        GroupsListFragment fragment
    ) {
      Preconditions.checkNotNull(fragment);
      return new GroupsListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The same two members as the message recipients fragment are injected, and they are taken from
   * the same component-level sources.
   */
  private final class GroupsListFragmentSubcomponentImpl implements FragmentModule_ContributeGroupsListFragmentInjector.GroupsListFragmentSubcomponent {
    private GroupsListFragmentSubcomponentImpl(GroupsListFragment fragment) {

    }

    @Override
    public void inject(GroupsListFragment instance) {
      injectGroupsListFragment(instance);
    }

    private GroupsListFragment injectGroupsListFragment(GroupsListFragment instance) {
      GroupsListFragment_MembersInjector.injectStringProvider(instance, getStringProvider());
      GroupsListFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class EventListFragmentSubcomponentFactory implements FragmentModule_ContributeEventsListActivityInjector.EventListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeEventsListActivityInjector.EventListFragmentSubcomponent create(
        EventListFragment fragment
    ) {
      Preconditions.checkNotNull(fragment);
      return new EventListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The clock comes from the module instance held by the outer component, so every presenter built
   * here uses one clock configuration.
   */
  private final class EventListFragmentSubcomponentImpl implements FragmentModule_ContributeEventsListActivityInjector.EventListFragmentSubcomponent {
    private EventListFragmentSubcomponentImpl(EventListFragment fragment) {

    }

    private GetEventsListUseCase getGetEventsListUseCase() {
      return new GetEventsListUseCase(getEventsRepository(), getUserRepository());
    }

    private EventsListPresenter getEventsListPresenter() {
      // The clock is passed to the presenter together with a fresh events use case; any
      // time-dependent presenter logic can be tested by replacing the clock module.
      return new EventsListPresenter(getGetEventsListUseCase(), getStringProvider(), ClockModule_ProvidesClockFactory.providesClock(clockModule));
    }

    @Override
    public void inject(EventListFragment instance) {
      injectEventListFragment(instance);
    }

    private EventListFragment injectEventListFragment(EventListFragment instance) {
      EventListFragment_MembersInjector.injectPresenter(instance, getEventsListPresenter());
      return instance;
    }
  }

  private final class AlertsFragmentSubcomponentFactory implements FragmentModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent create(
        AlertsFragment fragment
    ) {
      Preconditions.checkNotNull(fragment);
      return new AlertsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Each getter below builds a new use case on every call, so one presenter receives separate
   * instances even when two of them wrap the same repository.
   */
  private final class AlertsFragmentSubcomponentImpl implements FragmentModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent {
    private AlertsFragmentSubcomponentImpl(AlertsFragment fragment) {

    }

    private JoinGroupUseCase getJoinGroupUseCase() {
      // Join and leave both read from groupRepository(), so any shared state between them depends
      // on how that method creates or caches its repository.
      return new JoinGroupUseCase(groupRepository());
    }

    private LeaveGroupUseCase getLeaveGroupUseCase() {
      return new LeaveGroupUseCase(groupRepository());
    }

    private GetAlertsUseCase getGetAlertsUseCase() {
      // Three alert use cases call getAlertRepository() separately; they share one repository only
      // if that method returns a single instance.
      return new GetAlertsUseCase(getAlertRepository());
    }

    private MarkAlertsReadUseCase getMarkAlertsReadUseCase() {
      return new MarkAlertsReadUseCase(getAlertRepository());
    }

    private MarkAlertReadUseCase getMarkAlertReadUseCase() {
      return new MarkAlertReadUseCase(getAlertRepository());
    }

    private AlertsPresenter getAlertsPresenter() {
      // The argument order must match the AlertsPresenter constructor, and most of these
      // parameters are distinguished by type alone.
      return new AlertsPresenter(getJoinGroupUseCase(), getLeaveGroupUseCase(), getGetAlertsUseCase(), getMarkAlertsReadUseCase(), getMarkAlertReadUseCase());
    }

    @Override
    public void inject(AlertsFragment instance) {
      injectAlertsFragment(instance);
    }

    private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
      AlertsFragment_MembersInjector.injectPresenter(instance, getAlertsPresenter());
      return instance;
    }
  }

  /**
   * This factory type is declared under the module named ContributeFafActivity, but it builds the
   * subcomponent for FeatureAnnouncementsActivity.
   */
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
      // Only the view model factory is injected, and it comes from the shared provider.
      FeatureAnnouncementsActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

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
      EditHistoryActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class EventDetailActivitySubcomponentFactory implements ActivityModule_ContributeEventDetailActivity.EventDetailActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeEventDetailActivity.EventDetailActivitySubcomponent create(
        EventDetailActivity activity
    ) {
      Preconditions.checkNotNull(activity);
      return new EventDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The event, news and update detail subcomponents all inject the same two members in the same
   * order: the view model factory first, then the string provider.
   */
  private final class EventDetailActivitySubcomponentImpl implements ActivityModule_ContributeEventDetailActivity.EventDetailActivitySubcomponent {
    private EventDetailActivitySubcomponentImpl(EventDetailActivity activity) {

    }

    @Override
    public void inject(EventDetailActivity instance) {
      injectEventDetailActivity(instance);
    }

    private EventDetailActivity injectEventDetailActivity(EventDetailActivity instance) {
      EventDetailActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      // getStringProvider() is called on each injection instead of through a provider field, so
      // each activity may receive a new instance.
      EventDetailActivity_MembersInjector.injectStringProvider(instance, getStringProvider());
      return instance;
    }
  }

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
      NewsDetailActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      NewsDetailActivity_MembersInjector.injectStringProvider(instance, getStringProvider());
      return instance;
    }
  }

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
      UpdateDetailActivity_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      UpdateDetailActivity_MembersInjector.injectStringProvider(instance, getStringProvider());
      return instance;
    }
  }

  /**
   * This subcomponent is declared without a matching factory class, and it delegates to an
   * injectSelectUsersActivity method.
   */
  private final class SelectUsersActivitySubcomponentImpl implements ActivityModule_ContributeSelectUsersActivity.SelectUsersActivitySubcomponent {
    private SelectUsersActivitySubcomponentImpl(SelectUsersActivity activity) {

    }

    @Override
    public void inject(SelectUsersActivity instance) {
      injectSelectUsersActivity(instance);
    }
  }

}
