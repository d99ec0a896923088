/*
 * Password login, the login-info lookup and token revocation each enqueue an AuthService call and
 * answer through the listeners, while the SAML path parses its redirect synchronously. Both login
 * paths end in storeTokens, which writes to SharedStorageUtils; invalidateToken later reads the
 * tokens back from the same store. Revocation runs as a chain: revoke sends one token, and only
 * that request's onResponse starts the next, so at most one revoke request is in flight at a time.
 */
package com.vallelix.storage.repository.auth;

import android.net.Uri;
import android.text.TextUtils;

import com.vallelix.Environment;
import com.vallelix.api.AuthService;
import com.vallelix.api.Constants;
import com.vallelix.api.error.AuthenticationError;
import com.vallelix.api.models.TokenResponse;
import com.vallelix.model.LoginInfoResponse;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.UrlUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AuthService-backed sign-in. Errors of the authorization server reach the ErrorListener as the
 * AuthenticationError or ApiError that ResponseInterceptor made of them.
 */
public class AuthRepositoryImpl implements AuthRepository {

    private final AuthService authService;
    private final SharedStorageUtils sharedStorageUtils;

    /**
     * The environment is the backend AuthService was built for; nothing here depends on it beyond
     * that.
     */
    public AuthRepositoryImpl(AuthService authService, SharedStorageUtils sharedStorageUtils, Environment environment) {
        this.authService = authService;
        this.sharedStorageUtils = sharedStorageUtils;
    }

    @Override
    public void login(final String username, String password, final Listener listener, final ErrorListener errorListener) {
        // username is final because the callback stores it once the tokens arrive; the password is
        // used only to build this request.
        authService.login(AuthService.GRANT_TYPE_PASSWORD, username, password).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                TokenResponse tokens = response.body();
                // A delivered response fails in three ways: a non-2xx status, no body, or a null
                // or empty access token. All three become one UNKNOWN AuthenticationError naming
                // the status; for example, a 200 answer without a token reads "Login answered HTTP
                // 200 without an access token".
                if (!response.isSuccessful() || tokens == null || TextUtils.isEmpty(tokens.getAccessToken())) {
                    errorListener.onError(new AuthenticationError(AuthenticationError.Type.UNKNOWN,
                            "Login answered HTTP " + response.code() + " without an access token"));
                    return;
                }

                // The tokens are stored before the username and before the listener runs, so
                // onSuccess already finds a usable session.
                storeTokens(tokens.getAccessToken(), tokens.getRefreshToken(), tokens.getExpiresIn());
                // Only password logins record the user name; the SAML path stores tokens alone.
                sharedStorageUtils.storeLastUsername(username);
                listener.onSuccess();
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                errorListener.onError(t);
            }
        });
    }

    @Override
    public void loginInfoForUsername(String username, final LoginInfoListener listener, final ErrorListener errorListener) {
        authService.getLoginInfo(username).enqueue(new Callback<LoginInfoResponse>() {
            @Override
            public void onResponse(Call<LoginInfoResponse> call, Response<LoginInfoResponse> response) {
                LoginInfoResponse loginInfo = response.body();
                if (loginInfo == null) {
                    errorListener.onError(new AuthenticationError(AuthenticationError.Type.UNKNOWN,
                            "Login info answered HTTP " + response.code() + " without a body"));
                    return;
                }
                listener.onSuccess(loginInfo);
            }

            @Override
            public void onFailure(Call<LoginInfoResponse> call, Throwable t) {
                errorListener.onError(t);
            }
        });
    }

    @Override
    public boolean loginWithSamlRedirect(String redirectUrl) {
        String fragment = Uri.parse(redirectUrl).getFragment();
        String accessToken = UrlUtils.getFragmentParameter(fragment, "at");
        String refreshToken = UrlUtils.getFragmentParameter(fragment, "rt");
        // TextUtils.isEmpty treats null and "" alike, so a redirect carrying only error_code
        // returns false with nothing written.
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(refreshToken)) {
            return false;
        }
        String expiresIn = UrlUtils.getFragmentParameter(fragment, "xi");
        // A missing or empty xi becomes 0, which storeTokens replaces with the long lifetime,
        // while xi=3600 stores 3600. A non-numeric xi makes Integer.parseInt throw
        // NumberFormatException out of this method.
        storeTokens(accessToken, refreshToken, TextUtils.isEmpty(expiresIn) ? 0 : Integer.parseInt(expiresIn));
        return true;
    }

    @Override
    public void invalidateToken(final Listener listener, final ErrorListener errorListener) {
        // The refresh token is added first, so it is revoked before the access token. An empty
        // list still reaches revoke, which then reports success at once.
        List<String> tokens = new ArrayList<>();
        // Checked first: getValidRefreshToken() wipes the stored session when there is none.
        if (sharedStorageUtils.isRefreshTokenValid()) {
            tokens.add(sharedStorageUtils.getValidRefreshToken());
        }
        String accessToken = sharedStorageUtils.getValidAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            tokens.add(accessToken);
        }
        // The iterator is shared by the asynchronous callbacks, and each request advances it by
        // one token.
        revoke(tokens.iterator(), listener, errorListener);
    }

    /**
     * Revokes the tokens one after the other; the first failure ends the chain.
     */
    private void revoke(final Iterator<String> tokens, final Listener listener, final ErrorListener errorListener) {
        // End of the chain, reached after the last token or straight away when there were no
        // tokens.
        if (!tokens.hasNext()) {
            listener.onSuccess();
            return;
        }
        // next() is taken before the request is enqueued, so the recursive call from onResponse
        // continues with the following token.
        authService.revokeToken(tokens.next()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Any HTTP answer, whatever its status, moves on to the next token. Only onFailure
                // stops the chain, and in that case the listener never gets onSuccess.
                revoke(tokens, listener, errorListener);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onError(t);
            }
        });
    }

    /**
     * A missing lifetime (0) counts as the long one; a missing refresh token keeps the stored one.
     */
    private void storeTokens(String accessToken, String refreshToken, int expiresIn) {
        // expiresIn is passed on unchanged when it is positive. Any value of 0 or below, for
        // example -5, switches to Constants.ACCESS_TOKEN_LONG_TTL.
        sharedStorageUtils.storeAccessToken(accessToken, expiresIn > 0 ? expiresIn : Constants.ACCESS_TOKEN_LONG_TTL);
        // Only the refresh token is conditional; the access token is always overwritten.
        if (!TextUtils.isEmpty(refreshToken)) {
            sharedStorageUtils.storeRefreshToken(refreshToken);
        }
    }
}
