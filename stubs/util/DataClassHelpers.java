/*
 * Stand-in for compiler-generated helpers that the translated library code calls: the error for a
 * callback that should not be registered.
 */
package util;

import java.util.Iterator;

public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static IllegalStateException unexpected(Iterator callbacks) {
        return new IllegalStateException("Unexpected callback " + callbacks.next());
    }
}
