/*
 * Runs the splash checks as a chain of asynchronous callbacks, each starting the next.
 * checkForceUpdate reports to onResult. Online, the purchase check goes billing, then
 * onSubscriptionChecked, then DbUpdateTask, then onDbUpdated. Offline it goes DbStatusTask, then
 * onDbStatusChecked. Both paths write the prefIsInAppPurchase preference, call startSplashDelay
 * and end in navigateToNext, which reads that preference back.
 */
package quadefen.com.shayariapp.activity;

import app.async.DbStatusTask;
import app.async.DbUpdateTask;

import app.ui.binding.DetailInfoBinding;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.callback.DbStatusCallback;
import listener.SubscriptionCheckListener;
import app.callback.DbUpdateCallback;

import java.util.Objects;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.utils.App;
import quadefen.com.shayariapp.utils.AdManager;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.BillingManager;
import quadefen.com.shayariapp.utils.Constants;
import quadefen.com.shayariapp.utils.DebugLog;
import quadefen.com.shayariapp.utils.RemoteConfigHelper;
import quadefen.com.shayariapp.utils.SnackbarHelper;

/**
 * Launch screen. On each resume until routing starts it runs the force-update check, then the
 * purchase check (billing when online, the local DB when offline). It stores the purchase flag,
 * waits 3 seconds, then shows an app-open ad (non-purchasers only) before routing to main or login.
 */
public class SplashScreenActivity extends BaseActivity implements RemoteConfigHelper.UpdateCheckCallback, View.OnClickListener, SubscriptionCheckListener, DbStatusCallback, DbUpdateCallback {
    String tag = context.getClass().getSimpleName();
    String versionName;
    /**
     * Created on the main thread in onCreate, so work posted to it from the delay thread runs
     * where views and navigation can be used.
     */
    Handler handler;
    DetailInfoBinding binding;
    /**
     * Cast to App when routing, to show the app-open ad.
     */
    Application application;
    /**
     * Set when the checks have passed and the 3 second wait starts; from then on the routing is
     * under way, so a resume (for example after the app-open ad closes) does not start it again.
     */
    boolean isRouting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.initAds(context);
        application = getApplication();
        setupVersionInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume until routing starts, so returning to this screen while it shows an
        // error or the update dialog restarts the whole check chain.
        if (!isRouting)
            onRetryClicked();
    }

    private void setupVersionInfo() {
        handler = new Handler();

            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                DebugLog.logWithContext(context,e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

        // versionName stays null if the package lookup fails, and the text then reads "null".
        binding.subtitleText.setText(" Version : " + versionName);

        binding.toolbarBinding.retryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.retry_button)
            onRetryClicked();
    }


    @Override
    public void onResult(String message, boolean isProceed) {
        // Only a positive update check moves on to the purchase check. Otherwise the message is
        // shown and the chain stops until retry or the next resume.
        if (isProceed)
            startPurchaseCheck();
        else {
            new SnackbarHelper(context, tag, binding.container, message, "", Thread.currentThread().getStackTrace()[2].getLineNumber()).show();
            updateConnectionView();
        }
    }

    /**
     * Only swaps between content and the error view by current connectivity. It does not restart
     * any check.
     */
    private void updateConnectionView() {
        if (!AppHelper.isNetworkAvailable(context)) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.toolbarBinding.errorView.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.toolbarBinding.errorView.setVisibility(View.GONE);
        }
    }

    private void onRetryClicked() {
        // The update check finishes asynchronously, so the connection view is refreshed at once,
        // before any result arrives.
        RemoteConfigHelper.checkForceUpdate(context, this);
        updateConnectionView();
    }

    @Override
    public void onSubscriptionChecked(boolean isPurchased) {
        DebugLog.log(tag, "In App Purchase Web Result --> " + isPurchased, Thread.currentThread().getStackTrace()[2].getLineNumber());
        // The billing result is stored before the local DB update starts, so routing reads it even
        // if that update reports an error.
        prefsEditor.putBoolean("prefIsInAppPurchase", isPurchased).apply();

        new DbUpdateTask(context, this, false, isPurchased).execute();
    }


    private void startPurchaseCheck() {
        BillingManager billingManager = new BillingManager(context);
        if (AppHelper.isNetworkAvailable(context)) {
            billingManager.checkSubscriptionStatus(this);
        } else {
            new DbStatusTask(context, this).execute();
        }
    }

    @Override
    public void onDbStatusChecked(String responseMessage, boolean isPurchased) {
        // An empty message means the DB read reported no error. The flag it returned is stored
        // either way.
        if (!responseMessage.isEmpty())
            DebugLog.logWithContext(context, "inApp error DB Response -->> " + responseMessage, Thread.currentThread().getStackTrace()[2].getLineNumber());
        AppHelper.getPreferences(context).edit().putBoolean("prefIsInAppPurchase", isPurchased).apply();
        startSplashDelay();
    }

    @Override
    public void onDbUpdated(String message) {
        // A non-empty message only shows a toast. Routing does not start and isRouting stays
        // false, so the next resume restarts the chain.
        if (message.isEmpty())
            startSplashDelay();
        else
            DebugLog.showToastWithLog(context, tag, "inApp error in DB update -->> " + message, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    private void startSplashDelay() {
        // Set before the wait begins, so a resume during the 3 seconds or after the ad closes does
        // not start the chain again.
        isRouting = true;
        new Thread(() -> {
            try {
                // The wait runs off the main thread so the screen stays responsive. If
                // interrupted, it only logs and routes early.
                Thread.sleep(3000);// Wait for 3 seconds
            } catch (InterruptedException e) {
                DebugLog.logWithContext(context, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
            handler.post(() -> {
                // Read at routing time, so it reflects whichever purchase path finished last.
                boolean isPurchased = AppHelper.getPreferences(context).getBoolean("prefIsInAppPurchase", false);
                if (isPurchased)
                    navigateToNext();
                else {
                    ((App) application).showAdIfAvailable(this, this::navigateToNext);
                }
            });
        }).start();
    }

    private void navigateToNext() {
        // A stored temporary password wipes every preference, including the user id and the
        // purchase flag, before the check below runs.
        if (!Objects.equals(prefs.getString(Constants.tmpPasswordKey, ""), ""))
            prefsEditor.clear().apply();

        // skipKey defaults to true when unset. So after the wipe above, or on a fresh install, the
        // empty user id still leads to main, and login opens only when skipKey was stored as
        // false.
        if (!Objects.equals(prefs.getString(Constants.userIdKey, ""), "") || prefs.getBoolean(Constants.skipKey, true))
            AppHelper.openMain(context, false);
        else
            AppHelper.openLogin(context, false);

    }
}
