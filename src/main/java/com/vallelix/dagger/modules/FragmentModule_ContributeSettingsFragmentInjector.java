/*
 * Sets up injection of SettingsFragment through dagger.android: a map keyed by fragment class
 * returns this factory, whose subcomponent injects the fragment it was created for.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for SettingsFragment (FragmentModule.contributeSettingsFragmentInjector).
 */
@Module(
  subcomponents = FragmentModule_ContributeSettingsFragmentInjector.SettingsFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeSettingsFragmentInjector {
  private FragmentModule_ContributeSettingsFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> { }
  }
}
