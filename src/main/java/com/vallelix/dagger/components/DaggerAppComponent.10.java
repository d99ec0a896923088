package com.vallelix.dagger.components;
import com.vallelix.controller.reactnative.ReactActivityManager;
import com.vallelix.controller.reactnative.ReactActivityManager_MembersInjector;
import com.vallelix.controller.reactnative.ReactBroadcastManager;
import com.vallelix.controller.reactnative.ReactBroadcastManager_MembersInjector;
import com.vallelix.controller.reactnative.ReactNotificationBus;
import com.vallelix.controller.reactnative.ReactNotificationBus_MembersInjector;
import com.vallelix.dagger.modules.BroadcastReceiverModule_ContributeLocaleChangeReceiver;
import com.vallelix.dagger.modules.FragmentModule_ContributeCommentsListFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeComposeCommentFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeDefaultEventReminderSettingsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeEventReminderDialogFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeFilesListFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeGroupNotificationSettingsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeGroupOptionsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeMessageOptionsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeNewFeaturesFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeNotificationSettingsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeSettingsAboutFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_Contributeabstract;
import com.vallelix.receiver.LocaleChangeReceiver;
import com.vallelix.receiver.LocaleChangeReceiver_MembersInjector;
import com.vallelix.service.NotificationBus;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesFragment;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesFragment_MembersInjector;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsFragment;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsFragment_MembersInjector;
import com.vallelix.ui.fragments.CommentsListFragment;
import com.vallelix.ui.fragments.CommentsListFragment_MembersInjector;
import com.vallelix.ui.fragments.ComposeCommentFragment;
import com.vallelix.ui.fragments.ComposeCommentFragment_MembersInjector;
import com.vallelix.ui.fragments.DebugFragment;
import com.vallelix.ui.fragments.DebugFragment_MembersInjector;
import com.vallelix.ui.fragments.FilesListFragment;
import com.vallelix.ui.fragments.FilesListFragment_MembersInjector;
import com.vallelix.ui.fragments.SettingsAboutFragment;
import com.vallelix.ui.fragments.options.group.GroupOptionsFragment;
import com.vallelix.ui.fragments.options.group.GroupOptionsFragment_MembersInjector;
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment;
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment_MembersInjector;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsFragment;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsFragment_MembersInjector;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsDialogFragment;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsDialogFragment_MembersInjector;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsFragment;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsFragment_MembersInjector;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.VallelixViewModelFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are the single source for every injection in this component and its inner
   * subcomponents. Whether get() hands back one shared instance or a new one each time depends on
   * how each provider was bound, which this class does not decide.
   */
  private Provider<NotificationBus> notificationBusProvider;

  private Provider<SharedStorageUtils> provideSharedStorageUtilsProvider;

  private Provider<IDBHandler> provideIDbHandlerProvider;

  private Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider;

  private Provider<VallelixViewModelFactory> vallelixViewModelFactoryProvider;

  /**
   * Sets the notification bus on an instance that already exists and returns that same instance,
   * so a caller may either chain on the result or ignore it.
   */
  private ReactNotificationBus injectReactNotificationBus(ReactNotificationBus instance) {
    ReactNotificationBus_MembersInjector.injectNotificationBus(instance, notificationBusProvider.get());
    return instance;
  }

  private ReactBroadcastManager injectReactBroadcastManager(ReactBroadcastManager instance) {
    ReactBroadcastManager_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
    return instance;
  }

  /**
   * The navigation service comes from getNavigationService() on every call, not from a stored
   * provider field, so each injected manager triggers that lookup anew.
   */
  private ReactActivityManager injectReactActivityManager(ReactActivityManager instance) {
    ReactActivityManager_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
    ReactActivityManager_MembersInjector.injectNavigationService(instance, getNavigationService());
    return instance;
  }

  /**
   * Every Factory below follows the same rule: create rejects a null fragment or receiver, then
   * returns a fresh subcomponent, so no subcomponent instance is shared between two create calls.
   */
  private final class LocaleChangeReceiverSubcomponentFactory implements BroadcastReceiverModule_ContributeLocaleChangeReceiver.LocaleChangeReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverModule_ContributeLocaleChangeReceiver.LocaleChangeReceiverSubcomponent create(LocaleChangeReceiver instance) {
      // The receiver passed in is checked here so a null fails at once with a
      // NullPointerException, before any subcomponent exists; the constructor below ignores it, so
      // this is the only null check on the creation path.
      Preconditions.checkNotNull(instance);
      return new LocaleChangeReceiverSubcomponentImpl(instance);
    }
  }

  /**
   * An inner class rather than a static one, so it reads the outer component's providers directly;
   * everything it injects comes from the same app-wide providers as the outer component, and it
   * keeps no bindings of its own.
   */
  private final class LocaleChangeReceiverSubcomponentImpl implements BroadcastReceiverModule_ContributeLocaleChangeReceiver.LocaleChangeReceiverSubcomponent {
    /**
     * The receiver instance is accepted only to match the factory signature and is not stored;
     * each call to inject works on the instance handed to it, not on the one this subcomponent was
     * created for.
     */
    private LocaleChangeReceiverSubcomponentImpl(LocaleChangeReceiver instance) {
    }

    /**
     * The public entry point; it delegates to the private method and drops the returned instance,
     * since the fragment or receiver passed in is modified in place.
     */
    @Override
    public void inject(LocaleChangeReceiver instance) {
      injectLocaleChangeReceiver(instance);
    }

    /**
     * Two members are set in turn, the timezone use case first and the shared storage second. Each
     * value is fetched at injection time, so a receiver injected twice asks the providers twice.
     */
    private LocaleChangeReceiver injectLocaleChangeReceiver(LocaleChangeReceiver instance) {
      LocaleChangeReceiver_MembersInjector.injectTimezoneUseCase(instance, getTimezoneUseCase());
      LocaleChangeReceiver_MembersInjector.injectSharedStorageUtils(instance, provideSharedStorageUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Creates one subcomponent per dialog fragment; the only work it can later do is set the view
   * model factory on the dialog.
   */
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

    /**
     * The view model factory is taken from the shared provider, so this dialog and the other
     * settings fragments draw on the same factory binding.
     */
    private EventReminderSettingsDialogFragment injectEventReminderSettingsDialogFragment(EventReminderSettingsDialogFragment instance) {
      EventReminderSettingsDialogFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class DefaultEventReminderSettingsFragmentSubcomponentFactory implements FragmentModule_ContributeDefaultEventReminderSettingsFragment.DefaultEventReminderSettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeDefaultEventReminderSettingsFragment.DefaultEventReminderSettingsFragmentSubcomponent create(
        DefaultEventReminderSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DefaultEventReminderSettingsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the event reminder dialog subcomponent: one view model factory set from the
   * shared provider.
   */
  private final class DefaultEventReminderSettingsFragmentSubcomponentImpl implements FragmentModule_ContributeDefaultEventReminderSettingsFragment.DefaultEventReminderSettingsFragmentSubcomponent {
    private DefaultEventReminderSettingsFragmentSubcomponentImpl(DefaultEventReminderSettingsFragment instance) {
    }

    @Override
    public void inject(DefaultEventReminderSettingsFragment instance) {
      injectDefaultEventReminderSettingsFragment(instance);
    }

    private DefaultEventReminderSettingsFragment injectDefaultEventReminderSettingsFragment(DefaultEventReminderSettingsFragment instance) {
      DefaultEventReminderSettingsFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class NotificationSettingsFragmentSubcomponentFactory implements FragmentModule_ContributeNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent create(
        NotificationSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationSettingsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Holds no state; inject only sets the view model factory on the fragment it is given.
   */
  private final class NotificationSettingsFragmentSubcomponentImpl implements FragmentModule_ContributeNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent {
    private NotificationSettingsFragmentSubcomponentImpl(NotificationSettingsFragment instance) {
    }

    @Override
    public void inject(NotificationSettingsFragment instance) {
      injectNotificationSettingsFragment(instance);
    }

    private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment instance) {
      NotificationSettingsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class GroupNotificationSettingsFragmentSubcomponentFactory implements FragmentModule_ContributeGroupNotificationSettingsFragment.GroupNotificationSettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeGroupNotificationSettingsFragment.GroupNotificationSettingsFragmentSubcomponent create(
        GroupNotificationSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GroupNotificationSettingsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Holds no state; inject only sets the view model factory on the group notification settings
   * fragment.
   */
  private final class GroupNotificationSettingsFragmentSubcomponentImpl implements FragmentModule_ContributeGroupNotificationSettingsFragment.GroupNotificationSettingsFragmentSubcomponent {
    private GroupNotificationSettingsFragmentSubcomponentImpl(GroupNotificationSettingsFragment instance) {
    }

    @Override
    public void inject(GroupNotificationSettingsFragment instance) {
      injectGroupNotificationSettingsFragment(instance);
    }

    private GroupNotificationSettingsFragment injectGroupNotificationSettingsFragment(
        GroupNotificationSettingsFragment instance) {
      GroupNotificationSettingsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class GroupOptionsFragmentSubcomponentFactory implements FragmentModule_ContributeGroupOptionsFragment.GroupOptionsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeGroupOptionsFragment.GroupOptionsFragmentSubcomponent create(GroupOptionsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GroupOptionsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Holds no state; inject only sets the view model factory on the group options fragment.
   */
  private final class GroupOptionsFragmentSubcomponentImpl implements FragmentModule_ContributeGroupOptionsFragment.GroupOptionsFragmentSubcomponent {
    private GroupOptionsFragmentSubcomponentImpl(GroupOptionsFragment instance) {
    }

    @Override
    public void inject(GroupOptionsFragment instance) {
      injectGroupOptionsFragment(instance);
    }

    private GroupOptionsFragment injectGroupOptionsFragment(GroupOptionsFragment instance) {
      GroupOptionsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class NewFeaturesFragmentSubcomponentFactory implements FragmentModule_ContributeNewFeaturesFragment.NewFeaturesFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeNewFeaturesFragment.NewFeaturesFragmentSubcomponent create(NewFeaturesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NewFeaturesFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Holds no state; inject sets the view models factory on the new features fragment.
   */
  private final class NewFeaturesFragmentSubcomponentImpl implements FragmentModule_ContributeNewFeaturesFragment.NewFeaturesFragmentSubcomponent {
    private NewFeaturesFragmentSubcomponentImpl(NewFeaturesFragment instance) {
    }

    @Override
    public void inject(NewFeaturesFragment instance) {
      injectNewFeaturesFragment(instance);
    }

    private NewFeaturesFragment injectNewFeaturesFragment(NewFeaturesFragment instance) {
      NewFeaturesFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class DebugFragmentSubcomponentFactory implements FragmentModule_Contributeabstract.DebugFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_Contributeabstract.DebugFragmentSubcomponent create(DebugFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DebugFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Unlike the fragments above, this one takes no view model factory; it receives the local and
   * remote feature toggle repositories and the database handler straight from the component.
   */
  private final class DebugFragmentSubcomponentImpl implements FragmentModule_Contributeabstract.DebugFragmentSubcomponent {
    private DebugFragmentSubcomponentImpl(DebugFragment instance) {
    }

    @Override
    public void inject(DebugFragment instance) {
      injectDebugFragment(instance);
    }

    /**
     * The three setters are independent of one another; each pulls its value from its own provider
     * at the moment of injection, so a change in one binding does not affect the other two.
     */
    private DebugFragment injectDebugFragment(DebugFragment instance) {
      DebugFragment_MembersInjector.injectRepositoryLocal(instance, localFeatureToggleRepositoryProvider.get());
      DebugFragment_MembersInjector.injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
      DebugFragment_MembersInjector.injectDbHandler(instance, provideIDbHandlerProvider.get());
      return instance;
    }
  }

  private final class ComposeCommentFragmentSubcomponentFactory implements FragmentModule_ContributeComposeCommentFragment.ComposeCommentFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeComposeCommentFragment.ComposeCommentFragmentSubcomponent create(ComposeCommentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ComposeCommentFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * The member is named for a view model provider factory here, but the value set is the same
   * shared view model factory the other fragments get.
   */
  private final class ComposeCommentFragmentSubcomponentImpl implements FragmentModule_ContributeComposeCommentFragment.ComposeCommentFragmentSubcomponent {
    private ComposeCommentFragmentSubcomponentImpl(ComposeCommentFragment instance) {
    }

    @Override
    public void inject(ComposeCommentFragment instance) {
      injectComposeCommentFragment(instance);
    }

    private ComposeCommentFragment injectComposeCommentFragment(ComposeCommentFragment instance) {
      ComposeCommentFragment_MembersInjector.injectViewModelProviderFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MessageOptionsFragmentSubcomponentFactory implements FragmentModule_ContributeMessageOptionsFragment.MessageOptionsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeMessageOptionsFragment.MessageOptionsFragmentSubcomponent create(
        MessageOptionsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MessageOptionsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Holds no state; inject only sets the view model factory on the message options fragment.
   */
  private final class MessageOptionsFragmentSubcomponentImpl implements FragmentModule_ContributeMessageOptionsFragment.MessageOptionsFragmentSubcomponent {
    private MessageOptionsFragmentSubcomponentImpl(MessageOptionsFragment instance) {
    }

    @Override
    public void inject(MessageOptionsFragment instance) {
      injectMessageOptionsFragment(instance);
    }

    private MessageOptionsFragment injectMessageOptionsFragment(MessageOptionsFragment instance) {
      MessageOptionsFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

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

    /**
     * The string provider is obtained through getStringProvider() on each injection, while the
     * view model factory comes from the shared provider field; the two are set in that order.
     */
    private CommentsListFragment injectCommentsListFragment(CommentsListFragment instance) {
      CommentsListFragment_MembersInjector.injectStringProvider(instance, getStringProvider());
      CommentsListFragment_MembersInjector.injectViewModelFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class FilesListFragmentSubcomponentFactory implements FragmentModule_ContributeFilesListFragment.FilesListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeFilesListFragment.FilesListFragmentSubcomponent create(FilesListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FilesListFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Holds no state; inject sets the view models factory on the files list fragment.
   */
  private final class FilesListFragmentSubcomponentImpl implements FragmentModule_ContributeFilesListFragment.FilesListFragmentSubcomponent {
    private FilesListFragmentSubcomponentImpl(FilesListFragment instance) {
    }

    @Override
    public void inject(FilesListFragment instance) {
      injectFilesListFragment(instance);
    }

    private FilesListFragment injectFilesListFragment(FilesListFragment instance) {
      FilesListFragment_MembersInjector.injectViewModelsFactory(instance, vallelixViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent has no Factory alongside it in this class, and its inject delegates to a
   * method of the outer component, since none is declared inside it.
   */
  private final class SettingsAboutFragmentSubcomponentImpl implements FragmentModule_ContributeSettingsAboutFragmentInjector.SettingsAboutFragmentSubcomponent {
    private SettingsAboutFragmentSubcomponentImpl(SettingsAboutFragment instance) {
    }

    @Override
    public void inject(SettingsAboutFragment instance) {
      injectSettingsAboutFragment(instance);
    }
  }
}
