/*
 * AbstractMap base in which entrySet is final and delegates to the abstract computeEntrySet.
 * keySet, size and values are also final and route through superKeySet, superSize and superValues,
 * which call AbstractMap's own versions; those versions work from entrySet.
 */
package app.util;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import app.markers.MapMarker;

public abstract class AbstractMapView extends AbstractMap implements Map, MapMarker {
    public abstract Set computeEntrySet();

    protected AbstractMapView() {

    }

    public Set superKeySet() {
        return super.keySet();
    }

    public int superSize() {
        return super.size();
    }

    public Collection superValues() {
        return super.values();
    }

    public final Set entrySet() {
        return this.computeEntrySet();
    }

    public final Set keySet() {
        return this.superKeySet();
    }

    public final int size() {
        return this.superSize();
    }

    public final Collection values() {
        return this.superValues();
    }
}
