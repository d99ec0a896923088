/*
 * Declares the LauncherActivity injector subcomponent and contributes its factory to the map keyed
 * by LauncherActivity.class, which the dispatching injector consults.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.LauncherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeLauncherActivityInjector.LauncherActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLauncherActivityInjector {
  @Subcomponent
  public interface LauncherActivitySubcomponent extends AndroidInjector<LauncherActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LauncherActivity> {
    }
  }

  private ActivityModule_ContributeLauncherActivityInjector() {}

  /**
   * Binds makes the subcomponent factory the map value without a method body. The wildcard type
   * lets it share the map with other activities' factories.
   */
  @Binds
  @IntoMap
  @ClassKey(LauncherActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LauncherActivitySubcomponent.Factory builder);
}
