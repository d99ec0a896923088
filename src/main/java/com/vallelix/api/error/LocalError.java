/*
 * Holds a coarse code and an optional user text for failures found on the device. Being a checked
 * Exception rather than an IOException, it cannot be thrown from an OkHttp interceptor and reaches
 * callers only from the app's own code.
 */
package com.vallelix.api.error;

/**
 * An error raised on the device without an answer from the API, e.g. a cached item that is not
 * there, or a certificate problem in the login web view.
 */
public class LocalError extends Exception {

    private final Code code;
    private final String friendlyMessage;

    public LocalError(Code code) {
        this(code, null, null, null);
    }

    /**
     * @param friendlyMessage text that may be shown to the user as is, or null
     */
    public LocalError(Code code, String message, Throwable cause, String friendlyMessage) {
        super(message, cause);
        this.code = code;
        this.friendlyMessage = friendlyMessage;
    }

    public Code getCode() {
        return code;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public enum Code {
        NOT_FOUND,
        SECURITY
    }
}
