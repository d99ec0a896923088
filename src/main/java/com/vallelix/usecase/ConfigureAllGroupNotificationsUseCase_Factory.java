/*
 * Supplies ConfigureAllGroupNotificationsUseCase objects for Dagger from one GroupService
 * provider. get() resolves it and hands the service to newInstance, which calls the use case
 * constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.GroupService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigureAllGroupNotificationsUseCase_Factory implements Factory<ConfigureAllGroupNotificationsUseCase> {
  private final Provider<GroupService> groupServiceProvider;

  public ConfigureAllGroupNotificationsUseCase_Factory(
      Provider<GroupService> groupServiceProvider) {
    this.groupServiceProvider = groupServiceProvider;
  }

  @Override
  public ConfigureAllGroupNotificationsUseCase get() {
    // Each call yields a separate use case, and whether the GroupService is shared depends on its
    // provider.
    return newInstance(groupServiceProvider.get());
  }

  public static ConfigureAllGroupNotificationsUseCase_Factory create(
      Provider<GroupService> groupServiceProvider) {
    return new ConfigureAllGroupNotificationsUseCase_Factory(groupServiceProvider);
  }

  public static ConfigureAllGroupNotificationsUseCase newInstance(GroupService groupService) {
    return new ConfigureAllGroupNotificationsUseCase(groupService);
  }
}
