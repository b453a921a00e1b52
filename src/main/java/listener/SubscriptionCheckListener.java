/*
 * Single-method listener taking only a boolean, so no error detail reaches the caller.
 */
package listener;

/**
 * Result of BillingManager.checkSubscriptionStatus: true when a purchased subscription was found.
 */
public interface SubscriptionCheckListener {
    void onSubscriptionChecked(boolean isPurchased);
}
