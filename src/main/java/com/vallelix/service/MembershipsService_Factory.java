/*
 * Builds a MembershipsService for Dagger from providers for the database handler, group
 * repository, logger and notification bus. get() resolves all four on every call and passes them
 * to the constructor through newInstance, so sharing is decided by the providers.
 */
package com.vallelix.service;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.util.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipsService_Factory implements Factory<MembershipsService> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<GroupRepository> groupRepoProvider;

  private final Provider<Logger> logProvider;

  private final Provider<NotificationBus> notificationBusProvider;

  public MembershipsService_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<GroupRepository> groupRepoProvider, Provider<Logger> logProvider,
      Provider<NotificationBus> notificationBusProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.logProvider = logProvider;
    this.notificationBusProvider = notificationBusProvider;
  }

  @Override
  public MembershipsService get() {
    // The provider values are resolved in constructor order on each call. The Logger obtained here
    // has its tag changed by the service constructor.
    return newInstance(dbHandlerProvider.get(), groupRepoProvider.get(), logProvider.get(), notificationBusProvider.get());
  }

  public static MembershipsService_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<GroupRepository> groupRepoProvider, Provider<Logger> logProvider,
      Provider<NotificationBus> notificationBusProvider) {
    return new MembershipsService_Factory(dbHandlerProvider, groupRepoProvider, logProvider, notificationBusProvider);
  }

  /**
   * Builds the service directly from ready values, without any provider lookup.
   */
  public static MembershipsService newInstance(IDBHandler dbHandler, GroupRepository groupRepo,
      Logger log, NotificationBus notificationBus) {
    return new MembershipsService(dbHandler, groupRepo, log, notificationBus);
  }
}
