/*
 * Registers the injector factory for AlertsFragment so dagger.android can fill that fragment's
 * fields through a child subcomponent of the installing component.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.AlertsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeAlertsFragmentInjector {
  private FragmentModule_ContributeAlertsFragmentInjector() {}

  /**
   * Keyed by AlertsFragment.class and compared with the fragment's exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(AlertsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlertsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AlertsFragmentSubcomponent extends AndroidInjector<AlertsFragment> {
    /**
     * create(fragment) gives a fresh injector for that fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertsFragment> { }
  }
}
