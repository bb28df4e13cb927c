// Stand-in for the Play Billing Library, which no registry here serves: a store that connects at once, holds no
// purchase and ends every purchase flow unpaid (user-cancelled). Only a test may add a purchase (BillingClient.addTestPurchase).
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
