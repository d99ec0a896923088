/*
 * Supplies an AlertRepository by resolving a VallelixService and an AlertListEmbedProvider and
 * passing them to RepositoryModule.provideAlertRepository. The constructor and create only keep
 * the providers, and resolution happens inside get(). The static helper owns the module call and
 * the null check, which both paths share.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.repository.alert.AlertListEmbedProvider;
import com.vallelix.storage.repository.alert.AlertRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RepositoryModule.provideAlertRepository.
 * Each get() asks every provider again and builds a new repository.
 */
public final class RepositoryModule_ProvideAlertRepositoryFactory implements Factory<AlertRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  private final Provider<AlertListEmbedProvider> alertListEmbedProviderProvider;

  public RepositoryModule_ProvideAlertRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<AlertListEmbedProvider> alertListEmbedProviderProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.alertListEmbedProviderProvider = alertListEmbedProviderProvider;
  }

  @Override
  public AlertRepository get() {
    // The service is requested before the embed provider. A provider that throws stops the call
    // before the module method runs.
    return provideAlertRepository(module, serviceProvider.get(), alertListEmbedProviderProvider.get());
  }

  public static RepositoryModule_ProvideAlertRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<AlertListEmbedProvider> alertListEmbedProviderProvider) {
    return new RepositoryModule_ProvideAlertRepositoryFactory(module, serviceProvider, alertListEmbedProviderProvider);
  }

  public static AlertRepository provideAlertRepository(RepositoryModule instance, VallelixService service, AlertListEmbedProvider alertListEmbedProvider) {
    // A null result becomes a NullPointerException with this message, so callers never receive a
    // null repository.
    return Preconditions.checkNotNull(instance.provideAlertRepository(service, alertListEmbedProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
