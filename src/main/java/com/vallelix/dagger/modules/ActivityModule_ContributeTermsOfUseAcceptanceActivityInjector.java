/*
 * Hooks TermsOfUseAcceptanceActivity into dagger.android. The activity's fields are filled by a
 * child subcomponent, whose factory is found by class in the injector map.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.legaldocuments.TermsOfUseAcceptanceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector.TermsOfUseAcceptanceActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector {
  private ActivityModule_ContributeTermsOfUseAcceptanceActivityInjector() {}

  /**
   * Lookup is by exact class, so the key must name TermsOfUseAcceptanceActivity itself.
   */
  @Binds
  @IntoMap
  @ClassKey(TermsOfUseAcceptanceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TermsOfUseAcceptanceActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface TermsOfUseAcceptanceActivitySubcomponent extends AndroidInjector<TermsOfUseAcceptanceActivity> {
    /**
     * Creating the subcomponent binds the activity instance, so bindings inside the subcomponent
     * can depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermsOfUseAcceptanceActivity> { }
  }
}
