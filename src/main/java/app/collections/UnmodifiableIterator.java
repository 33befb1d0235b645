/*
 * Base iterator whose final remove always throws UnsupportedOperationException.
 */
package app.collections;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
