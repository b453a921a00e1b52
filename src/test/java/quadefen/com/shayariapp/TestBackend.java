/*
 * Shared test plumbing: it starts the test server once, switches the network state, finds
 * snackbars and polls the main looper until a condition holds. start must run before anything else
 * touches ApiClient, because it compares ApiClient's address with the server's right after setting
 * the system property. waitFor is the loop every test uses to let background replies reach the
 * main thread. online and withServerDown set up the two failure paths: no network, and a server
 * that cannot be reached.
 */
package quadefen.com.shayariapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import com.squareup.picasso.Picasso;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;

import java.util.function.Supplier;

import quadefen.com.shayariapp.utils.ApiClient;
import server.BackendServer;

/**
 * Starts the backend stand-in once per test class loader and points that loader's ApiClient at it.
 * The JVM-wide setting is put back afterwards, so another class loader, or the start command, sees
 * only the address the user gave. Each call also gives the test a Picasso of its own.
 */
public final class TestBackend {
    /**
     * Static, so it lives as long as this class loader and all of its tests share it.
     */
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
            String given = System.getProperty("api.base.url");
            // Set before ApiClient.BASE_URL is read on the next line, and put back right after the
            // check.
            System.setProperty("api.base.url", server.baseUrl());
            if (!ApiClient.BASE_URL.equals(server.baseUrl()))
                throw new AssertionError("ApiClient was read before the stand-in started");
            // If no address was given before, the property is removed rather than left pointing at
            // the server.
            if (given == null)
                System.clearProperty("api.base.url");
            else
                System.setProperty("api.base.url", given);
        }
        // Runs on every call, not only the first, so each test gets a Picasso bound to its own
        // application.
        freshPicasso();
        return server;
    }

    /**
     * Picasso's singleton would outlive the test, bound to the first test's application and holding
     * requests whose messages were dropped when the loopers were reset; App builds it this way.
     */
    private static void freshPicasso() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            // Replacing the static field makes later lookups of the Picasso singleton return this
            // instance; a missing field fails the test.
            singleton.set(null, new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Gives the active network Wi-Fi (online) or no transport (offline), as AppHelper.isNetworkAvailable reads it. */
    public static void online(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A new capabilities object has no transport at all, which is the offline case.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online)
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** Whether the activity shows a snackbar with this text. */
    public static boolean snackbar(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any view whose text contains the given text, ignoring case;
        // the id check keeps only snackbar message views.
        return views.stream().anyMatch(view -> view.getId() == com.google.android.material.R.id.snackbar_text);
    }

    /** Runs the action with the app's server address on a closed port, then restores it. */
    public static void withServerDown(Runnable action) throws Exception {
        String base = ApiClient.BASE_URL;
        // Binding to port 0 borrows a free port, and the socket closes at the end of this block,
        // so connections to that address are then refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            ApiClient.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        try {
            action.run();
        } finally {
            // Restored in finally, so an assertion that fails inside the action still leaves the
            // original address in place.
            ApiClient.BASE_URL = base;
        }
    }

    /** Runs the main looper until the supplier gives a non-null, non-false value, for at most 15 s. */
    public static <T> T waitFor(Supplier<T> result) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round runs every main-looper task that is due, including replies that
            // background calls have posted.
            shadowOf(Looper.getMainLooper()).idle();
            T value = result.get();
            // Null and Boolean.FALSE mean not yet; any other value, such as an Intent, ends the
            // wait and is returned.
            if (value != null && !Boolean.FALSE.equals(value))
                return value;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            try {
                // The short sleep gives background threads real time to post, since idling the
                // looper does not advance them.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
