/*
 * Signs bob in, takes the ReactVallelixApi from the modules that VallelixReactPackage creates for
 * a Robolectric application context, and calls its ajax with a GET for a conversation on the test
 * server. The promise's three callbacks all store into one AtomicReference. The test therefore
 * waits for whichever answer arrives first, then checks that it is a ReadableMap with status 200
 * and a body naming the conversation.
 */
package com.vallelix.controller.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The React screens' SAApi module: a chat screen's request goes out through the app's client, as the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ReactApiTest extends ServerTest {

    @Test
    public void aChatScreensRequestIsAnsweredForTheSignedInUser() throws Exception {
        // Signing in before the modules are created is what lets the request go out as bob,
        // because the ajax options carry no credentials of their own.
        AppGraph.signIn("bob@example.com", "bob123");
        ReactVallelixApi api = null;
        // The loop keeps the last ReactVallelixApi it meets. If the package creates none, api
        // stays null and the ajax call below throws a NullPointerException.
        for (NativeModule m : new VallelixReactPackage().createNativeModules(
                new ReactApplicationContext(RuntimeEnvironment.getApplication()))) {
            if (m instanceof ReactVallelixApi) {
                api = (ReactVallelixApi) m;
            }
        }
        AtomicReference<Object> answer = new AtomicReference<>();
        JavaOnlyMap options = new JavaOnlyMap();
        options.putString("method", "GET");
        options.putString("url", server.baseUrl() + "networks/net-1/conversations/c-lunch");
        api.ajax(options, new Promise() {
            @Override
            public void resolve(Object value) {
                answer.set(value);
            }

            // A rejection is stored as an AssertionError value instead of being thrown. The wait
            // below still ends, and the instanceof assertion prints the code and message through
            // String.valueOf.
            @Override
            public void reject(String code, String message) {
                answer.set(new AssertionError(code + ": " + message));
            }

            @Override
            public void reject(Throwable throwable) {
                answer.set(throwable);
            }
        });
        await(() -> answer.get() != null);

        assertTrue(String.valueOf(answer.get()), answer.get() instanceof ReadableMap);
        ReadableMap result = (ReadableMap) answer.get();
        assertEquals(200, result.getInt("statusCode"));
        assertTrue(result.getString("body"), result.getString("body").contains("Lunch crew"));
        // Reached only when every assertion above passes.
        api.destroy();
    }
}
