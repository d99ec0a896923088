/*
 * Builds GetDeviceIdUseCase, which takes no dependencies, so a single shared factory instance is
 * kept and create always returns it.
 */
package com.vallelix.usecase;

import dagger.internal.Factory;

public final class GetDeviceIdUseCase_Factory implements Factory<GetDeviceIdUseCase> {
  private static final GetDeviceIdUseCase_Factory INSTANCE = new GetDeviceIdUseCase_Factory();

  @Override
  public GetDeviceIdUseCase get() {
    // Each call still builds a new use case; only the factory is shared.
    return new GetDeviceIdUseCase();
  }

  public static GetDeviceIdUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetDeviceIdUseCase newInstance() {
    return new GetDeviceIdUseCase();
  }
}
