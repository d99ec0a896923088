/*
 * Supplies GetMessageContainerIdsUseCase objects, which take no dependencies.
 */
package com.vallelix.usecase;

import dagger.internal.Factory;

public final class GetMessageContainerIdsUseCase_Factory implements
    Factory<GetMessageContainerIdsUseCase> {
  /**
   * create always returns this one shared factory because it holds no state, while get still
   * builds a new use case every time.
   */
  private static final GetMessageContainerIdsUseCase_Factory INSTANCE = new GetMessageContainerIdsUseCase_Factory();

  @Override
  public GetMessageContainerIdsUseCase get() {
    return newInstance();
  }

  public static GetMessageContainerIdsUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetMessageContainerIdsUseCase newInstance() {
    return new GetMessageContainerIdsUseCase();
  }
}
