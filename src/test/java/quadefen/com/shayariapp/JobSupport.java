/*
 * Shared helpers for the start, premium and ad tests: they set remote config values, read or write
 * the Room status row and reset AdManager's static ad state between tests. Database calls go
 * through offMain, so they run on a separate thread while the test waits for the result.
 */
package quadefen.com.shayariapp;



import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import quadefen.com.shayariapp.database.StatusDao;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.utils.AppDatabaseProvider;

/** Shared steps of the start, premium and ads tests: network, remote config, Room status row, ad state. */
final class JobSupport {

    private JobSupport() {
    }


    /** Replaces remote config's values, as the SDK's setDefaultsAsync(Map) does. */
    static void remoteConfig(String... keyValues) {
        Map<String, Object> values = new HashMap<>();
        // Arguments are key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the unpaired last key.
        for (int i = 0; i < keyValues.length; i += 2)
            values.put(keyValues[i], keyValues[i + 1]);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    static boolean dbStatus() {
        return offMain(() -> dao().getStatus().isStatus());
    }

    static void setDbStatus(boolean status) {
        offMain(() -> {
            dao().updateStatus(status);
            return null;
        });
    }

    static void resetAds() {
        // Clearing both static fields lets the next test start with ads uninitialised and no
        // interstitial loaded.
        AdManager.mobileAdsInitialized.set(false);
        AdManager.interstitialAd = null;
    }


    private static StatusDao dao() {
        return AppDatabaseProvider.getInstance(RuntimeEnvironment.getApplication()).getDatabase().statusDao();
    }

    /**
     * Runs work on a new thread and blocks on get(); any failure, including one thrown inside the
     * work and wrapped in ExecutionException, becomes an AssertionError, so the test fails at the
     * call.
     */
    private static <T> T offMain(Callable<T> work) {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
