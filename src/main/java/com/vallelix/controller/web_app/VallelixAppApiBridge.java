/*
 * Exposes three calls to the JavaScript of a WebView and answers the two asynchronous ones through
 * a callback id chosen by the page. getContext returns its answer at once. request hands the HTTP
 * call to OkHttp's background threads, and selectUsers starts an activity for a result; both end
 * in deliver, which posts a script to the WebView's thread. The only mutable state is the pending
 * picker callback id, which selectUsers sets and onSelectUsersResult clears, so the host activity
 * must forward the matching activity result to that method. The dependencies are injected in the
 * constructor, so they are set before any JavaScript can reach the object.
 */
package com.vallelix.controller.web_app;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.vallelix.Environment;
import com.vallelix.VallelixApplication;
import com.vallelix.model.domain.UserModel;
import com.vallelix.storage.IDBHandler;
import com.vallelix.ui.activities.SelectUsersActivity;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The JavaScript interface ("VallelixAppApi") of a web app shown in the app: it tells the page
 * which network and user it runs for, performs API requests for it with the user's token, and
 * lets it pick users with the native user picker. Answers are delivered by calling
 * window.VallelixAppApi.onResult(callbackId, result) in the page.
 */
public class VallelixAppApiBridge {

    /**
     * deliver builds its script from this name, so it must match the name under which the bridge
     * is registered in the WebView.
     */
    public static final String JAVASCRIPT_INTERFACE_NAME = "VallelixAppApi";

    /**
     * The host activity routes results with this request code to {@link #onSelectUsersResult}.
     */
    public static final int SELECT_USERS_REQUEST_CODE = 603;

    private static final String TAG = VallelixAppApiBridge.class.getSimpleName();
    /**
     * JSON request bodies are sent with this media type. The empty body used for a POST, PUT or
     * PATCH without content gets no media type.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Inject IDBHandler dbHandler;
    @Inject OkHttpClient httpClient;
    @Inject Environment environment;
    @Inject SharedStorageUtils sharedStorageUtils;

    private final Activity activity;
    private final WebView webView;
    private final String networkEid;

    /**
     * Only one picker request is tracked at a time. A second selectUsers call before the first
     * result arrives replaces this id.
     */
    private String selectUsersCallbackId;

    public VallelixAppApiBridge(Activity activity, WebView webView, String networkEid) {
        this.activity = activity;
        this.webView = webView;
        this.networkEid = networkEid;
        // The @Inject fields stay null until this call returns, and every JavaScript method relies
        // on them.
        VallelixApplication.getAppComponent().inject(this);
    }

    /**
     * The network, signed-in user and locale, as a JSON string.
     */
    @JavascriptInterface
    public String getContext() {
        // When no user is active, userEID and userName are left out rather than set to null, so
        // the page sees only networkEID and locale.
        JSONObject context = new JSONObject();
        try {
            context.put("networkEID", networkEid);
            UserModel user = dbHandler.getActiveUserModel();
            if (user != null) {
                context.put("userEID", user.getEid());
                context.put("userName", user.getName().getFullName());
            }
            // This is the language tag of the device's default locale at the moment of the call,
            // for example en-US.
            context.put("locale", Locale.getDefault().toLanguageTag());
        } catch (JSONException e) {
            // The keys already put before the error are still returned to the page.
            Logger.reportWarning(TAG, "Could not build the web app context", e);
        }
        return context.toString();
    }

    /**
     * Sends method (GET, POST, PUT, DELETE) to path under the API base URL, with the JSON body if
     * any; the result is {status, body}, or {error} when the request could not be made.
     */
    @JavascriptInterface
    public void request(final String callbackId, String method, String path, String body) {
        // At most one leading slash is removed so that the path joins the base URL. For example, a
        // base ending in v1/ with the path /users gives v1/users.
        String url = environment.getApiBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
        // A body is attached for every method except GET, DELETE included, whenever the page
        // passes one. GET never carries a body, because OkHttp rejects a GET request that has one.
        RequestBody requestBody = body != null && !"GET".equalsIgnoreCase(method)
                ? RequestBody.create(body, JSON) : null;
        // OkHttp requires a body for POST, PUT and PATCH, so an empty body with no media type is
        // used when the page sent none.
        if (requestBody == null && ("POST".equalsIgnoreCase(method) || "PUT".equalsIgnoreCase(method)
                || "PATCH".equalsIgnoreCase(method))) {
            requestBody = RequestBody.create("", (MediaType) null);
        }
        // The method is upper-cased, so the page may pass post or Get. Any other method name goes
        // to OkHttp as it is.
        Request.Builder builder = new Request.Builder().url(url).method(method.toUpperCase(Locale.ROOT), requestBody);
        // The token is read at call time. When there is no token, the request is still sent, just
        // without an Authorization header.
        String accessToken = sharedStorageUtils.getValidAccessToken();
        if (accessToken != null) {
            builder.header("Authorization", "Bearer " + accessToken);
        }

        // enqueue runs the call and both callbacks on OkHttp's dispatcher threads rather than the
        // UI thread, which is why results go through deliver.
        httpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JSONObject result = new JSONObject();
                try {
                    // String.valueOf turns a null message into the text null, so the error value
                    // is always a string.
                    result.put("error", String.valueOf(e.getMessage()));
                } catch (JSONException ignored) {
                }
                deliver(callbackId, result.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject result = new JSONObject();
                try {
                    result.put("status", response.code());
                    // The body is read fully as text whatever the status code, so a 404 or 500
                    // still arrives as {status, body} and the page decides what counts as a
                    // failure.
                    result.put("body", response.body() != null ? response.body().string() : null);
                } catch (JSONException ignored) {
                } finally {
                    // The response is closed even if reading the body fails, which releases its
                    // connection.
                    response.close();
                }
                deliver(callbackId, result.toString());
            }
        });
    }

    /**
     * Opens the user picker with the page's options (excludedUserIds, numRequiredUsers,
     * selectMultiple, selectedUserIds, title); the result is {userIds}, or null when cancelled.
     */
    @JavascriptInterface
    public void selectUsers(final String callbackId, final String optionsJson) {
        // startActivityForResult must run on the UI thread, while JavaScript interface methods are
        // called on a background thread of the WebView.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Null options mean defaults. Malformed JSON goes to the catch, and the page
                    // then receives null, the same answer as a cancel.
                    JSONObject options = optionsJson != null ? new JSONObject(optionsJson) : new JSONObject();
                    // The id is stored before the picker starts, so onSelectUsersResult can find
                    // it when the result comes back.
                    selectUsersCallbackId = callbackId;
                    activity.startActivityForResult(
                            SelectUsersActivity.Companion.newIntent(activity, networkEid, options),
                            SELECT_USERS_REQUEST_CODE);
                } catch (JSONException e) {
                    Logger.reportWarning(TAG, "Invalid user picker options", e);
                    deliver(callbackId, "null");
                }
            }
        });
    }

    /**
     * The host activity calls this for SELECT_USERS_REQUEST_CODE. The stored id is read and
     * cleared first, so a repeated call for the same result does nothing.
     */
    public void onSelectUsersResult(int resultCode, Intent data) {
        String callbackId = selectUsersCallbackId;
        selectUsersCallbackId = null;
        if (callbackId == null) {
            return;
        }
        // A cancel, any code other than RESULT_OK, missing data or a missing SELECTED_USERS_EIDS
        // extra all reach the page as null.
        ArrayList<String> userIds = data != null && resultCode == Activity.RESULT_OK
                ? data.getStringArrayListExtra("SELECTED_USERS_EIDS") : null;
        if (userIds == null) {
            deliver(callbackId, "null");
            return;
        }
        JSONObject result = new JSONObject();
        try {
            // The list of ids becomes a JSON array of strings, for example {"userIds":["a","b"]}.
            result.put("userIds", new JSONArray(userIds));
        } catch (JSONException ignored) {
        }
        deliver(callbackId, result.toString());
    }

    private void deliver(final String callbackId, final String resultJson) {
        // resultJson is inserted into the script as a literal, so it must be valid JSON or the
        // word null, while the callback id is quoted by JSONObject.quote. The checks on
        // window.VallelixAppApi and onResult turn the script into a no-op when the page has not
        // defined the handler.
        final String script = "window." + JAVASCRIPT_INTERFACE_NAME + " && window." + JAVASCRIPT_INTERFACE_NAME
                + ".onResult && window." + JAVASCRIPT_INTERFACE_NAME + ".onResult("
                + JSONObject.quote(callbackId) + ", " + resultJson + ");";
        // evaluateJavascript must be called on the WebView's thread. Posting lets deliver be
        // called from OkHttp threads and from the UI thread alike.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    /**
     * The strings of a JSON array, in order; other values are turned into their string form.
     */
    public static ArrayList<String> getStringListFromJsonArray(JSONArray jsonArray) throws JSONException {
        // getString converts values that are not strings into text, so 5 becomes "5". An empty
        // array gives an empty list.
        ArrayList<String> list = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonArray.getString(i));
        }
        return list;
    }
}
