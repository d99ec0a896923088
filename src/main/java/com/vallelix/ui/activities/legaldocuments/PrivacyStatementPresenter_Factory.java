/*
 * Supplies PrivacyStatementPresenter instances from four providers: use cases to get and to accept
 * the privacy statement, a string provider and a SharedStorageUtils object. The constructor and
 * create only store the providers. get resolves all four in the same order that the presenter
 * constructor takes them, then calls newInstance. The four have distinct types, so an argument
 * passed in the wrong position fails to compile.
 */
package com.vallelix.ui.activities.legaldocuments;

import com.vallelix.usecase.AcceptPrivacyStatementUseCase;
import com.vallelix.usecase.GetPrivacyStatementUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyStatementPresenter_Factory implements Factory<PrivacyStatementPresenter> {
  private final Provider<GetPrivacyStatementUseCase> getPrivacyStatementUseCaseProvider;

  private final Provider<AcceptPrivacyStatementUseCase> acceptPrivacyStatementUseCaseProvider;

  /**
   * Its get supplies the StringProvider instance itself. The field lacks the Provider suffix used
   * by the other fields.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  public PrivacyStatementPresenter_Factory(
      Provider<GetPrivacyStatementUseCase> getPrivacyStatementUseCaseProvider,
      Provider<AcceptPrivacyStatementUseCase> acceptPrivacyStatementUseCaseProvider,
      Provider<StringProvider> stringProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.getPrivacyStatementUseCaseProvider = getPrivacyStatementUseCaseProvider;
    this.acceptPrivacyStatementUseCaseProvider = acceptPrivacyStatementUseCaseProvider;
    this.stringProvider = stringProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  /**
   * Every call resolves all four providers and builds a fresh presenter. Whether the use cases or
   * the storage object are shared between presenters depends on what the providers return.
   */
  @Override
  public PrivacyStatementPresenter get() {
    return newInstance(getPrivacyStatementUseCaseProvider.get(), acceptPrivacyStatementUseCaseProvider.get(), stringProvider.get(), sharedStorageUtilsProvider.get());
  }

  public static PrivacyStatementPresenter_Factory create(
      Provider<GetPrivacyStatementUseCase> getPrivacyStatementUseCaseProvider,
      Provider<AcceptPrivacyStatementUseCase> acceptPrivacyStatementUseCaseProvider,
      Provider<StringProvider> stringProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new PrivacyStatementPresenter_Factory(getPrivacyStatementUseCaseProvider, acceptPrivacyStatementUseCaseProvider, stringProvider, sharedStorageUtilsProvider);
  }

  /**
   * Builds the presenter from already resolved dependencies, skipping the providers entirely.
   */
  public static PrivacyStatementPresenter newInstance(
      GetPrivacyStatementUseCase getPrivacyStatementUseCase,
      AcceptPrivacyStatementUseCase acceptPrivacyStatementUseCase, StringProvider stringProvider,
      SharedStorageUtils sharedStorageUtils) {
    return new PrivacyStatementPresenter(getPrivacyStatementUseCase, acceptPrivacyStatementUseCase, stringProvider, sharedStorageUtils);
  }
}
