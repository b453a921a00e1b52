/*
 * Opens ShayariListActivity once per list type, chosen by an intent extra, and checks the title,
 * rows and header image that each list loads from the test server. The helpers form one flow: open
 * builds and resumes the screen, rows runs the main looper until the adapter holds an exact count,
 * and first, title and says read the result off the views. The favourites list needs a signed-in
 * user, so that case signs in through Screens first and marks verses on the server directly. Every
 * test starts the server and loads the ad remote config before any screen opens.
 */
package quadefen.com.shayariapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quadefen.com.shayariapp.activity.ShayariListActivity;
import quadefen.com.shayariapp.activity.user.LoginActivity;
import quadefen.com.shayariapp.model.User.UserDetailModel;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.utils.ApiClient;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.Constants;

/** Shayari lists: favourites, popular, latest, search; paging to the end; empty, offline and expired-session answers. */
@RunWith(RobolectricTestRunner.class)
public class ShayariListTest {
    /**
     * The single Robolectric application of this test, used for intents, string resources and
     * preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestBackend.start();
        AdManager.loadRemoteConfig(app);
    }

    /**
     * setup() runs create, start, resume and visible, so the first page request has already been
     * sent when this returns.
     */
    private ShayariListActivity open(int type) {
        return Robolectric.buildActivity(ShayariListActivity.class,
                new Intent(app, ShayariListActivity.class).putExtra(Constants.extrasActivityIdKey, type)).setup().get();
    }

    private static RecyclerView rows(ShayariListActivity list, int count) {
        RecyclerView rows = list.findViewById(R.id.rv_shayari);
        // Waits for an exact count, not a minimum, so a page that adds too many rows, or a reload
        // that drops rows, fails by timing out after 15 s.
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == count);
        return rows;
    }

    private static String first(RecyclerView rows) {
        // Child 0 is the first row laid out, which is the top of the list only while the list has
        // not been scrolled.
        return ((TextView) rows.getChildAt(0).findViewById(R.id.shayari_text)).getText().toString();
    }

    private static String title(ShayariListActivity list) {
        return ((CollapsingToolbarLayout) list.findViewById(R.id.collapsing_toolbar)).getTitle().toString();
    }

    private static boolean says(ShayariListActivity list, String message) {
        // Searches every text under the window, so it finds empty-state and end-of-list messages
        // wherever the layout puts them.
        return Screens.texts(list.getWindow().getDecorView()).contains(message);
    }

    @Test
    public void eachListComesFromItsCallWithTitleAndImage() throws Exception {
        ShayariListActivity popular = open(Constants.typePopular);
        assertEquals(app.getString(R.string.popular_shayari), title(popular));
        assertTrue(first(rows(popular, 10)).startsWith("I smiled so well that no one knew"));
        ImageView header = popular.findViewById(R.id.collapsing_image);
        // The header holds a BitmapDrawable only after the image load finishes, so the clock has
        // to tick while this waits.
        Screens.waitTicking(() -> header.getDrawable() instanceof BitmapDrawable);

        ShayariListActivity latest = open(Constants.typeLatest);
        assertEquals(app.getString(R.string.latest_shayari), title(latest));
        assertTrue(first(rows(latest, 10)).startsWith("Your letters rest beside my bed"));
        // With no list-type extra at all, the screen shows the same first verse as the latest
        // list.
        ShayariListActivity plain = Robolectric.buildActivity(ShayariListActivity.class).setup().get();
        assertTrue(first(rows(plain, 10)).startsWith("Your letters rest beside my bed"));

        UserDetailModel user = Screens.signIn("Asha Lists", false);
        // Marks two verses for this user on the server itself, so the favourites screen has
        // exactly two rows to load.
        for (String sid : new String[]{"21", "7"})
            ApiClient.createApiService().updateFavourite(user.getUid(), sid, false, Constants.secretKey, user.getToken2()).execute();
        ShayariListActivity favourites = open(Constants.typeFavourite);
        assertEquals(app.getString(R.string.favourite), title(favourites));
        assertTrue(first(rows(favourites, 2)).startsWith("We laughed until the stars grew pale"));

        ShayariListActivity search = open(Constants.typeSearch);
        assertEquals(app.getString(R.string.search_shayari), title(search));
        MenuItem item = ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // Expanding the search view fills the list with a first page of 10 rows before any query
        // is typed.
        item.expandActionView();
        RecyclerView found = rows(search, 10);
        EditText box = item.getActionView().findViewById(androidx.appcompat.R.id.search_src_text);
        // The cleared list scrolls safely, and the answer to a query replaced in flight is dropped.
        box.setText("rain");
        // Scrolling while the list is cleared and the first query is still pending must neither
        // start a page load nor fail on missing rows.
        found.scrollBy(0, 3000);
        box.setText("friend");
        // Gives the reply to the replaced query time to arrive, so the check below would see it if
        // it were not dropped.
        Thread.sleep(500);
        assertTrue(first(rows(search, 3)).contains("friend"));
        box.setText("RAIN");
        // The query in capitals finds verses that contain it in lower case, so the search ignores
        // case.
        assertTrue(first(rows(search, 2)).contains("rain"));
        box.setText("no such verse here");
        Screens.waitTicking(() -> says(search, "No shayari found"));
    }

    @Test
    public void scrollingLoadsPagesUntilNoMore() {
        ShayariListActivity popular = open(Constants.typePopular);
        RecyclerView rows = rows(popular, 10);
        // Each scroll to the bottom loads one more page: 10 rows become 20, then 30, and the
        // fourth page holds only 2, giving 32.
        for (int count : new int[]{20, 30, 32}) {
            rows.scrollBy(0, 100000);
            rows(popular, count);
        }
        // A scroll past the last page shows the end-of-list text and adds no rows, as the count
        // check below confirms.
        rows.scrollBy(0, 100000);
        Screens.waitTicking(() -> says(popular, app.getString(R.string.no_more_item)));
        assertEquals(32, rows.getAdapter().getItemCount());
    }

    @Test
    public void emptyOfflineAndExpiredSessionAnswers() throws Exception {
        UserDetailModel user = Screens.signIn("Nikhil Empty", false);
        ShayariListActivity favourites = open(Constants.typeFavourite);
        // A newly signed-in user has no favourites, so the list shows its empty-state text instead
        // of rows.
        Screens.waitTicking(() -> says(favourites, "No favourite shayari yet"));

        TestBackend.online(false);
        ShayariListActivity latest = open(Constants.typeLatest);
        TextView error = latest.findViewById(R.id.error_text);
        // Offline, the error text takes the place of the list.
        assertTrue(error.isShown());
        assertEquals(app.getString(R.string.no_connection), error.getText().toString());
        assertFalse(latest.findViewById(R.id.rv_shayari).isShown());
        TestBackend.online(true);
        // Retry reloads the same list once the network is back, and the error view is hidden
        // again.
        latest.findViewById(R.id.retry_button).performClick();
        assertTrue(rows(latest, 10).isShown());
        assertFalse(error.isShown());

        // The prefixed token is one the server rejects; the favourites call answers that by
        // opening login and removing the saved user id.
        AppHelper.getPreferences(app).edit().putString(Constants.tokenKey, "stale-" + user.getToken2()).apply();
        ShayariListActivity expired = open(Constants.typeFavourite);
        Intent login = TestBackend.waitFor(() -> shadowOf(expired).getNextStartedActivity());
        Screens.opens(LoginActivity.class, login);
        assertFalse(AppHelper.getPreferences(app).contains(Constants.userIdKey));
    }
}
