/*
 * Dagger factory for SelectNetworkPresenter. It keeps providers for a NetworkRepository and a
 * SharedStorageUtils, and each get call takes a value from both and builds a new presenter.
 * newInstance builds a presenter from values the caller already holds, without going through the
 * providers.
 */
package com.vallelix.ui.activities;

import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectNetworkPresenter_Factory implements Factory<SelectNetworkPresenter> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  public SelectNetworkPresenter_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {  
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public SelectNetworkPresenter get() {  
    return new SelectNetworkPresenter(networkRepositoryProvider.get(), sharedStorageUtilsProvider.get());
  }

  public static SelectNetworkPresenter_Factory create(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {  
      return new SelectNetworkPresenter_Factory(networkRepositoryProvider, sharedStorageUtilsProvider);
  }

  /** Proxies {@link SelectNetworkPresenter#SelectNetworkPresenter(
      com.vallelix.storage.repository.network.NetworkRepository, com.vallelix.util.SharedStorageUtils)}. */
  public static SelectNetworkPresenter newInstance(NetworkRepository networkRepository,
      SharedStorageUtils sharedStorageUtils) {  
    return new SelectNetworkPresenter(networkRepository, sharedStorageUtils);
  }
}
