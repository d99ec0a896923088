/*
 * Supplies SearchGroupsUseCase with four dependencies: a VallelixService, two different
 * GroupRepository types and an RxJava Scheduler. The imported GroupRepository is the
 * group-subpackage one, held as the legacy repository. The other comes from
 * com.vallelix.storage.repository and is written fully qualified because both share a simple name.
 * Each get() resolves all four providers and forwards them through newInstance to the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.repository.group.GroupRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SearchGroupsUseCase_Factory implements Factory<SearchGroupsUseCase> {
  private final Provider<VallelixService> apiProvider;

  private final Provider<GroupRepository> legacyRepositoryProvider;

  private final Provider<com.vallelix.storage.repository.GroupRepository> groupRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SearchGroupsUseCase_Factory(Provider<VallelixService> apiProvider,
      Provider<GroupRepository> legacyRepositoryProvider,
      Provider<com.vallelix.storage.repository.GroupRepository> groupRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.legacyRepositoryProvider = legacyRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchGroupsUseCase get() {
    return newInstance(
        apiProvider.get(),
        legacyRepositoryProvider.get(),
        groupRepositoryProvider.get(),
        schedulerProvider.get()
    );
  }

  public static SearchGroupsUseCase_Factory create(Provider<VallelixService> apiProvider,
      Provider<GroupRepository> legacyRepositoryProvider,
      Provider<com.vallelix.storage.repository.GroupRepository> groupRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SearchGroupsUseCase_Factory(apiProvider, legacyRepositoryProvider,
        groupRepositoryProvider, schedulerProvider);
  }

  /**
   * The legacy repository comes before the newer one. Because both are named GroupRepository, only
   * their distinct package types stop a swapped pair from compiling.
   */
  public static SearchGroupsUseCase newInstance(VallelixService api,
      GroupRepository legacyRepository, com.vallelix.storage.repository.GroupRepository groupRepository,
      Scheduler scheduler) {
    return new SearchGroupsUseCase(api, legacyRepository, groupRepository, scheduler);
  }
}
