/*
 * Map interface that adds an apply(key) method and a ReadOnlyMarker tag.
 */
package app.util;

import java.util.Map;

import app.markers.ReadOnlyMarker;

interface FunctionMap extends Map, ReadOnlyMarker {
    public Object apply(Object key);
}
