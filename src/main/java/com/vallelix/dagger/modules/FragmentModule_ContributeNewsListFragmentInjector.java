/*
 * Lets NewsListFragment be injected by dagger.android, which finds the factory declared here under
 * the fragment's class and uses it to build a subcomponent that injects the fragment.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.news.list.NewsListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for NewsListFragment (FragmentModule.contributeNewsListFragmentInjector).
 */
@Module(
  subcomponents = FragmentModule_ContributeNewsListFragmentInjector.NewsListFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeNewsListFragmentInjector {
  private FragmentModule_ContributeNewsListFragmentInjector() {}

  /**
   * The map key is NewsListFragment.class; the value is the subcomponent factory, widened to
   * AndroidInjector.Factory<?>.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NewsListFragmentSubcomponent extends AndroidInjector<NewsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsListFragment> { }
  }
}
