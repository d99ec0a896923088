/*
 * Builds a PresenceService for Dagger from providers for the notification bus, user repository and
 * presence/DND repository. get() resolves all three on every call and hands them to the
 * constructor through newInstance, so any sharing comes from provider scope.
 */
package com.vallelix.service;

import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenceService_Factory implements Factory<PresenceService> {
  private final Provider<NotificationBus> notificationBusProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  public PresenceService_Factory(Provider<NotificationBus> notificationBusProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider) {
    this.notificationBusProvider = notificationBusProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
  }

  @Override
  public PresenceService get() {
    // The providers are resolved in constructor order on each call, and no instance is kept by the
    // factory.
    return newInstance(notificationBusProvider.get(), userRepositoryProvider.get(), presenceDndRepositoryProvider.get());
  }

  /**
   * Static entry point that only stores the three providers. Nothing is resolved until get() is
   * called.
   */
  public static PresenceService_Factory create(Provider<NotificationBus> notificationBusProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider) {
    return new PresenceService_Factory(notificationBusProvider, userRepositoryProvider, presenceDndRepositoryProvider);
  }

  /**
   * Builds the service straight from ready values, without any provider lookup.
   */
  public static PresenceService newInstance(NotificationBus notificationBus,
      UserRepository userRepository, PresenceDndRepository presenceDndRepository) {
    return new PresenceService(notificationBus, userRepository, presenceDndRepository);
  }
}
