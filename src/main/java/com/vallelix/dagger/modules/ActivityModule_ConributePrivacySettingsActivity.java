/*
 * Gives PrivacySettingsActivity its own injector subcomponent and adds that subcomponent's factory
 * to the injector-factory map under the key PrivacySettingsActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.settings.privacy.PrivacySettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ConributePrivacySettingsActivity.PrivacySettingsActivitySubcomponent.class)
public abstract class ActivityModule_ConributePrivacySettingsActivity {
  /**
   * Lists no modules, so PrivacySettingsActivity's fields can only be filled from bindings of the
   * parent component plus the activity instance itself.
   */
  @Subcomponent
  public interface PrivacySettingsActivitySubcomponent extends AndroidInjector<PrivacySettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacySettingsActivity> {
    }
  }

  private ActivityModule_ConributePrivacySettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PrivacySettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrivacySettingsActivitySubcomponent.Factory builder);
}
