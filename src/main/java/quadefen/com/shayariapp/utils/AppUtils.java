/*
 * Static helpers for toolbars, input checks and outbound links. The link helpers try a specific
 * target first and then fall back: store links try the market: scheme and then the web page, and
 * app links try the named package and then any handler. openUrl ends every chain by catching
 * ActivityNotFoundException and passing the error to DebugLog.showToastWithLog.
 */
package quadefen.com.shayariapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import quadefen.com.shayariapp.R;

/**
 * Static helpers for toolbars, input checks and links that leave the app. The context must be an
 * AppCompatActivity for the toolbar helpers.
 */
public abstract class AppUtils {

    private static final String TAG = "AppUtils";
    private static final String playStoreUrl = "https://play.google.com/store/apps/details?id=";

    //Toolbars------------------------------------------------------------------------------------

    /**
     * Makes R.id.toolbar the action bar. homeAsUp shows the up button, showHome the home icon.
     */
    public static Toolbar setupToolbar(Context context, String title, boolean homeAsUp, boolean showHome) {
        // The cast throws ClassCastException for any other context, such as the application
        // context.
        AppCompatActivity activity = (AppCompatActivity) context;
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
            actionBar.setDisplayShowHomeEnabled(showHome);
        }
        // Returned so callers can work on the same toolbar that is now the action bar.
        return toolbar;
    }

    /**
     * Same as setupToolbar for R.id.toolbar inside R.id.collapsing_toolbar. With collapsingTitle
     * the collapsing layout draws the title over R.id.collapsing_image, which shows imageUrl.
     */
    public static void setupCollapsingToolbar(Context context, String title, boolean homeAsUp, boolean showHome, boolean collapsingTitle, String imageUrl) {
        AppCompatActivity activity = (AppCompatActivity) context;
        // Must come first: getSupportActionBar only returns a bar after setSupportActionBar inside
        // setupToolbar has run.
        setupToolbar(context, title, homeAsUp, showHome);

        // Only one of the two draws the title.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayShowTitleEnabled(!collapsingTitle);
        // R.id.collapsing_toolbar and R.id.collapsing_image must be in the layout; findViewById
        // returns null otherwise, and the calls on them fail.
        CollapsingToolbarLayout collapsingToolbar = activity.findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitleEnabled(collapsingTitle);
        collapsingToolbar.setTitle(title);

        ImageView collapsingImage = activity.findViewById(R.id.collapsing_image);
        Picasso.get().load(imageUrl).into(collapsingImage);
    }

    //Input checks--------------------------------------------------------------------------------

    public static boolean isValidEmail(String email) {
        // The platform pattern must match the whole string; null is rejected first, because the
        // matcher would throw on it.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * At least six characters.
     */
    public static boolean isValidPassword(String password) {
        // length counts UTF-16 chars, so "abcde" fails and "abcdef" passes; no other rule applies.
        return password != null && password.length() >= 6;
    }

    /**
     * Ten to thirteen digits, with an optional leading "+".
     */
    public static boolean isValidPhone(String phone) {
        // String.matches needs the whole text to fit: ten digits pass with or without "+", nine or
        // fourteen digits fail, and any space or dash fails.
        return phone != null && phone.matches("\\+?[0-9]{10,13}");
    }

    //Links---------------------------------------------------------------------------------------

    /**
     * Opens pkg in the Play Store app, or on the web when no store app is there, and logs the
     * redirection under screenName.
     */
    public static void openAppInPlayStore(Context context, String pkg, String screenName) {
        // Logged before the attempt, so the event is recorded even when no store or browser opens.
        AnalyticsHelper.logEvent(screenName, pkg);
        openStorePage(context, pkg);
    }

    public static void openUrl(Context context, String url) {
        try {
            // Only ActivityNotFoundException is caught; it is the last fallback for the other link
            // helpers.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            DebugLog.showToastWithLog(context, TAG, e.getMessage(), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    /**
     * Opens url in the Facebook app, or in the browser when the app is not installed.
     */
    public static void openFacebook(Context context, String url) {
        openInApp(context, url, "com.facebook.katana");
    }

    /**
     * Opens url in the Instagram app, or in the browser when the app is not installed.
     */
    public static void openInstagram(Context context, String url) {
        openInApp(context, url, "com.instagram.android");
    }

    public static void rateApp(Context context) {
        // Uses this app's own package, so it opens the app's own store listing.
        openStorePage(context, context.getPackageName());
    }

    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        // The resource text is joined to the store link with no separator, so any spacing has to
        // be in the resource itself.
        share.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.send_your_shayari) + playStoreUrl + context.getPackageName());
        // The chooser always shows the list of apps, even when a default handler for ACTION_SEND
        // exists.
        context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share)));
    }

    /**
     * Writes to the complaint address. fromRating adds the star rating to the subject.
     */
    public static void sendFeedback(Context context, boolean fromRating, int rating) {
        String subject = context.getResources().getString(R.string.app_name) + " Feedback";
        // With rating 4 the subject becomes app_name + " Feedback (4 star)"; without fromRating
        // the rating is ignored.
        if (fromRating)
            subject = subject + " (" + rating + " star)";
        // ACTION_SENDTO with a mailto: URI is offered only to apps that handle mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getResources().getString(R.string.emaiidforcomplain)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLog.showToastWithLog(context, TAG, e.getMessage(), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    private static void openStorePage(Context context, String pkg) {
        try {
            // Also reached from rateApp; a failure here falls through to openUrl, which catches
            // its own failure.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            openUrl(context, playStoreUrl + pkg);
        }
    }

    private static void openInApp(Context context, String url, String appPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setPackage limits the intent to that one app, so it throws ActivityNotFoundException
        // when the app is absent, and the retry without a package lets any handler take the url.
        intent.setPackage(appPackage);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openUrl(context, url);
        }
    }
}
