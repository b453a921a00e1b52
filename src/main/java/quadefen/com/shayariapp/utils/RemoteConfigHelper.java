/*
 * Gates app start on Firebase Remote Config. checkForceUpdate fetches the config and reports
 * through UpdateCheckCallback whether the app may continue, and it shows an update dialog when the
 * installed version is older than the configured one. initRemoteConfig must run first, because it
 * assigns the static prefs and remoteConfig that checkForceUpdate uses. The last fetched
 * force-update flag is saved in preferences so the offline path can still decide. The callback's
 * boolean is true when the caller may proceed, and its message is then empty.
 */
package quadefen.com.shayariapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Objects;

import quadefen.com.shayariapp.R;

public abstract class RemoteConfigHelper {

    public static String logTag = "RemoteConfigHelper";
    /**
     * Used offline when no fetch has stored the force flag yet, so a first launch without internet
     * is blocked.
     */
    private static boolean forceUpdateDefault = true;
    /**
     * Set when the user declines an optional update; while it is true, further optional prompts
     * are skipped.
     */
    private static String prefKeySkip = "pref_key_is_skip";
    private static String clearSkipPref = "clear_skip_pref";
    /**
     * Remote Config parameter names read after a successful fetch.
     */
    private static String keyForceUpdateRequired = "force_update_required";
    private static String keyCurrentVersion = "force_update_current_version";
    private static String keyStorePackage = "force_update_store_package";
    private static String keyUnderMaintenance = "is_under_maintenance";
    public static String prefAdAppOpen = "PREF_AD_MOB_IS_APP_OPEN";
    public static String prefAdBanner = "PREF_AD_MOB_IS_BANNER";
    public static String prefAdInterstitial = "PREF_AD_MOB_IS_INTERSTITIAL";
    public static String prefAdIntCurrentTran = "PREF_AD_MOB_INT_CURRENT_TRAN";
    public static String prefAdIntTranInterval = "PREF_AD_MOB_INT_TRAN_INTERVAL";
    public static String prefAdAppOpenCurrentTran = "PREF_AD_MOB_AP_OP_CURRENT_TRAN";
    public static String prefAdAppOpenTranInterval = "PREF_AD_MOB_AP_OP_TRAN_INTERVAL";

    public static SharedPreferences prefs;

    /**
     * message holds the reason the app cannot continue; isDialogForceUpdated is true exactly when
     * the app may proceed.
     */
    public interface UpdateCheckCallback {
        void onResult(String message, boolean isDialogForceUpdated);
    }

    public static FirebaseRemoteConfig remoteConfig;

    /**
     * context must be an AppCompatActivity, since it scopes the completion listener and hosts the
     * dialog.
     */
    public static void checkForceUpdate(final Context context,
                                        UpdateCheckCallback callback) {

        if (AppHelper.isNetworkAvailable(context)) {

            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(((AppCompatActivity) context), task -> {

                        if (task.isSuccessful()) {

                            // Stays 0.0 if the package lookup fails, so any positive configured
                            // version counts as newer.
                            double currentVersion = 0.0;

                            try {
                                // The version name is read as a decimal: "2.5" becomes 2.5 for
                                // comparison with the configured version.
                                currentVersion = Double.parseDouble(Objects.requireNonNull(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName));
                            } catch (PackageManager.NameNotFoundException e) {
                                DebugLog.log(logTag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                            }

                            boolean isForceUpdateRequired = remoteConfig.getBoolean(keyForceUpdateRequired);

                            double latestVersion = remoteConfig.getDouble(keyCurrentVersion);

                            String newPackage = remoteConfig.getString(keyStorePackage);

                            boolean isUnderMaintenance = remoteConfig.getBoolean(keyUnderMaintenance);

                            boolean isClearSkipPreference = remoteConfig.getBoolean(clearSkipPref);

                            // Saved on every successful fetch so the offline branch below can
                            // apply the latest known force setting.
                            prefs.edit().putBoolean(keyForceUpdateRequired, isForceUpdateRequired).apply();

                            // Lets the config reset a stored skip, so users who declined an
                            // optional update are prompted again.
                            if (isClearSkipPreference)
                                prefs.edit().putBoolean(prefKeySkip, false).apply();

                            DebugLog.log("app version name", currentVersion + "", Thread.currentThread().getStackTrace()[2].getLineNumber());
                            DebugLog.log("conf is force update required", isForceUpdateRequired + "", Thread.currentThread().getStackTrace()[2].getLineNumber());
                            DebugLog.log("conf play store version", latestVersion + "", Thread.currentThread().getStackTrace()[2].getLineNumber());
                            DebugLog.log("conf store update package", newPackage, Thread.currentThread().getStackTrace()[2].getLineNumber());
                            DebugLog.log("conf is under maintenance ", isUnderMaintenance + "", Thread.currentThread().getStackTrace()[2].getLineNumber());

                            // Maintenance takes precedence over the version check and blocks the
                            // app.
                            if (isUnderMaintenance) {
                                callback.onResult("Under Maintenance Come Back Soon", false);
                            } else {
                                // Example: installed 2.5 with configured 2.6 goes on to the
                                // prompt, while installed 2.6 or higher proceeds at once.
                                if (currentVersion >= latestVersion) {
                                    callback.onResult("", true);
                                } else {
                                    if (prefs.getBoolean(prefKeySkip, false)) {
                                        callback.onResult("", true);
                                    } else {

                                        // The dialog cannot be dismissed; when the update is
                                        // forced only Update is offered, and it never invokes the
                                        // callback, so the caller stays blocked.
                                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);

                                        alertBuilder.setTitle("New version available");

                                        alertBuilder.setCancelable(false);

                                        alertBuilder.setMessage("Please, update app to new version to continue reposting.");

                                        alertBuilder.setPositiveButton("Update", (dialog, which) -> AppUtils.openAppInPlayStore(context, newPackage, AnalyticsHelper.forceAppUpdateName));

                                        if (!isForceUpdateRequired) {
                                            // Declining lets the app proceed and records the skip,
                                            // so later optional prompts are passed over until the
                                            // config clears it.
                                            alertBuilder.setNegativeButton("No, thanks", (dialog, which) -> {
                                                callback.onResult("", true);
                                                prefs.edit().putBoolean(prefKeySkip, true).apply();
                                            });
                                        }

                                        AlertDialog alert = alertBuilder.create();
                                        alert.show();

                                    }
                                }
                            }
                        } else {
                            // A failed fetch blocks with a retry message; the stored force flag is
                            // not consulted here.
                            callback.onResult("Something went wrong please try again", false);
                        }
                    });
        } else {
            // Offline, a stored true (or no stored value) blocks with a connection message, and a
            // stored false lets the app proceed.
            if (prefs.getBoolean(keyForceUpdateRequired, forceUpdateDefault))
                callback.onResult("Please check your internet connection", false);
            else
                callback.onResult("", true);
        }
    }

    public static void initRemoteConfig(@NonNull Context context) {
        prefs = AppHelper.getPreferences(context);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Values from this XML resource apply until a fetch succeeds.
        remoteConfig.setDefaultsAsync(R.xml.remote_config);
    }
}
