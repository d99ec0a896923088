/*
 * Allows dagger.android to inject SettingsLegalFragment: its class keys the factory below, and a
 * subcomponent created from that factory injects the fragment.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.SettingsLegalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for SettingsLegalFragment (FragmentModule.contributeSettingsLegalFragment).
 */
@Module(
  subcomponents = FragmentModule_ContributeSettingsLegalFragment.SettingsLegalFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeSettingsLegalFragment {
  /**
   * Blocks instantiation, since only the annotations matter.
   */
  private FragmentModule_ContributeSettingsLegalFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsLegalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsLegalFragmentSubcomponent.Factory builder);

  /**
   * One unscoped subcomponent is made per injected fragment, so its dependencies come from the
   * parent graph each time.
   */
  @Subcomponent
  public interface SettingsLegalFragmentSubcomponent extends AndroidInjector<SettingsLegalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsLegalFragment> { }
  }
}
