/*
 * Connects NotificationSettingsFragment to dagger.android injection: when the fragment requests
 * injection, its class is looked up in the multibound map, and this module's factory creates a
 * subcomponent that injects it.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.settings.notification.NotificationSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for NotificationSettingsFragment (FragmentModule.contributeNotificationSettingsFragment).
 */
@Module(
  subcomponents = FragmentModule_ContributeNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeNotificationSettingsFragment {
  /**
   * Keeps the class from being instantiated; Dagger needs no instance for abstract bindings.
   */
  private FragmentModule_ContributeNotificationSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationSettingsFragmentSubcomponent.Factory builder);

  /**
   * Inherits inject(NotificationSettingsFragment) from AndroidInjector.
   */
  @Subcomponent
  public interface NotificationSettingsFragmentSubcomponent extends AndroidInjector<NotificationSettingsFragment> {
    /**
     * The fragment given to create becomes a binding in the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationSettingsFragment> { }
  }
}
