/*
 * Checks what MainActivity does with a saved session and with notification extras. A valid session
 * sends the device's Firebase messaging token to the server, a refused token clears the session
 * and opens login, and each redirection type logs a Notification analytics event. setUp grants
 * notification permission and clears the analytics events, so assertLastEvent reads only this
 * test's launches. launch builds Main from an intent that carries a redirection type and a URL
 * extra.
 */
package quadefen.com.shayariapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import quadefen.com.shayariapp.activity.MainActivity;
import quadefen.com.shayariapp.activity.ShayariListActivity;
import quadefen.com.shayariapp.activity.user.LoginActivity;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.Constants;
import server.BackendServer;

/** Job 5: a signed-in Main reports its messaging token; notification redirections are logged. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    private BackendServer server;
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        prefs = AppHelper.getPreferences(app);
        // Logged events pile up across activities, so clearing them here ties the last event to
        // this test.
        FirebaseAnalytics.clearLoggedEvents();
    }

    @Test
    public void signedInMainReportsItsTokenAndNotificationRedirectionsAreLogged() {
        BackendServer.User user = server.addUser("Rekha Push", "rekha.push.t7@example.org", "9811122233", "Secret#71");
        // The uid and token are written under the keys Main reads, so Main starts signed in
        // without passing through login.
        prefs.edit().putString(Constants.userIdKey, user.uid()).putString(Constants.tokenKey, user.token()).apply();
        MainActivity main = launch(Constants.typeOpenUrl, "https://example.org/t7/poem-of-the-day");
        // getResult is read at once, which assumes the token task has already completed; the
        // server's stored token for this uid must equal it.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The token is reported asynchronously, so the lambda polls lastMessagingToken until the
        // server holds a value for this uid.
        assertEquals(token, TestBackend.waitFor(() -> server.lastMessagingToken(user.uid())));
        assertEquals("https://example.org/t7/poem-of-the-day", shadowOf(main).getNextStartedActivity().getDataString());
        assertLastEvent("URL_Redirection");

        // The popular redirection opens ShayariListActivity and passes the same type on, and it
        // logs a different event value from the URL case.
        Intent list = shadowOf(launch(Constants.typePopular, null)).getNextStartedActivity();
        assertEquals(ShayariListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(Constants.typePopular, list.getIntExtra(Constants.extrasActivityIdKey, 0));
        assertLastEvent("Activity_Id_Redirection");

        // For the open-app type, the logged value is the package name given in the URL extra
        // itself.
        launch(Constants.typeOpenApp, "org.example.poems");
        assertLastEvent("org.example.poems");
    }

    @Test
    public void aStaleSessionTokenIsRefusedAndClearsTheSession() {
        BackendServer.User user = server.addUser("Stale Session", "stale.session.t7@example.org", "9822233344", "Secret#72");
        // A real uid is paired with a token the server does not know, so the refusal comes from
        // the server and not from a missing id.
        prefs.edit().putString(Constants.userIdKey, user.uid()).putString(Constants.tokenKey, "expired-t7-token").apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent login = TestBackend.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(prefs.contains(Constants.userIdKey));
        // Null shows that a refused session never reported its token.
        assertNull(server.lastMessagingToken(user.uid()));
    }

    private MainActivity launch(int redirection, String url) {
        Intent intent = new Intent(app, MainActivity.class).putExtra(Constants.extrasActivityIdKey, redirection)
                .putExtra(Constants.extrasAppUrlKey, url);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void assertLastEvent(String value) {
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getLoggedEvents();
        // Only the newest event is checked; an empty list would throw here instead of failing an
        // assertion.
        FirebaseAnalytics.LoggedEvent last = events.get(events.size() - 1);
        assertEquals("Notification", last.name);
        assertEquals(value, last.params.getString(FirebaseAnalytics.Param.VALUE));
    }
}
