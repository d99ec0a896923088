/*
 * Builds LeaveGroupUseCase objects for Dagger from a provider of the group repository in the group
 * subpackage; each get() resolves it and constructs a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.group.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveGroupUseCase_Factory implements Factory<LeaveGroupUseCase> {
  /**
   * This is a different GroupRepository type from the one LeaveGroupUseCaseRx_Factory uses.
   */
  private final Provider<GroupRepository> repositoryProvider;

  public LeaveGroupUseCase_Factory(Provider<GroupRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LeaveGroupUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LeaveGroupUseCase_Factory create(Provider<GroupRepository> repositoryProvider) {
    return new LeaveGroupUseCase_Factory(repositoryProvider);
  }

  public static LeaveGroupUseCase newInstance(GroupRepository repository) {
    return new LeaveGroupUseCase(repository);
  }
}
