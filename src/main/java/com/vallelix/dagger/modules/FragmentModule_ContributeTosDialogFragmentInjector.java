/*
 * Gives TosDialogFragment its dagger.android injector: a lookup by the dialog's class returns the
 * factory below, whose subcomponent is made for that instance and injects it.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.TosDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for TosDialogFragment (FragmentModule.contributeTosDialogFragmentInjector).
 */
@Module(
  subcomponents = FragmentModule_ContributeTosDialogFragmentInjector.TosDialogFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeTosDialogFragmentInjector {
  /**
   * Holds declarations only and is never constructed.
   */
  private FragmentModule_ContributeTosDialogFragmentInjector() {}

  /**
   * Binding the same class key in two modules makes the Dagger build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(TosDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TosDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TosDialogFragmentSubcomponent extends AndroidInjector<TosDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TosDialogFragment> { }
  }
}
