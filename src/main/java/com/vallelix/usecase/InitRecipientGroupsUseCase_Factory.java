/*
 * Builds InitRecipientGroupsUseCase objects for Dagger. The use case depends on two other use
 * cases, GetGroupTypesUseCase and GetNetworkUseCase, plus the group repository from the group
 * subpackage; the factory keeps one provider for each and, on every get(), resolves all three and
 * constructs a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.group.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitRecipientGroupsUseCase_Factory implements Factory<InitRecipientGroupsUseCase> {
  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  /**
   * This GroupRepository comes from the group subpackage and is a different type from the
   * GroupRepository taken by JoinGroupUseCaseRx_Factory and LeaveGroupUseCaseRx_Factory.
   */
  private final Provider<GroupRepository> groupRepositoryProvider;

  public InitRecipientGroupsUseCase_Factory(
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public InitRecipientGroupsUseCase get() {
    // The two nested use cases are obtained through their own bindings at this point rather than
    // built here.
    return newInstance(getGroupTypesUseCaseProvider.get(), getNetworkUseCaseProvider.get(), groupRepositoryProvider.get());
  }

  public static InitRecipientGroupsUseCase_Factory create(
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new InitRecipientGroupsUseCase_Factory(getGroupTypesUseCaseProvider, getNetworkUseCaseProvider, groupRepositoryProvider);
  }

  public static InitRecipientGroupsUseCase newInstance(GetGroupTypesUseCase getGroupTypesUseCase,
      GetNetworkUseCase getNetworkUseCase, GroupRepository groupRepository) {
    return new InitRecipientGroupsUseCase(getGroupTypesUseCase, getNetworkUseCase, groupRepository);
  }
}
