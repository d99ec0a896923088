/*
 * Makes SelectUsersActivity injectable through dagger.android by pairing a subcomponent with a
 * factory registered in the map.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.SelectUsersActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityModule_ContributeSelectUsersActivity.SelectUsersActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeSelectUsersActivity {
  /**
   * The private constructor keeps the holder class from being subclassed.
   */
  private ActivityModule_ContributeSelectUsersActivity() {}

  /**
   * Adds the factory under SelectUsersActivity.class, which is the key looked up from the
   * activity's own class at injection time.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectUsersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectUsersActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SelectUsersActivitySubcomponent extends AndroidInjector<SelectUsersActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectUsersActivity> { }
  }
}
