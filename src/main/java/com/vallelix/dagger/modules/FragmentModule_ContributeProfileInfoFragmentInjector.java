/*
 * Hooks ProfileInfoFragment into dagger.android: the injector keyed by the fragment's class is
 * this module's factory, and each injection runs through a newly created subcomponent.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.settings.profile.ProfileInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for ProfileInfoFragment (FragmentModule.contributeProfileInfoFragmentInjector).
 */
@Module(
  subcomponents = FragmentModule_ContributeProfileInfoFragmentInjector.ProfileInfoFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeProfileInfoFragmentInjector {
  private FragmentModule_ContributeProfileInfoFragmentInjector() {}

  /**
   * A duplicate ProfileInfoFragment.class key in another installed module is a build error, not a
   * silent override.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileInfoFragmentSubcomponent extends AndroidInjector<ProfileInfoFragment> {
    /**
     * create takes the fragment and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileInfoFragment> { }
  }
}
