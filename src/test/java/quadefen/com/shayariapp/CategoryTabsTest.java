/*
 * Robolectric tests for the home screen's three list tabs, featured, recent and all categories,
 * run against the test backend, plus opening a category into its shayari list. Each tab's view is
 * found by fragment type, and a list is read only after waiting for its adapter to fill, because
 * loading is asynchronous. Tests switch the backend offline, take the server down, or point
 * ApiClient.BASE_URL at a missing path to reach the no-network, failed-call and
 * unsuccessful-response messages, and they restore each change before the next step.
 */
package quadefen.com.shayariapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import fragment.CategoryListFragment;
import fragment.FeaturedListFragment;
import fragment.RecentListFragment;
import quadefen.com.shayariapp.activity.MainActivity;
import quadefen.com.shayariapp.activity.ShayariListActivity;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.Constants;

/** Featured, Recent and Categories tabs: lists, paging, offline, call failure and Retry, opening a category. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestBackend.start();
        AdManager.loadRemoteConfig(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of that type, and fails with the type's
        // name when there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return fragment.getView();
        throw new AssertionError(type);
    }

    private static RecyclerView loaded(View tab) {
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // Waits until the adapter holds at least one item, since the list fills asynchronously.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only attached child views are read here, which is why the first test runs on a tall
        // h1400dp screen, so that all rows are laid out.
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.category_name)).getText().toString());
        return names;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void tabsListTheirTypesAndCategoryOpensItsList() {
        MainActivity main = startMain();
        assertEquals(List.of("Love", "Life", "Motivation"), names(loaded(tab(main, FeaturedListFragment.class))));
        assertEquals(List.of("Friendship", "Sadness", "Motivation", "Nature"), names(loaded(tab(main, RecentListFragment.class))));
        RecyclerView all = loaded(tab(main, CategoryListFragment.class));
        // subList(0, 6) checks only the first six names, since more rows may be attached below
        // them.
        assertEquals(List.of("Love", "Friendship", "Life", "Sadness", "Motivation", "Nature"), names(all).subList(0, 6));

        // Child 1 is Friendship. Its click must open ShayariListActivity with category id "2", its
        // image name and the category activity type.
        all.getChildAt(1).findViewById(R.id.category_layout).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        Screens.opens(ShayariListActivity.class, open);
        assertEquals("2", open.getStringExtra("category_id"));
        assertEquals("friendship.png", open.getStringExtra("category_image"));
        assertEquals(Constants.activityTypeCategory, open.getIntExtra(Constants.extrasActivityIdKey, 0));

        ShayariListActivity list = Robolectric.buildActivity(ShayariListActivity.class, open).setup().get();
        assertEquals("Friendship", ((CollapsingToolbarLayout) list.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        ImageView header = list.findViewById(R.id.collapsing_image);
        // The header image loads asynchronously, so the test waits until the header shows a
        // decoded bitmap.
        Screens.waitTicking(() -> header.getDrawable() instanceof BitmapDrawable);
        RecyclerView rows = list.findViewById(R.id.rv_shayari);
        // The Friendship list must end up with exactly five rows.
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertTrue(Screens.texts(rows).get(0).startsWith("A friend is a lamp on a winding street"));
    }

    @Test
    public void scrollingToTheEndAsksNextPageAndSaysNoMore() {
        MainActivity main = startMain();
        RecyclerView all = loaded(tab(main, CategoryListFragment.class));
        // The first page holds 10 categories. Scrolling to the end requests the next page, which
        // adds 2 for a total of 12.
        assertEquals(10, all.getAdapter().getItemCount());
        all.scrollBy(0, 5000);
        TestBackend.waitFor(() -> all.getAdapter().getItemCount() == 12);
        String noMore = main.getString(R.string.txt_no_data_found);
        // The second page returned data, so the "no data" message must not be shown yet.
        assertFalse(Screens.texts(main.getWindow().getDecorView()).contains(noMore));
        all.scrollBy(0, 5000);
        // Another scroll to the end gets no new items: the message appears and the count stays at
        // 12.
        Screens.waitTicking(() -> Screens.texts(main.getWindow().getDecorView()).contains(noMore));
        assertEquals(12, all.getAdapter().getItemCount());
    }

    @Test
    public void offlineOrFailedTabsShowTheirMessageAndRetryLoads() throws Exception {
        // With the backend offline, every tab shows the network error and an empty list straight
        // after start.
        TestBackend.online(false);
        MainActivity main = startMain();
        String message = main.getString(R.string.txt_network_connection_error);
        List<View> tabs = List.of(tab(main, FeaturedListFragment.class), tab(main, RecentListFragment.class), tab(main, CategoryListFragment.class));
        for (View tab : tabs) {
            TextView error = tab.findViewById(R.id.error_text);
            assertTrue(error.isShown());
            assertEquals(message, error.getText().toString());
            assertEquals(0, ((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        }
        TestBackend.online(true);
        String failed = main.getString(R.string.txt_contact_try_again);
        // While the server is down, each Retry fails and the tab shows the try-again message.
        TestBackend.withServerDown(() -> {
            for (View tab : tabs) {
                TextView error = tab.findViewById(R.id.error_text);
                tab.findViewById(R.id.retry_button).performClick();
                TestBackend.waitFor(() -> error.isShown() && failed.equals(error.getText().toString()));
            }
        });
        String notSuccessful = main.getString(R.string.txt_req_not_success);
        String base = ApiClient.BASE_URL;
        // A path that does not exist gives unsuccessful responses. The finally block restores
        // BASE_URL so that later steps and tests reach the real endpoints.
        ApiClient.BASE_URL = base + "missing/";
        try {
            for (View tab : tabs) {
                TextView error = tab.findViewById(R.id.error_text);
                tab.findViewById(R.id.retry_button).performClick();
                TestBackend.waitFor(() -> error.isShown() && notSuccessful.equals(error.getText().toString()));
            }
        } finally {
            ApiClient.BASE_URL = base;
        }
        // With everything restored, Retry loads each list and hides the error text.
        for (View tab : tabs) {
            tab.findViewById(R.id.retry_button).performClick();
            assertTrue(loaded(tab).isShown());
            assertFalse(tab.findViewById(R.id.error_text).isShown());
        }
    }

    @Test
    public void callFailingAfterHomeIsClosedStillShowsTheErrorView() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = controller.get();
        List<View> tabs = List.of(tab(main, FeaturedListFragment.class), tab(main, RecentListFragment.class), tab(main, CategoryListFragment.class));
        // All tabs load first, so any later error can only come from the retries.
        tabs.forEach(CategoryTabsTest::loaded);
        String failed = main.getString(R.string.txt_contact_try_again);
        TestBackend.withServerDown(() -> {
            tabs.forEach(tab -> tab.findViewById(R.id.retry_button).performClick());
            // The activity is destroyed while the retried calls are still in flight. The failure
            // callbacks must still set the error text on the detached tab views.
            controller.pause().stop().destroy();
            for (View tab : tabs)
                TestBackend.waitFor(() -> failed.equals(((TextView) tab.findViewById(R.id.error_text)).getText().toString()));
        });
    }
}
