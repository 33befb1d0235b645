/*
 * Yields its one element exactly once: the first next sets returned, after which hasNext is false
 * and next throws NoSuchElementException; a null element is returned like any other.
 */
package app.collections;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator<Object> {

    public boolean returned;

    public final Object element;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public final boolean hasNext() {
        return !this.returned;
    }

    @Override
    public final Object next() {
        if (this.returned) {
            throw new NoSuchElementException();
        }
        this.returned = true;
        return this.element;
    }
}
