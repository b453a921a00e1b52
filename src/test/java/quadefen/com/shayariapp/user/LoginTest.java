/*
 * Logs in by email and by Google against the test server, then checks the saved session and the
 * screen that opens; its static helpers are shared with the other user-screen tests. type, error
 * and text read and write fields by id, waitForToast and waitForSnackbar poll through
 * TestBackend.waitFor, and clickYes answers the app's yes dialog. logIn builds a new
 * LoginActivity, fills both fields and presses sign in, leaving the caller to wait for the result.
 * opensMain builds the MainActivity from the intent that the login screen started.
 */
package quadefen.com.shayariapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.Screens;
import quadefen.com.shayariapp.TestBackend;
import quadefen.com.shayariapp.activity.MainActivity;
import quadefen.com.shayariapp.activity.user.LoginActivity;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.Constants;
import server.BackendServer;

/** Email and Google login against the stand-in server; helpers for the user-screen tests. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The test server, shared by every test in this class loader, which is why emails come from
     * unique.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    static String unique(String name) {
        // nanoTime makes each email new, because users added in earlier tests stay on the shared
        // server.
        return name + System.nanoTime() + "@inbox.example";
    }

    static SharedPreferences prefs() {
        return AppHelper.getPreferences(RuntimeEnvironment.getApplication());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Focuses the field as a tap does (Robolectric's getCurrentFocus reads the shadow) and types. */
    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // requestFocus alone does not change what the shadow reports as the current focus, so both
        // are set.
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        // Null when the field shows no error.
        return error == null ? null : error.toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void waitForToast(String text) {
        // Compares only the latest toast's text, so a newer toast with different text hides an
        // older match.
        TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the clock as well, so a snackbar still on screen can time out or slide away before the next one shows. */
    static void waitForSnackbar(Activity activity, String text) {
        Screens.waitTicking(() -> TestBackend.snackbar(activity, text));
    }



    /** Runs the action while the app's server address points at a closed port. */
    static LoginActivity logIn(String email, String password) {
        // Builds a new login screen, types both fields and taps sign in; the caller then waits for
        // whatever result follows.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.email_input, email);
        type(activity, R.id.password_input, password);
        activity.findViewById(R.id.signInButton).performClick();
        return activity;
    }

    static void clickYes(String expectedText) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog shows exactly this text before yes is pressed.
        assertEquals(expectedText, ((TextView) dialog.findViewById(R.id.tvText)).getText().toString());
        dialog.findViewById(R.id.tvYes).performClick();
    }

    @Test
    public void emailLoginSavesSessionAndOpensMain() {
        String email = unique("meera.joshi");
        BackendServer.User user = server.addUser("Meera Joshi", email, "9876501234", "rose#garden");
        // The email without its @ fails the format check and gets an error.
        LoginActivity activity = logIn(email.replace("@", ""), "rose#garden");
        assertEquals(string(R.string.pleaseEnterValidEmailID), error(activity, R.id.email_input));

        type(activity, R.id.email_input, email);
        // The password typed earlier is still in its field, so only the email needs fixing before
        // signing in again.
        activity.findViewById(R.id.signInButton).performClick();
        waitForToast("Login successful");
        assertEquals(user.uid(), prefs().getString(Constants.userIdKey, ""));
        assertEquals(user.token(), prefs().getString(Constants.tokenKey, ""));
        assertEquals("Meera Joshi", headerName(opensMain(activity)));
    }

    /** The started MainActivity, run as the system would start it; the login screen has finished. */
    static MainActivity opensMain(Activity activity) {
        Intent next = TestBackend.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes as it opens main, so back does not return to it.
        assertTrue(activity.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static String headerName(MainActivity main) {
        // The user name sits in header 0 of the navigation drawer.
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        return ((TextView) header.findViewById(R.id.tv_user_name)).getText().toString();
    }

    @Test
    public void googleSignInBecomesSocialLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.googleSignInButton).performClick();
        // The Google button starts the sign-in hub for a result, and that intent is answered below
        // with the account extras.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), started.intent.getComponent().getClassName());

        String email = unique("arjun.rao");
        // The result carries an id, a name, an email and a photo, which the app sends on as a
        // social login.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putExtra(SignInHubActivity.EXTRA_ID, "g-" + email.hashCode())
                .putExtra(SignInHubActivity.EXTRA_DISPLAY_NAME, "Arjun Rao")
                .putExtra(SignInHubActivity.EXTRA_EMAIL, email)
                .putExtra(SignInHubActivity.EXTRA_PHOTO_URL, "https://photos.example/arjun.png"));
        waitForSnackbar(activity, "Login successful");
        BackendServer.User user = server.userByEmail(email);
        assertEquals("Arjun Rao", user.name());
        // The server stores the account type as the text of modeGoogle, while preferences keep it
        // as an int.
        assertEquals(String.valueOf(Constants.modeGoogle), user.accountType());
        assertEquals(user.uid(), prefs().getString(Constants.userIdKey, ""));
        assertEquals(Constants.modeGoogle, prefs().getInt(Constants.userTypeKey, 0));
        assertEquals("Arjun Rao", headerName(opensMain(activity)));
    }

    @Test
    public void passwordEyeSkipAndBack() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.password_input);
        type(activity, R.id.password_input, "secret-lotus");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // A tap at the left edge misses the eye icon and leaves the text masked; each tap at the
        // right edge toggles the masking.
        touchUp(password, password.getLeft() + 2);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        touchUp(password, password.getRight() - 2);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        touchUp(password, password.getRight() - 2);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // The footer skips login: it opens main and saves skip as on.
        activity.findViewById(R.id.footerText).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs().getBoolean(Constants.skipKey, false));

        // Back shows a close dialog instead of finishing; only yes finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        clickYes(string(R.string.do_you_really_want_close_this_app));
        assertTrue(activity.isFinishing());
    }

    private static void touchUp(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same instant and the same spot make a tap at x, with y fixed at
        // 10 inside the field.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void validationWrongPasswordServerDownAndOffline() throws Exception {
        String email = unique("neel.kapoor");
        server.addUser("Neel Kapoor", email, "9812309876", "mango-tree");
        LoginActivity activity = logIn("", "");
        // Each press stops at the first failing check, so the empty and short fields are tested
        // one after another.
        assertEquals(string(R.string.emailIDIsRequired), error(activity, R.id.email_input));
        type(activity, R.id.email_input, email);
        activity.findViewById(R.id.signInButton).performClick();
        assertEquals(string(R.string.passwordIsRequired), error(activity, R.id.password_input));
        type(activity, R.id.password_input, "mango");
        activity.findViewById(R.id.signInButton).performClick();
        // A five-letter password is below the minimum length.
        assertEquals(string(R.string.passwordMinimumRequired), error(activity, R.id.password_input));

        type(activity, R.id.password_input, "mango-three");
        activity.findViewById(R.id.signInButton).performClick();
        // A known email with a wrong password gets a toast, saves no session and opens nothing.
        waitForToast("Invalid email or password");
        assertEquals("", prefs().getString(Constants.userIdKey, ""));
        assertNull(shadowOf(activity).getNextStartedActivity());

        TestBackend.withServerDown(() -> {
            // The closed port makes the call fail, which shows the API-failure snackbar.
            activity.findViewById(R.id.signInButton).performClick();
            waitForSnackbar(activity, string(R.string.apiResponseFailure));
        });
        // Material holds a queued snackbar only weakly, so the next one is shown once this one is gone.
        Screens.waitTicking(() -> !TestBackend.snackbar(activity, string(R.string.apiResponseFailure)));
        TestBackend.online(false);
        // A new screen, offline, shows the connectivity snackbar and still saves no user.
        LoginActivity offline = logIn(email, "mango-tree");
        waitForSnackbar(offline, string(R.string.internetconnectivitymessage));
        assertEquals("", prefs().getString(Constants.userIdKey, ""));
    }
}
