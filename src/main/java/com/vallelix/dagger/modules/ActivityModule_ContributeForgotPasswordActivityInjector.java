/*
 * Sets up dispatching injection for ForgotPasswordActivity with a subcomponent for that type and a
 * map entry for its factory under ForgotPasswordActivity.class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.ForgotPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeForgotPasswordActivityInjector.ForgotPasswordActivitySubcomponent.class)
public abstract class ActivityModule_ContributeForgotPasswordActivityInjector {
  @Subcomponent
  public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotPasswordActivity> {
    }
  }

  /**
   * Never called. The private constructor keeps the class a holder for the subcomponent
   * declaration and the abstract binding alone.
   */
  private ActivityModule_ContributeForgotPasswordActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordActivitySubcomponent.Factory builder);
}
