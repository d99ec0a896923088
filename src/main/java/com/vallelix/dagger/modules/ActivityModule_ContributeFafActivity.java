/*
 * Declares the injector subcomponent for FeatureAnnouncementsActivity and binds its factory into
 * the injector-factory map keyed by FeatureAnnouncementsActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeFafActivity.FeatureAnnouncementsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFafActivity {
  @Subcomponent
  public interface FeatureAnnouncementsActivitySubcomponent extends AndroidInjector<FeatureAnnouncementsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeatureAnnouncementsActivity> {
    }
  }

  private ActivityModule_ContributeFafActivity() {}

  /**
   * The ClassKey, not the module or method name, decides which activity this entry serves. The
   * lookup matches it against FeatureAnnouncementsActivity's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(FeatureAnnouncementsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeatureAnnouncementsActivitySubcomponent.Factory builder);
}
