/*
 * Provides the injector for PhoneIddSelectionActivity: a subcomponent for that activity plus its
 * factory, bound into the injector-factory map under PhoneIddSelectionActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.settings.PhoneIddSelectionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributePhoneIddSelectionActivityInjector.PhoneIddSelectionActivitySubcomponent.class)
public abstract class ActivityModule_ContributePhoneIddSelectionActivityInjector {
  /**
   * With no modules declared, the subcomponent resolves PhoneIddSelectionActivity's injected
   * fields from the parent component's bindings and the activity instance alone.
   */
  @Subcomponent
  public interface PhoneIddSelectionActivitySubcomponent extends AndroidInjector<PhoneIddSelectionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneIddSelectionActivity> {
    }
  }

  private ActivityModule_ContributePhoneIddSelectionActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PhoneIddSelectionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneIddSelectionActivitySubcomponent.Factory builder);
}
