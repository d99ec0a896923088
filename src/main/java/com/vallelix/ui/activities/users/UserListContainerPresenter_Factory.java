/*
 * Builds UserListContainerPresenter objects for Dagger from six providers, one for each
 * constructor argument: network, groups and group-types use cases, the string provider, a
 * NumberFormat and a Logger. The static create method wraps the providers in a factory. Each call
 * to get resolves every provider and forwards the results to newInstance, which calls the
 * presenter constructor with the arguments in the same order. Callers that already hold the
 * dependencies can call newInstance directly and skip the providers.
 */
package com.vallelix.ui.activities.users;

import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetMyGroupsUseCase;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.Logger;

import dagger.internal.Factory;

import java.text.NumberFormat;

import javax.inject.Provider;

public final class UserListContainerPresenter_Factory implements Factory<UserListContainerPresenter> {
  /**
   * The six providers are final and set once in the constructor, so one factory always resolves
   * from the same sources.
   */
  private final Provider<GetNetworkUseCase> networkUseCaseProvider;

  private final Provider<GetMyGroupsUseCase> groupsUseCaseProvider;

  private final Provider<GetGroupTypesUseCase> groupTypesUseCaseProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<NumberFormat> numberFormatProvider;

  private final Provider<Logger> loggerProvider;

  public UserListContainerPresenter_Factory(
      Provider<GetNetworkUseCase> networkUseCaseProvider,
      Provider<GetMyGroupsUseCase> groupsUseCaseProvider,
      Provider<GetGroupTypesUseCase> groupTypesUseCaseProvider,
      Provider<StringProvider> stringProvider,
      Provider<NumberFormat> numberFormatProvider,
      Provider<Logger> loggerProvider) {
    this.networkUseCaseProvider = networkUseCaseProvider;
    this.groupsUseCaseProvider = groupsUseCaseProvider;
    this.groupTypesUseCaseProvider = groupTypesUseCaseProvider;
    this.stringProvider = stringProvider;
    this.numberFormatProvider = numberFormatProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UserListContainerPresenter get() {
    // Every call builds a new presenter and asks each provider again, so whether two presenters
    // share a dependency depends on how that provider is scoped, not on this factory.
    return newInstance(networkUseCaseProvider.get(), groupsUseCaseProvider.get(), groupTypesUseCaseProvider.get(), stringProvider.get(), numberFormatProvider.get(), loggerProvider.get());
  }

  public static UserListContainerPresenter_Factory create(
      Provider<GetNetworkUseCase> networkUseCaseProvider,
      Provider<GetMyGroupsUseCase> groupsUseCaseProvider,
      Provider<GetGroupTypesUseCase> groupTypesUseCaseProvider,
      Provider<StringProvider> stringProvider,
      Provider<NumberFormat> numberFormatProvider,
      Provider<Logger> loggerProvider) {
    return new UserListContainerPresenter_Factory(networkUseCaseProvider, groupsUseCaseProvider, groupTypesUseCaseProvider, stringProvider, numberFormatProvider, loggerProvider);
  }

  /**
   * Does no lookup or caching; it only passes its arguments through to the presenter constructor
   * in the given order.
   */
  public static UserListContainerPresenter newInstance(GetNetworkUseCase networkUseCase,
      GetMyGroupsUseCase groupsUseCase, GetGroupTypesUseCase groupTypesUseCase,
      StringProvider stringProvider, NumberFormat numberFormat, Logger logger) {
    return new UserListContainerPresenter(networkUseCase, groupsUseCase, groupTypesUseCase, stringProvider, numberFormat, logger);
  }
}
