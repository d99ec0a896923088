/*
 * Declares the injector for TabbedUserListFragment: when the fragment is injected, dagger.android
 * looks up its class, builds a subcomponent from the factory here and calls inject on it.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.TabbedUserListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for TabbedUserListFragment (FragmentModule.contributeTabbedUserListFragmentInjector).
 */
@Module(
  subcomponents = FragmentModule_ContributeTabbedUserListFragmentInjector.TabbedUserListFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeTabbedUserListFragmentInjector {
  /**
   * Never constructed; Dagger uses the class only for its declarations.
   */
  private FragmentModule_ContributeTabbedUserListFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(TabbedUserListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TabbedUserListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TabbedUserListFragmentSubcomponent extends AndroidInjector<TabbedUserListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TabbedUserListFragment> { }
  }
}
