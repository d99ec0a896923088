/*
 * Supplies ComposeMessageViewModel instances from seven providers. One of them yields the
 * ComposeMessageInteractor, so obtaining a view model also resolves that interactor through its
 * provider. The providers are stored at construction and asked for values only inside get(). get()
 * passes the values in declaration order to newInstance, which calls the view model constructor.
 */
package com.vallelix.viewmodel.compose;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.ui.models.mappers.AttachmentUiMappers;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComposeMessageViewModel_Factory implements Factory<ComposeMessageViewModel> {
  private final Provider<ComposeMessageInteractor> interactorProvider;

  /**
   * uiSchedulerProvider and computationSchedulerProvider share the type Scheduler. Only argument
   * position keeps the UI and computation schedulers apart in get(), create and newInstance.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<AttachmentUiMappers> attachmentUiMappersProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  /**
   * The constructor stores the seven providers without querying them, so creating the factory
   * resolves nothing, including the interactor.
   */
  public ComposeMessageViewModel_Factory(Provider<ComposeMessageInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<StringProvider> stringProvider,
      Provider<AttachmentUiMappers> attachmentUiMappersProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.commonMappersProvider = commonMappersProvider;
    this.stringProvider = stringProvider;
    this.attachmentUiMappersProvider = attachmentUiMappersProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  /**
   * Each call builds a new view model. If any provider throws, the providers before it in the
   * argument list have already been queried and no view model is returned.
   */
  @Override
  public ComposeMessageViewModel get() {
    return newInstance(interactorProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get(), commonMappersProvider.get(), stringProvider.get(), attachmentUiMappersProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static ComposeMessageViewModel_Factory create(
      Provider<ComposeMessageInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<StringProvider> stringProvider,
      Provider<AttachmentUiMappers> attachmentUiMappersProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    return new ComposeMessageViewModel_Factory(interactorProvider, uiSchedulerProvider, computationSchedulerProvider, commonMappersProvider, stringProvider, attachmentUiMappersProvider, featureToggleRepositoryProvider);
  }

  /**
   * This is the direct construction path, usable with resolved dependencies and no providers. It
   * performs no checks and forwards all seven values unchanged to the view model constructor.
   */
  public static ComposeMessageViewModel newInstance(ComposeMessageInteractor interactor,
      Scheduler uiScheduler, Scheduler computationScheduler, CommonMappers commonMappers,
      StringProvider stringProvider, AttachmentUiMappers attachmentUiMappers,
      FeatureToggleRepository featureToggleRepository) {
    return new ComposeMessageViewModel(interactor, uiScheduler, computationScheduler, commonMappers, stringProvider, attachmentUiMappers, featureToggleRepository);
  }
}
