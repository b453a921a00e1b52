/*
 * Robolectric tests of sign-up, run with native graphics so that bitmaps hold real pixels that can
 * be compared. takePhoto walks the photo button through the camera permission request and the crop
 * activity's result. After registration the tests check the server's user record and fetch its
 * stored image over HTTP, then log in with the new credentials. The photo and image helpers are
 * non-private and static, and a second test covers field validation, duplicate email, permission
 * denial, crop cancellation and offline sign-up in one sequence.
 */
package quadefen.com.shayariapp.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static quadefen.com.shayariapp.user.LoginTest.error;
import static quadefen.com.shayariapp.user.LoginTest.logIn;
import static quadefen.com.shayariapp.user.LoginTest.string;
import static quadefen.com.shayariapp.user.LoginTest.type;
import static quadefen.com.shayariapp.user.LoginTest.unique;
import static quadefen.com.shayariapp.user.LoginTest.waitForToast;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.canhub.cropper.CropFileProvider;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.utils.GetUriForFileKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.TestBackend;
import quadefen.com.shayariapp.activity.user.SignupActivity;
import quadefen.com.shayariapp.utils.ApiClient;
import server.BackendServer;

/** Sign-up with a camera + crop photo against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignupTest {
    /**
     * Replaced before every test by setUp with the backend that TestBackend.start returns.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /** Taps the photo button, grants the camera, and returns a crop file as the cropper does. */
    static void takePhoto(Activity activity, int buttonId) throws IOException {
        // The click only records a permission request. The next lines check that exactly CAMERA
        // was asked for.
        activity.findViewById(buttonId).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // The grant is applied to the shadow application first, so a permission check made while
        // handling the result sees it granted. The result callback is then called by hand, because
        // Robolectric only records the request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, the activity must start the cropper for a result.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Checks that the manifest declares the cropper's file provider under the authority the
        // cropper computes for this package.
        assertEquals(CropFileProvider.class.getName(), activity.getPackageManager().resolveContentProvider(GetUriForFileKt.authority(activity), 0).name);

        // nanoTime keeps each crop file name distinct inside the cache directory.
        File file = new File(activity.getCacheDir(), "cropped" + System.nanoTime() + ".png");
        // A 48 by 48 bitmap filled with one colour stands in as the cropped image, and it is saved
        // as PNG.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 160, 90));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only the cropped file's URI and a sample size of 1 are filled in. The other fields stay
        // null, zero or an all-zero set of four corner points.
        CropImage.ActivityResult result = new CropImage.ActivityResult(null, Uri.fromFile(file), null, new float[8], null, 0, null, 1);
        // Hands the result back under the cropper's extra key with RESULT_OK, so the activity
        // loads the file as the chosen photo.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
    }

    /**
     * Assumes the ImageView holds a BitmapDrawable. Any other drawable fails the cast, and an
     * empty view fails with a NullPointerException.
     */
    static Bitmap shownImage(Activity activity, int imageId) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(imageId)).getDrawable()).getBitmap();
    }

    /** The user's image as the server serves it back. */
    static Bitmap serverImage(BackendServer.User user) throws IOException {
        // The image URL is the base URL with the user's image value appended to it.
        try (InputStream in = new URL(ApiClient.userImageUrl + user.image()).openStream()) {
            byte[] bytes = in.readAllBytes();
            // 0xFF followed by 0xD8 is the JPEG start-of-image marker, so the stored image is JPEG
            // even though the crop file was written as PNG.
            assertEquals(0xFF, bytes[0] & 0xFF);
            assertEquals(0xD8, bytes[1] & 0xFF);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }

    /**
     * Overwrites all five fields of the same activity and submits. Callers change one value per
     * call and read the resulting error.
     */
    private static void fill(SignupActivity activity, String name, String email, String mobile, String password, String confirm) {
        type(activity, R.id.name_input, name);
        type(activity, R.id.signup_email_input, email);
        type(activity, R.id.mobile_input, mobile);
        type(activity, R.id.signup_password_input, password);
        type(activity, R.id.confirm_password_input, confirm);
        activity.findViewById(R.id.signUpButton).performClick();
    }

    @Test
    public void signUpWithCroppedPhotoRegistersUserWhoCanLogIn() throws Exception {
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        takePhoto(activity, R.id.profile_image);
        // The bitmap shown after cropping is kept so its width can be compared with the image the
        // server stores.
        Bitmap shown = shownImage(activity, R.id.profile_image);

        String email = unique("kabir.sethi");
        // The five-digit mobile number "98123" is rejected locally. No account exists afterwards,
        // so validation ran before any request.
        fill(activity, "Kabir Sethi", email, "98123", "monsoon-9", "monsoon-9");
        assertEquals(string(R.string.pleaseEnterValidMobileNumber), error(activity, R.id.mobile_input));
        assertNull(server.userByEmail(email));
        // The number with a "+91" prefix and ten digits is accepted. The server stores it exactly
        // as typed.
        type(activity, R.id.mobile_input, "+919812345678");
        activity.findViewById(R.id.signUpButton).performClick();
        waitForToast("Registration successful, please login");

        BackendServer.User user = server.userByEmail(email);
        assertEquals("Kabir Sethi", user.name());
        assertEquals("+919812345678", user.mobile());
        // A user registered through this screen is stored with account type "1".
        assertEquals("1", user.accountType());
        // Matching widths show that the uploaded photo kept the size of the one displayed.
        assertEquals(shown.getWidth(), serverImage(user).getWidth());
        logIn(email, "monsoon-9");
        waitForToast("Login successful");
    }

    @Test
    public void validationDuplicateEmailPermissionAndCropFailures() throws Exception {
        String taken = unique("sana.iyer");
        server.addUser("Sana Iyer", taken, "9000000001", "lantern-5");
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // Each row holds name, email, mobile, password and confirmation, then the field expected
        // to carry the error and the expected message. "lamp" with an empty confirmation fails on
        // the confirmation, before the length check that "lamp"/"lamp" then triggers on the
        // password field.
        Object[][] steps = {
                {"", "", "", "", "", R.id.name_input, R.string.nameIsRequired},
                {"Sana", "", "", "", "", R.id.signup_email_input, R.string.emailIDIsRequired},
                {"Sana", "sana.iyer@", "", "", "", R.id.signup_email_input, R.string.pleaseEnterValidEmailID},
                {"Sana", taken, "", "", "", R.id.mobile_input, R.string.mobileNumberIsRequired},
                {"Sana", taken, "9000000002", "", "", R.id.signup_password_input, R.string.passwordIsRequired},
                {"Sana", taken, "9000000002", "lamp", "", R.id.confirm_password_input, R.string.confirmPasswordRequired},
                {"Sana", taken, "9000000002", "lamp", "lamp", R.id.signup_password_input, R.string.passwordMinimumRequired},
                {"Sana", taken, "9000000002", "lantern-6", "lantern-7", R.id.confirm_password_input, R.string.passwordNotMatched},
        };
        for (Object[] step : steps) {
            fill(activity, (String) step[0], (String) step[1], (String) step[2], (String) step[3], (String) step[4]);
            // The last two columns are stored as Integer in the Object array and unboxed with the
            // (int) casts.
            assertEquals(string((int) step[6]), error(activity, (int) step[5]));
        }
        // Every field is now locally valid, so the request is sent. Only the server can reject the
        // email, because it is already taken.
        type(activity, R.id.confirm_password_input, "lantern-6");
        activity.findViewById(R.id.signUpButton).performClick();
        waitForToast("Email already registered");

        activity.findViewById(R.id.floatingButton).performClick();
        // Request code 1 is passed directly to the callback. A denial must produce the
        // permission-denied toast.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast(string(R.string.permission_denied));
        // Takes the permission-request intent off Robolectric's queue of started-for-result
        // intents, so the next read returns the crop intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled crop with no data must give the image error toast rather than set a photo.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        waitForToast(string(R.string.image_error_message));

        // Sign-up offline shows a different connectivity string from the one the password screens
        // use.
        TestBackend.online(false);
        activity.findViewById(R.id.signUpButton).performClick();
        LoginTest.waitForSnackbar(activity, string(R.string.internetconnectivitymessage));
    }
}
