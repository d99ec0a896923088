/*
 * Supplies GetGroupsUseCaseRx objects to Dagger from three providers: two different
 * GroupRepository types and a Scheduler. get resolves them in field order and passes them to
 * newInstance, which builds a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.group.GroupRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetGroupsUseCaseRx_Factory implements Factory<GetGroupsUseCaseRx> {
  /**
   * Holds the group-package GroupRepository, which the use case receives as its api argument.
   */
  private final Provider<GroupRepository> apiProvider;

  /**
   * Fully qualified because the imported name already refers to the group-package type; this is
   * the storage.repository GroupRepository.
   */
  private final Provider<com.vallelix.storage.repository.GroupRepository> groupRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public GetGroupsUseCaseRx_Factory(Provider<GroupRepository> apiProvider,
      Provider<com.vallelix.storage.repository.GroupRepository> groupRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetGroupsUseCaseRx get() {
    return newInstance(apiProvider.get(), groupRepositoryProvider.get(), schedulerProvider.get());
  }

  public static GetGroupsUseCaseRx_Factory create(Provider<GroupRepository> apiProvider,
      Provider<com.vallelix.storage.repository.GroupRepository> groupRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new GetGroupsUseCaseRx_Factory(apiProvider, groupRepositoryProvider, schedulerProvider);
  }

  /**
   * The two repository parameters are different types, so keep them in this order when changing
   * the signature.
   */
  public static GetGroupsUseCaseRx newInstance(GroupRepository api,
      com.vallelix.storage.repository.GroupRepository groupRepository, Scheduler scheduler) {
    return new GetGroupsUseCaseRx(api, groupRepository, scheduler);
  }
}
