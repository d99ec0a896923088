/*
 * Declares the Retrofit calls to the authorization server that look up how a user logs in and
 * obtain, renew or revoke tokens. Every method carries the skip header, so
 * AuthenticationInterceptor passes these calls through untouched; that keeps the token refreshes
 * it makes through this service from needing a token or starting another refresh.
 */
package com.vallelix.api;

import com.vallelix.api.interceptor.AuthenticationInterceptor;
import com.vallelix.api.models.TokenResponse;
import com.vallelix.model.LoginInfoResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The authorization server, relative to Environment.authBaseUrl. Tokens follow OAuth 2 (RFC 6749):
 * form-encoded requests to oauth2/token, JSON answers as {@link TokenResponse}, errors as
 * {"error": ..., "error_description": ...}. None of these requests carries an access token: the
 * header below tells AuthenticationInterceptor to leave them alone, and it is removed before
 * sending.
 */
public interface AuthService {

    /**
     * Values passed as the grant_type form field of login and refreshToken respectively.
     */
    String GRANT_TYPE_PASSWORD = "password";
    String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    String NO_AUTHENTICATION = AuthenticationInterceptor.SKIP_AUTHENTICATION_HEADER + ": true";

    /**
     * Tells how this user logs in: with a password (DEFAULT) or through a SAML identity provider.
     */
    @Headers(NO_AUTHENTICATION)
    @GET("login-info")
    Call<LoginInfoResponse> getLoginInfo(@Query("username") String username);

    /**
     * Password login; grantType is {@link #GRANT_TYPE_PASSWORD}.
     */
    @Headers(NO_AUTHENTICATION)
    @FormUrlEncoded
    @POST("oauth2/token")
    Call<TokenResponse> login(@Field("grant_type") String grantType,
                              @Field("username") String username,
                              @Field("password") String password);

    /**
     * Trades the refresh token for a new access token; grantType is
     * {@link #GRANT_TYPE_REFRESH_TOKEN}.
     */
    @Headers(NO_AUTHENTICATION)
    @FormUrlEncoded
    @POST("oauth2/token")
    Call<TokenResponse> refreshToken(@Field("grant_type") String grantType,
                                     @Field("refresh_token") String refreshToken);

    /**
     * Invalidates a token (RFC 7009); the body of the answer is ignored.
     */
    @Headers(NO_AUTHENTICATION)
    @FormUrlEncoded
    @POST("oauth2/revoke")
    Call<Void> revokeToken(@Field("token") String token);
}
