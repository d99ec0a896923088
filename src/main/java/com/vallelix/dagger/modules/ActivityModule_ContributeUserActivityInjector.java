/*
 * Gives UserActivity an injector: a subcomponent of the installing component, built by a factory
 * stored under the activity's class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.profile.user.UserActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityModule_ContributeUserActivityInjector.UserActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeUserActivityInjector {
  private ActivityModule_ContributeUserActivityInjector() {}

  /**
   * Dagger implements this binding; nothing calls the method.
   */
  @Binds
  @IntoMap
  @ClassKey(UserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface UserActivitySubcomponent extends AndroidInjector<UserActivity> {
    /**
     * Receives the UserActivity instance and returns the injector that fills its fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserActivity> { }
  }
}
