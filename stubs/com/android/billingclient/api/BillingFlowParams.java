// Stand-in for the Play Billing Library, which no registry here serves: a store that connects at once, holds no
// purchase and ends every purchase flow unpaid (user-cancelled). Only a test may add a purchase (BillingClient.addTestPurchase).
package com.android.billingclient.api;

public class BillingFlowParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setSku(String sku) {
            return this;
        }

        public Builder setType(String skuType) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
