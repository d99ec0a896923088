/*
 * Declares the injector subcomponent for ComposeCommentFragment and contributes its factory to the
 * injector map under that class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.ComposeCommentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentModule_ContributeComposeCommentFragment.ComposeCommentFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeComposeCommentFragment {
  private FragmentModule_ContributeComposeCommentFragment() {}

  /**
   * A second contribution with the same class key anywhere in the graph fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ComposeCommentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ComposeCommentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ComposeCommentFragmentSubcomponent extends AndroidInjector<ComposeCommentFragment> {
    /**
     * create binds the fragment instance into the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ComposeCommentFragment> { }
  }
}
