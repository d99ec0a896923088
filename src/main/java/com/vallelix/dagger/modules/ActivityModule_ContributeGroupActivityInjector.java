/*
 * Declares a subcomponent that injects GroupActivity and binds its factory into the
 * injector-factory map keyed by GroupActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.GroupActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeGroupActivityInjector.GroupActivitySubcomponent.class)
public abstract class ActivityModule_ContributeGroupActivityInjector {
  @Subcomponent
  public interface GroupActivitySubcomponent extends AndroidInjector<GroupActivity> {
    /**
     * create takes the GroupActivity to inject, binds that instance in a new subcomponent and
     * returns an injector for it, one per injected activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupActivity> {
    }
  }

  private ActivityModule_ContributeGroupActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(GroupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupActivitySubcomponent.Factory builder);
}
