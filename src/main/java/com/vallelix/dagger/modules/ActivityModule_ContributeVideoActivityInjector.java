/*
 * Lets dagger.android inject VideoActivity by registering its subcomponent factory in the
 * class-keyed injector map.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.VideoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityModule_ContributeVideoActivityInjector.VideoActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeVideoActivityInjector {
  private ActivityModule_ContributeVideoActivityInjector() {}

  /**
   * Entry keyed by VideoActivity.class; subclasses are not matched.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {
    /**
     * The factory binds the given activity into a fresh subcomponent and returns that subcomponent
     * as the injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoActivity> { }
  }
}
