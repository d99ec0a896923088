/*
 * Checks the networking objects the app component builds, against ServerTest's StubServer: token
 * refresh after a 401, turning an error body into an ApiError, and the Gson type adapters for
 * times, time windows, error codes and Uris. Requests go through the component's own OkHttpClient,
 * so whatever the component adds to that client takes part, as it does in the app.
 */
package com.vallelix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.google.gson.Gson;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;
import com.vallelix.api.error.ApiError;
import com.vallelix.api.models.TimeWindow;
import com.vallelix.util.SharedStorageUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

/**
 * The app's OkHttpClient and Gson, as the component joins them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest extends ServerTest {

    /**
     * Runs the call synchronously on the test thread; the caller closes the Response.
     */
    private static Response get(String path) throws Exception {
        OkHttpClient client = VallelixApplication.getAppComponent().getOkHttpClient();
        return client.newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute();
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestRetried() throws Exception {
        AppGraph.signIn("bob@example.com", "bob123");
        SharedStorageUtils storage = VallelixApplication.getAppComponent().getSharedStorageUtils();
        // Read first, so the token after the refresh can be told apart from it.
        String before = storage.getValidAccessToken();
        // Makes the server reject the current access token, so the next call is first answered
        // with 401.
        server.expireAccessTokens();

        try (Response response = get("networks")) {
            assertEquals(200, response.code());
            // OkHttp sets priorResponse when it followed up a response. A 401 there shows the
            // request was answered once with 401 and then retried.
            assertNotNull(response.priorResponse());
            assertEquals(401, response.priorResponse().code());
        }
        // The stored token has changed, so the refresh was saved and not only used for the retry.
        assertNotEquals(before, storage.getValidAccessToken());
    }

    @Test
    public void errorBodyCodeBecomesTheApiErrorCode() throws Exception {
        // Eva has accepted an older version of the terms: 403 with code 1010 in the body, which
        // must win over the status (403 alone would give INSUFFICIENT_SCOPE).
        AppGraph.signIn("eva@example.com", "eva123");
        // The ApiError comes out of get() itself, so the client turns the error response into an
        // exception before any Response reaches the test.
        try {
            get("networks/net-1/aggregate").close();
            fail("expected an ApiError");
        } catch (ApiError e) {
            assertEquals(ApiError.Code.TOS_NOT_ACCEPTED, e.getCode());
            // The error also carries a readable message.
            assertNotNull(e.getFriendlyMessage());
        }
    }

    @Test
    public void typeAdaptersReadAndWriteTheServerFormats() {
        Gson gson = VallelixApplication.getAppComponent().getGson();

        // Offsets only: region ids need the TZDB asset, which the test build does not package.
        ZonedDateTime time = gson.fromJson("\"2020-05-04T10:15:30+02:00\"", ZonedDateTime.class);
        // Reading keeps the offset it was given rather than converting to UTC.
        assertEquals(ZoneOffset.ofHours(2), time.getOffset());
        assertEquals("\"2020-05-04T10:15:30+02:00\"", gson.toJson(time));
        // Writing uses Z for a zero offset: 10:15:30 at +02:00 is written as 08:15:30Z.
        assertEquals("\"2020-05-04T08:15:30Z\"", gson.toJson(time.withZoneSameInstant(ZoneOffset.UTC)));

        TimeWindow window = gson.fromJson("\"22:00:00-07:00:00\"", TimeWindow.class);
        // The window from 22:00 to 07:00 crosses midnight and is kept as given, with its end
        // before its start.
        assertEquals(new TimeWindow(LocalTime.of(22, 0), LocalTime.of(7, 0)), window);
        // Seconds are accepted when reading, but writing gives hours and minutes only.
        assertEquals("\"22:00-07:00\"", gson.toJson(window));

        assertEquals(LocalTime.of(7, 30), gson.fromJson("\"07:30:00\"", LocalTime.class));
        assertEquals("\"07:30\"", gson.toJson(LocalTime.of(7, 30)));

        // A Code reads from a number or from its lowercase name, and 4242 reads as GENERIC_ERROR.
        assertEquals(ApiError.Code.TOS_NOT_ACCEPTED, gson.fromJson("1010", ApiError.Code.class));
        assertEquals(ApiError.Code.NOT_FOUND, gson.fromJson("\"not_found\"", ApiError.Code.class));
        assertEquals(ApiError.Code.GENERIC_ERROR, gson.fromJson("4242", ApiError.Code.class));
        // Writing gives the number, not the name.
        assertEquals("1004", gson.toJson(ApiError.Code.NOT_FOUND));

        Uri uri = gson.fromJson("\"https://demo.vallelix.com/terms/2\"", Uri.class);
        assertEquals("demo.vallelix.com", uri.getHost());
        // The Uri type is passed to toJson, so Gson picks the adapter registered for Uri rather
        // than looking one up for the object's runtime subclass.
        assertEquals("\"https://demo.vallelix.com/terms/2\"", gson.toJson(uri, Uri.class));
    }
}
