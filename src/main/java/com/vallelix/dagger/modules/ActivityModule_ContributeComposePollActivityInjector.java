/*
 * Sets up injection for ComposePollActivity with two pieces: a subcomponent extending
 * AndroidInjector for that type, and a map entry holding its factory under
 * ComposePollActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.compose.ComposePollActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeComposePollActivityInjector.ComposePollActivitySubcomponent.class)
public abstract class ActivityModule_ContributeComposePollActivityInjector {
  @Subcomponent
  public interface ComposePollActivitySubcomponent extends AndroidInjector<ComposePollActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ComposePollActivity> {
    }
  }

  /**
   * Private constructor: nothing instantiates the class. Dagger only reads its annotations, its
   * nested subcomponent and its abstract binding declaration.
   */
  private ActivityModule_ContributeComposePollActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ComposePollActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComposePollActivitySubcomponent.Factory builder);
}
