/*
 * Opens ShayariListActivity for one category, waits until a chosen row is bound, and drives its
 * copy, share, download, favourite and edit buttons against TestBackend's server. row builds the
 * list and returns that row's binding, started takes the next launched intent, and the decode
 * helpers read back what was shared or saved so size and colour can be checked. setUp clears
 * FileProvider's cache and the adapter's static shareBitmap and loads AdManager's remote config,
 * all static state that carries over between tests. ShareImageTest reuses several of these static
 * helpers.
 */
package quadefen.com.shayariapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quadefen.com.shayariapp.TestBackend.waitFor;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.adapter.ShayariAdapter;
import app.ui.binding.ItemShayariBinding;
import app.ui.holder.ShayariViewHolder;
import quadefen.com.shayariapp.activity.ShayariListActivity;
import quadefen.com.shayariapp.activity.image.EditImageActivity;
import quadefen.com.shayariapp.activity.user.LoginActivity;
import quadefen.com.shayariapp.model.Shayari.ShayariDetailModel;
import quadefen.com.shayariapp.model.User.UserDetailModel;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.Constants;
import server.BackendServer;

/** Job 11: the actions of a shayari row in a category list loaded from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ShayariActionsTest {
    /**
     * Every shared or copied text must end with this store link.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=quadefen.com.shayariapp";
    private BackendServer server;
    private Activity list;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        resetFileProvider();
        // shareBitmap is static in the adapter, so a bitmap left by an earlier test is dropped
        // before the next share is drawn.
        ShayariAdapter.shareBitmap = null;
        AdManager.loadRemoteConfig(RuntimeEnvironment.getApplication());
    }

    /** Clears FileProvider's static roots (each test has new folders); Downloads go in external storage as on a device. */
    static void resetFileProvider() throws Exception {
        // Public directories are pointed at this test's external storage root before the cache is
        // cleared, so Downloads resolve inside a folder that exists for this test.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The private static sCache map keeps path roots resolved in an earlier test, so it is
        // reached by reflection and emptied.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * The list loads asynchronously: wait for more than position items, scroll so the RecyclerView
     * binds that row, then wait for its holder, which is null until laid out. position counts from
     * 0, so row("5", 1) is the second shayari of category 5.
     */
    private ItemShayariBinding row(String categoryId, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShayariListActivity.class)
                .putExtra(Constants.extrasActivityIdKey, Constants.typeCategory).putExtra("category_id", categoryId);
        list = Robolectric.buildActivity(ShayariListActivity.class, intent).setup().get();
        RecyclerView view = ((ShayariListActivity) list).binding.recyclerView;
        waitFor(() -> view.getAdapter().getItemCount() > position);
        view.scrollToPosition(position);
        return waitFor(() -> {
            ShayariViewHolder holder = (ShayariViewHolder) view.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.binding;
        });
    }

    private Intent started() {
        return waitFor(() -> shadowOf(list).getNextStartedActivity());
    }

    /**
     * try-with-resources closes the stream whether decoding succeeds or throws; options may be
     * null, or an Options whose outMimeType decoding fills in.
     */
    static Bitmap decode(InputStream stream, BitmapFactory.Options options) throws Exception {
        try (InputStream in = stream) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    static Bitmap served(String name) throws Exception {
        // Fetches the background from the same base URL the app loads it from, so tests compare
        // against the served pixels.
        return decode(new URL(ApiClient.backgroundImageUrl + name).openStream(), null);
    }

    /** Pixels within a small distance of the colour. */
    static int count(Bitmap bitmap, int color) {
        // getPixels fills one row-major array with the width as stride; a 1200×800 share gives
        // 960000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int n = 0;
        for (int pixel : pixels)
            if (near(pixel, color, 24))
                n++;
        return n;
    }

    /**
     * The distance is the sum of absolute RGB differences and ignores alpha: #B71C1C (183, 28, 28)
     * against (190, 20, 30) gives 7 + 8 + 2 = 17, within count's 24 but not within 6.
     */
    static boolean near(int a, int b, int tolerance) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) <= tolerance;
    }

    /** An image share: SEND with the store link and a FileProvider stream, pinned to the package. */
    static Bitmap assertShare(Intent share, String pkg) throws Exception {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        // A null pkg means an unpinned share that any app may take.
        assertEquals(pkg, share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        // Every share writes new.png in the app cache and exposes it through the provider's cache
        // path, so each share overwrites the last; the same file is decoded below.
        assertEquals(Uri.parse("content://quadefen.com.shayariapp.provider/cache/new.png"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        return decode(new FileInputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "new.png")), null);
    }

    /** A download: one JPEG under Downloads (each test has a new storage folder), its notification and the snackbar. */
    static Bitmap assertDownloaded(Activity activity) throws Exception {
        String done = activity.getString(R.string.downloaded_successfully);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/BestShayari/DownloadedImages");
        // listFiles returns null while the folder does not exist, which keeps waitFor polling
        // until the download has created it.
        File[] files = waitFor(folder::listFiles);
        assertEquals(1, files.length);
        // The notification with id 0 must carry the success title and the saved file's path as its
        // text.
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(done, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(files[0].toString(), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(TestBackend.snackbar(activity, done));
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap jpeg = decode(new FileInputStream(files[0]), options);
        // outMimeType comes from the decoded bytes, so this shows the file is really JPEG whatever
        // its name.
        assertEquals("image/jpeg", options.outMimeType);
        return jpeg;
    }


    /** Copy, share, share to WhatsApp and download of a shayari without image (red text on the default background). */
    @Test
    public void actionsOnTheDefaultBackground() throws Exception {
        ItemShayariBinding row = row("5", 1);
        String text = "The mountain does not shrink for you,";
        assertTrue(row.shayariText.getText().toString().startsWith(text));
        // A shayari without its own image is drawn in this red over the bundled image_background
        // drawable.
        int red = Color.parseColor("#B71C1C");
        Bitmap background = BitmapFactory.decodeResource(list.getResources(), R.drawable.image_background);

        row.copyButton.performClick();
        String clip = ((ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(clip.startsWith(text) && clip.endsWith("\n\n" + STORE));
        assertEquals(list.getString(R.string.text_copied_), ShadowToast.getTextOfLatestToast());

        row.shareButton.performClick();
        Bitmap shared = assertShare(started(), null);
        // The default share is 1200×800; its top-left pixel must match the decoded drawable's, and
        // more than 100 reddish pixels show the text was drawn.
        assertEquals(1200, shared.getWidth());
        assertEquals(800, shared.getHeight());
        assertTrue(near(background.getPixel(2, 2), shared.getPixel(2, 2), 6));
        assertTrue(count(shared, red) > 100);
        // shareSid records which shayari was last drawn; the second row of category 5 is sid 22.
        assertEquals("22", ShayariAdapter.shareSid);

        row.shareOtherButton.performClick();
        assertShare(started(), "com.whatsapp");

        row.downloadButton.performClick();
        Bitmap jpeg = assertDownloaded(list);
        assertEquals(1200, jpeg.getWidth());
        assertTrue(count(jpeg, red) > 100);
    }

    /** With a background image the share draws the server's image at twice its size under the yellow text. */
    @Test
    public void shareDrawsOnTheServersBackground() throws Exception {
        ItemShayariBinding row = row("1", 3);
        row.shareOtherButton.performClick();
        Bitmap shared = assertShare(started(), "com.whatsapp");
        Bitmap background = served("bg3.png");
        // The share is the served image at twice its width and height, so share pixel (3, 3) lies
        // in the 2×2 block of source pixel (1, 1), as 3 / 2 = 1.
        assertEquals(background.getWidth() * 2, shared.getWidth());
        assertEquals(background.getHeight() * 2, shared.getHeight());
        assertTrue(near(background.getPixel(1, 1), shared.getPixel(3, 3), 6));
        assertTrue(count(shared, Color.parseColor("#FFEB3B")) > 100);
        assertEquals("4", ShayariAdapter.shareSid);
    }

    /** A background that cannot be fetched is reported and the loading dialog closes. */
    @Test
    public void backgroundThatCannotBeFetchedIsReported() {
        ItemShayariBinding row = row("1", 3);
        String images = ApiClient.backgroundImageUrl;
        // A base URL ending in a folder that does not exist makes the fetch fail; finally restores
        // the static URL so later tests still load images.
        ApiClient.backgroundImageUrl = images + "missing/";
        try {
            row.downloadButton.performClick();
            waitFor(() -> list.getString(R.string.err_image_load).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiClient.backgroundImageUrl = images;
        }
        // The latest dialog is the loading dialog, which must be closed once the failure is
        // reported.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static int icon(ImageView view) {
        // The heart's state is read from the drawable resource its icon was created from, not from
        // the adapter.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The heart follows the server's favourites; signed out, offline and an expired session leave them alone. */
    @Test
    public void heartTogglesTheServersFavourite() {
        BackendServer.User user = server.addUser("Noor Verma", "noor.fav." + System.nanoTime() + "@example.org", "9812345670", "gulmohar7");
        // The session is built from JSON using the server's field names and saved as AppHelper
        // saves it, so the list starts signed in.
        UserDetailModel session = new Gson().fromJson("{\"uid\":\"" + user.uid() + "\",\"token2\":\"" + user.token() + "\",\"user_account_type\":\"1\"}", UserDetailModel.class);
        AppHelper.saveUserSession(AppHelper.getPreferences(RuntimeEnvironment.getApplication()).edit(), session);
        ItemShayariBinding row = row("6", 0);
        assertEquals(R.drawable.ic_favourite_off, icon(row.favouriteButton));

        row.favouriteButton.performClick();
        waitFor(() -> icon(row.favouriteButton) == R.drawable.ic_favourite_on);
        // The first row of category 6 is sid 26, so the server must hold exactly that favourite.
        assertEquals(List.of("26"), new ArrayList<>(server.favourites(user.uid())));
        row.favouriteButton.performClick();
        waitFor(() -> icon(row.favouriteButton) == R.drawable.ic_favourite_off);
        assertTrue(server.favourites(user.uid()).isEmpty());

        ConnectivityManager connectivity = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        // Clearing the active network's capabilities makes the app see no connection; the saved
        // capabilities are put back afterwards so later steps reach the server.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        row.favouriteButton.performClick();
        Screens.waitTicking(() -> TestBackend.snackbar(list, list.getString(R.string.network_error)));
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);

        // Removing only the uid is enough for the app to treat the user as signed out.
        AppHelper.getPreferences(list).edit().remove(Constants.userIdKey).commit();
        row.favouriteButton.performClick();
        Screens.waitTicking(() -> TestBackend.snackbar(list, "Please login to continue"));
        assertEquals(R.drawable.ic_favourite_off, icon(row.favouriteButton));

        // A valid uid with a wrong token makes the server refuse the toggle; the app then clears
        // the session and opens LoginActivity, and the server's favourites stay empty.
        AppHelper.getPreferences(list).edit().putString(Constants.userIdKey, user.uid()).putString(Constants.tokenKey, "stale-token").commit();
        row.favouriteButton.performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertNull(AppHelper.getPreferences(list).getString(Constants.userIdKey, null));
        assertTrue(server.favourites(user.uid()).isEmpty());
    }

    /** Edit and a tap on the item open the editor with the row's model. */
    @Test
    public void editAndTapOpenTheEditor() {
        ItemShayariBinding row = row("2", 1);
        row.editButton.performClick();
        Intent edit = started();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the row's whole ShayariDetailModel as a serializable extra; the
        // second row of category 2 is sid 7.
        assertEquals("7", ((ShayariDetailModel) edit.getSerializableExtra(Constants.pojoModelName)).getSid());
        row.shayariLayout.performClick();
        Intent tap = started();
        assertEquals(EditImageActivity.class.getName(), tap.getComponent().getClassName());
        // A tap on the row passes the same model, checked here through its text colour.
        assertEquals("#E1F5FE", ((ShayariDetailModel) tap.getSerializableExtra(Constants.pojoModelName)).getText_color());
    }
}
