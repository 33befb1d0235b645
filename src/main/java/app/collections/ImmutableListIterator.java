/*
 * A read-only ListIterator over an ImmutableList whose cursor sits between elements: next returns
 * the element at position and then moves right, while previous moves left and then returns that
 * element. The size is captured at construction, and add, set and the inherited remove all throw
 * UnsupportedOperationException.
 */
package app.collections;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends UnmodifiableIterator<Object> implements ListIterator<Object> {

    public final int size;

    public int position;

    public final ImmutableList list;

    /**
     * The size is read once here, so position always stays within 0..size inclusive. A position
     * equal to size starts the cursor at the end.
     */
    public ImmutableListIterator(ImmutableList immutableList, int position) {
        int size = immutableList.size();
        // Throws IndexOutOfBoundsException unless 0 <= position <= size.
        Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
        this.list = immutableList;
    }

    public final Object getElement(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // E.g. at position 2, next returns element 2 and leaves position at 3; a following
        // previous returns element 2 again.
        int i = this.position;
        this.position = i + 1;
        return getElement(i);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.position - 1;
        this.position = i;
        return getElement(i);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 at the start, as the ListIterator contract expects.
        return this.position - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
