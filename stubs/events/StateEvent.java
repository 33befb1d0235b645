/*
 * Stand-in for a library's state change event (the library is not served here): what changed, by name.
 */
package events;

public final class StateEvent {
    public final String name;

    public StateEvent(String name) {
        this.name = name;
    }
}
