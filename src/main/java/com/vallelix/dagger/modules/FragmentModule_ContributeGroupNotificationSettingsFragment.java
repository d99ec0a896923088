/*
 * Lets dagger.android inject GroupNotificationSettingsFragment: the injector finds this module's
 * factory under the fragment's class, creates a subcomponent for that one fragment and calls
 * inject to fill its @Inject members.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for GroupNotificationSettingsFragment (FragmentModule.contributeGroupNotificationSettingsFragment).
 */
@Module(
  subcomponents = FragmentModule_ContributeGroupNotificationSettingsFragment.GroupNotificationSettingsFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeGroupNotificationSettingsFragment {
  /**
   * No instance is ever made, because Dagger only reads the abstract declarations.
   */
  private FragmentModule_ContributeGroupNotificationSettingsFragment() {}

  /**
   * Reuses the subcomponent's factory as the map value, so no provider method is needed; a second
   * entry under the same class key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(GroupNotificationSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupNotificationSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GroupNotificationSettingsFragmentSubcomponent extends AndroidInjector<GroupNotificationSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupNotificationSettingsFragment> { }
  }
}
