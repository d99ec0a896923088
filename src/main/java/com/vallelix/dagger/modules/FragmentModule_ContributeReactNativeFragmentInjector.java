/*
 * Provides the dagger.android injector for ReactNativeFragment: the fragment's class selects the
 * factory below, which builds a subcomponent around the fragment and injects its members.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.ReactNativeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for ReactNativeFragment (FragmentModule.contributeReactNativeFragmentInjector).
 */
@Module(
  subcomponents = FragmentModule_ContributeReactNativeFragmentInjector.ReactNativeFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeReactNativeFragmentInjector {
  /**
   * Holds declarations only; nothing constructs this class.
   */
  private FragmentModule_ContributeReactNativeFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ReactNativeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReactNativeFragmentSubcomponent.Factory builder);

  /**
   * Inherits only inject(ReactNativeFragment) from AndroidInjector and declares no extra accessors
   * or modules.
   */
  @Subcomponent
  public interface ReactNativeFragmentSubcomponent extends AndroidInjector<ReactNativeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReactNativeFragment> { }
  }
}
