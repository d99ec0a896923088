/*
 * Dagger factory for AppRepositoryImpl that pulls the service from its provider on each get(), so
 * every call builds a new repository; newInstance skips the provider and wraps a service the
 * caller already has.
 */
package com.vallelix.storage.repository.app;

import com.vallelix.api.VallelixService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryImpl_Factory implements Factory<AppRepositoryImpl> {
  private final Provider<VallelixService> serviceProvider;

  public AppRepositoryImpl_Factory(Provider<VallelixService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppRepositoryImpl get() {
    // The provider is resolved here, at construction time, not when the factory is made.
    return new AppRepositoryImpl(serviceProvider.get());
  }

  public static AppRepositoryImpl_Factory create(Provider<VallelixService> serviceProvider) {
    return new AppRepositoryImpl_Factory(serviceProvider);
  }

  public static AppRepositoryImpl newInstance(VallelixService service) {
    return new AppRepositoryImpl(service);
  }
}
