/*
 * Supplies ComposeNewsViewModel instances through Dagger's Factory interface by holding fourteen
 * providers, one for each constructor argument. A caller either builds the factory with create or
 * the constructor and then calls get, or calls newInstance directly with dependencies it already
 * has. The get method pulls one value from every provider and hands them to newInstance. Nothing
 * is cached here: each get call yields a new view model, and whether its dependencies are new
 * depends on how each provider is scoped.
 */
package com.vallelix.viewmodel;

import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.ui.models.mappers.AttachmentUiMappers;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.GetNewsDetailUseCase;
import com.vallelix.usecase.LoadRecipientUseCase;
import com.vallelix.usecase.UploadNewsCoverUseCase;
import com.vallelix.usecase.uploader.CancelUploadUseCase;
import com.vallelix.usecase.uploader.StartUploadUseCase;
import com.vallelix.usecase.uploader.UploadRepository;
import com.vallelix.util.FileUtils;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposeNewsViewModel_Factory implements Factory<ComposeNewsViewModel> {
  /**
   * Each of the fourteen fields holds a provider rather than a value, so no dependency is created
   * when the factory is built; the providers are read only inside get.
   */
  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<GetNewsDetailUseCase> getNewsDetailUseCaseProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<UploadNewsCoverUseCase> uploadNewsCoverUseCaseProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<StartUploadUseCase> startUploadUseCaseProvider;

  private final Provider<CancelUploadUseCase> cancelUploadUseCaseProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<AttachmentUiMappers> attachmentUiMappersProvider;

  private final Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only stores the providers without calling any of them; a null provider is not rejected here
   * and would surface as a NullPointerException once get runs.
   */
  public ComposeNewsViewModel_Factory(Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetNewsDetailUseCase> getNewsDetailUseCaseProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<UploadNewsCoverUseCase> uploadNewsCoverUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<StartUploadUseCase> startUploadUseCaseProvider,
      Provider<CancelUploadUseCase> cancelUploadUseCaseProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<AttachmentUiMappers> attachmentUiMappersProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<Logger> loggerProvider) {
    // Assignment order does not matter, because each field is read only in get.
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.getNewsDetailUseCaseProvider = getNewsDetailUseCaseProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.uploadNewsCoverUseCaseProvider = uploadNewsCoverUseCaseProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.startUploadUseCaseProvider = startUploadUseCaseProvider;
    this.cancelUploadUseCaseProvider = cancelUploadUseCaseProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.attachmentUiMappersProvider = attachmentUiMappersProvider;
    this.loadRecipientUseCaseProvider = loadRecipientUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Factory extends Provider, so this factory can stand wherever a Provider of the view model is
   * expected.
   */
  @Override
  public ComposeNewsViewModel get() {
    // Calls the providers one after another in parameter order, from the network use case to the
    // logger, and passes the results by position to newInstance. All fourteen types differ, so a
    // misordered argument would not compile. If any provider throws, the later ones are not called
    // and no view model is built.
    return newInstance(getNetworkUseCaseProvider.get(), getGroupTypesUseCaseProvider.get(), groupRepositoryProvider.get(), messageRepositoryProvider.get(), getNewsDetailUseCaseProvider.get(), networkUtilsProvider.get(), uploadNewsCoverUseCaseProvider.get(), fileUtilsProvider.get(), startUploadUseCaseProvider.get(), cancelUploadUseCaseProvider.get(), uploadRepositoryProvider.get(), attachmentUiMappersProvider.get(), loadRecipientUseCaseProvider.get(), loggerProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on every call, unlike
   * PasswordScorer_Factory, which hands out one shared instance.
   */
  public static ComposeNewsViewModel_Factory create(
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetNewsDetailUseCase> getNewsDetailUseCaseProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<UploadNewsCoverUseCase> uploadNewsCoverUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<StartUploadUseCase> startUploadUseCaseProvider,
      Provider<CancelUploadUseCase> cancelUploadUseCaseProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<AttachmentUiMappers> attachmentUiMappersProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new ComposeNewsViewModel_Factory(getNetworkUseCaseProvider, getGroupTypesUseCaseProvider, groupRepositoryProvider, messageRepositoryProvider, getNewsDetailUseCaseProvider, networkUtilsProvider, uploadNewsCoverUseCaseProvider, fileUtilsProvider, startUploadUseCaseProvider, cancelUploadUseCaseProvider, uploadRepositoryProvider, attachmentUiMappersProvider, loadRecipientUseCaseProvider, loggerProvider);
  }

  /**
   * Builds the view model straight from ready-made dependencies and skips the providers. Because
   * get routes through here, both paths construct the view model the same way.
   */
  public static ComposeNewsViewModel newInstance(GetNetworkUseCase getNetworkUseCase,
      GetGroupTypesUseCase getGroupTypesUseCase, GroupRepository groupRepository,
      MessageRepository messageRepository, GetNewsDetailUseCase getNewsDetailUseCase,
      NetworkUtils networkUtils, UploadNewsCoverUseCase uploadNewsCoverUseCase, FileUtils fileUtils,
      StartUploadUseCase startUploadUseCase, CancelUploadUseCase cancelUploadUseCase,
      UploadRepository uploadRepository, AttachmentUiMappers attachmentUiMappers,
      LoadRecipientUseCase loadRecipientUseCase, Logger logger) {
    // Arguments keep the same order as the parameters and are passed on without null checks.
    return new ComposeNewsViewModel(getNetworkUseCase, getGroupTypesUseCase, groupRepository, messageRepository, getNewsDetailUseCase, networkUtils, uploadNewsCoverUseCase, fileUtils, startUploadUseCase, cancelUploadUseCase, uploadRepository, attachmentUiMappers, loadRecipientUseCase, logger);
  }
}
