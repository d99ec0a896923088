/*
 * Sets up injection for NotificationSettingsActivity, which is the type named by the subcomponent
 * and the key. It gives the activity its own subcomponent and puts that subcomponent's factory in
 * the map keyed by NotificationSettingsActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.settings.notification.NotificationSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeNotificationsActivityInjector.NotificationSettingsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeNotificationsActivityInjector {
  @Subcomponent
  public interface NotificationSettingsActivitySubcomponent extends AndroidInjector<NotificationSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationSettingsActivity> {
    }
  }

  private ActivityModule_ContributeNotificationsActivityInjector() {}

  /**
   * Binds adds exactly one map entry. A further binding under NotificationSettingsActivity.class
   * would be a duplicate key that Dagger rejects.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationSettingsActivitySubcomponent.Factory builder);
}
