/*
 * Stand-in name for Guava's Preconditions, as measurement's shaded copy was named by the shrinker;
 * hands on to it.
 */
package com.google.android.gms.internal.measurement;

import com.google.common.base.Preconditions;

public final class E1_2 {
    private E1_2() {
    }

    public static int d(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }
}
