/*
 * Provides the injector for ComposeMessageActivity, which lives in a view package rather than the
 * activities packages. It pairs a subcomponent with a map entry keyed by that class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.view.ComposeMessageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeComposeMessageActivity.ComposeMessageActivitySubcomponent.class)
public abstract class ActivityModule_ContributeComposeMessageActivity {
  @Subcomponent
  public interface ComposeMessageActivitySubcomponent extends AndroidInjector<ComposeMessageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ComposeMessageActivity> {
    }
  }

  private ActivityModule_ContributeComposeMessageActivity() {}

  /**
   * The class key must match the activity's runtime class exactly for the lookup to find this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ComposeMessageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComposeMessageActivitySubcomponent.Factory builder);
}
