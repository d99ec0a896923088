/*
 * Builds TermsOfUseViewModel objects for Dagger. get() takes one value from the terms use-case
 * provider and one from the StringProvider provider, then passes them to newInstance, which calls
 * the view model constructor, so each call yields a new view model.
 */
package com.vallelix.viewmodel.tos;

import com.vallelix.usecase.GetTermsAndConditionsUseCase;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfUseViewModel_Factory implements Factory<TermsOfUseViewModel> {
  private final Provider<GetTermsAndConditionsUseCase> getTermsUseCaseProvider;

  private final Provider<StringProvider> stringProvider;

  public TermsOfUseViewModel_Factory(Provider<GetTermsAndConditionsUseCase> getTermsUseCaseProvider,
      Provider<StringProvider> stringProvider) {
    this.getTermsUseCaseProvider = getTermsUseCaseProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TermsOfUseViewModel get() {
    // Queries both providers on every call, the terms use case first and then the StringProvider.
    return newInstance(getTermsUseCaseProvider.get(), stringProvider.get());
  }

  public static TermsOfUseViewModel_Factory create(
      Provider<GetTermsAndConditionsUseCase> getTermsUseCaseProvider,
      Provider<StringProvider> stringProvider) {
    return new TermsOfUseViewModel_Factory(getTermsUseCaseProvider, stringProvider);
  }

  public static TermsOfUseViewModel newInstance(GetTermsAndConditionsUseCase getTermsUseCase,
      StringProvider stringProvider) {
    return new TermsOfUseViewModel(getTermsUseCase, stringProvider);
  }
}
