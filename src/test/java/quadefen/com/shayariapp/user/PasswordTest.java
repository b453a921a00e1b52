/*
 * Robolectric tests that drive the forgot-password, login and change-password screens against a
 * BackendServer and check the outcome in three places: field errors, toasts or snackbars, and the
 * server's stored state. A test creates an account with server.addUser, then types into fields and
 * taps floatingButton. Some tests seed the shared preferences with the user id, token and
 * temporary password that the change-password screen works from. Screen helpers such as type,
 * error, logIn, prefs and the waits come from LoginTest.
 */
package quadefen.com.shayariapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static quadefen.com.shayariapp.user.LoginTest.error;
import static quadefen.com.shayariapp.user.LoginTest.logIn;
import static quadefen.com.shayariapp.user.LoginTest.prefs;
import static quadefen.com.shayariapp.user.LoginTest.string;
import static quadefen.com.shayariapp.user.LoginTest.type;
import static quadefen.com.shayariapp.user.LoginTest.unique;
import static quadefen.com.shayariapp.user.LoginTest.waitForSnackbar;
import static quadefen.com.shayariapp.user.LoginTest.waitForToast;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.TestBackend;
import quadefen.com.shayariapp.activity.user.ChangePasswordActivity;
import quadefen.com.shayariapp.activity.user.ForgotPasswordActivity;
import quadefen.com.shayariapp.activity.user.LoginActivity;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.Constants;
import server.BackendServer;

/** Forgot password (temporary password, status 4 to Change password) and Change password against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Replaced before every test by setUp, so a test only sees the accounts it adds itself.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /**
     * Builds a fresh activity on every call, so an error left by an earlier call never shows up in
     * the next check. A null current password skips that field, which is hidden when a temporary
     * password is stored. The activity is returned so callers can read field errors after the
     * click.
     */
    private static ChangePasswordActivity changePassword(String current, String next, String confirm) {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        if (current != null)
            type(activity, R.id.et_current_password, current);
        type(activity, R.id.et_new_password, next);
        type(activity, R.id.et_confirm_password, confirm);
        activity.findViewById(R.id.floatingButton).performClick();
        return activity;
    }

    /**
     * Stands in for a finished login by writing the user id and token under the Constants keys.
     * commit() writes synchronously, so the values are in place before the next activity is built.
     */
    private void storeSession(BackendServer.User user) {
        prefs().edit().putString(Constants.userIdKey, user.uid()).putString(Constants.tokenKey, user.token()).commit();
    }

    @Test
    public void forgotPasswordSetsTemporaryPasswordThatLeadsToChangePassword() {
        String email = unique("ira.sen");
        BackendServer.User user = server.addUser("Ira Sen", email, "9898012345", "old-peacock");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.et_email, "ira.sen.inbox.example");
        forgot.findViewById(R.id.floatingButton).performClick();
        // The value has no '@', so it fails the local email check and the screen shows an error
        // instead of sending a request.
        assertEquals(string(R.string.please_enter_valid_email), error(forgot, R.id.et_email));
        type(forgot, R.id.et_email, email);
        forgot.findViewById(R.id.floatingButton).performClick();
        waitForToast("A temporary password has been sent to your email");
        // Reading the temporary password from the server proves the request reached it. The tests
        // never rely on the text of the email.
        String temporary = server.temporaryPassword(email);
        assertNotNull(temporary);

        LoginActivity login = logIn(email, temporary);
        Intent next = TestBackend.waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        waitForToast("Please change your password");
        // Logging in with a temporary password leaves it in the preferences, next to the user id.
        // The change-password screen can then use it as the current password.
        assertEquals(temporary, prefs().getString(Constants.tmpPasswordKey, ""));
        assertEquals(user.uid(), prefs().getString(Constants.userIdKey, ""));
    }

    @Test
    public void storedTemporaryPasswordIsUsedToChangeThePassword() throws Exception {
        String email = unique("dev.malhotra");
        BackendServer.User user = server.addUser("Dev Malhotra", email, "9000012345", "first-kite");
        // Calls the API directly, bypassing the forgot-password screen. execute() completes the
        // request before the next line, so the server already holds a temporary password.
        ApiClient.createApiService().forgotPassword(email, Constants.secretKey).execute();
        storeSession(user);
        // Seeds the preference the way a login with a temporary password does, as the first test
        // shows.
        prefs().edit().putString(Constants.tmpPasswordKey, server.temporaryPassword(email)).commit();

        // The confirmation "second-kyte" is one letter off "second-kite", so the first attempt
        // must stop at the mismatch check.
        ChangePasswordActivity activity = changePassword(null, "second-kite", "second-kyte");
        View current = activity.findViewById(R.id.et_current_password);
        // With a temporary password stored, the current-password field is hidden and prefilled
        // with that password, so the user never types it.
        assertEquals(View.GONE, current.getVisibility());
        assertEquals(server.temporaryPassword(email), LoginTest.text(activity, R.id.et_current_password));
        assertEquals(string(R.string.password_not_match), error(activity, R.id.et_confirm_password));

        // Only the confirmation is retyped: the same activity keeps the other two fields' text
        // from the first attempt.
        type(activity, R.id.et_confirm_password, "second-kite");
        activity.findViewById(R.id.floatingButton).performClick();
        waitForToast("Password changed successfully");
        assertEquals("second-kite", server.userByEmail(email).password());
        // A successful change clears the server's temporary password, so it can't be used a second
        // time.
        assertNull(server.temporaryPassword(email));
        logIn(email, "second-kite");
        waitForToast("Login successful");
    }

    @Test
    public void validationWrongPasswordUnknownEmailAndOffline() {
        String email = unique("tara.bose");
        BackendServer.User user = server.addUser("Tara Bose", email, "9111122222", "blue-river");
        storeSession(user);
        // Each row fills one more field than the row before, exposing the next check in order:
        // current password present, current password valid, new password present, new password
        // valid, confirmation matching.
        assertEquals(string(R.string.please_enter_current_password), error(changePassword("", "", ""), R.id.et_current_password));
        // "blue" and "sea" are both rejected as invalid passwords, while "blue-river" and
        // "green-sea" pass.
        assertEquals(string(R.string.please_enter_valid_password), error(changePassword("blue", "", ""), R.id.et_current_password));
        assertEquals(string(R.string.please_enter_new_password), error(changePassword("blue-river", "", ""), R.id.et_new_password));
        assertEquals(string(R.string.please_enter_valid_password), error(changePassword("blue-river", "sea", ""), R.id.et_new_password));
        assertEquals(string(R.string.invalid_cPassword), error(changePassword("blue-river", "green-sea", ""), R.id.et_confirm_password));
        // "blue-rover" passes every local check, so the server is the one that refuses it. The
        // stored password stays "blue-river".
        changePassword("blue-rover", "green-sea", "green-sea");
        waitForToast("Current password is incorrect");
        assertEquals("blue-river", server.userByEmail(email).password());

        // Clicking with nothing typed shows the empty-field error, which is a different message
        // from the invalid-format error in the first test.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.findViewById(R.id.floatingButton).performClick();
        assertEquals(string(R.string.please_enter_email), error(forgot, R.id.et_email));
        type(forgot, R.id.et_email, unique("nobody"));
        forgot.findViewById(R.id.floatingButton).performClick();
        waitForToast("No account found with this email");

        // With the backend offline, the screen shows the connection snackbar. No temporary
        // password is created, so the request never took effect.
        TestBackend.online(false);
        type(forgot, R.id.et_email, email);
        forgot.findViewById(R.id.floatingButton).performClick();
        waitForSnackbar(forgot, string(R.string.MessageConnection));
        assertNull(server.temporaryPassword(email));
    }
}
