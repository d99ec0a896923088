/*
 * Sets BadgeService's lateinit notificationBus from a provider, through injectMembers or the
 * static injectNotificationBus.
 */
package com.vallelix.service;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BadgeService's NotificationBus field; BadgeService_Factory runs it right after the
 * constructor.
 */
public final class BadgeService_MembersInjector implements MembersInjector<BadgeService> {
  private final Provider<NotificationBus> notificationBusProvider;

  public BadgeService_MembersInjector(Provider<NotificationBus> notificationBusProvider) {
    this.notificationBusProvider = notificationBusProvider;
  }

  public static MembersInjector<BadgeService> create(
      Provider<NotificationBus> notificationBusProvider) {
    return new BadgeService_MembersInjector(notificationBusProvider);
  }

  @Override
  public void injectMembers(BadgeService instance) {
    // Asks the provider on every call.
    injectNotificationBus(instance, notificationBusProvider.get());
  }

  public static void injectNotificationBus(BadgeService instance,
      NotificationBus notificationBus) {
    // Direct field write from Java; the Kotlin lateinit property exposes its backing field, so no
    // setter is involved.
    instance.notificationBus = notificationBus;
  }
}
