/*
 * Exercises premium from MainActivity: the banner opens a plans dialog filled with
 * BillingStandIn's product details, a purchase marks the app premium and restarts Main, and the
 * drawer item restores a subscription that is already owned. setUp resets BillingStandIn and
 * JobSupport's database status, and puts AdManager in a ready state with banners on, so the first
 * Main shows an AdView that the premium restart must then remove. A finished purchase is judged by
 * the restart intent, the preference flag, JobSupport.dbStatus and an acknowledged purchase read
 * back through a separate BillingClient.
 */
package quadefen.com.shayariapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import quadefen.com.shayariapp.activity.MainActivity;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.ConsentManager;

/** Job 2: premium from Main's banner and drawer item through BillingManager. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        BillingStandIn.reset();
        JobSupport.setDbStatus(false);
        // AdManager's static consent manager, initialization flag and banner switch are set
        // directly, so the first Main is expected to place an AdView in the bottom container.
        AdManager.consentManager = ConsentManager.getInstance(app);
        AdManager.mobileAdsInitialized.set(true);
        AdManager.bannerEnabled = true;
    }

    @Test
    public void bannerListsBothProductsAndAPurchaseRestartsMainWithoutPremiumOrAds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the posted ad and billing work before the ad container is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ViewGroup) main.findViewById(R.id.adViewAtBottom)).getChildAt(0) instanceof AdView);

        main.findViewById(R.id.premium_layout).performClick();
        // The dialog can show before the product details arrive, so the lambda returns null until
        // both offer sections are visible and then returns that dialog.
        Dialog plans = TestBackend.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.findViewById(R.id.premium_offer).getVisibility() == View.VISIBLE
                    && d.findViewById(R.id.monthly_offer).getVisibility() == View.VISIBLE ? d : null;
        });
        assertEquals("Premium (yearly)", text(plans, R.id.premium_title));
        assertEquals("$19.99", text(plans, R.id.premium_price));
        assertEquals("Every shayari and image without ads, renewed each year.", text(plans, R.id.premium_description));
        assertEquals("Premium (monthly)", text(plans, R.id.monthly_title));
        assertEquals("$2.99", text(plans, R.id.monthly_price));
        assertEquals("Every shayari and image without ads, renewed each month.", text(plans, R.id.monthly_description));

        // BillingStandIn is armed to complete a purchase of the yearly product id, which the
        // premium button is expected to request.
        BillingStandIn.allowPurchase("shayari_premium_purchase");
        plans.findViewById(R.id.premium_button).performClick();
        // The purchase ends with Main starting a new MainActivity and finishing itself; waiting
        // for that intent lets the checks below run after the purchase has been handled.
        Intent restart = TestBackend.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
        assertFalse(plans.isShowing());
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(AppHelper.getPreferences(app).getBoolean("prefIsInAppPurchase", false));
        assertTrue(JobSupport.dbStatus());
        // ownedPurchases queries through its own client, so acknowledgement is read from
        // BillingStandIn's records rather than from the app's state.
        assertTrue(ownedPurchases().get(0).isAcknowledged());

        // Building Main from the restart intent repeats the relaunch; with the premium flag set,
        // the banner, the drawer item and the ad view are all expected to be gone.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, again.findViewById(R.id.premium_layout).getVisibility());
        assertFalse(drawer(again).findItem(R.id.nav_get_premium).isVisible());
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.adViewAtBottom)).getChildCount());
    }

    @Test
    public void drawerItemOfflineSaysSoAndAnOwnedPurchaseIsRestoredWithoutTheDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Going offline only after setup means the drawer action alone meets the lost connection
        // and shows the network toast.
        TestBackend.online(false);
        drawer(main).performIdentifierAction(R.id.nav_get_premium, 0);
        assertEquals(app.getString(R.string.may_network_connection_problem), ShadowToast.getTextOfLatestToast());

        TestBackend.online(true);
        // An owned monthly subscription is recorded before the second tap, so the drawer path
        // should restore it and restart Main without the plans dialog ever being shown.
        BillingStandIn.recordPurchase("shayari_premium_purchase_monthly");
        drawer(main).performIdentifierAction(R.id.nav_get_premium, 0);
        Intent restart = TestBackend.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(AppHelper.getPreferences(app).getBoolean("prefIsInAppPurchase", false));
        assertTrue(JobSupport.dbStatus());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Menu drawer(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    /**
     * Opens a second BillingClient whose listeners do nothing and queries owned SUBS purchases.
     * The lambda returns null while the callback has not filled the list, so waitFor keeps polling
     * and only a non-empty list is returned.
     */
    private List<Purchase> ownedPurchases() {
        BillingClient client = BillingClient.newBuilder(app).setListener((result, purchases) -> {
        }).enablePendingPurchases().build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        List<Purchase> owned = new ArrayList<>();
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> owned.addAll(purchases));
        return TestBackend.waitFor(() -> owned.isEmpty() ? null : owned);
    }
}
