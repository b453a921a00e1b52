// Test hook of the Play Billing stand-in (not part of Google Play Billing): the purchases this
// device owns. Nothing is owned and every purchase flow is cancelled unless a test calls
// allowPurchase or recordPurchase. No app code may call this class.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class BillingStandIn {

    private static final Set<String> allowedProductIds = new HashSet<>();
    private static final List<OwnedPurchase> owned = new ArrayList<>();
    private static final Random random = new Random();

    private BillingStandIn() {
    }

    /** The next launchBillingFlow for this product completes with a purchase (not yet acknowledged). */
    public static synchronized void allowPurchase(String productId) {
        allowedProductIds.add(productId);
    }

    /** This device already owns the product (bought earlier and acknowledged): queryPurchasesAsync reports it. */
    public static synchronized void recordPurchase(String productId) {
        addPurchase(productId, true);
    }

    /** Forgets every allowance and purchase. */
    public static synchronized void reset() {
        allowedProductIds.clear();
        owned.clear();
    }

    static synchronized boolean takeAllowance(String productId) {
        return allowedProductIds.remove(productId);
    }

    static synchronized boolean owns(String productId) {
        for (OwnedPurchase purchase : owned) {
            if (purchase.productId.equals(productId)) {
                return true;
            }
        }
        return false;
    }

    static synchronized OwnedPurchase addPurchase(String productId, boolean acknowledged) {
        String orderId = String.format(Locale.ROOT, "GPA.%04d-%04d-%04d-%05d", random.nextInt(10000),
                random.nextInt(10000), random.nextInt(10000), random.nextInt(100000));
        OwnedPurchase purchase = new OwnedPurchase(productId, orderId, UUID.randomUUID().toString(),
                System.currentTimeMillis(), acknowledged);
        owned.add(purchase);
        return purchase;
    }

    static synchronized List<OwnedPurchase> ownedPurchases() {
        List<OwnedPurchase> copies = new ArrayList<>();
        for (OwnedPurchase purchase : owned) {
            copies.add(new OwnedPurchase(purchase.productId, purchase.orderId, purchase.purchaseToken,
                    purchase.purchaseTime, purchase.acknowledged));
        }
        return copies;
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        for (OwnedPurchase purchase : owned) {
            if (purchase.purchaseToken.equals(purchaseToken)) {
                purchase.acknowledged = true;
                return true;
            }
        }
        return false;
    }

    static final class OwnedPurchase {
        final String productId;
        final String orderId;
        final String purchaseToken;
        final long purchaseTime;
        boolean acknowledged;

        OwnedPurchase(String productId, String orderId, String purchaseToken, long purchaseTime, boolean acknowledged) {
            this.productId = productId;
            this.orderId = orderId;
            this.purchaseToken = purchaseToken;
            this.purchaseTime = purchaseTime;
            this.acknowledged = acknowledged;
        }
    }
}
