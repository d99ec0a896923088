/*
 * Makes CommentsListFragment injectable. A subcomponent declared here does the injecting, and its
 * factory sits in the class-keyed map that dagger.android reads.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.CommentsListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentModule_ContributeCommentsListFragment.CommentsListFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeCommentsListFragment {
  private FragmentModule_ContributeCommentsListFragment() {}

  /**
   * Dagger implements this binding; the method itself is never called.
   */
  @Binds
  @IntoMap
  @ClassKey(CommentsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommentsListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CommentsListFragmentSubcomponent extends AndroidInjector<CommentsListFragment> {
    /**
     * One subcomponent is created for each injected fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentsListFragment> { }
  }
}
