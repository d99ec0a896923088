/*
 * Makes FeaturedFragment injectable through dagger.android. Its subcomponent is declared here, and
 * the subcomponent's factory is contributed under the fragment's class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.FeaturedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentModule_ContributeFeaturedFragmentInjector.FeaturedFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeFeaturedFragmentInjector {
  private FragmentModule_ContributeFeaturedFragmentInjector() {}

  /**
   * Only the signature matters; Dagger implements the binding and adds the map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(FeaturedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeaturedFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FeaturedFragmentSubcomponent extends AndroidInjector<FeaturedFragment> {
    /**
     * create(fragment) returns the injector for that one instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeaturedFragment> { }
  }
}
