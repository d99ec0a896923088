/*
 * Dagger members injector for GroupActivity. It holds one Provider for each of the activity's six
 * @Inject fields, and in injectMembers it takes a value from each provider and assigns it straight
 * to the field. Because the assignments reach the fields directly, the fields must stay
 * non-private, in this package and under these names. create is the factory entry point, and the
 * static inject methods let each field be set on its own.
 */
package com.vallelix.ui.activities;

import com.google.gson.Gson;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.ui.fragments.options.group.GroupOptionsStringProvider;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupActivity_MembersInjector implements MembersInjector<GroupActivity> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider;

  private final Provider<GroupOptionsStringProvider> groupOptionsStringProviderProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  /**
   * Stores the providers only; no value is fetched until injectMembers runs.
   */
  public GroupActivity_MembersInjector(Provider<IDBHandler> dbHandlerProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<Gson> gsonProvider, Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider, Provider<GroupOptionsStringProvider> groupOptionsStringProviderProvider, Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.configureGroupNotificationsUseCaseProvider = configureGroupNotificationsUseCaseProvider;
    this.groupOptionsStringProviderProvider = groupOptionsStringProviderProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
  }

  public static MembersInjector<GroupActivity> create(Provider<IDBHandler> dbHandlerProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<Gson> gsonProvider, Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider, Provider<GroupOptionsStringProvider> groupOptionsStringProviderProvider, Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider) {
    // Same as the constructor, as a static factory typed as the MembersInjector interface.
    return new GroupActivity_MembersInjector(dbHandlerProvider, groupRepositoryProvider, gsonProvider, configureGroupNotificationsUseCaseProvider, groupOptionsStringProviderProvider, getGroupTypesUseCaseProvider);
  }

  @Override
  public void injectMembers(GroupActivity instance) {
    // get is called once per field on every injection; whether the values are shared instances
    // depends on how the providers are bound.
    injectDbHandler(instance, dbHandlerProvider.get());
    injectGroupRepository(instance, groupRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectConfigureGroupNotificationsUseCase(instance, configureGroupNotificationsUseCaseProvider.get());
    injectGroupOptionsStringProvider(instance, groupOptionsStringProviderProvider.get());
    injectGetGroupTypesUseCase(instance, getGroupTypesUseCaseProvider.get());
  }

  public static void injectDbHandler(GroupActivity instance, IDBHandler dbHandler) {
    // Plain field assignment with no null check, so a null from a provider is stored as is.
    instance.dbHandler = dbHandler;
  }

  public static void injectGroupRepository(GroupActivity instance, GroupRepository groupRepository) {
    instance.groupRepository = groupRepository;
  }

  public static void injectGson(GroupActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectConfigureGroupNotificationsUseCase(GroupActivity instance, ConfigureGroupNotificationsUseCase configureGroupNotificationsUseCase) {
    instance.configureGroupNotificationsUseCase = configureGroupNotificationsUseCase;
  }

  public static void injectGroupOptionsStringProvider(GroupActivity instance, GroupOptionsStringProvider groupOptionsStringProvider) {
    instance.groupOptionsStringProvider = groupOptionsStringProvider;
  }

  public static void injectGetGroupTypesUseCase(GroupActivity instance, GetGroupTypesUseCase getGroupTypesUseCase) {
    instance.getGroupTypesUseCase = getGroupTypesUseCase;
  }
}
