/*
 * Registers PrivacyStatementActivity for injection by declaring its subcomponent and binding that
 * subcomponent's factory into the map keyed by PrivacyStatementActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.legaldocuments.PrivacyStatementActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributePrivacyStatementActivityInjector.PrivacyStatementActivitySubcomponent.class)
public abstract class ActivityModule_ContributePrivacyStatementActivityInjector {
  @Subcomponent
  public interface PrivacyStatementActivitySubcomponent extends AndroidInjector<PrivacyStatementActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacyStatementActivity> {
    }
  }

  private ActivityModule_ContributePrivacyStatementActivityInjector() {}

  /**
   * The wildcard return type lets this factory share one map with factories for other activity
   * types. The ClassKey picks the entry used for PrivacyStatementActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(PrivacyStatementActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrivacyStatementActivitySubcomponent.Factory builder);
}
