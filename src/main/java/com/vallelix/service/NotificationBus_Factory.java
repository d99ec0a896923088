/*
 * Builds a NotificationBus for Dagger from an emitter socket provider and a shared storage
 * provider. get() resolves both on each call and passes them to the constructor through
 * newInstance.
 */
package com.vallelix.service;

import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationBus_Factory implements Factory<NotificationBus> {
  private final Provider<EmitterSocket> socketProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  public NotificationBus_Factory(Provider<EmitterSocket> socketProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.socketProvider = socketProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public NotificationBus get() {
    // Each call resolves both providers again, so whether a single bus is shared depends on their
    // scope.
    return newInstance(socketProvider.get(), sharedStorageUtilsProvider.get());
  }

  public static NotificationBus_Factory create(Provider<EmitterSocket> socketProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new NotificationBus_Factory(socketProvider, sharedStorageUtilsProvider);
  }

  /**
   * Builds the bus directly from a ready socket and storage, with no provider lookup.
   */
  public static NotificationBus newInstance(EmitterSocket socket,
      SharedStorageUtils sharedStorageUtils) {
    return new NotificationBus(socket, sharedStorageUtils);
  }
}
