/*
 * Places a known solid-colour 480×320 bitmap in Constants.bitmap before building
 * ShareImageActivity, then checks that the screen shows that same object and that its menu items
 * share or save it. The share and download checks reuse ShayariActionsTest's static helpers, so
 * both classes expect the same cache file, provider URI and Downloads folder.
 */
package quadefen.com.shayariapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quadefen.com.shayariapp.ShayariActionsTest.*;
import static quadefen.com.shayariapp.TestBackend.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import quadefen.com.shayariapp.activity.image.ShareImageActivity;
import quadefen.com.shayariapp.utils.Constants;

/** Job 14: the share screen shows Constants.bitmap and shares or downloads it from its menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareImageTest {
    private ShareImageActivity screen;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        resetFileProvider();
        // This is set before the activity is built because the screen reads its image from this
        // static field; the uniform colour lets the JPEG check use any pixel.
        Constants.bitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
        Constants.bitmap.eraseColor(Color.rgb(12, 120, 90));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareImageActivity.class).putExtra("image_name_put_extra", "custom4711");
        screen = Robolectric.buildActivity(ShareImageActivity.class, intent).setup().get();
    }

    private Bitmap share(int item, String pkg) throws Exception {
        shadowOf(screen).clickMenuItem(item);
        // The intent started by the menu click is taken off the shadow, checked for action, type,
        // store text and stream, and the cached file is returned decoded.
        return assertShare(waitFor(() -> shadowOf(screen).getNextStartedActivity()), pkg);
    }

    /** The captured image is shown; instagram shares to Facebook, facebook to WhatsApp, gallery to any app; titles say so. */
    @Test
    public void showsAndSharesTheCapturedImage() throws Exception {
        assertSame(Constants.bitmap, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_share_image)).getDrawable()).getBitmap());
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        assertEquals(screen.getString(R.string.facebook_share), menu.findItem(R.id.instagram).getTitle());
        assertEquals(screen.getString(R.string.whatsapp_share), menu.findItem(R.id.facebook).getTitle());
        assertEquals(screen.getString(R.string.share), menu.findItem(R.id.gallery).getTitle());
        assertEquals(screen.getString(R.string.download), menu.findItem(R.id.download).getTitle());

        // sameAs compares size and every pixel, so the PNG written to the cache must reproduce the
        // source exactly, unlike the lossy JPEG download.
        assertTrue(Constants.bitmap.sameAs(share(R.id.instagram, "com.facebook.katana")));
        assertTrue(Constants.bitmap.sameAs(share(R.id.facebook, "com.whatsapp")));
        assertTrue(Constants.bitmap.sameAs(share(R.id.gallery, null)));
    }

    /** Download writes the image as a JPEG under Downloads, with notification and snackbar. */
    @Test
    public void downloadWritesTheImage() throws Exception {
        shadowOf(screen).clickMenuItem(R.id.download);
        Bitmap jpeg = assertDownloaded(screen);
        assertEquals(480, jpeg.getWidth());
        // JPEG is lossy, so the pixel is compared with tolerance 6: a decoded rgb(14, 118, 91)
        // differs by 2 + 2 + 1 = 5 and passes.
        assertTrue(near(Color.rgb(12, 120, 90), jpeg.getPixel(200, 200), 6));
    }
}
