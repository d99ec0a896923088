/*
 * Fills the two injected fields of NewsListFragment, presenter and membershipsService, from one
 * Provider each. create builds the injector, and injectMembers runs both assignments, presenter
 * first. Each value is written directly into its field, so both fields must stay non-private and
 * keep these names.
 */
package com.vallelix.ui.activities.news.list;

import com.vallelix.service.MembershipsService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<NewsListPresenter> presenterProvider;

  private final Provider<MembershipsService> membershipsServiceProvider;

  public NewsListFragment_MembersInjector(Provider<NewsListPresenter> presenterProvider,
      Provider<MembershipsService> membershipsServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.membershipsServiceProvider = membershipsServiceProvider;
  }

  public static MembersInjector<NewsListFragment> create(Provider<NewsListPresenter> presenterProvider,
      Provider<MembershipsService> membershipsServiceProvider) {
    return new NewsListFragment_MembersInjector(presenterProvider, membershipsServiceProvider);
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    // Each call to injectMembers asks both providers again. A fragment injected a second time gets
    // whatever the bindings hand out at that moment, not the earlier instances.
    injectPresenter(instance, presenterProvider.get());
    injectMembershipsService(instance, membershipsServiceProvider.get());
  }

  public static void injectPresenter(NewsListFragment instance, NewsListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMembershipsService(NewsListFragment instance, MembershipsService membershipsService) {
    instance.membershipsService = membershipsService;
  }
}
