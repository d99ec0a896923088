/*
 * Registers an injector for SearchActivity by putting its factory into the map that dagger.android
 * consults when the activity asks to be injected.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.users.SearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityModule_ContributeSearchActivityInjector.SearchActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeSearchActivityInjector {
  private ActivityModule_ContributeSearchActivityInjector() {}

  /**
   * Keyed by SearchActivity.class; a second entry with the same key would fail the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    /**
     * The subcomponent inherits the bindings of the component that installs this module.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchActivity> { }
  }
}
