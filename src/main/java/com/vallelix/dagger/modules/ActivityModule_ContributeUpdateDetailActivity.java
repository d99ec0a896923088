/*
 * Registers the injector factory for UpdateDetailActivity, letting dagger.android fill that
 * activity's injected fields from a child subcomponent.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.UpdateDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityModule_ContributeUpdateDetailActivity.UpdateDetailActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeUpdateDetailActivity {
  private ActivityModule_ContributeUpdateDetailActivity() {}

  /**
   * IntoMap with ClassKey contributes one entry; the map itself is assembled in the component that
   * installs this module.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateDetailActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface UpdateDetailActivitySubcomponent extends AndroidInjector<UpdateDetailActivity> {
    /**
     * create is called once for each activity being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateDetailActivity> { }
  }
}
