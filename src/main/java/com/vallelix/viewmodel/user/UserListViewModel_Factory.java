/*
 * Supplies UserListViewModel to dependency injection through one Provider of GetUsersUseCase. The
 * provider is read afresh on each get() and its value handed to newInstance.
 */
package com.vallelix.viewmodel.user;

import com.vallelix.usecase.GetUsersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new UserListViewModel on each get(), with the use case the provider gives.
 */
public final class UserListViewModel_Factory implements Factory<UserListViewModel> {
  private final Provider<GetUsersUseCase> getUsersUseCaseProvider;

  public UserListViewModel_Factory(Provider<GetUsersUseCase> getUsersUseCaseProvider) {
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
  }

  @Override
  public UserListViewModel get() {
    return newInstance(getUsersUseCaseProvider.get());
  }

  public static UserListViewModel_Factory create(Provider<GetUsersUseCase> getUsersUseCaseProvider) {
    return new UserListViewModel_Factory(getUsersUseCaseProvider);
  }

  /**
   * Builds the view model without a provider, for callers that already have the use case.
   */
  public static UserListViewModel newInstance(GetUsersUseCase getUsersUseCase) {
    return new UserListViewModel(getUsersUseCase);
  }
}
