/*
 * Provides injection for LegalNoticeActivity through a dedicated subcomponent whose factory is
 * bound into the injector-factory map under LegalNoticeActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.legaldocuments.LegalNoticeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeLegalNoticeActivityInjector.LegalNoticeActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLegalNoticeActivityInjector {
  @Subcomponent
  public interface LegalNoticeActivitySubcomponent extends AndroidInjector<LegalNoticeActivity> {
    /**
     * Each call to create takes one LegalNoticeActivity, binds it in a new subcomponent instance
     * and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LegalNoticeActivity> {
    }
  }

  private ActivityModule_ContributeLegalNoticeActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LegalNoticeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LegalNoticeActivitySubcomponent.Factory builder);
}
