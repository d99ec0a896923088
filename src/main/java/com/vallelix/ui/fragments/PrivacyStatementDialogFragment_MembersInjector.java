/*
 * Sets PrivacyStatementDialogFragment's two injected fields: the use case for accepting the
 * privacy statement and the shared storage helper. The providers given to the constructor or to
 * create are kept. Each injectMembers call asks both providers for a value and assigns the
 * results, use case first. Either field can also be set alone with its static method.
 */
package com.vallelix.ui.fragments;

import com.vallelix.usecase.AcceptPrivacyStatementUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class PrivacyStatementDialogFragment_MembersInjector implements MembersInjector<PrivacyStatementDialogFragment> {
  // Asked for a value on every injectMembers call, so a fragment injected twice gets whatever the
  // provider returns the second time.
  private final Provider<AcceptPrivacyStatementUseCase> acceptPrivacyStatementUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  public PrivacyStatementDialogFragment_MembersInjector(Provider<AcceptPrivacyStatementUseCase> acceptPrivacyStatementUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.acceptPrivacyStatementUseCaseProvider = acceptPrivacyStatementUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<PrivacyStatementDialogFragment> create(Provider<AcceptPrivacyStatementUseCase> acceptPrivacyStatementUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new PrivacyStatementDialogFragment_MembersInjector(acceptPrivacyStatementUseCaseProvider, sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(PrivacyStatementDialogFragment instance) {
    injectAcceptPrivacyStatementUseCase(instance, acceptPrivacyStatementUseCaseProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectAcceptPrivacyStatementUseCase(PrivacyStatementDialogFragment instance, AcceptPrivacyStatementUseCase acceptPrivacyStatementUseCase) {
    instance.acceptPrivacyStatementUseCase = acceptPrivacyStatementUseCase;
  }

  // Assigns the fragment's field directly, so sharedStorageUtils must be visible within this
  // package.
  public static void injectSharedStorageUtils(PrivacyStatementDialogFragment instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
