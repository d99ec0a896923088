/*
 * Produces GetActiveUserUseCaseRx for Dagger by wrapping a GetUserUseCase provider. get resolves
 * that use case and builds a new wrapper on each call, while newInstance takes a GetUserUseCase
 * directly.
 */
package com.vallelix.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveUserUseCaseRx_Factory implements Factory<GetActiveUserUseCaseRx> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  public GetActiveUserUseCaseRx_Factory(Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public GetActiveUserUseCaseRx get() {
    // This factory asks the provider afresh every time, so the provider's scoping decides whether
    // instances share the inner GetUserUseCase.
    return new GetActiveUserUseCaseRx(getUserUseCaseProvider.get());
  }

  public static GetActiveUserUseCaseRx_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new GetActiveUserUseCaseRx_Factory(getUserUseCaseProvider);
  }

  public static GetActiveUserUseCaseRx newInstance(GetUserUseCase getUserUseCase) {
    return new GetActiveUserUseCaseRx(getUserUseCase);
  }
}
