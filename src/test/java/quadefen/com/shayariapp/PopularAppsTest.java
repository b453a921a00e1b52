/*
 * Drives PopularAppsActivity under Robolectric against the backend that TestBackend starts,
 * checking the loaded grid and its store links, then the offline error view and the Retry path.
 * Each test starts the backend and empties Constants.items first, so the grid is filled only by
 * this test's server response. The grid test waits for four rows, then reads a row's text, icon
 * and layout. The offline test flips TestBackend.online before building the activity and back
 * again before Retry, so the first load fails and only the Retry load succeeds.
 */
package quadefen.com.shayariapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quadefen.com.shayariapp.activity.PopularAppsActivity;
import quadefen.com.shayariapp.utils.Constants;

/** Popular apps: the server's apps in two columns, a tap opens the store page, offline shows the error view and Retry loads again. */
@RunWith(RobolectricTestRunner.class)
public class PopularAppsTest {

    @Before
    public void setUp() {
        TestBackend.start();
        // Constants.items is static and outlives each activity, so clearing it gives every grid an
        // empty shared list to start from.
        Constants.items.clear();
    }

    @Test
    public void gridShowsTheServersAppsAndATapOpensTheStore() {
        PopularAppsActivity apps = Robolectric.buildActivity(PopularAppsActivity.class).setup().get();
        assertEquals(apps.getString(R.string.nav_item_popular_apps), apps.getSupportActionBar().getTitle());
        RecyclerView grid = apps.findViewById(R.id.rv_popular_apps);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Rows are bound on the main thread after the response arrives, so the checks below wait
        // until all four exist instead of reading an empty grid.
        TestBackend.waitFor(() -> grid.getChildCount() == 4);
        View second = grid.getChildAt(1);
        assertEquals("Poem Maker", ((TextView) second.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Write a poem and put it on a picture.", ((TextView) second.findViewById(R.id.app_description)).getText().toString());
        // Icons load asynchronously in delayed batches, so waitTicking advances the main looper
        // 100 ms per poll until the icon has become a BitmapDrawable.
        Screens.waitTicking(() -> ((ImageView) second.findViewById(R.id.app_icon)).getDrawable() instanceof BitmapDrawable);
        // With two spans, children 0 and 1 share the first row, so equal tops show the span count
        // really shapes the layout.
        assertEquals(second.getTop(), grid.getChildAt(0).getTop());

        second.findViewById(R.id.item_layout).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own launch.
        assertEquals("market://details?id=com.example.poemmaker", shadowOf(apps).getNextStartedActivity().getDataString());
        grid.getChildAt(3).findViewById(R.id.open_button).performClick();
        assertEquals("market://details?id=com.example.wordpuzzle", shadowOf(apps).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineShowsTheErrorViewAndRetryLoadsTheGrid() {
        // Offline is set before the activity is built, so its first load fails.
        TestBackend.online(false);
        PopularAppsActivity apps = Robolectric.buildActivity(PopularAppsActivity.class).setup().get();
        assertTrue(apps.findViewById(R.id.error_text).isShown());
        assertFalse(apps.findViewById(R.id.rv_popular_apps).isShown());

        TestBackend.online(true);
        // No new activity is built: the grid checked below is reloaded by Retry in the same
        // instance.
        apps.findViewById(R.id.retry_button).performClick();
        assertFalse(apps.findViewById(R.id.error_text).isShown());
        RecyclerView grid = apps.findViewById(R.id.rv_popular_apps);
        TestBackend.waitFor(() -> grid.getChildCount() == 4);
        grid.getChildAt(0).findViewById(R.id.item_layout).performClick();
        assertEquals("market://details?id=com.example.dailyquotes", shadowOf(apps).getNextStartedActivity().getDataString());
    }
}
