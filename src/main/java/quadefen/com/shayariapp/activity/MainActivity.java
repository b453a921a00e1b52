/*
 * Runs the home screen: a drawer with a navigation header, a four-tab pager, redirects from
 * notification extras, back navigation and the callbacks of the drawer, header views and dialogs.
 * onCreate relies on BaseActivity having loaded prefs and the editor, builds the toolbar before
 * the drawer toggle that needs it, then wires the drawer and tabs, creates the Google sign-in
 * client, acts on launch extras and reports the messaging token. Signed-in state is read each time
 * from the stored user id, where an empty string means nobody is signed in. Logging out clears all
 * stored preferences through the shared editor and opens login. The billing manager is created on
 * demand and released in onStop.
 */
package quadefen.com.shayariapp.activity;

import app.ui.adapter.TabPagerAdapter;
import app.ui.binding.HomeDrawerBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import fragment.CategoryListFragment;
import fragment.CustomShayariFragment;
import fragment.FeaturedListFragment;
import fragment.RecentListFragment;

import rating.RatingListener;
import rating.RatingSubmitListener;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.activity.user.ChangePasswordActivity;
import quadefen.com.shayariapp.activity.user.EditProfileActivity;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.utils.AnalyticsHelper;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.AppUtils;
import quadefen.com.shayariapp.utils.BillingManager;
import quadefen.com.shayariapp.utils.Constants;
import quadefen.com.shayariapp.utils.DebugLog;
import quadefen.com.shayariapp.utils.DialogHelper;
import quadefen.com.shayariapp.utils.ImageViewerDialog;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        DialogHelper.ConfirmListener,
        RatingListener,
        RatingSubmitListener {

    private Toolbar toolbar;

    HomeDrawerBinding binding;
    ImageView profileImage;
    GoogleSignInClient signInClient;
    public RelativeLayout bannerLayout;
    /**
     * BaseActivity's field initializers run before this one, so context already points at this
     * activity and the tag is this class's simple name.
     */
    String logTag = context.getClass().getSimpleName();
    /**
     * Created by showRateDialog only when null, and ended and cleared in onStop, so the next call
     * after a stop builds a new one.
     */
    BillingManager ratingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadBanner(context, null);
        bannerLayout = binding.overlayLayout;
        // The toolbar must exist before setupDrawerAndTabs, which hands it to the drawer toggle.
        toolbar = AppUtils.setupToolbar(context, getResources().getString(R.string.app_name_secondary), true, true);

        AppHelper.showDialog(context, this, this);

        setupDrawerAndTabs();
        configureGoogleSignIn();
        handleIntentExtras();
        fetchFcmToken();
        AppHelper.requestNotificationPermission(context);
    }

   /**
    * The pager gets its adapter before setupWithViewPager so the tab layout has one tab per page;
    * the four getTabAt calls need at least four pages, and requireNonNull throws if a tab is
    * missing.
    */
   private void setupDrawerAndTabs() {
        binding.navigationView.setNavigationItemSelectedListener(this);
        binding.navigationView.setVerticalScrollBarEnabled(false);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout,
                toolbar, R.string.drawer_open, R.string.drawer_close);

        binding.drawerLayout.addDrawerListener(toggle);
        // Matches the toggle's icon to the drawer's current open or closed state.
        toggle.syncState();
        setupNavHeader();

        // With four pages a limit of 4 keeps every tab's fragment alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(4);
        setupViewPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        Objects.requireNonNull(binding.tabLayout.getTabAt(0)).setIcon(R.drawable.ic_tab_shayari);
        Objects.requireNonNull(binding.tabLayout.getTabAt(1)).setIcon(R.drawable.ic_tab_status);
        Objects.requireNonNull(binding.tabLayout.getTabAt(2)).setIcon(R.drawable.ic_tab_thoughts);
        Objects.requireNonNull(binding.tabLayout.getTabAt(3)).setIcon(R.drawable.ic_tab_custom);

        // Any tab change, reselecting included, hides the soft keyboard for the focused view; with
        // no focused view nothing happens.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = getCurrentFocus();
                if (view != null) {
                    AppHelper.hideKeyboardImmediately(context, view);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = getCurrentFocus();
                if (view != null) {
                    AppHelper.hideKeyboardImmediately(context, view);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                View view = getCurrentFocus();
                if (view != null) {
                    AppHelper.hideKeyboardImmediately(context, view);
                }
            }
        });

        // Clicks on the container go to onClick, which acts only on the ids its switch lists.
        binding.container.setOnClickListener(this);
    }

    /**
     * All header views come from header index 0. A non-empty stored user id turns the login item
     * into logout, shows edit profile, shows change password only for the email user type, and
     * loads the stored photo and name; signed-out users keep the layout defaults.
     */
    private void setupNavHeader() {
        profileImage = binding.navigationView.getHeaderView(0).findViewById(R.id.iv_nav_profile);
        TextView textViewUserName = binding.navigationView.getHeaderView(0).findViewById(R.id.tv_user_name);
        ImageView imageViewInstagram = binding.navigationView.getHeaderView(0).findViewById(R.id.iv_instagram);
        ImageView imageViewFacebook = binding.navigationView.getHeaderView(0).findViewById(R.id.iv_facebook);

        Menu menu = binding.navigationView.getMenu();
        profileImage.buildDrawingCache();

        if (!Objects.equals(prefs.getString(Constants.userIdKey, ""), "")) {
            menu.findItem(R.id.nav_login).setTitle(getResources().getString(R.string.nav_item_logout));
            menu.findItem(R.id.nav_login).setIcon(R.drawable.ic_nav_logout);
            menu.findItem(R.id.nav_edit_profile).setVisible(true);

            if (prefs.getInt(Constants.userTypeKey, 0) == Constants.modeEmail) {
                menu.findItem(R.id.nav_change_password).setVisible(true);
            }

            // The image URL is the base URL plus the stored image name; an empty name leaves only
            // the base URL.
            Picasso.get().load(ApiClient.userImageUrl + prefs.getString(Constants.userImageKey, "")).into(profileImage);
            textViewUserName.setText(prefs.getString(Constants.userNameKey, ""));
        }

        // The premium item stays visible until the in-app purchase flag is stored as true.
        menu.findItem(R.id.nav_get_premium).setVisible(!AppHelper.getPreferences(context)
                .getBoolean(
                        "prefIsInAppPurchase", false));

        profileImage.setOnClickListener(this);
        textViewUserName.setOnClickListener(this);
        imageViewInstagram.setOnClickListener(this);
        imageViewFacebook.setOnClickListener(this);
    }

    /**
     * Insertion order sets tab order, so index 0 is the featured list that back navigation and the
     * home item return to.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new FeaturedListFragment(), getResources().getString(R.string.fragment_shayari_title));
        adapter.addFragment(new RecentListFragment(), getResources().getString(R.string.fragment_status_title));
        adapter.addFragment(new CategoryListFragment(), getResources().getString(R.string.fragment_thoughts_title));
        adapter.addFragment(new CustomShayariFragment(), getResources().getString(R.string.fragment_custom_title));
        viewPager.setAdapter(adapter);
    }

    private void signOutGoogle() {
        // Preferences are cleared and login opened only in the completion callback, whether
        // sign-out succeeded or failed; the listener is scoped to this activity, so the Tasks API
        // drops it once the activity stops.
        signInClient.signOut().addOnCompleteListener(MainActivity.this, task ->  {
                    prefsEditor.clear().apply();
                    AppHelper.openLogin(context, false);
            });
    }

    /**
     * Acts on a redirect id from a notification extra: open a store page, open a URL, or open the
     * popular or latest list; any other id is ignored. The URL and list branches log an analytics
     * event here, while the store branch only passes the notification name on.
     */
    private void handleIntentExtras() {
        if (getIntent().hasExtra(Constants.extrasActivityIdKey)) {
            int redirectionId = Objects.requireNonNull(getIntent().getExtras()).getInt(Constants.extrasActivityIdKey);
            if (redirectionId == Constants.typeOpenApp) {
                AppUtils.openAppInPlayStore(context, getIntent().getExtras().getString(Constants.extrasAppUrlKey), AnalyticsHelper.notificationName);
            } else if (redirectionId == Constants.typeOpenUrl) {
                AppUtils.openUrl(context, Objects.requireNonNull(getIntent().getExtras()).getString(Constants.extrasAppUrlKey));
                AnalyticsHelper.logEvent(AnalyticsHelper.notificationName, AnalyticsHelper.urlRedirectionName);

            } else if (redirectionId == Constants.typePopular || redirectionId == Constants.typeLatest) {

                // Opens the list at once, without the ad step the drawer's list entries go
                // through.
                startActivity(new Intent(MainActivity.this, ShayariListActivity.class)
                        .putExtra(Constants.extrasActivityIdKey, redirectionId)
                );
                AnalyticsHelper.logEvent(AnalyticsHelper.notificationName, AnalyticsHelper.activityIdRedirectionName);
            }
        }
    }

    private void configureGoogleSignIn() {
        // Default sign-in plus email; signOutGoogle is the only user of this client.
        signInClient = GoogleSignIn.getClient(
                this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build()
        );
    }

    private void fetchFcmToken() {
        // Runs only for a stored user. An empty token is skipped, any other is logged and passed
        // to AppHelper.reportOrderStatus, and a failed request has no listener, so nothing
        // happens.
        if (!Objects.equals(prefs.getString(Constants.userIdKey, ""), "")) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(token -> {
                        if (!token.equals("")) {

                            DebugLog.log(logTag, "Firebase Token --> " + token,
                            Thread.currentThread().getStackTrace()[2].getLineNumber());

                            AppHelper.reportOrderStatus(context, token);
                        }
                    });
        }
    }

    /**
     * Returning false keeps NavigationView from marking the chosen item as checked; the drawer
     * closes for every item, unmatched ids included.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_share:
                AppUtils.shareApp(context);
                break;
            case R.id.nav_rate:
                AppUtils.rateApp(context);
                break;
            case R.id.nav_get_premium:
                // Same path as a click on the premium layout.
                showRateDialog();
                break;
            case R.id.nav_login:
                // User type modeGoogle signs out through the sign-in client first. Every other type
                // clears preferences and opens login at once.
                if (prefs.getInt(Constants.userTypeKey, 0) == Constants.modeGoogle) {
                    signOutGoogle();
                } else {
                    prefsEditor.clear().apply();
                    AppHelper.openLogin(context, false);
                }
                break;
            case R.id.nav_fav:
                // The four list entries open the same activity with different type extras through
                // AdManager.startActivityWithAd.
                AdManager.startActivityWithAd(context, new Intent(
                        MainActivity.this, ShayariListActivity.class)
                        .putExtra(Constants.extrasActivityIdKey, Constants.typeFavourite));
                break;
            case R.id.nav_latest:
                AdManager.startActivityWithAd(context, new Intent(
                        MainActivity.this, ShayariListActivity.class)
                        .putExtra(Constants.extrasActivityIdKey, Constants.typeLatest));
                break;
            case R.id.nav_popular:
                AdManager.startActivityWithAd(context, new  Intent(
                        MainActivity.this, ShayariListActivity.class)
                        .putExtra(Constants.extrasActivityIdKey, Constants.typePopular));
                break;
            case R.id.nav_search:
                AdManager.startActivityWithAd(context, new Intent(
                        MainActivity.this, ShayariListActivity.class)
                        .putExtra(Constants.extrasActivityIdKey, Constants.typeSearch));
                break;
            case R.id.nav_home:
                // Home switches the pager to the first tab rather than starting an activity.
                TabLayout tabLayout = binding.tabLayout;
                tabLayout.selectTab(tabLayout.getTabAt(0));
                break;
            case R.id.nav_bug_report:
                AppUtils.sendFeedback(context, false, 0);
                break;
            case R.id.nav_edit_profile:
                startActivity(new Intent(MainActivity.this, EditProfileActivity.class));
                break;
            case R.id.nav_popular_apps:
                    startActivity(new Intent(MainActivity.this, PopularAppsActivity.class));
                break;

            case R.id.nav_change_password:
                    startActivity(new Intent(MainActivity.this, ChangePasswordActivity.class));
                break;
        }
        // 8388611 is Gravity.START, the edge the drawer opens from.
        binding.drawerLayout.closeDrawer(8388611);
        return false;
    }

    /**
     * Answer from the exit confirmation dialog: true moves the whole task to the background
     * instead of finishing the activity, and false does nothing; the int is not used.
     */
    @Override
    public void onResult(boolean b, int i) {
        if (b) {
            moveTaskToBack(true);
        }
    }

    /**
     * Back first returns to the first tab; only on that tab does it ask before leaving, and the
     * answer arrives in onResult.
     */
    @Override
    public void onBackPressed() {
        if (!Objects.requireNonNull(binding.tabLayout.getTabAt(0)).isSelected()) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
        } else {
            DialogHelper.showDialog(context,
                    getResources().getString(R.string.alert),
                    getResources().getString(R.string.do_you_really_want_close_this_app),
                    R.drawable.ic_alert, 0, this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_facebook:
                AppUtils.openFacebook(context, "https://www.facebook.com/examplepage");
                break;
            case R.id.iv_instagram:
                AppUtils.openInstagram(context, "https://www.instagram.com/exampleaccount/");
                break;
            case R.id.premium_layout:
                showRateDialog();
                break;
            case R.id.iv_nav_profile:
                // A signed-out user goes to login; a signed-in one sees the stored photo in a
                // viewer dialog.
                if (Objects.equals(prefs.getString(Constants.userIdKey, ""), "")) {
                    AppHelper.openLogin(context, false);
                } else {
                    MainActivity activity = this;
                    // This local dialog hides BaseActivity's dialog field inside this block.
                    ImageViewerDialog dialog = new  ImageViewerDialog(
                            context,
                            ApiClient.userImageUrl + prefs.getString(Constants.userImageKey, ""),
                            action -> {
                                // Only the action whose id is close_main_icon_top_right starts a
                                // download; other actions do nothing here.
                                if (action == R.id.close_main_icon_top_right) {
                                    // From API 30 the download starts at once; earlier versions
                                    // first ask for storage write permission with request code 10,
                                    // and the download then runs in onRequestPermissionsResult.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        AppHelper.downloadImage(
                                                activity.context,
                                                activity.binding.container,
                                                ApiClient.userImageUrl,
                                                activity.prefs.getString(Constants.userImageKey, "")
                                        );
                                    } else {
                                        ActivityCompat.requestPermissions(
                                                (Activity) activity.context,
                                                new String[]  {"android.permission.WRITE_EXTERNAL_STORAGE"}, 10
                                        );
                                    }
                                }
                            });
                    dialog.show();
                }
                break;
            case R.id.tv_user_name:
                // The name only opens login when nobody is signed in; taps by a signed-in user do
                // nothing.
                if (Objects.equals(prefs.getString(Constants.userIdKey, ""), "")) {
                    AppHelper.openLogin(context, false);
                }
                break;
        }
    }

    @Override
    public void onRatingNegative(int rating) {
        DebugLog.logWithContext(context, "Rating Negative review " + rating,
                Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    @Override
    public void onRatingSubmitted(int rating) {
        DebugLog.logWithContext(context, "Rating Negative review " + rating,
                Thread.currentThread().getStackTrace()[2].getLineNumber());
        // Submitted ratings open feedback with the rating attached, while the bug report item
        // passes false and 0.
        AppUtils.sendFeedback(context, true, rating);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 10 from the photo download. Grant value 0 is
        // PackageManager.PERMISSION_GRANTED; a denial or an empty result from a cancelled request
        // shows the permission-denied toast.
        if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                AppHelper.downloadImage(context, binding.container, ApiClient.userImageUrl, prefs.getString(Constants.userImageKey, ""));
            } else {
                DebugLog.showToastWithLog(context, logTag,
                        context.getString(R.string.permission_denied), false,
                        Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a purchase made on another screen hides the container on
        // return.
        if (AppHelper.getPreferences(context).getBoolean("prefIsInAppPurchase", false)) {
            binding.container.setVisibility(View.GONE);
        } else {
            binding.container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (ratingDialog != null) {
            ratingDialog.endConnection();
            ratingDialog = null;
        }
    }

    public void showRateDialog() {
        if (ratingDialog == null) {
            ratingDialog = new BillingManager(context);
        }

        // Called on every request, whether the manager was just built or reused.
        ratingDialog.restorePurchases();
    }

}
