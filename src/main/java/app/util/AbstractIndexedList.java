/*
 * AbstractList base whose final remove(int) and size() forward to the abstract removeAt and
 * computeSize, so subclasses supply those two methods instead.
 */
package app.util;

import java.util.AbstractList;
import java.util.List;

import app.markers.ListMarker;

public abstract class AbstractIndexedList extends AbstractList implements List, ListMarker {
    public abstract Object removeAt(int index);

    public abstract int computeSize();

    protected AbstractIndexedList() {

    }

    public final Object remove(int index) {
        return this.removeAt(index);
    }

    public final int size() {
        return this.computeSize();
    }
}
