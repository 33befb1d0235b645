package net.selrario.weeklycalendar_notes.ui.store

import androidx.preference.PreferenceManager
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.gms.internal.measurement.y1_2
import net.selrario.weeklycalendar_notes.MainApplication
import net.selrario.weeklycalendar_notes.ui.store.StoreFragment

/**
 * The store's purchase callbacks: kind 0 hands owned purchases to the store's checks, kind 1 stores
 * the Pro flag once the premium purchase is acknowledged.
 */
class PurchaseCallbackListener(val store: StoreFragment, val kind: Int) :
    PurchasesResponseListener, AcknowledgePurchaseResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            store.acknowledgePurchases(purchases)
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            y1_2.r = true
            // The answer may come after the store page is gone, so the application's context is used.
            PreferenceManager.getDefaultSharedPreferences(MainApplication.applicationContext())
                .edit().putBoolean("weeklycalendar_notes.act", true).apply()
        }
    }
}
