/*
 * Gives PrivacyStatementDialogFragment an injector: dagger.android looks up the fragment's class,
 * gets this module's subcomponent factory and injects the dialog through a new subcomponent.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.PrivacyStatementDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for PrivacyStatementDialogFragment (FragmentModule.contributePrivacyStatementDialogFragmentInjector).
 */
@Module(
  subcomponents = FragmentModule_ContributePrivacyStatementDialogFragmentInjector.PrivacyStatementDialogFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributePrivacyStatementDialogFragmentInjector {
  private FragmentModule_ContributePrivacyStatementDialogFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PrivacyStatementDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrivacyStatementDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PrivacyStatementDialogFragmentSubcomponent extends AndroidInjector<PrivacyStatementDialogFragment> {
    /**
     * Creating the subcomponent binds the dialog instance into it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacyStatementDialogFragment> { }
  }
}
