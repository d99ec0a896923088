/*
 * Supplies FileUtils from the module's provideFileUtils, which takes no arguments. get() uses the
 * stored module, and the static method accepts any module instance.
 */
package com.vallelix.dagger.modules;

import com.vallelix.util.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for NetworkModule.provideFileUtils.
 */
public final class NetworkModule_ProvideFileUtilsFactory implements Factory<FileUtils> {
  private final NetworkModule module;

  public NetworkModule_ProvideFileUtilsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FileUtils get() {
    // This factory keeps no result, so every get() reaches the module again.
    return provideFileUtils(module);
  }

  public static NetworkModule_ProvideFileUtilsFactory create(NetworkModule module) {
    return new NetworkModule_ProvideFileUtilsFactory(module);
  }

  public static FileUtils provideFileUtils(NetworkModule instance) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideFileUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
