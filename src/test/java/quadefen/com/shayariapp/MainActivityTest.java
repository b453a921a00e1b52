/*
 * Launches MainActivity under Robolectric with various intents and session states. It checks the
 * toolbar, the four tabs, the navigation drawer's header and menu, Back handling, notification
 * routing, the custom-text tab and the profile image viewer. select taps a drawer item and returns
 * the activity it started, or null, so each item is judged by its intent or its side effect; list
 * also asserts ShayariListActivity and returns its activity id. Sign-in state and purchase flags
 * are set before start, and each state gets a freshly started activity. Animations and background
 * work are polled with waitTicking or waitFor.
 */
package quadefen.com.shayariapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static quadefen.com.shayariapp.Screens.opens;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import com.android.billingclient.api.BillingStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import quadefen.com.shayariapp.activity.MainActivity;
import quadefen.com.shayariapp.activity.PopularAppsActivity;
import quadefen.com.shayariapp.activity.ShayariListActivity;
import quadefen.com.shayariapp.activity.image.EditImageActivity;
import quadefen.com.shayariapp.activity.user.ChangePasswordActivity;
import quadefen.com.shayariapp.activity.user.EditProfileActivity;
import quadefen.com.shayariapp.activity.user.LoginActivity;
import quadefen.com.shayariapp.model.User.UserDetailModel;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.Constants;

/** Home screen: toolbar, tabs, drawer header and items by session, Back, notification routing, custom tab, image viewer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestBackend.start();
        // Resets BillingStandIn so billing state from an earlier test does not carry over.
        BillingStandIn.reset();
        AdManager.loadRemoteConfig(app);
        // Granted up front so the viewer's download notification can be posted and counted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private Intent home() {
        return new Intent(app, MainActivity.class);
    }

    private static MainActivity start(Intent intent) {
        // setup() takes the activity through create, start, resume and visible before the test
        // touches it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Menu menu(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    private static Intent select(MainActivity main, int item) {
        // Runs the item's handler as a tap would; the returned intent is null when the item
        // started nothing.
        menu(main).performIdentifierAction(item, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    private static View header(MainActivity main, int id) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    private static boolean settled(DrawerLayout drawer, boolean open) {
        // computeScroll advances the drawer's settle animation by one step, so repeated polling
        // lets it reach the wanted state.
        drawer.computeScroll();
        return drawer.isDrawerOpen(GravityCompat.START) == open;
    }

    private static int list(Intent intent) {
        opens(ShayariListActivity.class, intent);
        // Returns 0 when the intent carries no activity id.
        return intent.getIntExtra(Constants.extrasActivityIdKey, 0);
    }

    @Test
    public void signedOutHomeShowsTitleTabsToggleAndLogin() {
        MainActivity main = start(home());
        assertEquals(main.getString(R.string.app_name_secondary), main.getSupportActionBar().getTitle());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        int[] titles = {R.string.fragment_shayari_title, R.string.fragment_status_title, R.string.fragment_thoughts_title, R.string.fragment_custom_title};
        int[] icons = {R.drawable.ic_tab_shayari, R.drawable.ic_tab_status, R.drawable.ic_tab_thoughts, R.drawable.ic_tab_custom};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(main.getString(titles[i]), tabs.getTabAt(i).getText());
            assertEquals(icons[i], shadowOf(tabs.getTabAt(i).getIcon()).getCreatedFromResId());
        }

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.drawer_open), toolbar.getNavigationContentDescription());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The toolbar's navigation button has no id, so it is found among the children by its
        // content description and clicked, which must open the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getNavigationContentDescription().equals(toolbar.getChildAt(i).getContentDescription()))
                toolbar.getChildAt(i).performClick();
        Screens.waitTicking(() -> settled(drawer, true));

        Menu menu = menu(main);
        // Signed out, the item reads login, edit profile and change password are hidden, and the
        // premium item and layout are shown.
        assertEquals(main.getString(R.string.nav_item_login), menu.findItem(R.id.nav_login).getTitle());
        assertFalse(menu.findItem(R.id.nav_edit_profile).isVisible());
        assertFalse(menu.findItem(R.id.nav_change_password).isVisible());
        assertTrue(menu.findItem(R.id.nav_get_premium).isVisible());
        assertTrue(main.findViewById(R.id.premium_layout).isShown());

        // Both the header name and the picture lead to LoginActivity when signed out, and the home
        // activity finishes itself.
        header(main, R.id.tv_user_name).performClick();
        opens(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        header(main, R.id.iv_nav_profile).performClick();
        opens(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndIntents() {
        MainActivity main = start(home());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation so items can be selected at once.
        drawer.openDrawer(GravityCompat.START, false);

        Intent share = select(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share wraps a send intent in a chooser whose text ends with the store details link for
        // this package.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        assertEquals("market://details?id=" + app.getPackageName(), select(main, R.id.nav_rate).getDataString());
        assertEquals("mailto:" + main.getString(R.string.emaiidforcomplain), select(main, R.id.nav_bug_report).getDataString());
        // Favourites, latest, popular and search all open ShayariListActivity and differ only in
        // the activity id extra: 10, 3, 2 and 11.
        assertEquals(10, list(select(main, R.id.nav_fav)));
        assertEquals(3, list(select(main, R.id.nav_latest)));
        assertEquals(2, list(select(main, R.id.nav_popular)));
        assertEquals(11, list(select(main, R.id.nav_search)));
        opens(PopularAppsActivity.class, select(main, R.id.nav_popular_apps));
        // Selecting an item closes the drawer; polled until it is shut.
        Screens.waitTicking(() -> settled(drawer, false));

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(2));
        // Home starts nothing and moves the tabs back from position 2 to 0.
        assertNull(select(main, R.id.nav_home));
        assertEquals(0, tabs.getSelectedTabPosition());

        // Premium starts no activity; it shows a dialog, found by polling for a showing dialog
        // that contains premium_button.
        assertNull(select(main, R.id.nav_get_premium));
        Dialog premium = TestBackend.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.premium_button) != null ? dialog : null;
        });
        premium.dismiss();
        opens(LoginActivity.class, select(main, R.id.nav_login));
    }

    @Test
    public void signedInDrawerShowsTheUserAndItemsByAccountType() throws Exception {
        // Signed in with the second argument true, the header must show the name and load the
        // picture as a bitmap.
        Screens.signIn("Meera Google", true);
        MainActivity main = start(home());
        assertEquals("Meera Google", ((TextView) header(main, R.id.tv_user_name)).getText().toString());
        ImageView image = (ImageView) header(main, R.id.iv_nav_profile);
        Screens.waitTicking(() -> image.getDrawable() instanceof BitmapDrawable);
        Menu menu = menu(main);
        assertEquals(main.getString(R.string.nav_item_logout), menu.findItem(R.id.nav_login).getTitle());
        assertTrue(menu.findItem(R.id.nav_edit_profile).isVisible());
        // For this account edit profile is shown and change password stays hidden.
        assertFalse(menu.findItem(R.id.nav_change_password).isVisible());
        header(main, R.id.tv_user_name).performClick();
        // Tapping the name while signed in starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        opens(EditProfileActivity.class, select(main, R.id.nav_edit_profile));
        // The same nav_login item now logs out; the Login start is polled, and the user id
        // preference must be gone afterwards.
        menu.performIdentifierAction(R.id.nav_login, 0);
        opens(LoginActivity.class, TestBackend.waitFor(() -> shadowOf(main).getNextStartedActivity()));
        assertFalse(AppHelper.getPreferences(app).contains(Constants.userIdKey));

        // Signed in with the second argument false and the in-app purchase preference set, change
        // password appears and the premium item and layout disappear.
        Screens.signIn("Ravi Mail", false);
        AppHelper.getPreferences(app).edit().putBoolean("prefIsInAppPurchase", true).apply();
        MainActivity paid = start(home());
        assertTrue(menu(paid).findItem(R.id.nav_change_password).isVisible());
        assertFalse(menu(paid).findItem(R.id.nav_get_premium).isVisible());
        assertFalse(paid.findViewById(R.id.premium_layout).isShown());
        opens(ChangePasswordActivity.class, select(paid, R.id.nav_change_password));
        opens(LoginActivity.class, select(paid, R.id.nav_login));
        // Logging out from this account clears the token preference.
        assertFalse(AppHelper.getPreferences(app).contains(Constants.tokenKey));
    }

    @Test
    public void backSelectsFirstTabThenAsksToClose() {
        MainActivity main = start(home());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(3));
        // Back from any tab but the first returns to tab 0 instead of leaving.
        main.onBackPressed();
        assertEquals(0, tabs.getSelectedTabPosition());

        // Back on tab 0 shows the close-confirmation dialog; tvNo dismisses it and the activity
        // keeps running.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.alert), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(main.getString(R.string.do_you_really_want_close_this_app), ((TextView) dialog.findViewById(R.id.tvText)).getText().toString());
        dialog.findViewById(R.id.tvNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void notificationExtrasRouteToStoreUrlOrList() {
        // Activity id 1 with a package name opens its market details page; id 4 opens the given
        // URL unchanged; id 2 with no URL opens the shayari list with id 2.
        MainActivity store = start(home().putExtra(Constants.extrasActivityIdKey, 1).putExtra(Constants.extrasAppUrlKey, "com.example.poemmaker"));
        assertEquals("market://details?id=com.example.poemmaker", shadowOf(store).getNextStartedActivity().getDataString());
        MainActivity url = start(home().putExtra(Constants.extrasActivityIdKey, 4).putExtra(Constants.extrasAppUrlKey, "https://news.example.org/week"));
        assertEquals("https://news.example.org/week", shadowOf(url).getNextStartedActivity().getDataString());
        assertEquals(2, list(shadowOf(start(home().putExtra(Constants.extrasActivityIdKey, 2))).getNextStartedActivity()));
    }

    @Test
    public void customTabOpensEditorWithTextOrShowsError() {
        MainActivity main = start(home());
        EditText input = main.findViewById(R.id.shayari_input);
        // Empty input sets the txt_input_empty error on the field and starts nothing.
        main.findViewById(R.id.button).performClick();
        assertEquals(main.getString(R.string.txt_input_empty), input.getError().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
        input.setText("Chaand bhi sharmaaye");
        main.findViewById(R.id.button).performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        opens(EditImageActivity.class, editor);
        // The typed text reaches the editor as shayari_text_custom, the extra EditImageTest's open
        // uses for custom text.
        assertEquals("Chaand bhi sharmaaye", editor.getStringExtra("shayari_text_custom"));
    }

    private static MotionEvent touch(int action, float... xy) {
        // One pointer per x,y pair, with ids 0..n-1, event time 0 and unit precision; an
        // odd-length array drops its last value.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static Dialog openViewer(View profile) {
        // Clicking the header picture must show the viewer dialog, which is returned for further
        // taps.
        profile.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void profileViewerMovesClosesSharesDownloads() throws Exception {
        UserDetailModel user = Screens.signIn("Kabir Viewer", true);
        // Points the public Downloads location at external storage so the viewer's save path
        // resolves to a real directory under Robolectric.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        MainActivity main = start(home());
        View profile = header(main, R.id.iv_nav_profile);
        Dialog viewer = openViewer(profile);
        ImageView image = viewer.findViewById(R.id.iv_viewer_image);
        Screens.waitTicking(() -> image.getDrawable() instanceof BitmapDrawable);
        float x = image.getX();
        float y = image.getY();
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        // A one-finger drag from (10,10) to (60,80) must move the image by (50,70).
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 80));
        Screens.waitTicking(() -> image.getX() == x + 50 && image.getY() == y + 70);
        // A second pointer goes down at index 1; with pointers at (0,0) and (30,40) the span is 50
        // and the angle about 53.13 degrees.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 30, 40));
        // Moving it to (60,80) doubles the span to 100, so the scale becomes 2.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 60, 80));
        assertEquals(2f, image.getScaleX(), 0.01f);
        // At (-40,30) the span is 50 again, so the scale is 1, and the angle is about 143.13
        // degrees, a rotation of 90.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, -40, 30));
        assertEquals(90f, image.getRotation(), 0.5f);
        assertEquals(1f, image.getScaleX(), 0.01f);
        // Repeating the same move leaves rotation 90 and scale 1, so both are measured against the
        // pointer-down positions and do not accumulate per move.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, -40, 30));
        assertEquals(90f, image.getRotation(), 0.5f);
        assertEquals(1f, image.getScaleX(), 0.01f);

        // The top-left and bottom-right icons only close the viewer.
        viewer.findViewById(R.id.close_main_icon_top_left).performClick();
        assertFalse(viewer.isShowing());
        viewer = openViewer(profile);
        viewer.findViewById(R.id.close_main_icon_bottom_right).performClick();
        assertFalse(viewer.isShowing());

        // The top-right icon saves the picture under Downloads/BestShayari with the user's image
        // name, posts one notification titled downloaded_successfully and starts ACTION_SEND with
        // the file as EXTRA_STREAM.
        openViewer(profile).findViewById(R.id.close_main_icon_top_right).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/BestShayari"), user.getUser_image());
        Screens.waitTicking(() -> saved.length() > 0);
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        Screens.waitTicking(() -> notifications.size() == 1);
        assertEquals(app.getString(R.string.downloaded_successfully), notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent share = Screens.waitTicking(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Replacing the saved file with a directory of the same name makes the next save fail,
        // which must show the something_went_wrong_ toast.
        assertTrue(saved.delete() && saved.mkdir());
        openViewer(profile).findViewById(R.id.close_main_icon_top_right).performClick();
        Screens.waitTicking(() -> app.getString(R.string.something_went_wrong_).equals(ShadowToast.getTextOfLatestToast()));
    }
}
