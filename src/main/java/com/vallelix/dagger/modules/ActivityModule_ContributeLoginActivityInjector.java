/*
 * Declares a LoginActivity subcomponent and binds its factory into the class-keyed
 * injector-factory map, so that LoginActivity can be injected.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLoginActivityInjector {
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {
    }
  }

  /**
   * Private and never called: the class only carries the subcomponent declaration and one abstract
   * binding that Dagger reads.
   */
  private ActivityModule_ContributeLoginActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);
}
