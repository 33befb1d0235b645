/*
 * Stand-in for firebase-analytics' connector registrar (Firebase Analytics is not served here): the
 * factory of the analytics connector component, which has no analytics service behind it here.
 */
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object zza(ComponentContainer container) {
        return null;
    }
}
