/*
 * Decides when AdMob banner and interstitial ads are loaded and shown, using switches and counters
 * taken from stored remote config. initAds starts the process: it requests consent, starts the
 * Mobile Ads SDK once consent allows, and fetches remote config, after which loadRemoteConfig
 * fills the static fields. loadInterstitial keeps one preloaded interstitial in a shared field,
 * and startActivityWithAd either shows it before opening the next screen or opens the screen
 * directly. The in-app purchase preference is checked first on each load or show path, so a
 * purchase stops ads.
 */
package quadefen.com.shayariapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import quadefen.com.shayariapp.R;

public abstract class AdManager {

    public static final String TAG = "AdManager";
    /**
     * The single preloaded interstitial, or null while none is loaded; it is cleared once the ad
     * closes or fails to show.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Set by loadRemoteConfig; until then all three are false, so no banner or interstitial is
     * attempted.
     */
    public static boolean bannerEnabled, interstitialEnabled, appOpenEnabled;
    /**
     * interstitialCount grows by one on each navigation through startActivityWithAd, and an ad is
     * due whenever the count is a multiple of interstitialInterval.
     */
    public static int interstitialCount, interstitialInterval, appOpenCount, appOpenInterval;
    /**
     * Assigned in initAds and dereferenced by loadBanner and loadInterstitial, so initAds must
     * have run before either is called.
     */
    public static ConsentManager consentManager;

    public static final List testDeviceIds = Collections.singletonList("02D826ED8B8EEA70FF8B8F954824AD62");
    /**
     * Set to true on the first call to initializeMobileAds, before the SDK has finished
     * initializing, so the SDK is started at most once.
     */
    public static AtomicBoolean mobileAdsInitialized = new AtomicBoolean(false);


    /**
     * Adds an adaptive banner to the FrameLayout with id adViewAtBottom. It searches under view
     * when one is given and in the activity otherwise, so a null view requires context to be an
     * AppCompatActivity. Nothing happens offline, after a purchase, or with banners switched off.
     * If the SDK has not been started, this call only starts it and shows no banner, so a later
     * call is needed to place one. Each successful call adds another AdView to the same layout.
     */
    public static void loadBanner(final Context context, View view) {
        // If we are connected to the internet
        if (AppHelper.isNetworkAvailable(context) && !AppHelper.getPreferences(context).getBoolean("prefIsInAppPurchase", false)) {
            if (bannerEnabled) {
                // Mobile ads must be initialized first
                if (mobileAdsInitialized.get()) {
                    // Check if we can request mobile ads
                    if (consentManager.canRequestAds()) {
                        // Find the FrameLayout that holds the banner
                        FrameLayout frameLayout;

                        if (view == null) {
                            frameLayout = ((AppCompatActivity) context).findViewById(R.id.adViewAtBottom);
                        } else {
                            frameLayout = view.findViewById(R.id.adViewAtBottom);
                        }
                        AdView adView = new AdView(context);
                        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 360));
                        String adUnitId = context.getResources().getString(R.string.AdMob_Banner_ID);
                        adView.setAdUnitId(adUnitId);
                        frameLayout.setVisibility(View.VISIBLE);
                        frameLayout.addView(adView);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);
                    }
                } else {
                    initializeMobileAds(context);
                }
            }
        }
    }

    /**
     * An interstitial is shown only when interstitialCount is a multiple of interstitialInterval.
     * With the defaults 5 and 10, the first five navigations pass straight through and the sixth,
     * at count 10, shows an ad. Until the remote config is read, and with an interval of zero, no
     * ad is due.
     */
    public static void startActivityWithAd(@NonNull final Context context, @NonNull final Intent intent) {
        // The purchase flag, the remote switch, a non-zero interval and the counter must all agree
        // before an ad is due. The non-zero check also keeps the modulo from dividing by zero.
        if (!AppHelper.getPreferences(context).getBoolean("prefIsInAppPurchase", false) && interstitialEnabled && interstitialInterval != 0 && interstitialCount % interstitialInterval == 0) {
            if (interstitialAd != null) {
                // The callback is set just before each show because it captures this call's
                // context and intent. The target screen opens only after the ad is dismissed or
                // fails to show.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        DebugLog.log(TAG, "The ad was dismissed.", Thread.currentThread().getStackTrace()[2].getLineNumber());
                        context.startActivity(intent);
                        interstitialCount++;
                        // An interstitial can be shown only once, so the field is cleared and a
                        // replacement is requested right away.
                        interstitialAd = null;
                        loadInterstitial(context);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        DebugLog.log(TAG, "The ad failed to show.", Thread.currentThread().getStackTrace()[2].getLineNumber());
                        interstitialAd = null;
                        loadInterstitial(context);
                        context.startActivity(intent);
                        interstitialCount++;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        DebugLog.log(TAG, "The ad was shown.", Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                });
                DebugLog.log(TAG, "Ad Show", Thread.currentThread().getStackTrace()[2].getLineNumber());
                // Requires context to be an AppCompatActivity; the navigation and the counter
                // increment wait for the callback above.
                interstitialAd.show((AppCompatActivity) context);
            } else {
                // An ad was due but none is loaded, so the screen opens without one and the
                // counter still advances. With an interval of 10, a miss at count 10 pushes the
                // next chance to count 20.
                loadInterstitial(context);
                context.startActivity(intent);
                interstitialCount++;
            }
        } else {
            context.startActivity(intent);
            interstitialCount++;
        }
    }

    /**
     * Copies the seven ad settings from preferences into the static fields, using the given
     * defaults for absent keys. It runs after every remote config fetch, successful or not. Each
     * run resets interstitialCount to the stored start value, which restarts the ad spacing.
     * Math.toIntExact throws ArithmeticException if a stored number is outside the int range.
     */
    public static void loadRemoteConfig(@NonNull final Context context) {
        appOpenEnabled = AppHelper.getPreferences(context).getBoolean(RemoteConfigHelper.prefAdAppOpen, false);
        bannerEnabled = AppHelper.getPreferences(context).getBoolean(RemoteConfigHelper.prefAdBanner, false);
        interstitialEnabled = AppHelper.getPreferences(context).getBoolean(RemoteConfigHelper.prefAdInterstitial, false);
        interstitialCount = Math.toIntExact(AppHelper.getPreferences(context).getLong(RemoteConfigHelper.prefAdIntCurrentTran, 5));
        interstitialInterval = Math.toIntExact(AppHelper.getPreferences(context).getLong(RemoteConfigHelper.prefAdIntTranInterval, 10));
        appOpenCount = Math.toIntExact(AppHelper.getPreferences(context).getLong(RemoteConfigHelper.prefAdAppOpenCurrentTran, 2));
        appOpenInterval = Math.toIntExact(AppHelper.getPreferences(context).getLong(RemoteConfigHelper.prefAdAppOpenTranInterval, 4));

        DebugLog.log(TAG, "<<<---------------------- REMOTE CONFIG ------------------------->>>", Thread.currentThread().getStackTrace()[2].getLineNumber());
        DebugLog.log(TAG, "AD_MOB_IS_APP_OPEN - " + RemoteConfigHelper.prefs.getBoolean(RemoteConfigHelper.prefAdAppOpen, true), Thread.currentThread().getStackTrace()[2].getLineNumber());
        DebugLog.log(TAG, "AD_MOB_IS_BANNER - " + RemoteConfigHelper.prefs.getBoolean(RemoteConfigHelper.prefAdBanner, true), Thread.currentThread().getStackTrace()[2].getLineNumber());
        DebugLog.log(TAG, "AD_MOB_IS_INTERSTITIAL - " + RemoteConfigHelper.prefs.getBoolean(RemoteConfigHelper.prefAdInterstitial, true), Thread.currentThread().getStackTrace()[2].getLineNumber());
        DebugLog.log(TAG, "AD_MOB_INT_CURRENT_TRAN - " + RemoteConfigHelper.prefs.getLong(RemoteConfigHelper.prefAdIntCurrentTran, 1), Thread.currentThread().getStackTrace()[2].getLineNumber());
        DebugLog.log(TAG, "AD_MOB_INT_TRAN_INTERVAL - " + RemoteConfigHelper.prefs.getLong(RemoteConfigHelper.prefAdIntTranInterval, 1), Thread.currentThread().getStackTrace()[2].getLineNumber());
        DebugLog.log(TAG, "AD_MOB_AP_OP_CURRENT_TRAN - " + RemoteConfigHelper.prefs.getLong(RemoteConfigHelper.prefAdAppOpenCurrentTran, 1), Thread.currentThread().getStackTrace()[2].getLineNumber());
        DebugLog.log(TAG, "AD_MOB_AP_OP_TRAN_INTERVAL - " + RemoteConfigHelper.prefs.getLong(RemoteConfigHelper.prefAdAppOpenTranInterval, 1), Thread.currentThread().getStackTrace()[2].getLineNumber());

    }

    /**
     * Must be called with an Activity, which the consent request and menu refresh need. Consent
     * and remote config proceed side by side through asynchronous callbacks, so the SDK and the ad
     * fields may not be ready when this returns.
     */
    public static void initAds(@NonNull final Context context) {

        consentManager = ConsentManager.getInstance(context.getApplicationContext());
        DebugLog.log(TAG, "googleMobileAdsConsentManager Initialize", Thread.currentThread().getStackTrace()[2].getLineNumber());
        consentManager.requestConsentUpdate((Activity) context, consentError -> {
            if (consentError != null) {
                // Consent not obtained in current session.
                DebugLog.log(TAG, String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()), Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            if (consentManager.canRequestAds()) {
                initializeMobileAds(context);
            }

            if (consentManager.isPrivacyOptionsRequired()) {
                // Regenerate the options menu to include a privacy setting.
                ActivityCompat.invalidateOptionsMenu((Activity) context);
            }

        });

        // On a failed fetch nothing is copied, so loadRemoteConfig falls back to values stored by
        // an earlier sync or to its defaults.
        RemoteConfigHelper.remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                syncRemoteConfigToPrefs(context);
                loadRemoteConfig(context);
            } else {
                Log.e(TAG, "Fetch failed");
                loadRemoteConfig(context);
            }
        });
    }

    /**
     * Starts the Mobile Ads SDK at most once per process. The flag is set before any work, so the
     * loadInterstitial call at the end finds it set and goes on to its consent check instead of
     * calling back here. The context must be an Activity because of the runOnUiThread cast.
     */
    public static void initializeMobileAds(final Context context) {

        if (mobileAdsInitialized.getAndSet(true)) {
            return;
        }
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // Initialize the Mobile Ads SDK.
        new Thread(() -> {
            // Initialization runs on a new background thread with an empty completion callback, so
            // nothing waits for it to finish.
            MobileAds.initialize(context, initializationStatus -> {
            });
            DebugLog.log(TAG, "<------------- Admob Info ------------->> ", Thread.currentThread().getStackTrace()[2].getLineNumber());
            DebugLog.log(TAG, " APP_ID -->> " + context.getResources().getString(R.string.AdMob_App_ID), Thread.currentThread().getStackTrace()[2].getLineNumber());
            DebugLog.log(TAG, " IS Debug App -->> " + AppHelper.isTestMode(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }).start();
        // Load an ad.
        ((Activity) context).runOnUiThread(() -> loadInterstitial(context));
    }

    /**
     * Requests one interstitial when none is held and no purchase was made; the result arrives
     * asynchronously in interstitialAd. If the SDK has not been started, it starts the SDK
     * instead, and that start posts a fresh call here. A failed load leaves the field null, and
     * this method does not retry. The next attempt comes from startActivityWithAd or a show
     * callback.
     */
    public static void loadInterstitial(@NonNull final Context context) {
        // Load an ad.
        if (interstitialAd == null && !AppHelper.getPreferences(context).getBoolean("prefIsInAppPurchase", false)) {
            if (mobileAdsInitialized.get()) {
                // Check if we can request mobile ads
                if (consentManager.canRequestAds()) {
                    InterstitialAd.load(context, context.getResources().getString(R.string.AdMob_Interstitial_Ad_ID),
                            new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd ad) {
                                    DebugLog.log(TAG, "onAdLoaded", Thread.currentThread().getStackTrace()[2].getLineNumber());
                                    interstitialAd = ad;
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Handle the error.
                                    String error = String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                                    DebugLog.log(TAG, error, Thread.currentThread().getStackTrace()[2].getLineNumber());
                                    interstitialAd = null;
                                }
                            });
                }
            } else {
                initializeMobileAds(context);
            }
        }

    }

    /**
     * Copies the seven AdMob keys from the activated remote config into RemoteConfigHelper.prefs,
     * so the values persist for later launches and failed fetches. Each key gets its own apply,
     * which updates the in-memory preferences at once and writes to disk in the background.
     */
    public static void syncRemoteConfigToPrefs(@NonNull final Context context) {
        RemoteConfigHelper.prefs.edit().putBoolean(RemoteConfigHelper.prefAdAppOpen, RemoteConfigHelper.remoteConfig.getBoolean("AD_MOB_IS_APP_OPEN")).apply();
        RemoteConfigHelper.prefs.edit().putBoolean(RemoteConfigHelper.prefAdBanner, RemoteConfigHelper.remoteConfig.getBoolean("AD_MOB_IS_BANNER")).apply();
        RemoteConfigHelper.prefs.edit().putBoolean(RemoteConfigHelper.prefAdInterstitial, RemoteConfigHelper.remoteConfig.getBoolean("AD_MOB_IS_INTERSTITIAL")).apply();
        RemoteConfigHelper.prefs.edit().putLong(RemoteConfigHelper.prefAdIntCurrentTran, RemoteConfigHelper.remoteConfig.getLong("AD_MOB_INT_CURRENT_TRAN")).apply();
        RemoteConfigHelper.prefs.edit().putLong(RemoteConfigHelper.prefAdIntTranInterval, RemoteConfigHelper.remoteConfig.getLong("AD_MOB_INT_TRAN_INTERVAL")).apply();
        RemoteConfigHelper.prefs.edit().putLong(RemoteConfigHelper.prefAdAppOpenCurrentTran, RemoteConfigHelper.remoteConfig.getLong("AD_MOB_AP_OP_CURRENT_TRAN")).apply();
        RemoteConfigHelper.prefs.edit().putLong(RemoteConfigHelper.prefAdAppOpenTranInterval, RemoteConfigHelper.remoteConfig.getLong("AD_MOB_AP_OP_TRAN_INTERVAL")).apply();

    }

}
