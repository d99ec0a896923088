/*
 * Provides injection for ExternalWebAppActivity through its own subcomponent. The subcomponent's
 * factory is bound into the injector-factory map under ExternalWebAppActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.ExternalWebAppActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeExternalWebAppActivityActivityInjector.ExternalWebAppActivitySubcomponent.class)
public abstract class ActivityModule_ContributeExternalWebAppActivityActivityInjector {
  /**
   * With no modules of its own, this subcomponent can satisfy ExternalWebAppActivity's injected
   * fields only from parent-component bindings and the activity instance.
   */
  @Subcomponent
  public interface ExternalWebAppActivitySubcomponent extends AndroidInjector<ExternalWebAppActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExternalWebAppActivity> {
    }
  }

  private ActivityModule_ContributeExternalWebAppActivityActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ExternalWebAppActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExternalWebAppActivitySubcomponent.Factory builder);
}
