/*
 * Converts transport failures and error answers of the app's own servers into ApiError or
 * AuthenticationError by throwing them from the chain. Connection failures are caught around
 * proceed; error answers are read once in toError, parsed with the shared Gson into ErrorResponse,
 * and classified by body first and HTTP status second. Answers from other hosts and other
 * IOExceptions pass through untouched.
 */
package com.vallelix.api.interceptor;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.vallelix.Environment;
import com.vallelix.api.error.ApiError;
import com.vallelix.api.error.AuthenticationError;
import com.vallelix.api.models.ErrorResponse;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns failures into the errors the app branches on, so they reach Retrofit's onFailure and Rx
 * onError:
 * <ul>
 * <li>a request that cannot reach its host becomes an ApiError NO_CONNECTION, a timeout
 * SOCKET_TIMEOUT;</li>
 * <li>a non-2xx answer of the app's own servers becomes an ApiError with the code of its body
 * {"code": <int>, "message": "<text for the user>"}, or an AuthenticationError for an OAuth error
 * body {"error": "...", "error_description": "..."}. Without a code the HTTP status decides: 401
 * INVALID_TOKEN, 403 INSUFFICIENT_SCOPE, 404 NOT_FOUND, 5xx SERVER_DOWN, a body that is not JSON
 * UNEXPECTED_REPLY, anything else GENERIC_ERROR.</li>
 * </ul>
 * Answers of other hosts pass through unchanged.
 */
public class ResponseInterceptor implements Interceptor {

    private final Gson gson;
    private final Environment environment;

    @Inject
    public ResponseInterceptor(Gson gson, Environment environment) {
        this.gson = gson;
        this.environment = environment;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response;
        try {
            response = chain.proceed(request);
        } catch (ApiError | AuthenticationError alreadyMapped) {
            throw alreadyMapped;
        } catch (UnknownHostException | ConnectException | NoRouteToHostException e) {
            // The original exception is kept as the cause; its message, which may be null, becomes
            // the technical message.
            throw withCause(new ApiError(ApiError.Code.NO_CONNECTION, e.getMessage()), e);
        } catch (SocketTimeoutException e) {
            throw withCause(new ApiError(ApiError.Code.SOCKET_TIMEOUT, e.getMessage()), e);
        }

        // Only failed answers of the app's own servers are consumed; everything else is returned
        // unread.
        if (response.isSuccessful() || !ServerUrls.isServerUrl(environment, request.url())) {
            return response;
        }
        throw toError(request, response);
    }

    private IOException toError(Request request, Response response) {
        // The body is read at most once and the response is closed in finally, so the connection
        // is released even when reading fails.
        String body = null;
        try {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                body = responseBody.string();
            }
        } catch (IOException e) {
            // The status alone decides below.
        } finally {
            response.close();
        }

        ErrorResponse errorResponse = null;
        if (body != null && !body.trim().isEmpty()) {
            try {
                // A JSON array, a bare string or a syntax error throws and leaves errorResponse
                // null; the JSON literal null also gives null.
                errorResponse = gson.fromJson(body, ErrorResponse.class);
            } catch (JsonParseException e) {
                // Not JSON, or not an object.
            }
        }

        int status = response.code();
        // Technical message, e.g. "GET /v1/posts/7 answered HTTP 404"; only the path is used, so
        // query parameters stay out of logs.
        String description = request.method() + " " + request.url().encodedPath() + " answered HTTP " + status;

        // An OAuth error field wins over any code in the same body.
        if (errorResponse != null && errorResponse.getError() != null) {
            String errorDescription = errorResponse.getErrorDescription();
            return new AuthenticationError(AuthenticationError.Type.fromValue(errorResponse.getError()),
                    errorDescription != null ? errorDescription : description);
        }

        String friendlyMessage = errorResponse != null ? errorResponse.getMessage() : null;
        ApiError.Code code = errorResponse != null ? errorResponse.getCode() : null;
        // Status checks come before the body check, so a 502 with an HTML page is SERVER_DOWN, a
        // 400 with HTML is UNEXPECTED_REPLY, and a 400 with JSON lacking a code is GENERIC_ERROR
        // with its message kept.
        if (code == null) {
            if (status == 401) {
                code = ApiError.Code.INVALID_TOKEN;
            } else if (status == 403) {
                code = ApiError.Code.INSUFFICIENT_SCOPE;
            } else if (status == 404) {
                code = ApiError.Code.NOT_FOUND;
            } else if (status >= 500) {
                code = ApiError.Code.SERVER_DOWN;
            } else if (body != null && !body.trim().isEmpty() && errorResponse == null) {
                code = ApiError.Code.UNEXPECTED_REPLY;
            } else {
                code = ApiError.Code.GENERIC_ERROR;
            }
        }
        // The friendly text also goes into the technical message, e.g. "POST /v1/polls answered
        // HTTP 400: Title is required".
        return new ApiError(code, friendlyMessage != null ? description + ": " + friendlyMessage : description,
                friendlyMessage);
    }

    private static ApiError withCause(ApiError error, Throwable cause) {
        error.initCause(cause);
        return error;
    }
}
