/*
 * Drives EditImageActivity under Robolectric by opening it with a Gson-built model or a custom
 * text. It then renders the CanvasView into a bitmap and checks pixels for the background, the
 * text colour and the badge. The helpers share the editor field, so open must run before drawable
 * or seek, and each test reopens the activity instead of reusing one. Expected colours come from
 * shade, which applies a contrast and an offset to a sampled pixel, and are compared with near and
 * count from ShayariActionsTest. The camera tests answer Robolectric's permission request and then
 * feed a crop result back through receiveResult.
 */
package quadefen.com.shayariapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quadefen.com.shayariapp.TestBackend.waitFor;
import static quadefen.com.shayariapp.ShayariActionsTest.*;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import quadefen.com.shayariapp.activity.image.EditImageActivity;
import quadefen.com.shayariapp.activity.image.ShareImageActivity;
import quadefen.com.shayariapp.model.Shayari.ShayariDetailModel;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.utils.Constants;
import quadefen.com.shayariapp.view.CanvasView;

/** Job 13: the image editor's canvas, its controls, camera + crop and Save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class EditImageTest {
    /**
     * Model with an empty image_name, which the tests expect to fall back to the nature drawable
     * as background with blue #2962FF text.
     */
    private static final String PLAIN = "{\"sid\":\"9002\",\"shayari_txt\":\"Every lantern on the ghat\\nremembers one small wish\",\"text_color\":\"#2962FF\",\"image_name\":\"\"}";
    /**
     * Set by every call to open and read by drawable and seek, so those helpers always act on the
     * most recently opened activity.
     */
    private EditImageActivity editor;

    @Before
    public void setUp() {
        TestBackend.start();
        AdManager.loadRemoteConfig(RuntimeEnvironment.getApplication());
        // Constants.bitmap is static and outlives a test; clearing it here means
        // saveOpensShareWithAName can only pass on a bitmap its own Save produced.
        Constants.bitmap = null;
    }

    /**
     * Only the extras given are added: a null model leaves out the pojo extra and a null
     * customText leaves out shayari_text_custom, which is how the custom-text case is reached.
     * setup() takes the activity through create, start and resume before the canvas is looked up.
     */
    private CanvasView open(String model, String customText) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class);
        if (model != null)
            intent.putExtra(Constants.pojoModelName, new Gson().fromJson(model, ShayariDetailModel.class));
        if (customText != null)
            intent.putExtra("shayari_text_custom", customText);
        editor = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        return editor.findViewById(R.id.canvas_view);
    }

    /**
     * Renders the canvas offscreen at its laid-out width and height; the class runs GraphicsMode
     * NATIVE, so the pixels are really drawn and can be compared. A canvas with zero width or
     * height would make createBitmap throw.
     */
    private static Bitmap draw(CanvasView canvas) {
        waitFor(() -> true);
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Uses pixel (20,20) of the decoded resource as the reference colour, so the drawable must
     * decode to at least 21 by 21 pixels or getPixel throws.
     */
    private int drawable(int id) {
        return BitmapFactory.decodeResource(editor.getResources(), id).getPixel(20, 20);
    }

    /**
     * Applies channel*contrast+offset to red, green and blue, clamps each to 0..255 and drops
     * alpha. Example: a channel of 200 with contrast 1 and offset -155 gives 45, with contrast 2
     * it gives 245, and a channel of 40 with offset -55 clamps to 0.
     */
    private static int shade(int color, float contrast, int offset) {
        int[] c = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++)
            c[i] = (int) Math.max(0, Math.min(255, c[i] * contrast + offset));
        return Color.rgb(c[0], c[1], c[2]);
    }

    /**
     * setProgress fires the bar's change listener with fromUser false, so the canvas updates as it
     * would after a drag.
     */
    private void seek(int id, int progress) {
        ((SeekBar) editor.findViewById(id)).setProgress(progress);
    }

    /** The model's coloured text over its server background (alpha 200, badge); custom text over the default without badge. */
    @Test
    public void drawsTextOverTheBackground() throws Exception {
        // This model names the server image bg6.png and orange text, so the background has to come
        // over the test backend.
        CanvasView canvas = open("{\"sid\":\"9001\",\"shayari_txt\":\"Paper boats carry\\nour quiet wishes home\",\"text_color\":\"#FF6D00\",\"image_name\":\"bg6.png\"}", null);
        // Polls until the ImageView holds a drawable, so the canvas is captured after the served
        // image has arrived.
        waitFor(() -> ((ImageView) editor.findViewById(R.id.image_view)).getDrawable() != null);
        Bitmap drawn = draw(canvas);
        int w = drawn.getWidth(), h = drawn.getHeight();
        // The corner pixel must equal the served image darkened by 55 on every channel at contrast
        // 1, within near's tolerance of 6.
        assertTrue(near(shade(served("bg6.png").getPixel(0, 0), 1f, -55), drawn.getPixel(2, 2), 6));
        // More than 50 pixels in the exact model colour show the text was drawn in that colour.
        assertTrue(count(drawn, Color.parseColor("#FF6D00")) > 50);
        // Point (w-12, h-8) lies inside the appname badge in the bottom-right corner.
        assertTrue(near(drawable(R.drawable.appname), drawn.getPixel(w - 12, h - 8), 6));

        String custom = "Moonlight sits on the old well tonight";
        canvas = open(null, custom);
        drawn = draw(canvas);
        assertEquals(custom, canvas.text);
        int nature = drawable(R.drawable.nature);
        // For custom text both the corner and the badge position show the plain nature drawable:
        // no darkening and no badge.
        assertTrue(near(nature, drawn.getPixel(2, 2), 6));
        assertTrue(near(nature, drawn.getPixel(w - 12, h - 8), 6));
        assertTrue(count(drawn, Color.WHITE) > 50);

        // An unparseable text_color must leave the text white and show an "Unknown color" toast
        // instead of stopping the activity.
        canvas = open(PLAIN.replace("#2962FF", "ink blue"), null);
        assertEquals(Color.WHITE, canvas.textColor);
        assertEquals("Unknown color", ShadowToast.getTextOfLatestToast());
    }

    /** Size, font, style, alpha and brightness bars and the colour picker each change the drawn canvas. */
    @Test
    public void controlsChangeTheDrawing() {
        CanvasView canvas = open(PLAIN, null);
        int blue = Color.parseColor("#2962FF");
        Bitmap base = draw(canvas);
        // Sampled once here as the reference for the later alpha and brightness checks.
        int background = base.getPixel(2, 2);
        assertTrue(near(drawable(R.drawable.nature), background, 6));

        // Text size 34 must more than double the number of blue pixels compared with the default
        // size.
        seek(R.id.seek_bar_text_size, 34);
        Bitmap big = draw(canvas);
        assertTrue(count(big, blue) > 2 * count(base, blue));

        Resources res = editor.getResources();
        String[] fonts = res.getStringArray(R.array.fontNames);
        // The font and style name arrays must be the same length, and every font name must resolve
        // to a font resource; getIdentifier returns 0 for a missing one, and the name serves as
        // the failure message.
        assertEquals(res.getStringArray(R.array.array_font_style).length, fonts.length);
        for (String font : fonts)
            assertNotEquals(font, 0, res.getIdentifier(font, "font", editor.getPackageName()));
        ((Spinner) editor.findViewById(R.id.firstSpinner)).setSelection(fonts.length - 1);
        Bitmap font = draw(canvas);
        // sameAs compares pixel contents, so the last font has to change the rendering.
        assertFalse(font.sameAs(big));

        Spinner style = editor.findViewById(R.id.secondSpinner);
        // The style spinner starts at position 2; switching to 1 must change the drawing again.
        assertEquals(2, style.getSelectedItemPosition());
        style.setSelection(1);
        Bitmap bold = draw(canvas);
        assertFalse(bold.sameAs(font));

        seek(R.id.seek_bar_alpha, 100);
        // Alpha 100 is expected to darken the reference background by 155 per channel.
        assertTrue(near(shade(background, 1f, -155), draw(canvas).getPixel(2, 2), 6));
        seek(R.id.seek_bar_brightness, 20);
        // Brightness 20 is expected to double each channel before the same offset: a channel of
        // 200 goes to 400-155 = 245.
        assertTrue(near(shade(background, 2f, -155), draw(canvas).getPixel(2, 2), 6));

        editor.findViewById(R.id.circleView).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's swatches carry their colour int as a tag, so findViewWithTag(Color.RED)
        // finds the red one.
        View red = picker.getWindow().getDecorView().findViewWithTag(Color.RED);
        red.performClick();
        // Tapping a swatch recolours the canvas at once, before OK: red appears and no blue
        // remains.
        Bitmap recoloured = draw(canvas);
        assertTrue(count(recoloured, Color.RED) > 50);
        assertEquals(0, count(recoloured, blue));
        // OK commits the choice; textColor is checked only after the dialog has closed.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
        assertEquals(Color.RED, canvas.textColor);
    }

    /** The expand/collapse icon hides and shows the top panel. */
    @Test
    public void iconHidesAndShowsThePanel() {
        open(PLAIN, null);
        ImageView icon = editor.findViewById(R.id.firstImage);
        View panel = editor.findViewById(R.id.top_layout);
        // The first click hides the panel and shows the expand icon, the second restores both;
        // getCreatedFromResId tells which resource each drawable came from.
        icon.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(R.drawable.ic_expand, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(R.drawable.ic_collapse, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** Taps the camera icon and answers the permission screen the activity started. */
    private ShadowActivity.IntentForResult answerCamera(int grant) {
        editor.findViewById(R.id.thirdImage).performClick();
        // Robolectric records requestPermissions as an activity started for result that carries
        // the permission names; the code must ask for the camera alone, with request code 1.
        ShadowActivity.IntentForResult ask = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1, ask.requestCode);
        String[] names = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, names);
        // Returning the names and one grant value makes Robolectric call the activity's
        // onRequestPermissionsResult.
        shadowOf(editor).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant}));
        // Whatever the answer started next: null after a denial, the crop screen after a grant.
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    /** Camera denied toasts; granted opens crop; cancelled crop toasts; the crop (blank in Robolectric's MediaStore) is the background. */
    @Test
    public void cameraThenCropSetsTheBackground() throws Exception {
        CanvasView canvas = open(PLAIN, null);
        // A direct callback with empty arrays must count as a denial and show the
        // permission_denied toast.
        editor.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(editor.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(answerCamera(PackageManager.PERMISSION_DENIED));
        assertEquals(editor.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());

        ShadowActivity.IntentForResult crop = answerCamera(PackageManager.PERMISSION_GRANTED);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // A cancelled crop must show err_crop_image and leave the editor open for the next
        // attempt.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertEquals(editor.getString(R.string.err_crop_image), ShadowToast.getTextOfLatestToast());

        // Writes a blank 60x40 JPEG to the cache for the crop result to point at.
        File file = new File(editor.getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        crop = answerCamera(PackageManager.PERMISSION_GRANTED);
        // The file serves as both the original and the cropped URI, with no error and empty crop
        // geometry.
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(file), Uri.fromFile(file), null, new float[8], new Rect(), 0, new Rect(), 1));
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, result);
        Bitmap chosen = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image_view)).getDrawable()).getBitmap();
        Bitmap drawn = draw(canvas);
        assertFalse(near(drawable(R.drawable.nature), drawn.getPixel(2, 2), 6));
        // The canvas corner must equal the chosen image's first pixel exactly: no darkening is
        // applied to a cropped photo.
        assertEquals(chosen.getPixel(0, 0), drawn.getPixel(2, 2));
        // After a photo is chosen, the badge position no longer shows appname.
        assertFalse(near(drawable(R.drawable.appname), drawn.getPixel(drawn.getWidth() - 12, drawn.getHeight() - 8), 6));
    }

    /** Save captures the canvas into Constants.bitmap and opens Share named by the sid, or "custom" + number. */
    @Test
    public void saveOpensShareWithAName() {
        CanvasView canvas = open(PLAIN, null);
        Bitmap drawn = draw(canvas);
        // Save must copy the drawn canvas into the static Constants.bitmap and then open Share;
        // that start is polled.
        shadowOf(editor).clickMenuItem(R.id.action_save);
        assertTrue(drawn.sameAs(Constants.bitmap));
        Intent share = waitFor(() -> shadowOf(editor).getNextStartedActivity());
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        // A model's image is named by its sid.
        assertEquals("9002", share.getStringExtra("image_name_put_extra"));

        open(null, "A kite without string still dreams of sky");
        shadowOf(editor).clickMenuItem(R.id.action_save);
        share = waitFor(() -> shadowOf(editor).getNextStartedActivity());
        // Custom text has no sid, so the name is "custom" followed by one to five digits.
        assertTrue(share.getStringExtra("image_name_put_extra").matches("custom[0-9]{1,5}"));
    }
}
