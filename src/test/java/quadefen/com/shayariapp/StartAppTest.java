/*
 * Starts the app from its launcher screen and records where it ends up. The splash is built, its
 * first started intent is taken, and that activity is built from the same intent so that its
 * extras carry over unchanged. After two seconds of looper time the visible texts are printed and
 * the window is drawn into target/screen.png. The test server is started only when no api.base.url
 * is given, so the same command can also run against another server.
 */
package quadefen.com.shayariapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import quadefen.com.shayariapp.activity.MainActivity;
import quadefen.com.shayariapp.activity.SplashScreenActivity;
import quadefen.com.shayariapp.activity.user.LoginActivity;

/**
 * The README's start command: launches the manifest's launcher through App, lets it route to the
 * next screen, prints that screen's activity and texts, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherRoutesToTheNextScreen() throws Exception {
        if (System.getProperty("api.base.url") == null)
            TestBackend.start();
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = TestBackend.waitFor(() -> shadowOf(splash).peekNextStartedActivity());
        String target = next.getComponent().getClassName();
        assertTrue(target, target.equals(MainActivity.class.getName()) || target.equals(LoginActivity.class.getName()));

        Activity screen = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), next).setup().get();
        long end = System.currentTimeMillis() + 2000;
        // waitFor with a supplier of true idles the main looper once and returns, so this loop
        // spins the looper for two seconds of wall time and lets network replies land.
        while (System.currentTimeMillis() < end)
            TestBackend.waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Reached: " + target);
        System.out.println("Texts on screen: " + texts);

        // NATIVE graphics mode makes the draw produce real pixels; the bitmap takes the root's
        // laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist yet.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertTrue(!texts.isEmpty());
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view is skipped together with all its children, so hidden text is
        // never listed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
