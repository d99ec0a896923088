/*
 * Registers InboxActivity for injection by declaring its subcomponent and placing the
 * subcomponent's factory in the class-keyed map of injector factories.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.InboxActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeInboxActivityInjector.InboxActivitySubcomponent.class)
public abstract class ActivityModule_ContributeInboxActivityInjector {
  @Subcomponent
  public interface InboxActivitySubcomponent extends AndroidInjector<InboxActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InboxActivity> {
    }
  }

  private ActivityModule_ContributeInboxActivityInjector() {}

  /**
   * The graph holds one map entry per activity class. A second binding for InboxActivity.class
   * would be a duplicate key and fail graph construction.
   */
  @Binds
  @IntoMap
  @ClassKey(InboxActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InboxActivitySubcomponent.Factory builder);
}
