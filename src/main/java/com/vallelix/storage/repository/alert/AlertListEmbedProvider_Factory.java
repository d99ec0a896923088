/*
 * Dagger factory for the argument-free AlertListEmbedProvider: create() hands out one shared
 * factory, while get() and newInstance() each build a new provider on every call.
 */
package com.vallelix.storage.repository.alert;

import dagger.internal.Factory;

public final class AlertListEmbedProvider_Factory implements Factory<AlertListEmbedProvider> {
  private static final AlertListEmbedProvider_Factory INSTANCE = new AlertListEmbedProvider_Factory();

  @Override
  public AlertListEmbedProvider get() {
    return new AlertListEmbedProvider();
  }

  public static AlertListEmbedProvider_Factory create() {
    return INSTANCE;
  }

  public static AlertListEmbedProvider newInstance() {
    return new AlertListEmbedProvider();
  }
}
