// Stand-in for the Play Billing Library (see README.md).
package com.android.billingclient.api;

/**
 * Holds only a response code; the library's class also carries a debug message.
 */
public class BillingResult {
    final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
