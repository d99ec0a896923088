/*
 * Assembles GroupNotificationSettingsInteractor objects for Dagger from nine providers. They
 * supply the group repository; use cases for getting groups, searching them, configuring one
 * group's notifications or all of them, and reading group types; a GroupAllSelectedHolder; and two
 * Scheduler values. The constructor and create only keep the providers. get reads every provider
 * once per call and hands the results to newInstance, the one place that calls the interactor
 * constructor. A GroupAllSelectedHolder_Factory fits the holder provider, and if it is passed
 * unwrapped, each interactor gets a new holder of its own.
 */
package com.vallelix.ui.fragments.settings.notification.group;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.usecase.ConfigureAllGroupNotificationsUseCase;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetGroupsUseCaseRx;
import com.vallelix.usecase.SearchGroupsUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GroupNotificationSettingsInteractor_Factory implements Factory<GroupNotificationSettingsInteractor> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GetGroupsUseCaseRx> getGroupsUseCaseProvider;

  private final Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider;

  private final Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider;

  private final Provider<ConfigureAllGroupNotificationsUseCase> configureAllGroupNotificationsUseCaseProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  private final Provider<GroupAllSelectedHolder> groupAllSelectedHolderProvider;

  /**
   * timerSchedulerProvider and ioSchedulerProvider have the same type, so only their position,
   * eighth and ninth, sends each to the matching interactor parameter. Swapping them anywhere in
   * this class would compile without complaint.
   */
  private final Provider<Scheduler> timerSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public GroupNotificationSettingsInteractor_Factory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetGroupsUseCaseRx> getGroupsUseCaseProvider,
      Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider,
      Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider,
      Provider<ConfigureAllGroupNotificationsUseCase> configureAllGroupNotificationsUseCaseProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<GroupAllSelectedHolder> groupAllSelectedHolderProvider,
      Provider<Scheduler> timerSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.getGroupsUseCaseProvider = getGroupsUseCaseProvider;
    this.searchGroupsUseCaseProvider = searchGroupsUseCaseProvider;
    this.configureGroupNotificationsUseCaseProvider = configureGroupNotificationsUseCaseProvider;
    this.configureAllGroupNotificationsUseCaseProvider = configureAllGroupNotificationsUseCaseProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.groupAllSelectedHolderProvider = groupAllSelectedHolderProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public GroupNotificationSettingsInteractor get() {
    // Providers are called left to right in constructor order, so if one throws, the later ones
    // are not queried and no interactor is built. A null provider field also fails here, because
    // the constructor stores its arguments without checks.
    return newInstance(groupRepositoryProvider.get(), getGroupsUseCaseProvider.get(), searchGroupsUseCaseProvider.get(), configureGroupNotificationsUseCaseProvider.get(), configureAllGroupNotificationsUseCaseProvider.get(), getGroupTypesUseCaseProvider.get(), groupAllSelectedHolderProvider.get(), timerSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static GroupNotificationSettingsInteractor_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetGroupsUseCaseRx> getGroupsUseCaseProvider,
      Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider,
      Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider,
      Provider<ConfigureAllGroupNotificationsUseCase> configureAllGroupNotificationsUseCaseProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<GroupAllSelectedHolder> groupAllSelectedHolderProvider,
      Provider<Scheduler> timerSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new GroupNotificationSettingsInteractor_Factory(groupRepositoryProvider, getGroupsUseCaseProvider, searchGroupsUseCaseProvider, configureGroupNotificationsUseCaseProvider, configureAllGroupNotificationsUseCaseProvider, getGroupTypesUseCaseProvider, groupAllSelectedHolderProvider, timerSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * This can be used without Dagger: pass ready objects and it calls the constructor directly,
   * with no providers involved.
   */
  public static GroupNotificationSettingsInteractor newInstance(GroupRepository groupRepository,
      GetGroupsUseCaseRx getGroupsUseCase, SearchGroupsUseCase searchGroupsUseCase,
      ConfigureGroupNotificationsUseCase configureGroupNotificationsUseCase,
      ConfigureAllGroupNotificationsUseCase configureAllGroupNotificationsUseCase,
      GetGroupTypesUseCase getGroupTypesUseCase, GroupAllSelectedHolder groupAllSelectedHolder,
      Scheduler timerScheduler, Scheduler ioScheduler) {
    return new GroupNotificationSettingsInteractor(groupRepository, getGroupsUseCase, searchGroupsUseCase, configureGroupNotificationsUseCase, configureAllGroupNotificationsUseCase, getGroupTypesUseCase, groupAllSelectedHolder, timerScheduler, ioScheduler);
  }
}
