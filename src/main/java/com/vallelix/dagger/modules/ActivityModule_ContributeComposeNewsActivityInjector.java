/*
 * Declares a subcomponent that injects ComposeNewsActivity and contributes its factory to the
 * injector-factory map keyed by ComposeNewsActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.compose.ComposeNewsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeComposeNewsActivityInjector.ComposeNewsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeComposeNewsActivityInjector {
  @Subcomponent
  public interface ComposeNewsActivitySubcomponent extends AndroidInjector<ComposeNewsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ComposeNewsActivity> {
    }
  }

  private ActivityModule_ContributeComposeNewsActivityInjector() {}

  /**
   * IntoMap adds exactly one entry. A second entry for ComposeNewsActivity.class anywhere in the
   * graph would be a duplicate key and stop the graph from building.
   */
  @Binds
  @IntoMap
  @ClassKey(ComposeNewsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComposeNewsActivitySubcomponent.Factory builder);
}
