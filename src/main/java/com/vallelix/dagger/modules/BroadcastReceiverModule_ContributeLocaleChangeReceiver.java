/*
 * Registers an injector factory for LocaleChangeReceiver, letting dagger.android fill the
 * receiver's fields through a child subcomponent of the installing component.
 */
package com.vallelix.dagger.modules;

import com.vallelix.receiver.LocaleChangeReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastReceiverModule_ContributeLocaleChangeReceiver.LocaleChangeReceiverSubcomponent.class
)
public abstract class BroadcastReceiverModule_ContributeLocaleChangeReceiver {
  private BroadcastReceiverModule_ContributeLocaleChangeReceiver() {}

  /**
   * Keyed by LocaleChangeReceiver.class and matched against the receiver's exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(LocaleChangeReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocaleChangeReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface LocaleChangeReceiverSubcomponent extends AndroidInjector<LocaleChangeReceiver> {
    /**
     * Each receiver instance that is injected gets its own subcomponent from create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocaleChangeReceiver> { }
  }
}
