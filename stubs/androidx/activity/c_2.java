/*
 * Stand-in for OnBackPressedDispatcher's private state: its callbacks and the one in a back
 * transition. Only the translated OnBackPressedCancellable uses it.
 */
package androidx.activity;

import java.util.ArrayDeque;

public final class c_2 {
    public final ArrayDeque<OnBackPressedCallback> b = new ArrayDeque<>();
    public OnBackPressedCallback c;
}
