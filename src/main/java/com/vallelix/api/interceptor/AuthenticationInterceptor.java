/*
 * Adds the bearer token to the app's own server requests, refreshing it inline when stored state
 * says it has expired. The checks run in a fixed order: the skip marker first, then an existing
 * Authorization header or a foreign host, then the token lookup and refresh. Its AuthService
 * arrives through setAuthService after construction, which must happen before the first request
 * that needs a refresh.
 */
package com.vallelix.api.interceptor;

import android.content.Context;

import com.vallelix.Environment;
import com.vallelix.api.AuthService;
import com.vallelix.util.SharedStorageUtils;

import java.io.IOException;

import javax.inject.Inject;

import dagger.Lazy;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored access token as "Authorization: Bearer <token>" with every request to the
 * app's own servers. A token that is expired, or expires within the margin SharedStorageUtils
 * applies, is refreshed first through AuthService. Requests that carry the
 * {@link #SKIP_AUTHENTICATION_HEADER} (those of AuthService itself) go out without a token and
 * without that header; requests that already carry an Authorization header keep it.
 */
public class AuthenticationInterceptor implements Interceptor {

    public static final String SKIP_AUTHENTICATION_HEADER = "X-Skip-Authentication";
    static final String AUTHORIZATION_HEADER = "Authorization";
    static final String BEARER_PREFIX = "Bearer ";

    private final SharedStorageUtils sharedStorageUtils;
    /**
     * Used to decide which hosts are the app's own servers; requests to other hosts never get a
     * token.
     */
    private final Environment environment;
    /**
     * Lazy because AuthService is built on the OkHttpClient that holds this interceptor.
     */
    private Lazy<AuthService> authService;

    @Inject
    public AuthenticationInterceptor(SharedStorageUtils sharedStorageUtils, Context context, Environment environment) {
        // The context is not needed: tokens live in SharedStorageUtils.
        this.sharedStorageUtils = sharedStorageUtils;
        this.environment = environment;
    }

    @Inject
    public void setAuthService(Lazy<AuthService> authService) {
        this.authService = authService;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Stripping the marker keeps it from reaching the server; no token is read or refreshed
        // for these requests.
        if (request.header(SKIP_AUTHENTICATION_HEADER) != null) {
            return chain.proceed(request.newBuilder().removeHeader(SKIP_AUTHENTICATION_HEADER).build());
        }
        if (request.header(AUTHORIZATION_HEADER) != null || !ServerUrls.isServerUrl(environment, request.url())) {
            return chain.proceed(request);
        }

        // The token is read before the validity checks so a refresh can be given the current
        // token; when the refresh yields null, this value is sent unchanged.
        String accessToken = sharedStorageUtils.getValidAccessToken();
        if (!sharedStorageUtils.isAccessTokenValid() && sharedStorageUtils.isRefreshTokenValid()) {
            String refreshed = TokenRefresher.refresh(sharedStorageUtils, authService.get(), accessToken);
            if (refreshed != null) {
                accessToken = refreshed;
            }
        }

        // Logged out: the request goes without a token and the server decides.
        if (accessToken == null || accessToken.isEmpty()) {
            return chain.proceed(request);
        }
        // header() replaces any Authorization value, though none can exist here since such
        // requests returned earlier.
        return chain.proceed(request.newBuilder()
                .header(AUTHORIZATION_HEADER, BEARER_PREFIX + accessToken)
                .build());
    }
}
