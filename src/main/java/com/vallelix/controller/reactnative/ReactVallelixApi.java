/*
 * Native module that sends HTTP requests for JavaScript through the injected OkHttp client and
 * keeps JavaScript informed of the access token. ajax builds a request from an options map, sends
 * it asynchronously, and resolves the promise with the status code and body text. The constructor
 * registers a shared-preference listener and reads the current valid token, which getConstants
 * exposes as initialAccessToken. Later changes to the encrypted token key are sent as
 * accessTokenAcquired events, and destroy removes the listener.
 */
package com.vallelix.controller.reactnative;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.vallelix.VallelixApplication;
import com.vallelix.api.error.ApiError;
import com.vallelix.error.ErrorHandler;
import com.vallelix.util.SharedStorageUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@ReactModule(name = ReactVallelixApi.NAME)
public class ReactVallelixApi extends ReactContextBaseJavaModule implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final static String NAME = "SAApi";

    @Inject
    OkHttpClient httpClient;
    @Inject
    SharedStorageUtils sharedStorageUtils;

    /**
     * Last token seen. New values are compared against it so that an event is sent only when the
     * token changes.
     */
    private String accessToken;

    public ReactVallelixApi(ReactApplicationContext reactContext) {
        super(reactContext);
        VallelixApplication.getAppComponent().inject(this);

        // Injection in the line above must come first, because both of these lines use
        // sharedStorageUtils.
        sharedStorageUtils.registerOnSharedPreferenceChangeListener(this);
        accessToken = sharedStorageUtils.getValidAccessToken();
    }

    @ReactMethod
    public void ajax(ReadableMap options, final Promise promise) {
        String method = options.getString("method");
        String url = options.getString("url");

        Request.Builder builder = new Request.Builder().url(url);
        // GET keeps the builder's default method. Any other method gets the given body only when
        // both body and contentType are present, and "; charset=utf-8" is appended to the type,
        // e.g. application/json becomes application/json; charset=utf-8.
        if (!"GET".equals(method)) {
            if (options.hasKey("body") && options.hasKey("contentType")) {
                String requestBody = options.getString("body");
                MediaType mediaType = MediaType.parse(options.getString("contentType") + "; charset=utf-8");
                RequestBody body = RequestBody.create(mediaType, requestBody);

                builder.method(method, body);
            } else {
                // OkHttp requires a body for POST, PUT and PATCH, so an empty one is sent; other
                // methods go without.
                if ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method))
                    builder.method(method, RequestBody.create(null, new byte[0]));
                else
                    builder.method(method, null);
            }
        }

        // A headers object is built only when there is something to put in it. builder.headers
        // replaces all headers set so far. Content-Type from contentType is added before the
        // custom headers, so a custom Content-Type is added as a second value rather than
        // replacing the first.
        if (options.hasKey("contentType") || options.hasKey("headers")) {
            Headers.Builder headersBuilder = new Headers.Builder();
            if (options.hasKey("contentType")) {
                headersBuilder.add("Content-Type", options.getString("contentType"));
            }

            if (options.hasKey("headers")) {
                ReadableMap headers = options.getMap("headers");
                ReadableMapKeySetIterator iterator = headers.keySetIterator();
                while (iterator.hasNextKey()) {
                    String headerKey = iterator.nextKey();
                    // Every header value is read as a string.
                    headersBuilder.add(headerKey, headers.getString(headerKey));
                }
            }

            builder.headers(headersBuilder.build());
        }

        httpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The promise is rejected first. The terms-of-service dialog is shown only for an
                // ApiError with code TOS_NOT_ACCEPTED, and only while an activity is present.
                promise.reject(e);

                if (e instanceof ApiError && getCurrentActivity() != null && ((ApiError) e).getCode() == ApiError.Code.TOS_NOT_ACCEPTED) {
                    ErrorHandler.displayAcceptTosDialog((AppCompatActivity) getCurrentActivity());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Every HTTP status resolves the promise, error codes included, so JavaScript must
                // check statusCode. The body is read fully as text and closed before the promise
                // is resolved.
                WritableMap result = new WritableNativeMap();
                result.putInt("statusCode", response.code());
                result.putString("body", response.body().string());

                response.body().close();

                promise.resolve(result);
            }
        });
    }

    /**
     * Removes the preference listener that the constructor registered.
     */
    public void destroy() {
        sharedStorageUtils.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public Map<String, Object> getConstants() {
        // This is the token held when the constants are read; newer tokens reach JavaScript
        // through accessTokenAcquired events.
        final Map<String, Object> constants = new HashMap<String, Object>();
        constants.put("initialAccessToken", this.accessToken);
        return constants;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only changes to the encrypted access-token key matter. The token is then re-read through
        // getValidAccessToken, and a null or unchanged result is ignored.
        if (!"access_token_encrypted".equals(key)) {
            return;
        }

        String nextAccessToken = sharedStorageUtils.getValidAccessToken();
        if (nextAccessToken != null && !nextAccessToken.equals(accessToken)) {
            setAccessToken(nextAccessToken);
        }
    }

    /**
     * Stores the token and emits it as accessTokenAcquired. If the token is empty, or the React
     * context has no active Catalyst instance, the stored value is still updated but no event is
     * sent.
     */
    private void setAccessToken(String accessToken) {
        this.accessToken = accessToken;

        if (TextUtils.isEmpty(this.accessToken)) {
            return;
        }

        final ReactContext reactContext = getReactApplicationContext();
        if (!reactContext.hasActiveCatalystInstance()) {
            return;
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("accessTokenAcquired", this.accessToken);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
