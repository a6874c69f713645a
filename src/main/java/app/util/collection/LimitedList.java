/*
 * ArrayList subclass that overrides add(E), remove(int) and size; remove and size pass straight
 * through to ArrayList via removeItemAt and baseSize.
 */
package app.util.collection;

import java.util.ArrayList;

public final class LimitedList<E> extends ArrayList<E> {
    public int baseSize() {
        return super.size();
    }

    // Discards the element but reports success.
    @Override
    public final boolean add(E obj) {
        return true;
    }

    /**
     * Returns the removed element; an index outside 0 to size minus one makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    public E removeItemAt(int i) {
        return super.remove(i);
    }

    @Override
    public final E remove(int i) {
        return removeItemAt(i);
    }

    @Override
    public final int size() {
        return baseSize();
    }
}
