/*
 * Wires MessageOptionsFragment into dagger.android: its class key leads to the factory here, which
 * builds a short-lived subcomponent for each fragment instance and injects it.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.options.message.MessageOptionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for MessageOptionsFragment (FragmentModule.contributeMessageOptionsFragment).
 */
@Module(
  subcomponents = FragmentModule_ContributeMessageOptionsFragment.MessageOptionsFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeMessageOptionsFragment {
  /**
   * Never constructed.
   */
  private FragmentModule_ContributeMessageOptionsFragment() {}

  /**
   * The lookup uses the fragment's runtime class, so a subclass of MessageOptionsFragment finds no
   * entry here and needs its own.
   */
  @Binds
  @IntoMap
  @ClassKey(MessageOptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageOptionsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MessageOptionsFragmentSubcomponent extends AndroidInjector<MessageOptionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageOptionsFragment> { }
  }
}
