/*
 * Declares the injector subcomponent for ProfileWithTabsActivity and places its factory in the
 * class-keyed injector-factory map under ProfileWithTabsActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.ProfileWithTabsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeProfileWithTabsActivityInjector.ProfileWithTabsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeProfileWithTabsActivityInjector {
  @Subcomponent
  public interface ProfileWithTabsActivitySubcomponent extends AndroidInjector<ProfileWithTabsActivity> {
    /**
     * create binds the ProfileWithTabsActivity instance into a new subcomponent and returns the
     * injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileWithTabsActivity> {
    }
  }

  /**
   * Private constructor: Dagger only reads this class's annotations and abstract binding, and
   * nothing creates an instance of it.
   */
  private ActivityModule_ContributeProfileWithTabsActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileWithTabsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileWithTabsActivitySubcomponent.Factory builder);
}
