/*
 * Both token paths call refresh, which runs wholly under one static lock. It first returns a
 * stored token that is still valid and differs from the stale one. Failing that, it gives up when
 * no refresh token is stored, and otherwise calls the token endpoint synchronously and stores what
 * comes back. Because the network call happens inside the lock, other callers block until it ends
 * and then see its result.
 */
package com.vallelix.api.interceptor;

import android.text.TextUtils;

import com.vallelix.api.AuthService;
import com.vallelix.api.Constants;
import com.vallelix.api.error.AuthenticationError;
import com.vallelix.api.models.TokenResponse;
import com.vallelix.util.SharedStorageUtils;

import java.io.IOException;

import retrofit2.Response;

/**
 * Trades the stored refresh token for a new access token, for both AuthenticationInterceptor (a
 * token about to expire) and TokenAuthenticator (a token the server rejected). One refresh runs at
 * a time; callers that waited meanwhile get the token it produced instead of refreshing again.
 */
final class TokenRefresher {

    private static final Object LOCK = new Object();

    private TokenRefresher() {
    }

    /**
     * @param staleToken the access token that is expiring or was rejected, or null
     * @return a fresh access token, or null when there is no refresh token to use (logged out)
     * @throws AuthenticationError when the server refuses the refresh token (INVALID_GRANT means
     *                             the session is over), or another IOException when the server
     *                             could not be reached
     */
    static String refresh(SharedStorageUtils sharedStorageUtils, AuthService authService, String staleToken)
            throws IOException {
        synchronized (LOCK) {
            String current = sharedStorageUtils.getValidAccessToken();
            // Example: two calls rejected with token A wait here, and the first stores B. The
            // second passes A as staleToken, finds B valid and returns it without a call. With a
            // null staleToken, any valid stored token is returned.
            if (current != null && !current.equals(staleToken) && sharedStorageUtils.isAccessTokenValid()) {
                // Another request refreshed while this one waited.
                return current;
            }

            // Checked first: getValidRefreshToken() wipes the stored session when there is none.
            if (!sharedStorageUtils.isRefreshTokenValid()) {
                return null;
            }
            String refreshToken = sharedStorageUtils.getValidRefreshToken();

            Response<TokenResponse> response =
                    authService.refreshToken(AuthService.GRANT_TYPE_REFRESH_TOKEN, refreshToken).execute();
            TokenResponse tokens = response.body();
            // A non-2xx answer, a missing body or an empty access token all become an UNKNOWN
            // AuthenticationError carrying the HTTP code.
            if (!response.isSuccessful() || tokens == null || TextUtils.isEmpty(tokens.getAccessToken())) {
                throw new AuthenticationError(AuthenticationError.Type.UNKNOWN,
                        "Token refresh answered HTTP " + response.code() + " without an access token");
            }

            // Example: an answer without expires_in reads as 0 in TokenResponse, so the token is
            // stored with ACCESS_TOKEN_LONG_TTL.
            int expiresIn = tokens.getExpiresIn() > 0 ? tokens.getExpiresIn() : Constants.ACCESS_TOKEN_LONG_TTL;
            sharedStorageUtils.storeAccessToken(tokens.getAccessToken(), expiresIn);
            if (!TextUtils.isEmpty(tokens.getRefreshToken())) {
                sharedStorageUtils.storeRefreshToken(tokens.getRefreshToken());
            }
            return tokens.getAccessToken();
        }
    }
}
