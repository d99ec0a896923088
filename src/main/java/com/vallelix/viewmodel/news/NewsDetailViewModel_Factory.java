/*
 * Constructs NewsDetailViewModel objects for Dagger from eight providers: the news interactor, a
 * timeline message mapper, UI and computation schedulers, a logger, two view-model delegate
 * implementations and a string source. The constructor and create() only record the providers, so
 * none of these dependencies is built until get() is called. get() pulls one value from each
 * provider, left to right in field order, and hands them to a new view model. newInstance() offers
 * the same construction for callers that hold ready values.
 */
package com.vallelix.viewmodel.news;

import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NewsDetailViewModel_Factory implements Factory<NewsDetailViewModel> {
  private final Provider<NewsInteractor> interactorProvider;

  private final Provider<TimelineUiMessageMappers> uiMessageMapperProvider;

  /**
   * The UI and computation schedulers are both Provider<Scheduler>, and their positions in the
   * constructor and in create() are the only thing keeping the two roles apart.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The delegate providers are typed on the Impl classes nested in MessageActionsViewModelDelegate
   * and HtmlBodyViewModelDelegate, so the graph must supply bindings for those nested Impl types
   * and not for the enclosing ones.
   */
  private final Provider<MessageActionsViewModelDelegate.Impl>
      messageActionsViewModelDelegateProvider;

  private final Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider;

  private final Provider<StringProvider> stringProvider;

  public NewsDetailViewModel_Factory(
      Provider<NewsInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider,
      Provider<StringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.uiMessageMapperProvider = uiMessageMapperProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
    this.htmlBodyViewModelDelegateProvider = htmlBodyViewModelDelegateProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Each call returns a new view model along with whatever each delegate provider yields. If those
   * providers are unscoped, every view model gets its own delegate objects.
   */
  @Override
  public NewsDetailViewModel get() {
    return new NewsDetailViewModel(
        interactorProvider.get(),
        uiMessageMapperProvider.get(),
        uiSchedulerProvider.get(),
        computationSchedulerProvider.get(),
        loggerProvider.get(),
        messageActionsViewModelDelegateProvider.get(),
        htmlBodyViewModelDelegateProvider.get(),
        stringProvider.get());
  }

  public static NewsDetailViewModel_Factory create(
      Provider<NewsInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider,
      Provider<StringProvider> stringProvider) {
    return new NewsDetailViewModel_Factory(
        interactorProvider,
        uiMessageMapperProvider,
        uiSchedulerProvider,
        computationSchedulerProvider,
        loggerProvider,
        messageActionsViewModelDelegateProvider,
        htmlBodyViewModelDelegateProvider,
        stringProvider);
  }

  /**
   * Constructs the view model from concrete arguments in the same order as get(), with no provider
   * involved.
   */
  public static NewsDetailViewModel newInstance(
      NewsInteractor interactor,
      TimelineUiMessageMappers uiMessageMapper,
      Scheduler uiScheduler,
      Scheduler computationScheduler,
      Logger logger,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate,
      HtmlBodyViewModelDelegate.Impl htmlBodyViewModelDelegate,
      StringProvider stringProvider) {
    return new NewsDetailViewModel(
        interactor,
        uiMessageMapper,
        uiScheduler,
        computationScheduler,
        logger,
        messageActionsViewModelDelegate,
        htmlBodyViewModelDelegate,
        stringProvider);
  }
}
