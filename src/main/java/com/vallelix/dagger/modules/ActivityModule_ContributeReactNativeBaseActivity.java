/*
 * Provides injection for ReactNativeBaseActivity through its own subcomponent, with the factory
 * bound into the injector-factory map under ReactNativeBaseActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.ReactNativeBaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeReactNativeBaseActivity.ReactNativeBaseActivitySubcomponent.class)
public abstract class ActivityModule_ContributeReactNativeBaseActivity {
  @Subcomponent
  public interface ReactNativeBaseActivitySubcomponent extends AndroidInjector<ReactNativeBaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReactNativeBaseActivity> {
    }
  }

  private ActivityModule_ContributeReactNativeBaseActivity() {}

  /**
   * Keyed by this exact class: the lookup uses the runtime class of the instance being injected,
   * so an activity extending this one would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ReactNativeBaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReactNativeBaseActivitySubcomponent.Factory builder);
}
