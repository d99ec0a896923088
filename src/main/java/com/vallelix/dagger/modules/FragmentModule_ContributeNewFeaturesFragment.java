/*
 * Registers the injector that fills NewFeaturesFragment's members: the class key below leads
 * dagger.android to this factory, which wraps each fragment in its own subcomponent.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for NewFeaturesFragment (FragmentModule.contributeNewFeaturesFragment).
 */
@Module(
  subcomponents = FragmentModule_ContributeNewFeaturesFragment.NewFeaturesFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeNewFeaturesFragment {
  private FragmentModule_ContributeNewFeaturesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewFeaturesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewFeaturesFragmentSubcomponent.Factory builder);

  /**
   * Built anew on every inject call, so each fragment instance gets its own subcomponent.
   */
  @Subcomponent
  public interface NewFeaturesFragmentSubcomponent extends AndroidInjector<NewFeaturesFragment> {
    /**
     * The argument to create is the fragment being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewFeaturesFragment> { }
  }
}
