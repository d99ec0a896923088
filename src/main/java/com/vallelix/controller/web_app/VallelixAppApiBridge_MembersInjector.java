/*
 * Fills the four @Inject fields of a VallelixAppApiBridge from Providers it keeps from
 * construction. injectMembers calls each Provider's get() once, in field order, and hands each
 * value to a static setter that writes the field; the setters can also be used alone to set one
 * field. The bridge receives whatever the Providers hand out at that moment, so whether those
 * objects are shared or new is decided by the Providers, not here.
 */
package com.vallelix.controller.web_app;

import com.vallelix.Environment;
import com.vallelix.storage.IDBHandler;
import com.vallelix.util.SharedStorageUtils;
import okhttp3.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of VallelixAppApiBridge, one Provider per field; the fields must stay
 * non-private and keep these names.
 */
public final class VallelixAppApiBridge_MembersInjector implements MembersInjector<VallelixAppApiBridge> {
  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * Every request the page makes through the bridge goes through the client this Provider returns.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  public VallelixAppApiBridge_MembersInjector(Provider<IDBHandler> dbHandlerProvider, Provider<OkHttpClient> httpClientProvider, Provider<Environment> environmentProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.httpClientProvider = httpClientProvider;
    this.environmentProvider = environmentProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<VallelixAppApiBridge> create(Provider<IDBHandler> dbHandlerProvider, Provider<OkHttpClient> httpClientProvider, Provider<Environment> environmentProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new VallelixAppApiBridge_MembersInjector(dbHandlerProvider, httpClientProvider, environmentProvider, sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(VallelixAppApiBridge instance) {
    // The values are not checked for null. If a Provider throws, the fields set before it stay set
    // and the later fields stay null.
    injectDbHandler(instance, dbHandlerProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectDbHandler(VallelixAppApiBridge instance, IDBHandler dbHandler) {
    instance.dbHandler = dbHandler;
  }

  public static void injectHttpClient(VallelixAppApiBridge instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectEnvironment(VallelixAppApiBridge instance, Environment environment) {
    instance.environment = environment;
  }

  public static void injectSharedStorageUtils(VallelixAppApiBridge instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
