/*
 * Registers an injector factory for EventListFragment, the class actually keyed here, so
 * dagger.android can inject it through a child subcomponent.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.events.list.EventListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentModule_ContributeEventsListActivityInjector.EventListFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeEventsListActivityInjector {
  private FragmentModule_ContributeEventsListActivityInjector() {}

  /**
   * Keyed by EventListFragment.class, despite the activity wording in the holder name.
   */
  @Binds
  @IntoMap
  @ClassKey(EventListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EventListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EventListFragmentSubcomponent extends AndroidInjector<EventListFragment> {
    /**
     * A new subcomponent is built for each fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventListFragment> { }
  }
}
