/*
 * Supplies UserRepository instances to the dependency graph by pairing a RepositoryModule with
 * providers for the API service and the database handler. get() pulls one value from each provider
 * and passes them to the static provideUserRepository. That method calls the module's method and
 * rejects a null result. create() is the static entry point that builds the factory from the same
 * three references.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RepositoryModule.provideUserRepository.
 * Each get() asks every provider again and builds a new repository.
 */
public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  /**
   * The module whose provideUserRepository does the actual construction; the factory holds it for
   * its whole lifetime.
   */
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public UserRepository get() {
    // Arguments are evaluated left to right, so the service provider is asked before the database
    // handler provider.
    return provideUserRepository(module, serviceProvider.get(), dbHandlerProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, serviceProvider, dbHandlerProvider);
  }

  public static UserRepository provideUserRepository(RepositoryModule instance, VallelixService service, IDBHandler dbHandler) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideUserRepository(service, dbHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
