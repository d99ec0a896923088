/*
 * Supplies the injector for GroupsListFragment: a lookup by the fragment's class returns the
 * factory declared here, and its subcomponent injects the fragment's members from the parent
 * graph.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.GroupsListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for GroupsListFragment (FragmentModule.contributeGroupsListFragmentInjector).
 */
@Module(
  subcomponents = FragmentModule_ContributeGroupsListFragmentInjector.GroupsListFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeGroupsListFragmentInjector {
  /**
   * The class holds only declarations, so construction is blocked.
   */
  private FragmentModule_ContributeGroupsListFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(GroupsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupsListFragmentSubcomponent.Factory builder);

  /**
   * It has no modules or scope of its own, so everything it injects comes from the parent
   * component or the fragment instance.
   */
  @Subcomponent
  public interface GroupsListFragmentSubcomponent extends AndroidInjector<GroupsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupsListFragment> { }
  }
}
