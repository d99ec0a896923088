/*
 * Registers an injector for ProfileSettingsActivity, the class this holder actually keys. This
 * lets dagger.android inject that activity through a child subcomponent.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.settings.user.ProfileSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityModule_ContributeUserSettingsActivityInjector.ProfileSettingsActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeUserSettingsActivityInjector {
  private ActivityModule_ContributeUserSettingsActivityInjector() {}

  /**
   * Keyed by ProfileSettingsActivity.class; the holder's name plays no part in the lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileSettingsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileSettingsActivitySubcomponent extends AndroidInjector<ProfileSettingsActivity> {
    /**
     * create(activity) builds the per-instance subcomponent that fills the activity's fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileSettingsActivity> { }
  }
}
