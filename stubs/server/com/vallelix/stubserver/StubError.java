// Stand-in for the error answers of the Vallelix app's REST backend (a test/run stand-in, not the
// product's server). Every error code the stub sends is named here, in one place, so the numbers
// can be aligned with the app's ApiError.Code once that class is settled.
package com.vallelix.stubserver;

import com.google.gson.JsonObject;

/**
 * An error answer: HTTP status plus the JSON body {"code": <int>, "message": "..."}.
 * Thrown by the store and the routes; StubServer turns it into the response.
 */
public final class StubError extends RuntimeException {

    // Error codes (the "code" field of the error JSON). The UI looks up ERROR_CODE_<abs(code)>.
    public static final int GENERIC_ERROR = 1000;
    public static final int INVALID_REQUEST = GENERIC_ERROR;
    public static final int INVALID_TOKEN = 1001;
    public static final int FORBIDDEN = GENERIC_ERROR;
    public static final int NOT_FOUND = 1004;
    public static final int INSUFFICIENT_SCOPE = 1002;
    public static final int TOS_NOT_ACCEPTED = 1010;
    public static final int INVALID_CREDENTIALS = GENERIC_ERROR;
    public static final int ALREADY_MEMBER = 1020;
    public static final int NOT_A_MEMBER = 1021;
    public static final int DOWN_FOR_SCHEDULED_MAINTENANCE = 5000;

    public final int status;
    public final int code;

    public StubError(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", getMessage());
        return json;
    }

    static StubError notFound(String what) {
        return new StubError(404, NOT_FOUND, what + " not found");
    }

    static StubError forbidden(String why) {
        return new StubError(403, FORBIDDEN, why);
    }

    static StubError badRequest(String why) {
        return new StubError(400, INVALID_REQUEST, why);
    }
}
