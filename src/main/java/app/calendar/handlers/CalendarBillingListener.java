package app.calendar.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.android.gms.internal.measurement.y1_2;

import java.util.ArrayList;
import java.util.List;

import net.selrario.weeklycalendar_notes.ui.calendar.CalendarFragment;

import q0.q_2;

/**
 * The index affects only c(), and all three of its branches are identical.
 */
public final class CalendarBillingListener implements S0.h, S0.a_2, S0.i {
    public final int index;
    public final CalendarFragment fragment;

    public CalendarBillingListener(CalendarFragment calendarFragment, int index) {
        this.index = index;
        this.fragment = calendarFragment;
    }

    @Override
    public void c(S0.e_2 billingResult, List list) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(billingResult, "<unused var>");
                Intrinsics.checkNotNullParameter(list, "list");
                // Empty purchase lists are ignored; only non-empty lists reach handlePurchases.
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
    public void a(S0.e_2 billingResult, ArrayList productDetailsList) {
        String productId = this.fragment.productId;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only a result code of 0 is acted on; any other code returns without effect.
        if (billingResult.a == 0) {
            // The matching product details are looked up but not used further.
            int size = productDetailsList.size();
            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual(((S0.g_2) productDetailsList.get(i)).c, productId)) {
                    break;
                }
            }
            int size2 = productDetailsList.size();
            for (int i = 0; i < size2; i++) {
                Intrinsics.areEqual(((S0.g_2) productDetailsList.get(i)).c, productId);
            }
        }
    }

    @Override
    public void b(S0.e_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.a == 0) {
            // On code 0, the static flag and the stored "act" preference are both set to true. No
            // path here ever clears them.
            y1_2.r = true;
            CalendarFragment calendarFragment = this.fragment;
            Context context = calendarFragment.R();
            context.getSharedPreferences(q_2.a(context), 0).edit().putBoolean("weeklycalendar_notes.act", true).apply();
        }
    }
}
