/*
 * Provides SearchViewModel objects through a single shared factory that needs no dependencies.
 * Every get() constructs a new view model.
 */
package com.vallelix.viewmodel.search;

import dagger.internal.Factory;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  @Override
  public SearchViewModel get() {
    return newInstance();
  }

  public static SearchViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchViewModel newInstance() {
    return new SearchViewModel();
  }

  /**
   * The holder class is initialized by the JVM only on first access. INSTANCE is therefore created
   * once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final SearchViewModel_Factory INSTANCE = new SearchViewModel_Factory();
  }
}
