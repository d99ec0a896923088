/*
 * Wraps an OAuth 2 error from the authorization server as a Type plus a message;
 * ResponseInterceptor maps the body's error string through Type.fromValue and uses
 * error_description, or a status line, as the message.
 */
package com.vallelix.api.error;

import java.io.IOException;

/**
 * A failure of the authorization server: a token request answered with an OAuth 2 error body
 * {"error": "invalid_grant", "error_description": "..."}, or a login that could not be completed.
 * It is an IOException so that it can leave OkHttp interceptors and reach the caller.
 */
public class AuthenticationError extends IOException {

    private final Type error;

    public AuthenticationError(Type error, String message) {
        super(message);
        this.error = error;
    }

    public Type getError() {
        return error;
    }

    @Override
    public String toString() {
        return "AuthenticationError{error=" + error + ", message=" + getMessage() + "}";
    }

    /**
     * The "error" values of RFC 6749 section 5.2; INVALID_GRANT means the refresh token (or the
     * password) is no longer accepted, so the session is over.
     */
    public enum Type {
        INVALID_REQUEST("invalid_request"),
        INVALID_CLIENT("invalid_client"),
        INVALID_GRANT("invalid_grant"),
        UNAUTHORIZED_CLIENT("unauthorized_client"),
        UNSUPPORTED_GRANT_TYPE("unsupported_grant_type"),
        INVALID_SCOPE("invalid_scope"),
        /**
         * Catch-all for error strings outside the list, so an error always has a Type.
         */
        UNKNOWN("unknown");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }

        /**
         * Unmatched or null values give UNKNOWN.
         */
        public static Type fromValue(String value) {
            for (Type type : values()) {
                // Calling equals on the constant's own value lets a null argument simply not
                // match; matching is exact and case-sensitive, so "Invalid_Grant" gives UNKNOWN.
                if (type.value.equals(value)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
