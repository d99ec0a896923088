/*
 * Supplies an AuthRepository from an AuthService, SharedStorageUtils and an Environment, each
 * fetched from its provider only when get() runs. create and the constructor store the module and
 * the providers. The static provideAuthRepository makes the one module call and null-checks the
 * result, so get() and direct static use behave the same. Unlike the other repository factories in
 * this package, this one never touches VallelixService.
 */
package com.vallelix.dagger.modules;

import com.vallelix.Environment;
import com.vallelix.api.AuthService;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RepositoryModule.provideAuthRepository.
 * Each get() asks every provider again and builds a new repository.
 */
public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Environment> environmentProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(RepositoryModule module,
      Provider<AuthService> authServiceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AuthRepository get() {
    // Arguments are resolved left to right, auth service first, and passed to the module in the
    // order its method declares them.
    return provideAuthRepository(module, authServiceProvider.get(), sharedStorageUtilsProvider.get(), environmentProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(RepositoryModule module,
      Provider<AuthService> authServiceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<Environment> environmentProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(module, authServiceProvider, sharedStorageUtilsProvider, environmentProvider);
  }

  public static AuthRepository provideAuthRepository(RepositoryModule instance, AuthService authService, SharedStorageUtils sharedStorageUtils, Environment environment) {
    // A null from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthRepository(authService, sharedStorageUtils, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
