/*
 * Reacts to the billing client finishing setup by starting two separate asynchronous queries on
 * the store's client. The product-details query fills store.productDetails and
 * store.premiumChecked. The owned in-app purchases go to a PurchaseCallbackListener of kind 0. The
 * two callbacks may arrive in either order.
 */
package net.selrario.weeklycalendar_notes.ui.store

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import net.selrario.weeklycalendar_notes.ui.store.StoreFragment

/**
 * The store's billing connection (kind 19): once connected it looks up the premium product, which
 * makes the purchase button usable, and the purchases already owned.
 */
class BillingSetupListener(val kind: Int, val store: StoreFragment) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any setup result other than OK stops here: neither query runs and the store fields keep
        // their values.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        val client = store.billingClient
        client.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(store.productList).build()
        ) { result, productDetailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only the entry whose productId equals store.productId counts, so an empty list
                // or one without it gives null and premiumChecked false.
                store.productDetails = productDetailsList.firstOrNull { it.productId == store.productId }
                store.premiumChecked = store.productDetails != null
            }
        }
        // Purchases are queried whatever the product query returns.
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
            PurchaseCallbackListener(store, 0)
        )
    }

    override fun onBillingServiceDisconnected() {
    }
}
