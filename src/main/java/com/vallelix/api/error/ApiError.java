/*
 * Carries an error code plus two messages: the technical one held as the exception message and an
 * optional text for the user. ResponseInterceptor builds these from failed answers, and callers
 * branch on getCode and show getFriendlyMessage.
 */
package com.vallelix.api.error;

import java.io.IOException;

/**
 * An error answered by the API, or a failure to reach it. It is an IOException so that OkHttp
 * interceptors can throw it and it reaches Retrofit callbacks and Rx subscribers unchanged.
 *
 * The server sends its errors as {"code": <int>, "message": "<text for the user>"}; the code is one
 * of the positive values of {@link Code}. The negative values are set by the client itself and
 * never come from the server.
 */
public class ApiError extends IOException {

    private final Code code;
    private final String friendlyMessage;

    public ApiError(Code code, String message) {
        this(code, message, null);
    }

    /**
     * @param message         technical description, for logs
     * @param friendlyMessage text that may be shown to the user as is, or null
     */
    public ApiError(Code code, String message, String friendlyMessage) {
        // With no technical message the friendly text becomes the exception message, so
        // genericError("Try again") reports getMessage() as "Try again" in logs.
        super(message != null ? message : friendlyMessage);
        this.code = code;
        this.friendlyMessage = friendlyMessage;
    }

    /**
     * A GENERIC_ERROR carrying only a message for the user.
     */
    public static ApiError genericError(String friendlyMessage) {
        return new ApiError(Code.GENERIC_ERROR, null, friendlyMessage);
    }

    public Code getCode() {
        return code;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    @Override
    public String toString() {
        // Leaves out the friendly message; getMessage already holds the technical text, or the
        // friendly one when none was given.
        return "ApiError{code=" + code + ", message=" + getMessage() + "}";
    }

    /**
     * Error codes. The numeric value is what the server sends in the "code" field of its error
     * body (and in the error_code fragment of a failed SAML login); the UI looks up the string
     * resource ERROR_CODE_<abs(value)> for codes without a message.
     */
    public enum Code {
        // Set by the client.
        NO_CONNECTION(-1),
        SOCKET_TIMEOUT(-2),
        SERVER_DOWN(-3),
        UNEXPECTED_REPLY(-4),

        // Sent by the server.
        GENERIC_ERROR(1000),
        INVALID_TOKEN(1001),
        INSUFFICIENT_SCOPE(1002),
        NOT_FOUND(1004),
        TOS_NOT_ACCEPTED(1010),
        ALREADY_MEMBER(1020),
        NOT_A_MEMBER(1021),
        DOWN_FOR_SCHEDULED_MAINTENANCE(5000);

        /**
         * The UI string lookup takes the absolute value, e.g. SOCKET_TIMEOUT (-2) reads
         * ERROR_CODE_2, so client codes stay apart from server codes only by magnitude.
         */
        private final int value;

        Code(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * @return the code with this numeric value, or null when there is none
         */
        public static Code findByCode(int value) {
            // Linear search over all constants, e.g. 1004 gives NOT_FOUND while 1003 or -5 give
            // null, so callers must handle codes the app does not know.
            for (Code code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return null;
        }
    }
}
