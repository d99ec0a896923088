/*
 * Supplies ForgotPasswordActivity with its UserRepository, used to send the reset request, and its
 * SharedStorageUtils, read for the fallback address. The constructor or create only stores the two
 * providers. They are read when injectMembers runs, repository first, and each get() result goes
 * through its static inject method. Calling injectMembers again reads both providers again and
 * overwrites both fields.
 */
package com.vallelix.ui.activities;

import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of ForgotPasswordActivity, one Provider per field; the fields must stay
 * non-private and keep these names.
 */
public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  public ForgotPasswordActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(Provider<UserRepository> userRepositoryProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ForgotPasswordActivity_MembersInjector(userRepositoryProvider, sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Both fields must be set before onCreate reads sharedStorageUtils for the starting address;
    // the activity injects before doing anything else.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectUserRepository(ForgotPasswordActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSharedStorageUtils(ForgotPasswordActivity instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
