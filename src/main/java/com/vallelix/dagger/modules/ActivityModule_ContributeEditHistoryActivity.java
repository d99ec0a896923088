/*
 * Declares an injector subcomponent for EditHistoryActivity and contributes its factory to the
 * injector map keyed by EditHistoryActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.EditHistoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeEditHistoryActivity.EditHistoryActivitySubcomponent.class)
public abstract class ActivityModule_ContributeEditHistoryActivity {
  @Subcomponent
  public interface EditHistoryActivitySubcomponent extends AndroidInjector<EditHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditHistoryActivity> {
    }
  }

  private ActivityModule_ContributeEditHistoryActivity() {}

  /**
   * No body is needed, because the map value is the subcomponent factory itself. It is typed as a
   * wildcard factory so entries for different activities fit one map.
   */
  @Binds
  @IntoMap
  @ClassKey(EditHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditHistoryActivitySubcomponent.Factory builder);
}
