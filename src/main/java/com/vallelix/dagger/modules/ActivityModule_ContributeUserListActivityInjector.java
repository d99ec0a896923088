/*
 * Makes UserListActivity injectable through dagger.android by declaring its subcomponent and
 * contributing that subcomponent's factory to the class-keyed injector map.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.users.UserListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityModule_ContributeUserListActivityInjector.UserListActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeUserListActivityInjector {
  private ActivityModule_ContributeUserListActivityInjector() {}

  /**
   * The key is UserListActivity.class, matched against the runtime class of the activity being
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(UserListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface UserListActivitySubcomponent extends AndroidInjector<UserListActivity> {
    /**
     * A new injector is made for every activity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserListActivity> { }
  }
}
