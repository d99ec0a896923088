/*
 * Registers an injector subcomponent for ChatSettingsActivity and exposes its factory through a
 * map binding keyed by ChatSettingsActivity.class, which the dispatching injector consults.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.ChatSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeChatSettingsActivity.ChatSettingsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeChatSettingsActivity {
  @Subcomponent
  public interface ChatSettingsActivitySubcomponent extends AndroidInjector<ChatSettingsActivity> {
    /**
     * create receives the ChatSettingsActivity being injected and binds it into a new
     * subcomponent, so each injected instance gets a fresh subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatSettingsActivity> {
    }
  }

  private ActivityModule_ContributeChatSettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChatSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatSettingsActivitySubcomponent.Factory builder);
}
