/*
 * Makes UserListFragment injectable by dagger.android: its class keys this module's factory, which
 * creates one subcomponent per fragment and injects the fragment's members from the parent graph.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.users.UserListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for UserListFragment (FragmentModule.contributeUserListFragmentInjector).
 */
@Module(
  subcomponents = FragmentModule_ContributeUserListFragmentInjector.UserListFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeUserListFragmentInjector {
  private FragmentModule_ContributeUserListFragmentInjector() {}

  /**
   * Reuses the subcomponent factory binding as the map value, so no provider method is needed.
   */
  @Binds
  @IntoMap
  @ClassKey(UserListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface UserListFragmentSubcomponent extends AndroidInjector<UserListFragment> {
    /**
     * create receives the fragment being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserListFragment> { }
  }
}
