/*
 * Builds TimelineWatcher objects for Dagger from two providers, one for MembershipsService and one
 * for NotificationBus. The constructor and create() only store the providers. get() asks each
 * provider for a value at call time and passes both values to a new watcher. newInstance() builds
 * the watcher from ready values and uses no provider.
 */
package com.vallelix.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineWatcher_Factory implements Factory<TimelineWatcher> {
  private final Provider<MembershipsService> membershipsServiceProvider;

  private final Provider<NotificationBus> notificationBusProvider;

  public TimelineWatcher_Factory(Provider<MembershipsService> membershipsServiceProvider,
      Provider<NotificationBus> notificationBusProvider) {
    this.membershipsServiceProvider = membershipsServiceProvider;
    this.notificationBusProvider = notificationBusProvider;
  }

  @Override
  public TimelineWatcher get() {
    // Java evaluates arguments left to right, so the memberships service is fetched before the
    // bus. Each call makes a new watcher.
    return new TimelineWatcher(membershipsServiceProvider.get(), notificationBusProvider.get());
  }

  public static TimelineWatcher_Factory create(Provider<MembershipsService> membershipsServiceProvider,
      Provider<NotificationBus> notificationBusProvider) {
    return new TimelineWatcher_Factory(membershipsServiceProvider, notificationBusProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static TimelineWatcher newInstance(MembershipsService membershipsService, NotificationBus notificationBus) {
    return new TimelineWatcher(membershipsService, notificationBus);
  }
}
