/*
 * Stand-in for androidx.viewpager2's FragmentStateAdapter event dispatcher (package-private there): the
 * transaction callbacks, none registered here, and the post-event notification.
 */
package events;

import java.util.List;

public final class EventDispatcher {
    public final int kind;
    public final boolean enabled;
    public List callbacks;

    public EventDispatcher(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    public static void notifyPostEvent(List postEventListeners) {
        for (Object listener : postEventListeners) {
            ((Runnable) listener).run();
        }
    }
}
