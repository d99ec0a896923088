/*
 * Defines an injector subcomponent for PollDetailActivity and registers its factory in the
 * class-keyed map of injector factories, so a PollDetailActivity asking for injection reaches this
 * subcomponent.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.polls.PollDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ConributePollDetailActivity.PollDetailActivitySubcomponent.class)
public abstract class ActivityModule_ConributePollDetailActivity {
  @Subcomponent
  public interface PollDetailActivitySubcomponent extends AndroidInjector<PollDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PollDetailActivity> {
    }
  }

  private ActivityModule_ConributePollDetailActivity() {}

  /**
   * Binds makes the factory interface itself the map value, with no method body; the wildcard type
   * lets it share one map with factories for other activity types.
   */
  @Binds
  @IntoMap
  @ClassKey(PollDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PollDetailActivitySubcomponent.Factory builder);
}
