/*
 * Builds ProfileSettingsViewModel for dependency injection. It keeps six javax.inject Providers,
 * and on each get() it pulls one value from each in constructor order and passes them to
 * newInstance. create builds the factory from the providers. newInstance builds the view model
 * from values a caller already holds.
 */
package com.vallelix.viewmodel.user;

import com.google.gson.Gson;
import com.vallelix.usecase.GetUserUseCase;
import com.vallelix.usecase.UpdateUserUseCase;

import dagger.internal.Factory;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.Locale;
import java.util.regex.Pattern;
import javax.inject.Provider;

/**
 * Builds a ProfileSettingsViewModel; each get() makes a new view model from what the providers give
 * at that moment.
 */
public final class ProfileSettingsViewModel_Factory implements Factory<ProfileSettingsViewModel> {
  /**
   * The providers are only stored here and read only in get(), so each binding is resolved when a
   * view model is made, not when the factory is.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<Pattern> emailPatternProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Gson> gsonProvider;

  public ProfileSettingsViewModel_Factory(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<Pattern> emailPatternProvider,
      Provider<Locale> localeProvider,
      Provider<Gson> gsonProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.emailPatternProvider = emailPatternProvider;
    this.localeProvider = localeProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProfileSettingsViewModel get() {
    // The arguments must follow ProfileSettingsViewModel's constructor order. Each of the six
    // parameter types differs from the others, so a swapped pair fails to compile rather than
    // passing the wrong object.
    return newInstance(getUserUseCaseProvider.get(), updateUserUseCaseProvider.get(), phoneNumberUtilProvider.get(), emailPatternProvider.get(), localeProvider.get(), gsonProvider.get());
  }

  /**
   * Does the same as the constructor, for callers that hold the providers.
   */
  public static ProfileSettingsViewModel_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<Pattern> emailPatternProvider,
      Provider<Locale> localeProvider,
      Provider<Gson> gsonProvider) {
    return new ProfileSettingsViewModel_Factory(getUserUseCaseProvider, updateUserUseCaseProvider, phoneNumberUtilProvider, emailPatternProvider, localeProvider, gsonProvider);
  }

  /**
   * Builds the view model without providers. get() goes through here too, so both paths construct
   * it the same way.
   */
  public static ProfileSettingsViewModel newInstance(GetUserUseCase getUserUseCase, UpdateUserUseCase updateUserUseCase, PhoneNumberUtil phoneNumberUtil, Pattern emailPattern, Locale locale, Gson gson) {
    return new ProfileSettingsViewModel(getUserUseCase, updateUserUseCase, phoneNumberUtil, emailPattern, locale, gson);
  }
}
