/*
 * Gives dagger.android the means to inject SelectNetworkActivity, through a subcomponent declared
 * here and a factory bound into the class-keyed map.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.SelectNetworkActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityModule_ContributeSelectNetworkActivityInjector.SelectNetworkActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeSelectNetworkActivityInjector {
  private ActivityModule_ContributeSelectNetworkActivityInjector() {}

  /**
   * Only the abstract signature matters: Dagger implements the binding, and the method is never
   * called.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectNetworkActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectNetworkActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SelectNetworkActivitySubcomponent extends AndroidInjector<SelectNetworkActivity> {
    /**
     * Its create method receives the activity instance and returns that activity's injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectNetworkActivity> { }
  }
}
