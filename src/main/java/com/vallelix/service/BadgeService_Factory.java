package com.vallelix.service;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link BadgeService}; injects {@link NotificationBus} via the generated
 * {@link BadgeService_MembersInjector} after construction since the constructor has no args.
 */
public final class BadgeService_Factory implements Factory<BadgeService> {
  private final Provider<NotificationBus> notificationBusProvider;

  public BadgeService_Factory(Provider<NotificationBus> notificationBusProvider) {
    this.notificationBusProvider = notificationBusProvider;
  }

  @Override
  public BadgeService get() {
    // The instance is built first, then its NotificationBus is set as a field, so the field is
    // still unset inside the BadgeService constructor.
    BadgeService instance = newInstance();
    BadgeService_MembersInjector.injectNotificationBus(instance, notificationBusProvider.get());
    return instance;
  }

  public static BadgeService_Factory create(Provider<NotificationBus> notificationBusProvider) {
    return new BadgeService_Factory(notificationBusProvider);
  }

  /**
   * Builds a bare instance with no members injected; callers must inject the NotificationBus
   * themselves.
   */
  public static BadgeService newInstance() {
    return new BadgeService();
  }
}
