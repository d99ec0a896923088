/*
 * Lets dagger.android inject SamlLoginActivity. Each activity instance gets its own subcomponent,
 * which is reached through a factory registered under the activity's class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.SamlLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityModule_ContributeSamlLoginActivityInjector.SamlLoginActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeSamlLoginActivityInjector {
  private ActivityModule_ContributeSamlLoginActivityInjector() {}

  /**
   * Map entry keyed by the exact runtime class, so a subclass of SamlLoginActivity would find no
   * factory here.
   */
  @Binds
  @IntoMap
  @ClassKey(SamlLoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SamlLoginActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SamlLoginActivitySubcomponent extends AndroidInjector<SamlLoginActivity> {
    /**
     * create(activity) returns an injector for that one instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SamlLoginActivity> { }
  }
}
