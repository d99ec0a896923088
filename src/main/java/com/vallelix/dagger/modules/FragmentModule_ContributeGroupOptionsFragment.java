/*
 * Adds GroupOptionsFragment to the map that dagger.android consults when a fragment asks to be
 * injected; each request builds a new subcomponent around that fragment and injects it.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.options.group.GroupOptionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for GroupOptionsFragment (FragmentModule.contributeGroupOptionsFragment).
 */
@Module(
  subcomponents = FragmentModule_ContributeGroupOptionsFragment.GroupOptionsFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeGroupOptionsFragment {
  private FragmentModule_ContributeGroupOptionsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GroupOptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupOptionsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GroupOptionsFragmentSubcomponent extends AndroidInjector<GroupOptionsFragment> {
    /**
     * The fragment passed to create is bound inside the subcomponent for that one injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupOptionsFragment> { }
  }
}
