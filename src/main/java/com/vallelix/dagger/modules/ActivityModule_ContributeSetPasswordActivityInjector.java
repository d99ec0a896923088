/*
 * Declares the injector subcomponent for SetPasswordActivity and exposes its factory through the
 * class-keyed map that dagger.android reads.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.password.SetPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityModule_ContributeSetPasswordActivityInjector.SetPasswordActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeSetPasswordActivityInjector {
  private ActivityModule_ContributeSetPasswordActivityInjector() {}

  /**
   * The builder parameter is the factory Dagger implements; binding it widens its type to
   * AndroidInjector.Factory<?> so it fits the map.
   */
  @Binds
  @IntoMap
  @ClassKey(SetPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SetPasswordActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SetPasswordActivitySubcomponent extends AndroidInjector<SetPasswordActivity> {
    /**
     * Every create call gives a separate injector for one activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SetPasswordActivity> { }
  }
}
