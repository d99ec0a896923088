/*
 * Builds a DndService for Dagger from three providers. get() asks each provider for a value and
 * passes all three to the constructor through newInstance. Whether those values are shared or
 * fresh is decided by the providers.
 */
package com.vallelix.service;

import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.usecase.DndStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DndService_Factory implements Factory<DndService> {
  private final Provider<NotificationBus> notificationBusProvider;

  private final Provider<DndStatusUseCase> dndStatusUseCaseProvider;

  private final Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  public DndService_Factory(Provider<NotificationBus> notificationBusProvider,
      Provider<DndStatusUseCase> dndStatusUseCaseProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider) {
    this.notificationBusProvider = notificationBusProvider;
    this.dndStatusUseCaseProvider = dndStatusUseCaseProvider;
    this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
  }

  @Override
  public DndService get() {
    // Each call pulls a new value from every provider, in constructor order, so this factory keeps
    // no instance between calls.
    return newInstance(notificationBusProvider.get(), dndStatusUseCaseProvider.get(), presenceDndRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the three providers. Nothing is resolved until get() is called.
   */
  public static DndService_Factory create(Provider<NotificationBus> notificationBusProvider,
      Provider<DndStatusUseCase> dndStatusUseCaseProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider) {
    return new DndService_Factory(notificationBusProvider, dndStatusUseCaseProvider, presenceDndRepositoryProvider);
  }

  /**
   * Builds the service directly from ready values, with no provider lookup. It lets callers that
   * already hold the dependencies skip the factory instance.
   */
  public static DndService newInstance(NotificationBus notificationBus,
      DndStatusUseCase dndStatusUseCase, PresenceDndRepository presenceDndRepository) {
    return new DndService(notificationBus, dndStatusUseCase, presenceDndRepository);
  }
}
