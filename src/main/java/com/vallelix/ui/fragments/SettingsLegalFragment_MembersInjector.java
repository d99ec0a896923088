/*
 * Dagger member injector for SettingsLegalFragment. injectMembers takes a GetNetworkUseCase and a
 * SharedStorageUtils from their providers and assigns them through the static inject methods, one
 * field each. Both must be set before the fragment's networkEid getter or view setup runs, and
 * injectMembers sets them together.
 */
package com.vallelix.ui.fragments;

import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class SettingsLegalFragment_MembersInjector implements MembersInjector<SettingsLegalFragment> {
  // Providers are asked afresh on every injectMembers call; whether instances are shared is up to
  // the binding's scope.
  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  public SettingsLegalFragment_MembersInjector(Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<SettingsLegalFragment> create(Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new SettingsLegalFragment_MembersInjector(getNetworkUseCaseProvider, sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(SettingsLegalFragment instance) {
    injectGetNetworkUseCase(instance, getNetworkUseCaseProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectGetNetworkUseCase(SettingsLegalFragment instance, GetNetworkUseCase getNetworkUseCase) {
    instance.getNetworkUseCase = getNetworkUseCase;
  }

  public static void injectSharedStorageUtils(SettingsLegalFragment instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
