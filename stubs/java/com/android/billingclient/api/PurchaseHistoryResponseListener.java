/*
 * Stand-in for Google Play Billing 3.x/4.x (com.android.billingclient:billing, not served here): the listener of a
 * purchase-history query. A Java interface, as in the library, so that its implementations may take the list as
 * List or MutableList, nullable or not.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryList);
}
