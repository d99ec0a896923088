/*
 * Supplies an AppRepository by fetching a VallelixService from its provider and passing it to
 * RepositoryModule.provideAppRepository, with a null check on the result.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.repository.app.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RepositoryModule.provideAppRepository.
 * Each get() asks every provider again and builds a new repository.
 */
public final class RepositoryModule_ProvideAppRepositoryFactory implements Factory<AppRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  public RepositoryModule_ProvideAppRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppRepository get() {
    // The service is fetched on every call, so whether repositories share one service is decided
    // by serviceProvider, not here.
    return provideAppRepository(module, serviceProvider.get());
  }

  public static RepositoryModule_ProvideAppRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider) {
    return new RepositoryModule_ProvideAppRepositoryFactory(module, serviceProvider);
  }

  public static AppRepository provideAppRepository(RepositoryModule instance, VallelixService service) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAppRepository(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
