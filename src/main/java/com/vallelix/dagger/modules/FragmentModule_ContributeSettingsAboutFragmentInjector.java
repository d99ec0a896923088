/*
 * Sets how SettingsAboutFragment gets injected: dagger.android resolves the fragment's class to
 * this factory, which yields a per-fragment subcomponent that fills the fragment's injected
 * members.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.SettingsAboutFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for SettingsAboutFragment (FragmentModule.contributeSettingsAboutFragmentInjector).
 */
@Module(
  subcomponents = FragmentModule_ContributeSettingsAboutFragmentInjector.SettingsAboutFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeSettingsAboutFragmentInjector {
  private FragmentModule_ContributeSettingsAboutFragmentInjector() {}

  /**
   * The lookup goes by the exact runtime class, so subclasses of SettingsAboutFragment are not
   * covered by this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsAboutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsAboutFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsAboutFragmentSubcomponent extends AndroidInjector<SettingsAboutFragment> {
    /**
     * The instance given to create is bound in the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsAboutFragment> { }
  }
}
