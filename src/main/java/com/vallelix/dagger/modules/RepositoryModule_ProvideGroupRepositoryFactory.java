/*
 * Supplies a GroupRepository by resolving a VallelixService and an IDBHandler and passing them to
 * RepositoryModule.provideGroupRepository. Nothing is resolved until get(), and the static helper
 * holds the module call and the null check that get() relies on.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.group.GroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RepositoryModule.provideGroupRepository.
 * Each get() asks every provider again and builds a new repository.
 */
public final class RepositoryModule_ProvideGroupRepositoryFactory implements Factory<GroupRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public RepositoryModule_ProvideGroupRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public GroupRepository get() {
    // The service is resolved first, then the database handler; two get() calls ask each provider
    // twice and return two separate repositories.
    return provideGroupRepository(module, serviceProvider.get(), dbHandlerProvider.get());
  }

  public static RepositoryModule_ProvideGroupRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new RepositoryModule_ProvideGroupRepositoryFactory(module, serviceProvider, dbHandlerProvider);
  }

  public static GroupRepository provideGroupRepository(RepositoryModule instance, VallelixService service, IDBHandler dbHandler) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGroupRepository(service, dbHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
