/*
 * Declares how WebAppActivity gets its dependencies: through a subcomponent of the installing
 * component, created by a factory registered under the activity's class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.WebAppActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityModule_ContributeWebAppActivityInjector.WebAppActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeWebAppActivityInjector {
  private ActivityModule_ContributeWebAppActivityInjector() {}

  /**
   * Contributes the factory to the map that dagger.android searches by the activity's exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(WebAppActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebAppActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface WebAppActivitySubcomponent extends AndroidInjector<WebAppActivity> {
    /**
     * Called once for each activity to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebAppActivity> { }
  }
}
