/*
 * Second stage of the restore chain. Once connected, it queries the user's subscriptions and
 * restarts the activity for the first purchased one, requesting acknowledgement first when needed;
 * when there are none, it shows the subscription dialog. A disconnect also falls back to the
 * dialog. It reaches the manager only through the SetupListener it was created with.
 */
package quadefen.com.shayariapp.utils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryPurchasesParams;

class SubscriptionQueryListener implements BillingClientStateListener {

    final SetupListener setupListener;

    SubscriptionQueryListener(SetupListener setupListener) {
        this.setupListener = setupListener;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // A non-OK setup result does nothing here, so neither a restart nor the dialog follows.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            setupListener.billingManager.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (purchasesResult, list) -> {
                DebugLog.log(BillingManager.getLogTag(), "SUBSCRIPTION --> " + list.size(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                // A non-empty list with no PURCHASED entry, such as one holding only pending
                // purchases, also ends without a restart or the dialog.
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        DebugLog.log(BillingManager.getLogTag(), i + " - Order Id --> " + list.get(i).getOrderId() + " - SKU Name --> " + list.get(i).getProducts() + " - SKU State --> " + list.get(i).getPurchaseState(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                        if (list.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            if (!list.get(i).isAcknowledged()) {
                                BillingManager.acknowledgePurchaseFor(setupListener.billingManager, list.get(i));
                            }
                            // The restart is posted to the handler because this callback may run
                            // off its thread; the return stops at the first purchased
                            // subscription.
                            setupListener.billingManager.handler.post(() -> BillingManager.restartAfterPurchaseFor(setupListener.billingManager));
                            return;
                        }
                    }
                } else {
                    setupListener.billingManager.handler.post(() -> BillingManager.showSubscriptionDialogFor(setupListener.billingManager));
                }
            });
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        DebugLog.log(BillingManager.getLogTag(), " In App Setup Failed : ", Thread.currentThread().getStackTrace()[2].getLineNumber());
        setupListener.billingManager.handler.post(() -> BillingManager.showSubscriptionDialogFor(setupListener.billingManager));
    }
}
