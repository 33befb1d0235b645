/*
 * Stand-in for androidx.activity's Cancellable, which the library keeps internal: something that can
 * be cancelled once.
 */
package androidx.activity.callback;

public interface Cancellable {
    void cancel();
}
