/*
 * Answers checkSubscriptionStatus. After connecting, it queries subscriptions, and for the first
 * one in the PURCHASED state it requests acknowledgement if needed, passes the purchase details to
 * AppHelper.sendInAppPurchase and reports true. An empty list or a disconnect reports false.
 * Results are posted to the manager's handler, so the listener runs on that thread.
 */
package quadefen.com.shayariapp.utils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryPurchasesParams;

import listener.SubscriptionCheckListener;

class SubscriptionWebCheckListener implements BillingClientStateListener {

    final BillingManager billingManager;
    final SubscriptionCheckListener listener;

    SubscriptionWebCheckListener(BillingManager billingManager, SubscriptionCheckListener listener) {
        this.billingManager = billingManager;
        this.listener = listener;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // When setup ends with a non-OK code the listener is never called, so the caller gets no
        // answer in that case.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingManager.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (purchasesResult, list) -> {
                DebugLog.log(BillingManager.getLogTag(), "SUBSCRIPTION WEB CHECK --> " + list.size(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                if (!list.isEmpty()) {
                    // Logs details of the first entry only, before the loop checks each entry's
                    // state.
                    DebugLog.log(billingManager.context.getClass().getSimpleName(), "Is Acknowledged - " + list.get(0).isAcknowledged(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    DebugLog.log(billingManager.context.getClass().getSimpleName(), "Purchase Token - " + list.get(0).getPurchaseToken(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    DebugLog.log(billingManager.context.getClass().getSimpleName(), "OriginalJson - " + list.get(0).getOriginalJson(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    DebugLog.log(billingManager.context.getClass().getSimpleName(), "OrderId - " + list.get(0).getOrderId(), Thread.currentThread().getStackTrace()[2].getLineNumber());

                    // If entries exist but none is PURCHASED, the loop ends without calling the
                    // listener.
                    for (int i = 0; i < list.size(); i++) {
                        DebugLog.log(BillingManager.getLogTag(), i + " - Order Id --> " + list.get(i).getOrderId() + " - SKU Name --> " + list.get(i).getProducts() + " - SKU State --> " + list.get(i).getPurchaseState(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                        if (list.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            if (!list.get(i).isAcknowledged()) {
                                // Acknowledgement is asynchronous, and when its callback returns
                                // the manager restarts the activity.
                                BillingManager.acknowledgePurchaseFor(billingManager, list.get(i));
                            }

                            // The acknowledged flag is read from this queried Purchase, so one
                            // whose acknowledgement was just requested is sent as 0; only the
                            // first of the purchase's product ids is sent, and the purchase time
                            // is formatted with AppHelper's date format.
                            AppHelper.sendInAppPurchase(billingManager.context
                                    , billingManager.context.getApplicationContext().getPackageName()
                                    , list.get(i).getProducts().get(0)
                                    , list.get(i).getOrderId()
                                    , list.get(i).getOriginalJson()
                                    , list.get(i).isAcknowledged() ? 1 : 0
                                    , AppHelper.getCurrentTimestamp(billingManager.context)
                                    , AppHelper.createDateFormat().format(list.get(i).getPurchaseTime())
                                    , AppHelper.getCurrentTimestamp(billingManager.context)
                            );

                            // Reports true and returns, so later entries are not sent.
                            billingManager.handler.post(() -> listener.onSubscriptionChecked(true));
                            return;
                        }

                    }
                } else {
                    billingManager.handler.post(() -> listener.onSubscriptionChecked(false));
                }
            });
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect reports false even when a subscription exists.
        billingManager.handler.post(() -> listener.onSubscriptionChecked(false));
        DebugLog.log(BillingManager.getLogTag(), " In App Setup Failed : ", Thread.currentThread().getStackTrace()[2].getLineNumber());
    }
}
