/*
 * Lets TabbedGroupListFragment receive its dependencies from dagger.android: the fragment's class
 * finds this factory in the injector map, and a new subcomponent built from it injects the
 * fragment.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.TabbedGroupListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for TabbedGroupListFragment (FragmentModule.contributeTabbedGroupListFragmentInjector).
 */
@Module(
  subcomponents = FragmentModule_ContributeTabbedGroupListFragmentInjector.TabbedGroupListFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeTabbedGroupListFragmentInjector {
  private FragmentModule_ContributeTabbedGroupListFragmentInjector() {}

  /**
   * The value type is widened to AndroidInjector.Factory<?> so every fragment's factory fits in
   * one map.
   */
  @Binds
  @IntoMap
  @ClassKey(TabbedGroupListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TabbedGroupListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TabbedGroupListFragmentSubcomponent extends AndroidInjector<TabbedGroupListFragment> {
    /**
     * create binds the fragment instance for that subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TabbedGroupListFragment> { }
  }
}
