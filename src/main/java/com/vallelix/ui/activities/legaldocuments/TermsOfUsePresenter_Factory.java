/*
 * Supplies TermsOfUsePresenter instances from providers of the use cases that get and accept the
 * terms and conditions, and from a string provider. The factory stores the providers and resolves
 * them only inside get. It then passes the three values to newInstance, which constructs a new
 * presenter on every call.
 */
package com.vallelix.ui.activities.legaldocuments;

import com.vallelix.usecase.AcceptTermsAndConditionsUseCase;
import com.vallelix.usecase.GetTermsAndConditionsUseCase;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfUsePresenter_Factory implements Factory<TermsOfUsePresenter> {
  /**
   * Supplies GetTermsAndConditionsUseCase. The shorter field name refers to the same type that the
   * newInstance parameter spells out in full.
   */
  private final Provider<GetTermsAndConditionsUseCase> getTermsUseCaseProvider;

  private final Provider<AcceptTermsAndConditionsUseCase> acceptTermsUseCaseProvider;

  private final Provider<StringProvider> stringProvider;

  public TermsOfUsePresenter_Factory(Provider<GetTermsAndConditionsUseCase> getTermsUseCaseProvider,
      Provider<AcceptTermsAndConditionsUseCase> acceptTermsUseCaseProvider,
      Provider<StringProvider> stringProvider) {
    this.getTermsUseCaseProvider = getTermsUseCaseProvider;
    this.acceptTermsUseCaseProvider = acceptTermsUseCaseProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TermsOfUsePresenter get() {
    return newInstance(getTermsUseCaseProvider.get(), acceptTermsUseCaseProvider.get(), stringProvider.get());
  }

  public static TermsOfUsePresenter_Factory create(
      Provider<GetTermsAndConditionsUseCase> getTermsUseCaseProvider,
      Provider<AcceptTermsAndConditionsUseCase> acceptTermsUseCaseProvider,
      Provider<StringProvider> stringProvider) {
    return new TermsOfUsePresenter_Factory(getTermsUseCaseProvider, acceptTermsUseCaseProvider, stringProvider);
  }

  /**
   * Constructs the presenter directly from resolved dependencies, in the same order that get uses.
   */
  public static TermsOfUsePresenter newInstance(
      GetTermsAndConditionsUseCase getTermsAndConditionsUseCase,
      AcceptTermsAndConditionsUseCase acceptTermsAndConditionsUseCase,
      StringProvider stringProvider) {
    return new TermsOfUsePresenter(getTermsAndConditionsUseCase, acceptTermsAndConditionsUseCase, stringProvider);
  }
}
