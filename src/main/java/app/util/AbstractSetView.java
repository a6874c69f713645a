/*
 * AbstractSet base whose final size() returns the result of the abstract computeSize that
 * subclasses implement.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Set;

import app.markers.SetMarker;

public abstract class AbstractSetView extends AbstractSet implements Set, SetMarker {
    public abstract int computeSize();

    protected AbstractSetView() {

    }

    public final int size() {
        return this.computeSize();
    }
}
