/*
 * Application class: onCreate prepares remote config, analytics and the Picasso singleton before
 * any screen runs, and showAdIfAvailable decides on, loads and shows the app-open ad. The ad state
 * it reads and advances (counter, interval, flags, consent) lives in AdManager's static fields.
 * Each path through showAdIfAvailable ends in one call to the listener, which is how the caller
 * learns it may go on.
 */
package quadefen.com.shayariapp.utils;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.squareup.picasso.Picasso;

import quadefen.com.shayariapp.R;

/**
 * Starts what every screen relies on (remote config, analytics, Picasso) and owns the app-open
 * ad that the splash screen shows.
 */
public class App extends Application {

    private static final String TAG = "App";

    /**
     * Handed to showAdIfAvailable; it fires whether or not an ad actually appeared.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RemoteConfigHelper.initRemoteConfig(this);
        AnalyticsHelper.init(this);
        try {
            // Picasso accepts a singleton only once and only before the first Picasso.get(), which
            // would build a default one, so this has to run here ahead of any screen.
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException e) {
            // Set already, for example by Picasso's own provider.
            DebugLog.log(TAG, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    /**
     * Loads and shows the app-open ad when one is due. As with interstitials, an ad is due when
     * appOpenCount is a multiple of appOpenInterval, and the count advances on every call. The
     * listener runs once in every case: after the ad closes, when it fails to load or show, or
     * straight away when no ad is due.
     */
    public void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener listener) {
        // The checks short-circuit in order: appOpenInterval != 0 comes before the modulo, so an
        // interval of 0 turns the ad off instead of throwing ArithmeticException, and the null
        // check guards canRequestAds. With interval 3, counts 0, 3 and 6 are due, while 1, 2, 4
        // and 5 are not.
        boolean isDue = !AppHelper.getPreferences(activity).getBoolean("prefIsInAppPurchase", false)
                && AdManager.appOpenEnabled
                && AdManager.appOpenInterval != 0
                && AdManager.appOpenCount % AdManager.appOpenInterval == 0
                && AdManager.mobileAdsInitialized.get()
                && AdManager.consentManager != null
                && AdManager.consentManager.canRequestAds();
        // Advanced after the check and on every call, also for purchased users or with ads off, so
        // it counts calls, not ads shown.
        AdManager.appOpenCount++;

        if (!isDue) {
            listener.onShowAdComplete();
        } else {
            AppOpenAd.load(activity, getString(R.string.ad_mob_app_open), new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            DebugLog.log(TAG, "App open ad loaded", Thread.currentThread().getStackTrace()[2].getLineNumber());
                            showAd(ad, activity, listener);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            DebugLog.log(TAG, "App open ad failed to load : " + loadAdError.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                            listener.onShowAdComplete();
                        }
                    });
        }
    }

    private void showAd(AppOpenAd appOpenAd, Activity activity, OnShowAdCompleteListener listener) {
        // Set before show, so the dismiss or failure event that hands control back through the
        // listener is never missed.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                DebugLog.log(TAG, "App open ad dismissed", Thread.currentThread().getStackTrace()[2].getLineNumber());
                listener.onShowAdComplete();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                DebugLog.log(TAG, "App open ad failed to show : " + adError.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                listener.onShowAdComplete();
            }
        });
        appOpenAd.show(activity);
    }
}
