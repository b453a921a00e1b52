/*
 * First stage of the restore chain started by restorePurchases. On a successful setup it starts
 * the connection again with a SubscriptionQueryListener, which checks existing subscriptions. On a
 * failed setup it toasts the billing debug message, and after a disconnect it posts the
 * subscription dialog.
 */
package quadefen.com.shayariapp.utils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.BillingClientStateListener;

class SetupListener implements BillingClientStateListener {

    /**
     * SubscriptionQueryListener also reads this field to reach the client, the context and the
     * handler.
     */
    final BillingManager billingManager;

    SetupListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingManager.billingClient.startConnection(new SubscriptionQueryListener(SetupListener.this)); //connect again and check the existing subscriptions
        } else {
            DebugLog.showToastMessage(billingManager.context, billingResult.getDebugMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        DebugLog.log(BillingManager.getLogTag(), " In App Setup Failed : ", Thread.currentThread().getStackTrace()[2].getLineNumber());
        billingManager.handler.post(() -> BillingManager.showSubscriptionDialogFor(billingManager));
    }

}
