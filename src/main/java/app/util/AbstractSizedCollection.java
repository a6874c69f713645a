/*
 * AbstractCollection base whose final size() returns computeSize; subclasses supply computeSize
 * and the iterator that AbstractCollection leaves abstract.
 */
package app.util;

import java.util.AbstractCollection;
import java.util.Collection;

import app.markers.CollectionMarker;

public abstract class AbstractSizedCollection extends AbstractCollection implements Collection, CollectionMarker {
    public abstract int computeSize();

    protected AbstractSizedCollection() {
    }

    public final int size() {
        return this.computeSize();
    }
}
