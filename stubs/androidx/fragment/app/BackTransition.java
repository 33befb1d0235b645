/*
 * Stand-in for the back stack record of a predictive back transition (package-private in
 * androidx.fragment): its commit state and the runnables that run when it is committed.
 */
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackTransition {
    public boolean committed;
    public ArrayList<Runnable> commitRunnables;

    public void prepare() {
        committed = false;
    }

    public void commit() {
        committed = true;
    }
}
