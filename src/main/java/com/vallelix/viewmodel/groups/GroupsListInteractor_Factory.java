/*
 * Supplies GroupsListInteractor instances to Dagger by storing seven providers and turning them
 * into constructor arguments only when get() runs. Four use-case providers, a repository provider
 * and two scheduler providers are held in final fields, set once by the constructor or by
 * create(). get() resolves them in declaration order and constructs a new interactor.
 * newInstance() takes already resolved values for the same constructor.
 */
package com.vallelix.viewmodel.groups;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.usecase.GetGroupsUseCaseRx;
import com.vallelix.usecase.JoinGroupUseCaseRx;
import com.vallelix.usecase.LeaveGroupUseCaseRx;
import com.vallelix.usecase.SearchGroupsUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GroupsListInteractor_Factory implements Factory<GroupsListInteractor> {
  private final Provider<GetGroupsUseCaseRx> getGroupsUseCaseProvider;

  private final Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider;

  private final Provider<JoinGroupUseCaseRx> joinGroupUseCaseProvider;

  private final Provider<LeaveGroupUseCaseRx> leaveGroupUseCaseProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * timerSchedulerProvider and ioSchedulerProvider have identical types, so the compiler does not
   * catch it if their order is mixed up in create() or the constructor.
   */
  private final Provider<Scheduler> timerSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public GroupsListInteractor_Factory(
      Provider<GetGroupsUseCaseRx> getGroupsUseCaseProvider,
      Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider,
      Provider<JoinGroupUseCaseRx> joinGroupUseCaseProvider,
      Provider<LeaveGroupUseCaseRx> leaveGroupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.getGroupsUseCaseProvider = getGroupsUseCaseProvider;
    this.searchGroupsUseCaseProvider = searchGroupsUseCaseProvider;
    this.joinGroupUseCaseProvider = joinGroupUseCaseProvider;
    this.leaveGroupUseCaseProvider = leaveGroupUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Nothing is cached here: two calls return two distinct interactors, and each call asks every
   * provider once.
   */
  @Override
  public GroupsListInteractor get() {
    return new GroupsListInteractor(
        getGroupsUseCaseProvider.get(),
        searchGroupsUseCaseProvider.get(),
        joinGroupUseCaseProvider.get(),
        leaveGroupUseCaseProvider.get(),
        groupRepositoryProvider.get(),
        timerSchedulerProvider.get(),
        ioSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same seven-parameter order. It performs no
   * checks, so a null provider only shows up as a NullPointerException when get() calls it.
   */
  public static GroupsListInteractor_Factory create(
      Provider<GetGroupsUseCaseRx> getGroupsUseCaseProvider,
      Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider,
      Provider<JoinGroupUseCaseRx> joinGroupUseCaseProvider,
      Provider<LeaveGroupUseCaseRx> leaveGroupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new GroupsListInteractor_Factory(
        getGroupsUseCaseProvider,
        searchGroupsUseCaseProvider,
        joinGroupUseCaseProvider,
        leaveGroupUseCaseProvider,
        groupRepositoryProvider,
        timerSchedulerProvider,
        ioSchedulerProvider);
  }

  /**
   * Builds the interactor from concrete values without going through any provider, keeping the
   * argument order that get() uses.
   */
  public static GroupsListInteractor newInstance(
      GetGroupsUseCaseRx getGroupsUseCase,
      SearchGroupsUseCase searchGroupsUseCase,
      JoinGroupUseCaseRx joinGroupUseCase,
      LeaveGroupUseCaseRx leaveGroupUseCase,
      GroupRepository groupRepository,
      Scheduler timerScheduler,
      Scheduler ioScheduler) {
    return new GroupsListInteractor(
        getGroupsUseCase,
        searchGroupsUseCase,
        joinGroupUseCase,
        leaveGroupUseCase,
        groupRepository,
        timerScheduler,
        ioScheduler);
  }
}
