/*
 * Drives SplashScreenActivity through its start-up decisions: the update dialog from remote
 * config, the purchase status from billing or from the stored copy, the app-open ad, and the
 * screen it opens next. Each test sets remote config, billing, the stored purchase status and
 * preferences through JobSupport, BillingStandIn and SharedPreferences before the activity is
 * built, because the splash reads them as it starts. ShadowAppOpenAd replaces AppOpenAd.show so
 * that it counts the ads shown and runs a hook while an ad is up. route builds a splash and
 * returns the class of the first activity it starts.
 */
package quadefen.com.shayariapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingStandIn;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.List;

import quadefen.com.shayariapp.activity.MainActivity;
import quadefen.com.shayariapp.activity.SplashScreenActivity;
import quadefen.com.shayariapp.activity.user.LoginActivity;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.Constants;
import server.BackendServer;

/** Job 1: the splash screen's update check, purchase check, app-open ad and routing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SplashRoutingTest.ShadowAppOpenAd.class)
public class SplashRoutingTest {
    /**
     * The test server, kept so the purchase test can read which purchases the app reported.
     */
    private BackendServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        server = TestBackend.start();
        BillingStandIn.reset();
        JobSupport.resetAds();
        JobSupport.setDbStatus(false);
        // These static fields outlive a single test within this class, so each test starts with a
        // zero count and no hook.
        ShadowAppOpenAd.shown = 0;
        ShadowAppOpenAd.whileShown = null;
        prefs = AppHelper.getPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void declinedOptionalUpdateThenNonPurchaserIsStoredAndGetsTheAppOpenAdAfterThreeSeconds() {
        // A remote version above the app's own 1.0, with the update not required, gives a dialog
        // that can be declined.
        JobSupport.remoteConfig("force_update_current_version", "1.5", "force_update_required", "false",
                "AD_MOB_IS_APP_OPEN", "true", "AD_MOB_AP_OP_CURRENT_TRAN", "4", "AD_MOB_AP_OP_TRAN_INTERVAL", "2");
        JobSupport.setDbStatus(true);
        prefs.edit().putBoolean(Constants.skipKey, false).apply();
        long start = System.currentTimeMillis();
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        // The full-screen ad pauses the splash screen; closing it resumes the screen.
        ShadowAppOpenAd.whileShown = () -> controller.pause().resume();
        assertEquals(" Version : 1.0", ((TextView) splash.findViewById(R.id.tv_version)).getText().toString());

        AlertDialog update = TestBackend.waitFor(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals("New version available", ((TextView) update.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        Intent next = TestBackend.waitFor(() -> shadowOf(splash).getNextStartedActivity());
        // Routing waits at least three seconds from the start, even though the dialog was answered
        // sooner.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Routing stores skip as on and a false purchase flag for a user with no purchase, and it
        // clears the stored purchase status that was set to true above.
        assertTrue(prefs.getBoolean(Constants.skipKey, false));
        assertFalse(prefs.getBoolean("prefIsInAppPurchase", true));
        assertFalse(JobSupport.dbStatus());
        assertEquals(1, ShadowAppOpenAd.shown);
        // Routing was under way when the screen resumed, so it does not run again.
        long end = System.currentTimeMillis() + 4500;
        // Waits past the hold time once more, so a second routing started by the resume would have
        // had time to show up here.
        TestBackend.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(1, ShadowAppOpenAd.shown);
    }

    @Test
    public void forcedUpdateOffersOnlyTheStoreAndMaintenanceStopsWithItsMessage() {
        JobSupport.remoteConfig("force_update_current_version", "2.0", "force_update_required", "true",
                "force_update_store_package", "org.example.shayari.next");
        FirebaseAnalytics.clearLoggedEvents();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AlertDialog update = TestBackend.waitFor(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        // A required update hides the decline button, so the store link is the only way out of the
        // dialog.
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click starts the store activity from a posted task, so the looper must run before
        // the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=org.example.shayari.next", shadowOf(splash).getNextStartedActivity().getDataString());
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getLoggedEvents();
        assertEquals("ForceAppUpdate", events.get(events.size() - 1).name);
        // The purchase check never runs while the forced update blocks the start.
        assertFalse(prefs.contains("prefIsInAppPurchase"));

        // Matching versions take the update out of the way, so only the maintenance flag stops the
        // start.
        JobSupport.remoteConfig("is_under_maintenance", "true", "force_update_current_version", "1.0");
        SplashScreenActivity closed = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        TestBackend.waitFor(() -> TestBackend.snackbar(closed, "Under Maintenance Come Back Soon"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("prefIsInAppPurchase"));
        // The maintenance message ends the start: no purchase flag is written and no screen opens.
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void purchaserIsStoredAndReportedAndSkipsTheAppOpenAd() {
        JobSupport.remoteConfig("force_update_current_version", "1.0", "AD_MOB_IS_APP_OPEN", "true", "AD_MOB_AP_OP_TRAN_INTERVAL", "1");
        // A recorded monthly purchase makes billing report this user as a purchaser.
        BillingStandIn.recordPurchase("shayari_premium_purchase_monthly");
        // The server's list is shared by every test in this class loader, so only the reports
        // added after this index count below.
        int reported = server.purchases().size();
        prefs.edit().putString(Constants.userIdKey, "41").putBoolean(Constants.skipKey, false).apply();

        assertEquals(MainActivity.class.getName(), route());
        assertTrue(prefs.getBoolean("prefIsInAppPurchase", false));
        assertTrue(JobSupport.dbStatus());
        // A purchaser never sees the app-open ad, even with the ad enabled and an interval of 1.
        assertEquals(0, ShadowAppOpenAd.shown);
        // The report reaches the server on a background call, so this polls until an entry with
        // the plan appears.
        assertTrue(TestBackend.waitFor(() -> server.purchases().subList(reported, server.purchases().size()).stream()
                .anyMatch(p -> p.planId().equals("shayari_premium_purchase_monthly"))));
    }

    @Test
    public void temporaryPasswordClearsTheSessionAndLoginOpensOnlyWhenSkipIsOff() {
        prefs.edit().putString(Constants.tmpPasswordKey, "Tmp#4821").putString(Constants.userIdKey, "77")
                .putBoolean(Constants.skipKey, false).apply();
        // With a temporary password saved, the splash removes both the user id and the password
        // before routing, and this first start still opens the main screen.
        assertEquals(MainActivity.class.getName(), route());
        assertFalse(prefs.contains(Constants.userIdKey));
        assertFalse(prefs.contains(Constants.tmpPasswordKey));

        // Skip is set off again before the second start, which now has no user id and opens login.
        prefs.edit().putBoolean(Constants.skipKey, false).apply();
        assertEquals(LoginActivity.class.getName(), route());
    }

    @Test
    public void offlineShowsTheErrorViewAndRetryRunsTheCheckAgain() {
        TestBackend.online(false);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        TestBackend.waitFor(() -> TestBackend.snackbar(splash, "Please check your internet connection"));
        // Offline, the splash hides its content and shows the error layout together with a
        // connection snackbar.
        assertEquals(View.GONE, splash.findViewById(R.id.splash_content_layout).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.content).getVisibility());

        TestBackend.online(true);
        // Retry with the network back restores the content and runs the check again, this time
        // through to routing.
        splash.findViewById(R.id.retry_button).performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_content_layout).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.content).getVisibility());
        assertEquals(MainActivity.class.getName(), TestBackend.waitFor(() -> shadowOf(splash).getNextStartedActivity()).getComponent().getClassName());
    }

    @Test
    public void offlineStartWithOptionalUpdateTakesThePurchaseFromRoom() {
        // The update flag is kept in preferences for an offline start, because remote config
        // cannot be fetched.
        prefs.edit().putBoolean("force_update_required", false).apply();
        JobSupport.setDbStatus(true);
        TestBackend.online(false);
        assertEquals(MainActivity.class.getName(), route());
        // Offline, the purchase flag comes from the stored status that was set true above.
        assertTrue(prefs.getBoolean("prefIsInAppPurchase", false));
    }

    private String route() {
        // Returns only the first started activity; any activity started later stays queued on the
        // shadow.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        return TestBackend.waitFor(() -> shadowOf(splash).getNextStartedActivity()).getComponent().getClassName();
    }

    /** Counts the app-open ads shown, runs whileShown as the ad covers the screen, then lets the stand-in show them. */
    @Implements(AppOpenAd.class)
    public static class ShadowAppOpenAd {
        /**
         * Number of calls to show within the current test.
         */
        static int shown;
        /**
         * Runs inside show before the real ad, to act out what a full-screen ad does to the
         * activity beneath it.
         */
        static Runnable whileShown;
        @RealObject
        AppOpenAd ad;

        @Implementation
        protected void show(Activity activity) {
            shown++;
            if (whileShown != null)
                whileShown.run();
            // Calls the real AppOpenAd.show through the reflector; @Direct bypasses this shadow,
            // so the call does not loop back here.
            reflector(AppOpenAdReflector.class, ad).show(activity);
        }
    }

    @ForType(AppOpenAd.class)
    interface AppOpenAdReflector {
        @Direct
        void show(Activity activity);
    }
}
