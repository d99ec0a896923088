/*
 * Builds the VallelixViewModelFactory from a map that links each ViewModel class to a provider
 * that creates it.
 */
package com.vallelix.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class VallelixViewModelFactory_Factory implements Factory<VallelixViewModelFactory> {
  /**
   * The map itself comes through a provider, so it is read only when get runs, once per call.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public VallelixViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public VallelixViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static VallelixViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new VallelixViewModelFactory_Factory(creatorsProvider);
  }

  public static VallelixViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // Passes the map straight to the constructor, so the factory receives whatever map the caller
    // built.
    return new VallelixViewModelFactory(creators);
  }
}
