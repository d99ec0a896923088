/*
 * Supplies the injector for LanguageSelectionActivity: a subcomponent for that activity, with its
 * factory bound into the injector-factory map under LanguageSelectionActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.settings.LanguageSelectionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeLanguageSelectionActivityInjector.LanguageSelectionActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLanguageSelectionActivityInjector {
  /**
   * No modules are listed, so the subcomponent offers LanguageSelectionActivity only the parent
   * component's bindings plus the activity instance bound by the factory.
   */
  @Subcomponent
  public interface LanguageSelectionActivitySubcomponent extends AndroidInjector<LanguageSelectionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LanguageSelectionActivity> {
    }
  }

  private ActivityModule_ContributeLanguageSelectionActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LanguageSelectionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LanguageSelectionActivitySubcomponent.Factory builder);
}
