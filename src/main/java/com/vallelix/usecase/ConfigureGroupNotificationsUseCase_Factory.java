/*
 * Builds ConfigureGroupNotificationsUseCase instances for Dagger from three providers: a group
 * service, a group repository and a database handler. create stores the providers without
 * resolving them. get resolves all three each time it is called and passes them to the use case
 * constructor. newInstance skips providers for callers that already hold the objects.
 */
package com.vallelix.usecase;

import com.vallelix.api.GroupService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigureGroupNotificationsUseCase_Factory
    implements Factory<ConfigureGroupNotificationsUseCase> {
  /**
   * The providers are kept unresolved and get asks them again on every call, so whoever supplies
   * the providers decides whether the returned objects are shared.
   */
  private final Provider<GroupService> groupServiceProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public ConfigureGroupNotificationsUseCase_Factory(
      Provider<GroupService> groupServiceProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.groupServiceProvider = groupServiceProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public ConfigureGroupNotificationsUseCase get() {
    // A new use case is built on every call, with arguments in constructor order: service,
    // repository, handler.
    return new ConfigureGroupNotificationsUseCase(
        groupServiceProvider.get(), groupRepositoryProvider.get(), dbHandlerProvider.get());
  }

  public static ConfigureGroupNotificationsUseCase_Factory create(
      Provider<GroupService> groupServiceProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new ConfigureGroupNotificationsUseCase_Factory(
        groupServiceProvider, groupRepositoryProvider, dbHandlerProvider);
  }

  public static ConfigureGroupNotificationsUseCase newInstance(
      GroupService groupService, GroupRepository groupRepository, IDBHandler dbHandler) {
    return new ConfigureGroupNotificationsUseCase(groupService, groupRepository, dbHandler);
  }
}
