/*
 * OkHttp calls authenticate after a 401, and it answers with either the same request carrying a
 * refreshed bearer token or null to give up. It acts only on bearer-authenticated requests to
 * hosts that ServerUrls accepts. It acts at most once per call chain, which hasEarlierUnauthorized
 * checks by walking the prior responses. The refresh itself is done by TokenRefresher, using the
 * AuthService that arrives later through setAuthService.
 */
package com.vallelix.api.interceptor;

import android.content.Context;

import com.vallelix.Environment;
import com.vallelix.api.AuthService;
import com.vallelix.util.SharedStorageUtils;

import java.io.IOException;

import javax.inject.Inject;

import dagger.Lazy;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a 401 from the app's own servers: the access token the request carried is refreshed
 * with the refresh token through AuthService and the request is sent once more with the new one.
 * It gives up (returns null, so the 401 reaches ResponseInterceptor and becomes an INVALID_TOKEN
 * ApiError, which the UI treats as the end of the session) when the request had no token, when a
 * retry with a fresh token was already refused, or when there is no refresh token. A refresh the
 * server refuses ends the call with that AuthenticationError (INVALID_GRANT: log out).
 */
public class TokenAuthenticator implements Authenticator {

    private final SharedStorageUtils sharedStorageUtils;
    private final Environment environment;
    /**
     * Lazy because AuthService is built on the OkHttpClient that holds this authenticator.
     */
    private Lazy<AuthService> authService;

    @Inject
    public TokenAuthenticator(SharedStorageUtils sharedStorageUtils, Context context, Environment environment) {
        // The context is not needed: tokens live in SharedStorageUtils.
        this.sharedStorageUtils = sharedStorageUtils;
        this.environment = environment;
    }

    /**
     * Must run before the first authenticate, which calls get() on this field without a null
     * check; TokenAuthenticator_MembersInjector calls it once the object is built.
     */
    @Inject
    public void setAuthService(Lazy<AuthService> authService) {
        this.authService = authService;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Request request = response.request();
        String authorization = request.header(AuthenticationInterceptor.AUTHORIZATION_HEADER);

        // Example: the first 401 has no prior responses and leads to a refresh. If the retried
        // request is refused too, its prior chain holds that first 401, so the call ends here.
        if (authorization == null
                || !authorization.startsWith(AuthenticationInterceptor.BEARER_PREFIX)
                || !ServerUrls.isServerUrl(environment, request.url())
                || hasEarlierUnauthorized(response)) {
            return null;
        }

        String rejectedToken = authorization.substring(AuthenticationInterceptor.BEARER_PREFIX.length());
        String newToken = TokenRefresher.refresh(sharedStorageUtils, authService.get(), rejectedToken);
        // Retrying with the token just refused would only earn another 401, so an unchanged token
        // also gives up.
        if (newToken == null || newToken.equals(rejectedToken)) {
            return null;
        }

        return request.newBuilder()
                .header(AuthenticationInterceptor.AUTHORIZATION_HEADER, AuthenticationInterceptor.BEARER_PREFIX + newToken)
                .build();
    }

    private static boolean hasEarlierUnauthorized(Response response) {
        for (Response prior = response.priorResponse(); prior != null; prior = prior.priorResponse()) {
            if (prior.code() == 401) {
                return true;
            }
        }
        return false;
    }
}
