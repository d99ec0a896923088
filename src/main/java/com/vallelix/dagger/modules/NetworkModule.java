/*
 * Builds the network stack in layers: the preferences give one EnvironmentRepository, which gives
 * one Environment. The Environment's base URLs, the Gson made from the injected type adapters and
 * the single OkHttpClient then feed buildRetrofit. AuthService, VallelixService, FileService and
 * TimelineService each get a Retrofit of their own, while the remaining services share the one
 * from provideRetrofitRx. Every binding is @Singleton, so each is built at most once per
 * component, when first requested.
 */
package com.vallelix.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vallelix.Environment;
import com.vallelix.EnvironmentRepository;
import com.vallelix.api.AnnouncementsService;
import com.vallelix.api.AuthService;
import com.vallelix.api.ChatService;
import com.vallelix.api.FeaturedService;
import com.vallelix.api.FileService;
import com.vallelix.api.FilesService;
import com.vallelix.api.GroupService;
import com.vallelix.api.MessageService;
import com.vallelix.api.PollService;
import com.vallelix.api.SettingsService;
import com.vallelix.api.TimelineService;
import com.vallelix.api.TranslationService;
import com.vallelix.api.UserService;
import com.vallelix.api.VallelixCookieJarContainer;
import com.vallelix.api.VallelixService;
import com.vallelix.api.error.ApiError;
import com.vallelix.api.interceptor.AuthenticationInterceptor;
import com.vallelix.api.interceptor.DefaultHeaderInterceptor;
import com.vallelix.api.interceptor.LocalTimeTypeAdapter;
import com.vallelix.api.interceptor.LocaleInterceptor;
import com.vallelix.api.interceptor.ResponseInterceptor;
import com.vallelix.api.interceptor.TokenAuthenticator;
import com.vallelix.api.models.TimeWindow;
import com.vallelix.api.typeadapter.ErrorCodeTypeAdapter;
import com.vallelix.api.typeadapter.TimeWindowTypeAdapter;
import com.vallelix.api.typeadapter.UriTypeAdapter;
import com.vallelix.api.typeadapter.ZonedDateTimeTypeAdapter;
import com.vallelix.util.FileUtils;
import com.vallelix.util.NetworkUtils;

import org.threeten.bp.LocalTime;
import org.threeten.bp.ZonedDateTime;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend: which server (Environment), how JSON is read (Gson), the one OkHttpClient every
 * call shares, and the Retrofit services on top of it. The API services resolve against
 * Environment.apiBaseUrl, AuthService against Environment.authBaseUrl.
 */
@Module
public class NetworkModule {

    /**
     * For code that runs before the component exists (Urban Airship's autopilot): the same
     * Environment the component provides, read from the app's preferences.
     */
    public static Environment getEnvironment(Context context) {
        // Any Context works here, since only its application context is used.
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(AppModule.VALLELIX_SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
        // Builds a throwaway EnvironmentRepository instead of the component's singleton, so every
        // call reads the preferences again and returns an Environment object separate from the one
        // the component holds.
        return new EnvironmentRepository(sharedPreferences).get();
    }

    @Provides
    @Singleton
    public EnvironmentRepository provideEnvironmentRepository(SharedPreferences sharedPreferences) {
        // One repository per component, shared by provideEnvironment and anything else that
        // injects it.
        return new EnvironmentRepository(sharedPreferences);
    }

    /**
     * Read once per component; switching environments takes a restart of the app.
     */
    @Provides
    @Singleton
    public Environment provideEnvironment(EnvironmentRepository environmentRepository) {
        // @Singleton means this runs once; NetworkUtils, every Retrofit base URL and the emitter
        // socket all capture this value, so a later change to the stored environment does not
        // reach them.
        return environmentRepository.get();
    }

    @Provides
    @Singleton
    public NetworkUtils provideNetworkUtils(Context applicationContext, Environment environment) {
        return new NetworkUtils(applicationContext, environment);
    }

    @Provides
    @Singleton
    public FileUtils provideFileUtils() {
        return new FileUtils();
    }

    /**
     * Field names are used as they are in the API (IDENTITY naming); nulls are left out of what
     * the app sends.
     */
    @Provides
    @Singleton
    public Gson provideGson(ErrorCodeTypeAdapter errorCodeTypeAdapter,
                            ZonedDateTimeTypeAdapter zonedDateTimeTypeAdapter,
                            TimeWindowTypeAdapter timeWindowTypeAdapter,
                            LocalTimeTypeAdapter localTimeTypeAdapter,
                            UriTypeAdapter uriTypeAdapter) {
        // registerTypeAdapter applies only to the exact class given, so the adapters cover fields
        // declared as ApiError.Code, ZonedDateTime, TimeWindow or LocalTime. Uri uses
        // registerTypeHierarchyAdapter because Uri is abstract and its real values are subclasses,
        // which an exact-class adapter would never match.
        return new GsonBuilder()
                .registerTypeAdapter(ApiError.Code.class, errorCodeTypeAdapter)
                .registerTypeAdapter(ZonedDateTime.class, zonedDateTimeTypeAdapter)
                .registerTypeAdapter(TimeWindow.class, timeWindowTypeAdapter)
                .registerTypeAdapter(LocalTime.class, localTimeTypeAdapter)
                .registerTypeHierarchyAdapter(Uri.class, uriTypeAdapter)
                .create();
    }

    /**
     * ResponseInterceptor comes first, so it also sees the failures of the interceptors after it
     * (a token refresh that cannot reach the server, for one). The authenticator answers 401s
     * below all of these, and the retried request keeps the headers set here.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(DefaultHeaderInterceptor defaultHeaderInterceptor,
                                            AuthenticationInterceptor authenticationInterceptor,
                                            LocaleInterceptor localeInterceptor,
                                            ResponseInterceptor responseInterceptor,
                                            TokenAuthenticator tokenAuthenticator,
                                            VallelixCookieJarContainer cookieJarContainer) {
        // Application interceptors wrap one another in the order added: a request passes
        // ResponseInterceptor, DefaultHeaderInterceptor, LocaleInterceptor, then
        // AuthenticationInterceptor, and the response comes back through them in reverse, ending
        // at ResponseInterceptor. The cookie jar is applied beneath all of them, on every request
        // of every service here, since they all share this client.
        return new OkHttpClient.Builder()
                .addInterceptor(responseInterceptor)
                .addInterceptor(defaultHeaderInterceptor)
                .addInterceptor(localeInterceptor)
                .addInterceptor(authenticationInterceptor)
                .authenticator(tokenAuthenticator)
                .cookieJar(cookieJarContainer)
                .build();
    }

    @Provides
    @Singleton
    public AuthService provideAuthService(OkHttpClient okHttpClient, Gson gson, Environment environment) {
        // Uses the same client as the API, so login and token calls also pass the four
        // interceptors, the authenticator and the cookie jar; only the base URL differs from the
        // API services.
        return buildRetrofit(okHttpClient, gson, environment.getAuthBaseUrl()).create(AuthService.class);
    }

    @Provides
    @Singleton
    public VallelixService provideVallelixService(OkHttpClient okHttpClient, Gson gson, Environment environment) {
        // Gets a Retrofit of its own on apiBaseUrl, separate from the provideRetrofitRx instance
        // but built the same way, so converters and call adapters match.
        return buildRetrofit(okHttpClient, gson, environment.getApiBaseUrl()).create(VallelixService.class);
    }

    @Provides
    @Singleton
    public FileService provideFileService(OkHttpClient okHttpClient, Gson gson, Environment environment) {
        // Follows the same pattern as VallelixService, so a change to buildRetrofit applies to all
        // of these at once.
        return buildRetrofit(okHttpClient, gson, environment.getApiBaseUrl()).create(FileService.class);
    }

    @Provides
    @Singleton
    public TimelineService provideTimelineService(OkHttpClient okHttpClient, Gson gson, Environment environment) {
        return buildRetrofit(okHttpClient, gson, environment.getApiBaseUrl()).create(TimelineService.class);
    }

    /**
     * The Retrofit the RxJava services share.
     */
    @Provides
    @Singleton
    public Retrofit provideRetrofitRx(OkHttpClient okHttpClient, Gson gson, Environment environment) {
        // Any injection of plain Retrofit, not just the services below, receives this instance on
        // apiBaseUrl.
        return buildRetrofit(okHttpClient, gson, environment.getApiBaseUrl());
    }

    @Provides
    @Singleton
    public GroupService provideGroupService(Retrofit retrofit) {
        // Retrofit.create returns a proxy that parses each interface method on first use and
        // caches it in this Retrofit; validateEagerly is not set in buildRetrofit, so a badly
        // annotated method fails only when first called.
        return retrofit.create(GroupService.class);
    }

    @Provides
    @Singleton
    public FeaturedService provideFeaturedService(Retrofit retrofit) {
        return retrofit.create(FeaturedService.class);
    }

    @Provides
    @Singleton
    public PollService providePollService(Retrofit retrofit) {
        return retrofit.create(PollService.class);
    }

    @Provides
    @Singleton
    public MessageService provideMessageService(Retrofit retrofit) {
        return retrofit.create(MessageService.class);
    }

    @Provides
    @Singleton
    public TranslationService provideTranslationService(Retrofit retrofit) {
        return retrofit.create(TranslationService.class);
    }

    @Provides
    @Singleton
    public UserService provideUserService(Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }

    @Provides
    @Singleton
    public ChatService provideChatService(Retrofit retrofit) {
        return retrofit.create(ChatService.class);
    }

    /**
     * FilesService and FileService are distinct types, so this binding and provideFileService do
     * not collide even though their names nearly match.
     */
    @Provides
    @Singleton
    public FilesService provideFilesService(Retrofit retrofit) {
        return retrofit.create(FilesService.class);
    }

    @Provides
    @Singleton
    public SettingsService provideSettingsService(Retrofit retrofit) {
        return retrofit.create(SettingsService.class);
    }

    /**
     * Dagger keys the binding on the return type AnnouncementsService, so the method name does not
     * have to match.
     */
    @Provides
    @Singleton
    public AnnouncementsService provideAnnouncementService(Retrofit retrofit) {
        return retrofit.create(AnnouncementsService.class);
    }

    /**
     * Calls (Call&lt;T&gt;) and RxJava types both work; Rx calls run on the subscribing thread.
     */
    private static Retrofit buildRetrofit(OkHttpClient okHttpClient, Gson gson, String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in '/', so one is appended when
        // missing: a base ending in 'v1' becomes 'v1/', and a relative path 'users' then resolves
        // to 'v1/users' instead of replacing 'v1'. A malformed URL still makes baseUrl throw
        // IllegalArgumentException. The Gson converter accepts every type, so any converter added
        // after it would never be reached.
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
