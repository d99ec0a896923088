/*
 * Makes MessageRecipientsListFragment injectable through dagger.android: the injector maps the
 * fragment's class to this module's factory, creates a subcomponent and calls inject on the
 * fragment.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.fragments.MessageRecipientsListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for MessageRecipientsListFragment (FragmentModule.contributeMessageRecipientsListFragment).
 */
@Module(
  subcomponents = FragmentModule_ContributeMessageRecipientsListFragment.MessageRecipientsListFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeMessageRecipientsListFragment {
  private FragmentModule_ContributeMessageRecipientsListFragment() {}

  /**
   * The existing factory binding becomes the map value without any code running; binding the same
   * class key twice stops the build.
   */
  @Binds
  @IntoMap
  @ClassKey(MessageRecipientsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageRecipientsListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MessageRecipientsListFragmentSubcomponent extends AndroidInjector<MessageRecipientsListFragment> {
    /**
     * create takes the fragment being injected and returns its subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageRecipientsListFragment> { }
  }
}
