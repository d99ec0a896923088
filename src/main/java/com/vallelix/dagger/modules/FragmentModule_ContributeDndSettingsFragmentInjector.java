/*
 * Registers DndSettingsFragment with dagger.android by declaring its subcomponent and binding that
 * subcomponent's factory into the class-keyed injector map.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.settings.dnd.DndSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentModule_ContributeDndSettingsFragmentInjector.DndSettingsFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeDndSettingsFragmentInjector {
  private FragmentModule_ContributeDndSettingsFragmentInjector() {}

  /**
   * Lookup uses the exact runtime class, so subclasses of DndSettingsFragment are not covered.
   */
  @Binds
  @IntoMap
  @ClassKey(DndSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DndSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DndSettingsFragmentSubcomponent extends AndroidInjector<DndSettingsFragment> {
    /**
     * Each create call wraps one fragment in its own injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DndSettingsFragment> { }
  }
}
