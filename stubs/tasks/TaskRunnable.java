/*
 * Stand-in for FragmentManager's cancel notification (package-private in androidx.fragment): run after
 * a cancelled back transition; nothing listens for it here.
 */
package tasks;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
