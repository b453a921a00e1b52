/*
 * Robolectric tests for Android helpers: theme colour lookups, a touch listener that turns touches
 * outside a dialog's content into an outside tap, and a generated view binding for the crop
 * layout. Each test builds its own themed context from the shared Application, so no state carries
 * over between tests. The touch test shows the dialog and idles the main looper before it reads
 * the content bounds, because the layout pass runs only then.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.canhub.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.color.ThemeColors;
import callanix.CropImageActivityBinding;
import quadefen.com.shayariapp.R;
import ui.dialog.OutsideTouchListener;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void themeColorsResolveAgainstTheAppTheme() {
        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        // With AppTheme applied, all three lookups resolve colorPrimary to the same expected
        // value, and the fallback 1 goes unused.
        assertEquals(0xFF3F51B5, ThemeColors.getThemeColorOrDefault(themed, R.attr.colorPrimary, 1));
        assertEquals(0xFF3F51B5, ThemeColors.getColorByName(themed, R.attr.colorPrimary, "MyName"));
        assertEquals(0xFF3F51B5, ThemeColors.getViewThemeColor(new TextView(themed), R.attr.colorPrimary));
    }

    /** A theme without the attribute: null, the default, or an error naming the caller. */
    @Test
    public void unresolvedAttribute() {
        Resources.Theme bare = app.getResources().newTheme();
        // The platform Material theme makes the context usable, but it does not define the app's
        // own colorPrimary attribute, so every lookup below misses.
        bare.applyStyle(android.R.style.Theme_Material_Light, true);
        Context plain = new ContextThemeWrapper(app, bare);
        assertNull(ThemeColors.resolveColor(plain, R.attr.colorPrimary));
        // On a miss, the OrDefault variant returns the supplied fallback instead of throwing.
        assertEquals(1, ThemeColors.getThemeColorOrDefault(plain, R.attr.colorPrimary, 1));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> ThemeColors.getColorByName(plain, R.attr.colorPrimary, "MyName"));
        // The error message starts with the caller name passed in and mentions the attribute's
        // name.
        assertTrue(e.getMessage(), e.getMessage().startsWith("MyName ") && e.getMessage().contains("colorPrimary"));
        e = assertThrows(IllegalArgumentException.class,
                () -> ThemeColors.getViewThemeColor(new TextView(plain), R.attr.colorPrimary));
        // For a view lookup, the caller name in the message is the view's class name.
        assertTrue(e.getMessage(), e.getMessage().startsWith("android.widget.TextView "));
    }

    /** Inside touches pass on untouched; an UP outside reaches the dialog as ACTION_OUTSIDE and cancels it. */
    @Test
    public void outsideTouchClosesDialog() {
        List<Integer> received = new ArrayList<>();
        Dialog dialog = new Dialog(new ContextThemeWrapper(app, R.style.AppTheme)) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                received.add(event.getAction());
                return super.onTouchEvent(event);
            }
        };
        // The explicit size gives the content view real, non-zero bounds once layout runs.
        dialog.setContentView(new View(dialog.getContext()), new ViewGroup.LayoutParams(200, 120));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Idling runs the pending layout, and the size check below relies on it.
        ShadowLooper.idleMainLooper();
        View decor = dialog.getWindow().getDecorView();
        View content = decor.findViewById(android.R.id.content);
        assertTrue(content.getWidth() > 20 && content.getHeight() > 20);
        // The inside point below is built by adding 40 and 60 from this Rect to the content's left
        // and top, plus 10. That keeps the point inside the content.
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect(40, 60, 0, 0));

        // An inside touch returns false, so it is not consumed, and the dialog receives no event.
        assertFalse(listener.onTouch(decor, touch(MotionEvent.ACTION_DOWN,
                40 + content.getLeft() + 10, 60 + content.getTop() + 10)));
        assertTrue(received.isEmpty());
        assertTrue(dialog.isShowing());

        // The point (5, 5) lies before the 40 and 60 offsets, outside the content. The listener
        // consumes it, the dialog receives ACTION_OUTSIDE instead of ACTION_UP, and
        // setCanceledOnTouchOutside then closes the dialog.
        assertTrue(listener.onTouch(decor, touch(MotionEvent.ACTION_UP, 5, 5)));
        assertEquals(List.of(MotionEvent.ACTION_OUTSIDE), received);
        assertFalse(dialog.isShowing());
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are both now, and metaState is 0.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void cropBindingInflatesTheCropperLayout() {
        CropImageActivityBinding binding = CropImageActivityBinding.inflate(
                LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme)));
        // The binding's root is the crop view itself rather than a wrapping layout, and it is the
        // same object as the cropImageView field.
        assertTrue(binding.getRoot() instanceof CropImageView);
        assertSame(binding.cropImageView, binding.getRoot());
        assertEquals(com.canhub.cropper.R.id.cropImageView, binding.cropImageView.getId());
    }
}
