/*
 * Wires TimelineFragment into dagger.android injection: the fragment's class leads to this
 * factory, which creates a subcomponent holding the fragment and injects it.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.TimelineFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for TimelineFragment (FragmentModule.contributeTimelineFragmentNewInjector).
 */
@Module(
  subcomponents = FragmentModule_ContributeTimelineFragmentNewInjector.TimelineFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeTimelineFragmentNewInjector {
  private FragmentModule_ContributeTimelineFragmentNewInjector() {}

  /**
   * The key is TimelineFragment.class itself, so a subclass would have no injector registered
   * here.
   */
  @Binds
  @IntoMap
  @ClassKey(TimelineFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TimelineFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TimelineFragmentSubcomponent extends AndroidInjector<TimelineFragment> {
    /**
     * The fragment handed to create becomes the subcomponent's instance binding.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineFragment> { }
  }
}
