/*
 * Declares how FilesListFragment is injected: through a child subcomponent of the installing
 * component, reached by a factory stored under the fragment's class in the injector map.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.FilesListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentModule_ContributeFilesListFragment.FilesListFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeFilesListFragment {
  private FragmentModule_ContributeFilesListFragment() {}

  /**
   * Matched against the fragment's exact runtime class at injection time.
   */
  @Binds
  @IntoMap
  @ClassKey(FilesListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilesListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilesListFragmentSubcomponent extends AndroidInjector<FilesListFragment> {
    /**
     * Called once for each fragment to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilesListFragment> { }
  }
}
