/*
 * Runs the app's start-up flow as a command-line program. main prepares system properties and a
 * StubServer, then hands the nested Run class to JUnit so Robolectric can host the activities. Run
 * walks from the launcher activity through each activity the previous one starts, fills in the
 * sign-in fields it meets, records every screen with show, and stops at MainActivity. The exit
 * status reports whether that single walk passed.
 */
package com.vallelix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.vallelix.stubserver.StubServer;
import com.vallelix.ui.activities.LoginActivity;
import com.vallelix.ui.activities.MainActivity;
import com.vallelix.ui.activities.SamlLoginActivity;
import com.vallelix.ui.activities.SelectNetworkActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import nl.vallelix.vallelix.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (not a test): Robolectric is the host. Starts the stand-in server (unless
 * -Dvallelix.apiBaseUrl names one), starts the manifest's launcher activity and follows each
 * activity the app starts, signing in on its own screens as -Dvallelix.user/-Dvallelix.password
 * (default anna@example.com/anna123). Each screen's class and visible texts are printed and its
 * picture saved under target/screens/; it ends on the main screen once the timeline has loaded.
 *
 * mvn -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.vallelix.Start
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        // What the surefire configuration sets for the host.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Both properties are set before runClasses below, which is where Robolectric starts.
        System.setProperty("java.vm.name", "Dalvik");
        // When the API URL is given on the command line, no server is started and
        // vallelix.emitterUrl is not set here either.
        if (System.getProperty("vallelix.apiBaseUrl") == null) {
            StubServer server = new StubServer(0);
            server.start();
            System.setProperty("vallelix.apiBaseUrl", server.baseUrl());
            System.setProperty("vallelix.emitterUrl", server.emitterUrl());
            System.out.println("Stand-in server: API " + server.baseUrl() + " , emitter " + server.emitterUrl());
        }
        // runClasses runs Run under its RobolectricTestRunner. Failures come back in the result
        // rather than as exceptions.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("Start failed: " + failure.getMessage());
            // An AssertionError's message already says which wait or check failed, so only other
            // exceptions get a stack trace.
            if (!(failure.getException() instanceof AssertionError)) {
                failure.getException().printStackTrace(System.out);
            }
        }
        // Exit status 0 needs both success and exactly one test run, so a result in which no test
        // ran still counts as a failure.
        System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes drawing produce real pixels for the saved pictures. The
     * qualifiers fix a 360×640 dp screen, which sets the size show uses.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public static class Run {

        @Test
        public void run() throws Exception {
            // The defaults apply only when the system property is absent.
            String user = System.getProperty("vallelix.user", "anna@example.com");
            String password = System.getProperty("vallelix.password", "anna123");
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // The launcher intent names the first activity, as a home screen would start it.
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent == null) {
                throw new AssertionError("the manifest names no MAIN/LAUNCHER activity");
            }
            // n numbers the screens from 1. The loop has no bound; it ends by returning at
            // MainActivity or when a wait or lookup throws.
            for (int n = 1; ; n++) {
                // The class comes from the previous intent, so any activity the app starts is
                // built, not only the ones handled below.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Either a filled list or an already started next activity ends the wait, since a
                // single network may open before its list is shown.
                if (activity instanceof SelectNetworkActivity) {
                    RecyclerView networks = activity.findViewById(R.id.networksRecyclerView);
                    waitFor("the network list", () -> count(networks) > 0 || started(activity));
                } else if (activity instanceof MainActivity) {
                    // The main screen is recorded only once its recycler view has items, and it is
                    // the last screen.
                    waitFor("the timeline", () -> count(activity.findViewById(R.id.recyclerView)) > 0);
                }
                show(n, activity);
                if (activity instanceof MainActivity) {
                    return;
                } else if (activity instanceof SamlLoginActivity) {
                    ((EditText) activity.findViewById(R.id.saml_login_username)).setText(user);
                    // Only the username is entered on this screen before going on.
                    activity.findViewById(R.id.saml_next_button).performClick();
                } else if (activity instanceof LoginActivity) {
                    ((EditText) activity.findViewById(R.id.login_password)).setText(password);
                    activity.findViewById(R.id.login_button).performClick();
                } else if (activity instanceof SelectNetworkActivity) {
                    // The user's only network opens by itself; of more, the first is picked.
                    ServerTest.await(() -> started(activity));
                    // started is checked again because await may have given up. Until something
                    // has started, the first row is clicked to open that network.
                    if (!started(activity)) {
                        ((RecyclerView) activity.findViewById(R.id.networksRecyclerView)).getChildAt(0).performClick();
                    }
                }
                // Every screen but the last must start another within 10 s, or the run fails and
                // names the screen it stopped on.
                waitFor("screen after " + type.getSimpleName(), () -> started(activity));
                // The intent taken here builds the next screen in the following round.
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
                System.out.println("   -> " + intent.getComponent().getClassName());
            }
        }

        private static boolean started(Activity activity) {
            return Shadows.shadowOf(activity).peekNextStartedActivity() != null;
        }

        /**
         * A missing list, or one without an adapter, counts as 0, so waits can call this before
         * the view is ready.
         */
        private static int count(RecyclerView list) {
            return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        }

        /**
         * await returns either way once its time is up. Checking the condition once more turns a
         * timeout into a failure that says what was awaited.
         */
        private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
            ServerTest.await(condition);
            if (!condition.getAsBoolean()) {
                throw new AssertionError("no " + what + " within 10 s");
            }
        }

        /** Prints the screen's class and visible texts and saves its picture. */
        private static void show(int n, Activity activity) throws Exception {
            View decor = activity.getWindow().getDecorView();
            // These are pixel sizes, so they are the dp qualifiers scaled by the display density.
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            // The decor view is measured and laid out by hand at exactly the display size, so the
            // drawing has a size even if no layout pass has run.
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
            System.out.println(n + ". " + activity.getClass().getName());
            printTexts(decor);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // %02d keeps the files in screen order when sorted by name; screen 3, a LoginActivity,
            // becomes 03-LoginActivity.png.
            File file = new File("target/screens", String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
            // mkdirs creates target/screens when it is missing and does nothing when it exists.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so Bitmap.compress ignores the quality value for it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file.getPath());
        }

        private static void printTexts(View view) {
            // isShown also checks the ancestors, so a hidden view is skipped along with all its
            // children.
            if (!view.isShown()) {
                return;
            }
            // An empty field shows its hint (a TextInputLayout draws its field's hint itself).
            CharSequence text = view instanceof TextInputLayout ? ((TextInputLayout) view).getHint()
                    : !(view instanceof TextView) ? null
                    : ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            // Newlines become spaces, so each text stays on one output line.
            if (text != null && text.length() > 0) {
                System.out.println("   | " + text.toString().replace('\n', ' '));
            }
            // The walk is depth-first, so texts print in view-tree order.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
