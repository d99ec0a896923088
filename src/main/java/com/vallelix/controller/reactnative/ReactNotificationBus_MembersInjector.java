/*
 * Lets Dagger fill ReactNotificationBus's field. It keeps a Provider of NotificationBus, and
 * injectMembers assigns the provided bus to the instance's package-visible field. The static
 * injectNotificationBus assigns a bus the caller already has.
 */
package com.vallelix.controller.reactnative;

import com.vallelix.service.NotificationBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ReactNotificationBus's NotificationBus; its constructor asks the app component for it.
 */
public final class ReactNotificationBus_MembersInjector implements MembersInjector<ReactNotificationBus> {
  private final Provider<NotificationBus> notificationBusProvider;

  public ReactNotificationBus_MembersInjector(Provider<NotificationBus> notificationBusProvider) {
    this.notificationBusProvider = notificationBusProvider;
  }

  public static MembersInjector<ReactNotificationBus> create(Provider<NotificationBus> notificationBusProvider) {
    return new ReactNotificationBus_MembersInjector(notificationBusProvider);
  }

  @Override
  public void injectMembers(ReactNotificationBus instance) {
    // get() runs on every injection, so whether two modules share one bus depends on the
    // provider's scope.
    injectNotificationBus(instance, notificationBusProvider.get());
  }

  public static void injectNotificationBus(ReactNotificationBus instance, NotificationBus notificationBus) {
    instance.notificationBus = notificationBus;
  }
}
