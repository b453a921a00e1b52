/*
 * Checks EditProfileActivity against the test server, with the user written straight into
 * preferences instead of going through login. signedIn saves the session fields and then builds
 * the screen, which fills its fields from them; update types a name and a mobile number and
 * presses the update button. The first test follows a profile change and a separate image upload
 * through to the server, and the second covers field checks, a rejected token and no network. The
 * field helpers come from LoginTest and the photo helpers from SignupTest.
 */
package quadefen.com.shayariapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quadefen.com.shayariapp.user.LoginTest.error;
import static quadefen.com.shayariapp.user.LoginTest.prefs;
import static quadefen.com.shayariapp.user.LoginTest.string;
import static quadefen.com.shayariapp.user.LoginTest.text;
import static quadefen.com.shayariapp.user.LoginTest.type;
import static quadefen.com.shayariapp.user.LoginTest.unique;
import static quadefen.com.shayariapp.user.LoginTest.waitForToast;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.TestBackend;
import quadefen.com.shayariapp.activity.user.EditProfileActivity;
import quadefen.com.shayariapp.activity.user.LoginActivity;
import quadefen.com.shayariapp.utils.Constants;
import server.BackendServer;

/** Edit profile of a signed-in user against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {
    /**
     * The test server, used to add users and to read them back after an update.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    private EditProfileActivity signedIn(BackendServer.User user, String token) {
        // commit writes synchronously, so the values are stored before the activity reads them
        // during create.
        prefs().edit().putString(Constants.userIdKey, user.uid()).putString(Constants.tokenKey, token)
                .putString(Constants.userNameKey, user.name()).putString(Constants.userMobileKey, user.mobile())
                .putString(Constants.userEmailKey, user.email()).commit();
        return Robolectric.buildActivity(EditProfileActivity.class).setup().get();
    }

    private static void update(EditProfileActivity activity, String name, String mobile) {
        type(activity, R.id.et_name, name);
        type(activity, R.id.et_mobile, mobile);
        activity.findViewById(R.id.btn_update).performClick();
    }

    @Test
    public void updateSavesReturnedUserAndConfirmSendsImageCall() throws Exception {
        String email = unique("riya.das");
        BackendServer.User user = server.addUser("Riya Das", email, "9123456780", "pine-cone");
        EditProfileActivity activity = signedIn(user, user.token());
        // The fields start out filled from the saved session.
        assertEquals("Riya Das", text(activity, R.id.et_name));
        assertEquals("9123456780", text(activity, R.id.et_mobile));
        assertEquals(email, text(activity, R.id.et_profile_email));

        SignupTest.takePhoto(activity, R.id.img_profile);
        // Kept for comparison with the server's copy, which should have the same width after
        // upload.
        Bitmap shown = SignupTest.shownImage(activity, R.id.img_profile);
        update(activity, "Riya Das Gupta", "91234");
        // A five-digit number is refused as an invalid contact.
        assertEquals(string(R.string.please_enter_valid_contact), error(activity, R.id.et_mobile));
        update(activity, "Riya Das Gupta", "+917012345678");
        waitForToast("Profile updated successfully");

        // The server record now holds the new name and number, and the saved session matches it.
        BackendServer.User updated = server.userByEmail(email);
        assertEquals("Riya Das Gupta", updated.name());
        assertEquals("+917012345678", updated.mobile());
        assertEquals(shown.getWidth(), SignupTest.serverImage(updated).getWidth());
        assertEquals("Riya Das Gupta", prefs().getString(Constants.userNameKey, ""));
        assertEquals(updated.image(), prefs().getString(Constants.userImageKey, ""));

        // Confirm opens a yes dialog whose text is the logout_message string, and yes sends the
        // image call.
        activity.findViewById(R.id.btn_confirm).performClick();
        LoginTest.clickYes(string(R.string.logout_message));
        waitForToast("Profile image updated successfully");
        BackendServer.User uploaded = server.userByEmail(email);
        // The image call gives the user a new stored image with the same width as the one shown.
        assertNotEquals(updated.image(), uploaded.image());
        assertEquals(shown.getWidth(), SignupTest.serverImage(uploaded).getWidth());
    }

    @Test
    public void validationExpiredSessionAndOffline() {
        String email = unique("om.pillai");
        BackendServer.User user = server.addUser("Om Pillai", email, "9988776655", "cedar-box");
        // A token the server does not know, so the valid update below is refused.
        EditProfileActivity activity = signedIn(user, "stale-token");
        update(activity, "", "9988776655");
        assertEquals(string(R.string.please_enter_name), error(activity, R.id.et_name));
        update(activity, "Om P", "");
        assertEquals(string(R.string.please_enter_contact), error(activity, R.id.et_mobile));

        update(activity, "Om P", "9988776600");
        // A refused token sends the user to login and clears every preference, while the server
        // record keeps the old name.
        Intent next = TestBackend.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getAll().isEmpty());
        assertEquals("Om Pillai", server.userByEmail(email).name());

        TestBackend.online(false);
        // The session has to be saved again, because the expired-session case above cleared it.
        EditProfileActivity offline = signedIn(user, user.token());
        update(offline, "Om P", "9988776600");
        LoginTest.waitForSnackbar(offline, string(R.string.MessageConnection));
    }
}
