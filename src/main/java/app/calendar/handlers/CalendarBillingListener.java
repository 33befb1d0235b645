/*
 * Receives Google Play Billing callbacks for CalendarFragment. Purchase query results go to the
 * fragment's handlePurchases when the list is non-empty. Product detail responses are scanned
 * against the fragment's product id. A successful purchase acknowledgement records an activation
 * flag in the default shared preferences. One object implements all three listener interfaces, so
 * the same instance can be passed to each billing call, and it holds no state beyond the fragment
 * and the index.
 */
package app.calendar.handlers;

import com.google.android.gms.internal.measurement.y1_2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import android.preference.PreferenceManager;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import net.selrario.weeklycalendar_notes.ui.calendar.CalendarFragment;

/**
 * The index affects only onQueryPurchasesResponse, and all three of its branches are identical.
 */
public final class CalendarBillingListener implements PurchasesResponseListener, ProductDetailsResponseListener, AcknowledgePurchaseResponseListener {
    public final int index;
    public final CalendarFragment fragment;

    public CalendarBillingListener(CalendarFragment calendarFragment, int index) {
        this.index = index;
        this.fragment = calendarFragment;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(billingResult, "<unused var>");
                Intrinsics.checkNotNullParameter(list, "list");
                // The billing result code is not checked here, so a failed query that delivers an
                // empty list does nothing, and handlePurchases only ever receives a list with at
                // least one entry.
                if (list.size() > 0) {
                    this.fragment.handlePurchases(list);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(billingResult, "<unused var>");
                Intrinsics.checkNotNullParameter(list, "list");
                if (list.size() > 0) {
                    this.fragment.handlePurchases(list);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(billingResult, "<unused var>");
                Intrinsics.checkNotNullParameter(list, "list");
                if (list.size() > 0) {
                    this.fragment.handlePurchases(list);
                }
                return;
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        // The product id is read from the fragment before the null check, so it is fetched even
        // for a response that is not OK.
        String productId = this.fragment.getProductId();
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is the billing library's OK code; any other code skips the scan.
        if (billingResult.getResponseCode() == 0) {
            // The matching product details are looked up but not used further.
            int size = productDetailsList.size();
            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual(((ProductDetails) productDetailsList.get(i)).getProductId(), productId)) {
                    break;
                }
            }
            int size2 = productDetailsList.size();
            for (int i = 0; i < size2; i++) {
                Intrinsics.areEqual(((ProductDetails) productDetailsList.get(i)).getProductId(), productId);
            }
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only an OK acknowledgement writes the flag, so a failed one leaves the preference unset.
        if (billingResult.getResponseCode() == 0) {
            y1_2.r = true;
            CalendarFragment calendarFragment = this.fragment;
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the callback arrives.
            Context context = calendarFragment.requireContext();
            // Mode 0 is MODE_PRIVATE, and apply() writes the true value to disk asynchronously.
            context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0).edit().putBoolean("weeklycalendar_notes.act", true).apply();
        }
    }
}
