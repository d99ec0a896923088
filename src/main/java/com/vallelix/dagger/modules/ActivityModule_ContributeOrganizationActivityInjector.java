/*
 * Declares an OrganizationActivity subcomponent and contributes its factory to the
 * injector-factory map keyed by OrganizationActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.OrganizationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeOrganizationActivityInjector.OrganizationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeOrganizationActivityInjector {
  @Subcomponent
  public interface OrganizationActivitySubcomponent extends AndroidInjector<OrganizationActivity> {
    /**
     * create binds the given OrganizationActivity instance into a new subcomponent and returns the
     * injector that fills that instance's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrganizationActivity> {
    }
  }

  private ActivityModule_ContributeOrganizationActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(OrganizationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrganizationActivitySubcomponent.Factory builder);
}
