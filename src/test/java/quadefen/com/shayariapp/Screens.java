/*
 * Static helpers shared by screen tests: checking an intent's target, collecting the visible
 * texts, polling while the main looper's clock advances, and creating a signed-in user. texts
 * walks a view tree depth first, waitTicking wraps TestBackend.waitFor, and signIn calls the
 * backend through the app's own ApiClient and then stores the session with AppHelper.
 */
package quadefen.com.shayariapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import quadefen.com.shayariapp.model.User.UserDetailModel;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.Constants;

/** Screen texts, network state and a saved session, for the home, list and apps tests. */
public final class Screens {
    private Screens() {
    }

    static void opens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Visits a parent before its children: a TextView's text is added only when it is non-empty,
     * then each child's texts follow in child order, so a layout holding a title "A" and an empty
     * label yields ["A"].
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /** TestBackend.waitFor that also runs the clock, for delayed work (Picasso's batches, drawer slides). */
    public static <T> T waitTicking(Supplier<T> result) {
        return TestBackend.waitFor(() -> {
            // Each poll moves the main looper's clock ahead 100 ms, so postDelayed work that falls
            // due in that window runs before the condition is read again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return result.get();
        });
    }


    /** Signs a new account with an image in on the server (type 2 when google, else 1); saves the session as the app does. */
    static UserDetailModel signIn(String name, boolean google) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The nanoTime suffix makes every email unique, so two sign-ins with the same name create
        // two accounts; "Sample User" becomes "sample.user" followed by the number.
        String email = name.toLowerCase().replace(' ', '.') + System.nanoTime() + "@example.org";
        // execute() runs the call synchronously on the test thread; a response with no body would
        // throw at getData.
        UserDetailModel user = ApiClient.createApiService().socialLogin("s" + System.nanoTime(), name, email, "https://photos.example.org/" + name,
                "", email, google ? "2" : "1", Constants.secretKey).execute().body().getData();
        AppHelper.saveUserSession(AppHelper.getPreferences(app).edit(), user);
        return user;
    }
}
