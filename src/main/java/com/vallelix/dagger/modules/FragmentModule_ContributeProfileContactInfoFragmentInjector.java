/*
 * Makes ProfileContactInfoFragment injectable: dagger.android maps the fragment's class to the
 * factory here, creates a subcomponent holding that fragment and calls inject to set its @Inject
 * fields and methods.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.settings.profile.ProfileContactInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for ProfileContactInfoFragment (FragmentModule.contributeProfileContactInfoFragmentInjector).
 */
@Module(
  subcomponents = FragmentModule_ContributeProfileContactInfoFragmentInjector.ProfileContactInfoFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeProfileContactInfoFragmentInjector {
  /**
   * Not meant to be instantiated.
   */
  private FragmentModule_ContributeProfileContactInfoFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileContactInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileContactInfoFragmentSubcomponent.Factory builder);

  /**
   * It has no scope and no modules, so it resolves dependencies from the parent component plus the
   * fragment instance.
   */
  @Subcomponent
  public interface ProfileContactInfoFragmentSubcomponent extends AndroidInjector<ProfileContactInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileContactInfoFragment> { }
  }
}
