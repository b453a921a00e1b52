/*
 * Wraps the Play Billing client for two subscription products. It builds the client with a
 * purchase listener, shows a dialog that loads both products' prices and launches the purchase
 * flow, and acknowledges completed purchases before recording them and restarting the current
 * activity. restorePurchases and checkSubscriptionStatus start a connection whose state listener,
 * in a separate class, queries existing subscriptions and calls back into this class through the
 * package-level static helpers. UI work is posted to handler, and the context is cast to Activity
 * for the purchase flow and the restart, so it must be one.
 */
package quadefen.com.shayariapp.utils;

import binding.SubscriptionDialogBinding;
import app.async.DbUpdateTask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Objects;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.google.common.collect.ImmutableList;

import listener.SubscriptionCheckListener;

import quadefen.com.shayariapp.R;

public class BillingManager {

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * built this manager; billing callbacks post UI work here so it runs on that thread.
     */
    public Handler handler;
    /**
     * Cast to Activity when launching the purchase flow and when restarting, so callers must pass
     * an Activity.
     */
    public Context context;
    /**
     * Read directly by the state listener classes to query purchases; methods below recreate it
     * when they find it null.
     */
    public BillingClient billingClient; //client connect with our app and play console
    private static final String logTag = "E";
    public String premiumProductId = "shayari_premium_purchase"; //product id of the premium subscription
    public String monthlyProductId = "shayari_premium_purchase_monthly"; //product id of the monthly subscription

    /**
     * Builds the client at once but does not connect it; a connection starts only in
     * restorePurchases or checkSubscriptionStatus.
     */
    public BillingManager(Context mContext) {
        handler = new Handler();
        context = mContext;
        billingClient = createBillingClient();
    }

    /**
     * Package-level entry points that let the listener classes in this package reach the private
     * methods below.
     */
    static void acknowledgePurchaseFor(BillingManager billingManager, Purchase purchase) {
        billingManager.acknowledgePurchase(purchase);
    }

    static void showSubscriptionDialogFor(BillingManager billingManager) {
        billingManager.showSubscriptionDialog();
    }

    static void restartAfterPurchaseFor(BillingManager billingManager) {
        billingManager.restartAfterPurchase();
    }

    static String getLogTag() {
        return logTag;
    }

    /**
     * Acts only on a purchase that is in the PURCHASED state and not yet acknowledged; pending
     * purchases are ignored and already acknowledged ones are only logged, so neither triggers a
     * restart.
     */
    private void acknowledgePurchase(Purchase purchase) {

        DebugLog.log(context.getClass().getSimpleName(), "purchase token - " + purchase.getPurchaseToken(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                // The result is logged and restartAfterPurchase is posted to the handler whatever
                // response code comes back, because this callback may arrive off the handler's
                // thread.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchaseResult -> {
                    DebugLog.log(logTag, "Acknowledge Purchase Successfully  response code =" + ackPurchaseResult.getResponseCode() + ackPurchaseResult.getDebugMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    handler.post(() -> {
                        restartAfterPurchase();
                    });
                });
            } else {
                DebugLog.log(logTag, "Already Acknowledge ", Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        }
    }

    /**
     * Every successful purchase update is routed through acknowledgePurchase, so the restart
     * happens only after the acknowledgement callback returns.
     */
    private BillingClient createBillingClient() { //in app product client build
        PurchasesUpdatedListener purchasesUpdatedListener =
                (billingResult, purchases) -> {
                    // An OK result with a null purchase list is not USER_CANCELED, so it falls
                    // through to the error toast branch.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && purchases != null) {
                        DebugLog.log(logTag, "purchased size " + purchases.size(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                        for (Purchase purchase : purchases) {
                            acknowledgePurchase(purchase);
                        }
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                        DebugLog.log(logTag, "USER_CANCELED ", Thread.currentThread().getStackTrace()[2].getLineNumber());
                    } else {
                        // Handle any other error codes.
                        DebugLog.showToastMessage(context, context.getResources().getString(R.string.something_went_wrong), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                };

        // Pending purchases are enabled, so the listener can also receive purchases that are not
        // yet PURCHASED; acknowledgePurchase leaves those alone.
        return billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener) //gave a listener to our orders
                .enablePendingPurchases()
                .build();
    }

    /**
     * Does not connect the client itself; the state listeners call it after a connection attempt,
     * when no subscription was found or the service disconnected.
     */
    private void showSubscriptionDialog() { //Subscription dialog created to be shown to the user
        if (billingClient == null) {
            billingClient = createBillingClient();
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        SubscriptionDialogBinding binding = SubscriptionDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        // The dialog appears before the prices arrive; titles and prices fill in once the product
        // query returns.
        dialog.show();

        final ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of( //created product array a list
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(premiumProductId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(monthlyProductId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build());

        final QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder() //send request to client
                .setProductList(productList)
                .build();

        // One-element arrays let the query callback store the matched products for the button
        // listeners, which can capture only effectively final locals; each stays null until a
        // matching product is delivered.
        final ProductDetails[] currentSubscription = new ProductDetails[1];
        final ProductDetails[] currentMonthlySubscription = new ProductDetails[1];

        // Both subscriptions are queried in one request; the result order is not relied on,
        // because each entry is matched by product id.
        billingClient.queryProductDetailsAsync( //result from the product details
                queryProductDetailsParams,
                (billingResult, queryProductDetailsResult) -> {
                    if (!queryProductDetailsResult.isEmpty()) {
                        Log.e("tovrin", queryProductDetailsResult.get(0).toString());
                    }
                    // The results are applied inside a handler post so the binding views are
                    // touched on the handler's thread rather than the billing callback thread.
                    new Thread(() -> handler.post(() -> {
                        for (int i = 0; i < queryProductDetailsResult.size(); i++) {
                            if (queryProductDetailsResult.get(i).getProductId().equals(premiumProductId)) {
                                currentSubscription[0] = queryProductDetailsResult.get(i);

                                binding.premiumTitle.setText(currentSubscription[0].getTitle());
                                // Shows the formatted price of the first pricing phase of the
                                // first offer returned for the product.
                                binding.premiumPrice.setText(currentSubscription[0].getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());

                                binding.premiumOffer.setVisibility(View.VISIBLE);
                                binding.premiumOffer.setText(" (Limited Time OFFER!)");
                                binding.premiumDescription.setText(currentSubscription[0].getDescription());
                            } else if (queryProductDetailsResult.get(i).getProductId().equals(monthlyProductId)) {
                                currentMonthlySubscription[0] = queryProductDetailsResult.get(i);

                                binding.monthlyTitle.setText(currentMonthlySubscription[0].getTitle());
                                binding.monthlyPrice.setText(currentMonthlySubscription[0].getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());

                                binding.monthlyOffer.setVisibility(View.VISIBLE);
                                binding.monthlyOffer.setText(" (Limited Time OFFER!)");
                                binding.monthlyDescription.setText(currentMonthlySubscription[0].getDescription());
                            }
                        }
                    })).start();

                });

        // Each button closes the dialog and buys with the first offer's token, the same offer
        // whose price was shown.
        binding.premiumButton.setOnClickListener(view -> {
            dialog.dismiss();
            launchBillingFlow(currentSubscription[0], currentSubscription[0].getSubscriptionOfferDetails().get(0).getOfferToken());
        });

        binding.monthlyButton.setOnClickListener(view -> {
            dialog.dismiss();
            launchBillingFlow(currentMonthlySubscription[0], currentMonthlySubscription[0].getSubscriptionOfferDetails().get(0).getOfferToken());
        });
    }

    /**
     * Wraps one product and one offer into the flow parameters; the purchase result arrives later
     * in the listener built by createBillingClient, not as a return value.
     */
    private void launchBillingFlow(ProductDetails productDetails, String offerToken) {
        final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build()
                )
        ).build();

        billingClient.launchBillingFlow((Activity) context, billingFlowParams);
    }


    /**
     * Runs DbUpdateTask and, in its result callback, stores prefIsInAppPurchase as true, then
     * finishes and relaunches the current activity with its own intent so the screen is rebuilt
     * after the flag is stored.
     */
    private void restartAfterPurchase() {

        new DbUpdateTask(context, result -> {
            AppHelper.getPreferences(context).edit().putBoolean("prefIsInAppPurchase", true).apply();
            DebugLog.log(logTag, "InApp Purchase Successfully ", Thread.currentThread().getStackTrace()[2].getLineNumber());

            // The intent is read before finish() and then started again from the same context.
            Intent intent = ((Activity) context).getIntent();
            ((Activity) context).finish();
            context.startActivity(intent);
        }, false, true).execute();
    }

    public void restorePurchases() { //user existing purchase is checked
        if (AppHelper.isNetworkAvailable(context)) { //internet is connected
            if (billingClient == null) {
                billingClient = createBillingClient(); //client is created
            }
            // The SetupListener chain checks existing subscriptions and then either restarts for
            // an active one or shows the subscription dialog.
            billingClient.startConnection(new SetupListener(BillingManager.this));
        } else {
            DebugLog.showToastWithLog(context, logTag, context.getResources().getString(R.string.may_network_connection_problem), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    /**
     * Reports through listener whether a PURCHASED subscription exists; the listener is called on
     * the handler's thread.
     */
    public void checkSubscriptionStatus(final SubscriptionCheckListener listener) {
        if (billingClient == null) {
            billingClient = createBillingClient();
        }

        // Guards only the startConnection call; failures inside the asynchronous query are not
        // caught here.
        try {
            billingClient.startConnection(new SubscriptionWebCheckListener(BillingManager.this, listener));
        } catch (Exception e) {
            DebugLog.showToastWithLog(context, context.getResources().getString(R.string.something_went_wrong), e.getMessage(), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    /**
     * Closes the billing connection when a client exists; nothing else is reset.
     */
    public void endConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
