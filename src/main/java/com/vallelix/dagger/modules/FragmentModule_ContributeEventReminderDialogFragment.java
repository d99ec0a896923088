/*
 * Gives EventReminderSettingsDialogFragment an injector. dagger.android finds this holder's
 * factory by the dialog fragment's class and uses the resulting subcomponent to fill its fields.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentModule_ContributeEventReminderDialogFragment.EventReminderSettingsDialogFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeEventReminderDialogFragment {
  private FragmentModule_ContributeEventReminderDialogFragment() {}

  /**
   * The key is EventReminderSettingsDialogFragment.class; the shorter holder name plays no part in
   * the lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(EventReminderSettingsDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EventReminderSettingsDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EventReminderSettingsDialogFragmentSubcomponent extends AndroidInjector<EventReminderSettingsDialogFragment> {
    /**
     * create receives the dialog fragment instance and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventReminderSettingsDialogFragment> { }
  }
}
