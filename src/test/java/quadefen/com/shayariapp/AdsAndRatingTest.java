/*
 * Robolectric tests for the rating dialog on the main screen and for ad setup: remote-config flags
 * stored in preferences, the bottom banner, and interstitials between screens. setUp starts the
 * test backend, grants the notification permission and resets ad and billing state, so each test
 * starts with fresh counters and no ad loaded. Activities are built directly, and the main looper
 * is then idled so that posted work, such as showing dialogs or deferred navigation, has run
 * before the assertions.
 */
package quadefen.com.shayariapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.android.billingclient.api.BillingStandIn;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dialog.DialogBuilder;
import quadefen.com.shayariapp.activity.MainActivity;
import quadefen.com.shayariapp.activity.ShayariListActivity;
import quadefen.com.shayariapp.activity.SplashScreenActivity;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.RemoteConfigHelper;

/** Jobs 3 and 4: the rating dialog on Main, and AdManager's consent, remote flags, banner and interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndRatingTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        prefs = AppHelper.getPreferences(app);
        JobSupport.resetAds();
        BillingStandIn.reset();
    }

    @Test
    public void ratingDialogComesAfterThreeLaunchesAndATopRatingOpensFeedbackMail() {
        // The first three launches show no dialog and the fourth one does, so the launch count
        // must carry over between separate MainActivity instances.
        for (int i = 0; i < 3; i++) {
            launchMain();
            assertNull(ShadowDialog.getLatestDialog());
        }
        MainActivity main = launchMain();
        // A five-star rating confirmed with the positive button leads to a mail intent whose
        // subject ends with the star count.
        rate(5);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(" Feedback (5 star)"));
    }

    @Test
    public void aLowRatingReachesOnRatingNegativeAndOpensNoMail() {
        for (int i = 0; i < 3; i++)
            launchMain();
        MainActivity main = launchMain();
        rate(2);
        // A two-star rating starts no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void consentStartsMobileAdsAndRemoteFlagsDecideBannerAndInterstitial() {
        // The flags are key/value pairs: banner and interstitial on, app-open off, an interstitial
        // counter starting at 4 with an interval of 2, and an app-open interval of 3.
        JobSupport.remoteConfig("force_update_current_version", "1.0", "AD_MOB_IS_BANNER", "true", "AD_MOB_IS_INTERSTITIAL", "true",
                "AD_MOB_IS_APP_OPEN", "false", "AD_MOB_INT_CURRENT_TRAN", "4", "AD_MOB_INT_TRAN_INTERVAL", "2", "AD_MOB_AP_OP_TRAN_INTERVAL", "3");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash screen hands off only after its setup work ends, so waitFor polls until it
        // has started the next activity.
        Intent next = TestBackend.waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertTrue(AdManager.mobileAdsInitialized.get());
        assertNotNull(AdManager.interstitialAd);
        assertTrue(prefs.getBoolean(RemoteConfigHelper.prefAdBanner, false));
        assertFalse(prefs.getBoolean(RemoteConfigHelper.prefAdAppOpen, true));
        // The numeric flags are stored in preferences as longs, while AdManager keeps them as
        // ints.
        assertEquals(2L, prefs.getLong(RemoteConfigHelper.prefAdIntTranInterval, 0));
        assertEquals(3L, prefs.getLong(RemoteConfigHelper.prefAdAppOpenTranInterval, 0));
        assertEquals(2, AdManager.interstitialInterval);
        assertEquals(4, AdManager.interstitialCount);
        assertFalse(AdManager.appOpenEnabled);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ViewGroup) main.findViewById(R.id.adViewAtBottom)).getChildAt(0) instanceof AdView);
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        drawer.performIdentifierAction(R.id.nav_fav, 0);
        // At this count navigation is deferred: nothing has started until the looper is idled, and
        // an interstitial is still loaded afterwards.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShayariListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(AdManager.interstitialAd);

        drawer.performIdentifierAction(R.id.nav_popular, 0);
        assertNotNull(shadowOf(main).getNextStartedActivity());
        // Over the two navigations, interstitialCount goes from 4 to 6.
        assertEquals(6, AdManager.interstitialCount);

        // With the purchase flag set, the latest item still starts its screen.
        prefs.edit().putBoolean("prefIsInAppPurchase", true).apply();
        drawer.performIdentifierAction(R.id.nav_latest, 0);
        assertNotNull(shadowOf(main).getNextStartedActivity());

        // As before the remote config is read: no interstitial is due and nothing divides by zero.
        prefs.edit().putBoolean("prefIsInAppPurchase", false).apply();
        AdManager.interstitialEnabled = false;
        AdManager.interstitialInterval = 0;
        drawer.performIdentifierAction(R.id.nav_latest, 0);
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    private MainActivity launchMain() {
        // Each call builds a new MainActivity, which counts as one more launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void rate(int stars) {
        // The rating dialog is the latest dialog shown, and its rating bar is found by the fixed
        // id from DialogBuilder.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(DialogBuilder.RATING_BAR_ID)).setRating(stars);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets work posted by the click, such as starting the mail activity, run before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
