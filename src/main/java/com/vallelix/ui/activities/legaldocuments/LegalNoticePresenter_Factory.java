/*
 * Supplies LegalNoticePresenter instances from two providers, one for the use case that gets the
 * legal notice and one for a string provider. Both are resolved only when get runs, and each get
 * passes them to newInstance, which returns a new presenter.
 */
package com.vallelix.ui.activities.legaldocuments;

import com.vallelix.usecase.GetLegalNoticeUseCase;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalNoticePresenter_Factory implements Factory<LegalNoticePresenter> {
  private final Provider<GetLegalNoticeUseCase> getLegalNoticeUseCaseProvider;

  /**
   * A Provider whose get yields the StringProvider handed to the presenter. The field name lacks
   * the Provider suffix that the other field has.
   */
  private final Provider<StringProvider> stringProvider;

  public LegalNoticePresenter_Factory(Provider<GetLegalNoticeUseCase> getLegalNoticeUseCaseProvider,
      Provider<StringProvider> stringProvider) {
    this.getLegalNoticeUseCaseProvider = getLegalNoticeUseCaseProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public LegalNoticePresenter get() {
    return newInstance(getLegalNoticeUseCaseProvider.get(), stringProvider.get());
  }

  public static LegalNoticePresenter_Factory create(
      Provider<GetLegalNoticeUseCase> getLegalNoticeUseCaseProvider,
      Provider<StringProvider> stringProvider) {
    return new LegalNoticePresenter_Factory(getLegalNoticeUseCaseProvider, stringProvider);
  }

  public static LegalNoticePresenter newInstance(GetLegalNoticeUseCase getLegalNoticeUseCase,
      StringProvider stringProvider) {
    return new LegalNoticePresenter(getLegalNoticeUseCase, stringProvider);
  }
}
