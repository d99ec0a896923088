/*
 * Declares the injector subcomponent for NewsDetailActivity and binds its factory into the
 * injector-factory map under NewsDetailActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.NewsDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeNewsDetailActivity.NewsDetailActivitySubcomponent.class)
public abstract class ActivityModule_ContributeNewsDetailActivity {
  @Subcomponent
  public interface NewsDetailActivitySubcomponent extends AndroidInjector<NewsDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsDetailActivity> {
    }
  }

  private ActivityModule_ContributeNewsDetailActivity() {}

  /**
   * The lookup matches this ClassKey against the runtime class of the activity being injected.
   * Only NewsDetailActivity itself reaches this entry, not a subclass of it.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsDetailActivitySubcomponent.Factory builder);
}
