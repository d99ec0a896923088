/*
 * Lets dagger.android inject DefaultEventReminderSettingsFragment. A child subcomponent of the
 * installing component fills its fields, and that subcomponent is built by a factory found through
 * the fragment's class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentModule_ContributeDefaultEventReminderSettingsFragment.DefaultEventReminderSettingsFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeDefaultEventReminderSettingsFragment {
  /**
   * Private so the holder cannot be subclassed; it exists only for its annotations.
   */
  private FragmentModule_ContributeDefaultEventReminderSettingsFragment() {}

  /**
   * Widens the subcomponent factory to AndroidInjector.Factory<?> so it fits the class-keyed map.
   */
  @Binds
  @IntoMap
  @ClassKey(DefaultEventReminderSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DefaultEventReminderSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DefaultEventReminderSettingsFragmentSubcomponent extends AndroidInjector<DefaultEventReminderSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DefaultEventReminderSettingsFragment> { }
  }
}
