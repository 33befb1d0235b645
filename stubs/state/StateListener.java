/*
 * Stand-in for a library's state listener (the library is not served here).
 */
package state;

import events.StateEvent;

public interface StateListener {
    void onStateChanged(StateEvent event, boolean active);
}
