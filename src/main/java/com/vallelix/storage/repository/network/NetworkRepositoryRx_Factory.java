/*
 * Supplies NetworkRepositoryRx instances to Dagger. create wraps five providers in a factory, get
 * resolves each provider once and hands the values to newInstance, and newInstance calls the
 * repository's constructor. Nothing is cached here, so each get builds a new repository, and only
 * the providers decide whether the dependencies themselves are shared.
 */
package com.vallelix.storage.repository.network;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a NetworkRepositoryRx from its five dependencies, each fetched once per get().
 */
public final class NetworkRepositoryRx_Factory implements Factory<NetworkRepositoryRx> {
  /**
   * Held unresolved, so each dependency is looked up on every get rather than once when the
   * factory is built.
   */
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public NetworkRepositoryRx_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NetworkRepositoryRx get() {
    // Providers are resolved left to right in constructor order. If one throws, no repository is
    // built.
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), sharedStorageUtilsProvider.get(), featureToggleRepositoryProvider.get(), schedulerProvider.get());
  }

  public static NetworkRepositoryRx_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new NetworkRepositoryRx_Factory(dbHandlerProvider, dbUpdateTriggerProvider, sharedStorageUtilsProvider, featureToggleRepositoryProvider, schedulerProvider);
  }

  /**
   * Builds from values already in hand, with no providers involved.
   */
  public static NetworkRepositoryRx newInstance(IDBHandler dbHandler,
      DBUpdateTrigger dbUpdateTrigger, SharedStorageUtils sharedStorageUtils,
      FeatureToggleRepository featureToggleRepository, Scheduler scheduler) {
    // The five parameter types all differ, so reordering the repository's constructor breaks
    // compilation here rather than silently swapping arguments.
    return new NetworkRepositoryRx(dbHandler, dbUpdateTrigger, sharedStorageUtils, featureToggleRepository, scheduler);
  }
}
