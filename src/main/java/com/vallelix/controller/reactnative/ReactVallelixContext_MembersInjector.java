/*
 * Fills five fields of a ReactVallelixContext from Providers it has held since it was built.
 * injectMembers calls get() once on each Provider, in a fixed order, and passes each value to a
 * static setter that writes the field directly. The static setters can also be called alone to set
 * a single field. Because the setters assign the fields by name, those fields in
 * ReactVallelixContext must stay reachable from this package and keep these names.
 */
package com.vallelix.controller.reactnative;

import android.content.SharedPreferences;
import com.urbanairship.UAirship;
import com.vallelix.Environment;
import com.vallelix.storage.IDBHandler;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ReactVallelixContext's injected fields; its constructor asks the app component for them.
 */
public final class ReactVallelixContext_MembersInjector implements MembersInjector<ReactVallelixContext> {
  /**
   * One Provider per field. Whether get() returns a shared object or a new one is up to the
   * Provider; this class only stores the Provider.
   */
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<UAirship> uAirshipProvider;

  private final Provider<Environment> environmentProvider;

  public ReactVallelixContext_MembersInjector(Provider<IDBHandler> dbHandlerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UAirship> uAirshipProvider,
      Provider<Environment> environmentProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.uAirshipProvider = uAirshipProvider;
    this.environmentProvider = environmentProvider;
  }

  /**
   * Returns the same result as the constructor, through a static entry point, so callers need not
   * refer to the constructor.
   */
  public static MembersInjector<ReactVallelixContext> create(Provider<IDBHandler> dbHandlerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UAirship> uAirshipProvider,
      Provider<Environment> environmentProvider) {
    return new ReactVallelixContext_MembersInjector(dbHandlerProvider, preferencesProvider, sharedStorageUtilsProvider, uAirshipProvider, environmentProvider);
  }

  @Override
  public void injectMembers(ReactVallelixContext instance) {
    // Each call asks its Provider again, so injecting the same instance twice can assign new
    // objects if the Providers do not cache. A null from a Provider is written as it is, because
    // nothing here checks it.
    injectDbHandler(instance, dbHandlerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    // Any work the UAirship Provider does inside get() runs here, during injection, after the
    // database handler, preferences and storage fields are already set.
    injectUAirship(instance, uAirshipProvider.get());
    injectEnvironment(instance, environmentProvider.get());
  }

  public static void injectDbHandler(ReactVallelixContext instance, IDBHandler dbHandler) {
    instance.dbHandler = dbHandler;
  }

  public static void injectPreferences(ReactVallelixContext instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSharedStorageUtils(ReactVallelixContext instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectUAirship(ReactVallelixContext instance, UAirship uAirship) {
    instance.uAirship = uAirship;
  }

  public static void injectEnvironment(ReactVallelixContext instance, Environment environment) {
    instance.environment = environment;
  }
}
