/*
 * Stand-in for OnBackPressedDispatcher's private state: its callbacks and the one in a back
 * transition. Only the translated OnBackPressedCancellable uses it.
 */
package androidx.activity;

import java.util.ArrayDeque;

public final class OnBackPressedDispatcherState {
    public final ArrayDeque<OnBackPressedCallback> onBackPressedCallbacks = new ArrayDeque<>();
    public OnBackPressedCallback inProgressCallback;
}
