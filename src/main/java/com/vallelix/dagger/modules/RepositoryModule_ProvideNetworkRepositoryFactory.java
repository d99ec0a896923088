/*
 * Supplies a NetworkRepository from five dependencies: the VallelixService, the IDBHandler,
 * SharedPreferences, and the feature-announcement and feature-toggle repositories. The constructor
 * and create only store the providers, so building this factory does not build those repositories.
 * They are resolved inside get() each time a NetworkRepository is requested. get() passes the
 * resolved values to the static provideNetworkRepository, which calls the module method and
 * null-checks the result. Because two arguments are repositories themselves, one get() here can
 * trigger construction of further objects through their providers.
 */
package com.vallelix.dagger.modules;

import android.content.SharedPreferences;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.network.NetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RepositoryModule.provideNetworkRepository.
 * Each get() asks every provider again and builds a new repository.
 */
public final class RepositoryModule_ProvideNetworkRepositoryFactory implements Factory<NetworkRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Provider for a repository this one depends on; it is not asked until get() runs.
   */
  private final Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  public RepositoryModule_ProvideNetworkRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.featureAnnouncementRepositoryProvider = featureAnnouncementRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public NetworkRepository get() {
    // The five providers resolve left to right, then the module constructs the repository from
    // them. For example, two get() calls ask each provider twice and return two distinct
    // repositories, because the module method constructs with new.
    return provideNetworkRepository(module, serviceProvider.get(), dbHandlerProvider.get(), sharedPreferencesProvider.get(), featureAnnouncementRepositoryProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideNetworkRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    return new RepositoryModule_ProvideNetworkRepositoryFactory(module, serviceProvider, dbHandlerProvider, sharedPreferencesProvider, featureAnnouncementRepositoryProvider, featureToggleRepositoryProvider);
  }

  public static NetworkRepository provideNetworkRepository(RepositoryModule instance, VallelixService service, IDBHandler dbHandler, SharedPreferences sharedPreferences, FeatureAnnouncementRepository featureAnnouncementRepository, FeatureToggleRepository featureToggleRepository) {
    // A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideNetworkRepository(service, dbHandler, sharedPreferences, featureAnnouncementRepository, featureToggleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
