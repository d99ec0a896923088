/*
 * Supplies a ReactInstanceManager by calling ReactNativeModule.provideReactInstanceManager, which
 * takes no injected arguments, and null-checking the result.
 */
package com.vallelix.dagger.modules;

import com.facebook.react.ReactInstanceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new ReactInstanceManager; the component caches it so the app keeps one.
 */
public final class ReactNativeModule_ProvideReactInstanceManagerFactory implements Factory<ReactInstanceManager> {
  private final ReactNativeModule module;

  public ReactNativeModule_ProvideReactInstanceManagerFactory(ReactNativeModule module) {
    this.module = module;
  }

  @Override
  public ReactInstanceManager get() {
    // This class keeps nothing between calls, so calling get() on it twice invokes the module
    // method twice.
    return provideReactInstanceManager(module);
  }

  public static ReactNativeModule_ProvideReactInstanceManagerFactory create(ReactNativeModule module) {
    return new ReactNativeModule_ProvideReactInstanceManagerFactory(module);
  }

  public static ReactInstanceManager provideReactInstanceManager(ReactNativeModule instance) {
    // A null manager from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideReactInstanceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
