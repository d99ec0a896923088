/*
 * Supplies GetGroupOptionsUseCase objects to Dagger from a GroupRepository provider and a provider
 * of GetGroupTypesUseCase. get resolves both and builds a new use case through newInstance, so
 * each result receives whatever group-types use case the provider returns at that moment.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupOptionsUseCase_Factory implements Factory<GetGroupOptionsUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * One use case depends on another here; GetGroupTypesUseCase_Factory is itself a Provider of
   * this type.
   */
  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  public GetGroupOptionsUseCase_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
  }

  @Override
  public GetGroupOptionsUseCase get() {
    return newInstance(groupRepositoryProvider.get(), getGroupTypesUseCaseProvider.get());
  }

  public static GetGroupOptionsUseCase_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider) {
    return new GetGroupOptionsUseCase_Factory(groupRepositoryProvider, getGroupTypesUseCaseProvider);
  }

  public static GetGroupOptionsUseCase newInstance(GroupRepository groupRepository,
      GetGroupTypesUseCase getGroupTypesUseCase) {
    return new GetGroupOptionsUseCase(groupRepository, getGroupTypesUseCase);
  }
}
