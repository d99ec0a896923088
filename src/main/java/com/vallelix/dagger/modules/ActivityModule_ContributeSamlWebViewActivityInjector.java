/*
 * Wires SamlWebViewActivity into dagger.android member injection by declaring a child subcomponent
 * and placing its factory in the class-keyed injector map.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.SamlWebViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityModule_ContributeSamlWebViewActivityInjector.SamlWebViewActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeSamlWebViewActivityInjector {
  private ActivityModule_ContributeSamlWebViewActivityInjector() {}

  /**
   * Dagger binds this factory interface to its own implementation and adds it to the map under
   * SamlWebViewActivity.class.
   */
  @Binds
  @IntoMap
  @ClassKey(SamlWebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SamlWebViewActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SamlWebViewActivitySubcomponent extends AndroidInjector<SamlWebViewActivity> {
    /**
     * Each create call builds a new subcomponent around the given activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SamlWebViewActivity> { }
  }
}
