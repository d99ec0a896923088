/*
 * Builds the React Native runtime objects the app injects: an OkHttp client factory that hands
 * back one shared client, and a ReactInstanceManager that loads the bundled JavaScript with four
 * native packages. The stored Application is the only state, and it is passed to every manager
 * built.
 */
package com.vallelix.dagger.modules;

import android.app.Application;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.shell.MainReactPackage;
import com.github.godness84.RNRecyclerViewList.RNRecyclerviewListPackage;
import com.smixx.fabric.FabricPackage;
import com.vallelix.controller.reactnative.VallelixReactPackage;
import com.vallelix.util.Logger;

import okhttp3.OkHttpClient;

public class ReactNativeModule {

  private final Application application;

  public ReactNativeModule(Application application) {
    this.application = application;
  }

  public OkHttpClientFactory provideOkHttpClientFactory(final OkHttpClient client) {
    // The same client object is returned on every call, so React Native networking shares its
    // configuration.
    return () -> client;
  }

  /**
   * Each call builds a new manager. Developer support is off, so the bundle is read from the named
   * asset, and the manager starts in BEFORE_RESUME.
   */
  public ReactInstanceManager provideReactInstanceManager() {
    final ReactInstanceManagerBuilder builder = ReactInstanceManager.builder();
    builder.setApplication(this.application)
            .setBundleAssetName("index.android.bundle")
            .setJSMainModulePath("index.android")
            .addPackage(new MainReactPackage())
            .addPackage(new RNRecyclerviewListPackage())
            .addPackage(new VallelixReactPackage())
            .addPackage(new FabricPackage())
            .setUseDeveloperSupport(false)
            .setInitialLifecycleState(LifecycleState.BEFORE_RESUME);

    builder.setNativeModuleCallExceptionHandler(ReactNativeModule::reportNativeModuleException);

    return builder.build();
  }

  /**
   * Logs the failure as a warning, then rethrows it wrapped, so the exception still propagates
   * instead of being swallowed.
   */
  static void reportNativeModuleException(Exception e) {
    Logger.reportWarning(ReactNativeModule.class.getSimpleName(), "Unhandled exception in NativeModule for ReactNative", e);
    throw new RuntimeException(e);
  }
}
