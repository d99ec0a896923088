/*
 * Lets dagger.android inject DebugFragment: the fragment's class selects the factory in this
 * module, and the subcomponent it builds injects the fragment's members.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.DebugFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for DebugFragment (FragmentModule.contributeabstract).
 */
@Module(
  subcomponents = FragmentModule_Contributeabstract.DebugFragmentSubcomponent.class
)
public abstract class FragmentModule_Contributeabstract {
  private FragmentModule_Contributeabstract() {}

  /**
   * The map key is DebugFragment.class, so an instance of exactly that class resolves here.
   */
  @Binds
  @IntoMap
  @ClassKey(DebugFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebugFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DebugFragmentSubcomponent extends AndroidInjector<DebugFragment> {
    /**
     * The DebugFragment passed to create is bound inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugFragment> { }
  }
}
