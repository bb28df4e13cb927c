// Stand-in for the Play Billing Library, which no registry here serves: a store that connects at once, holds no
// purchase and ends every purchase flow unpaid (user-cancelled). Only a test may add a purchase (BillingClient.addTestPurchase).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
