/*
 * Registers the EventDetailActivity injector: a subcomponent for that activity, with its factory
 * placed in the class-keyed injector-factory map.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.EventDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeEventDetailActivity.EventDetailActivitySubcomponent.class)
public abstract class ActivityModule_ContributeEventDetailActivity {
  @Subcomponent
  public interface EventDetailActivitySubcomponent extends AndroidInjector<EventDetailActivity> {
    /**
     * create takes the EventDetailActivity instance, binds it inside the subcomponent and returns
     * the injector used for that one instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventDetailActivity> {
    }
  }

  private ActivityModule_ContributeEventDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EventDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventDetailActivitySubcomponent.Factory builder);
}
