/*
 * Merges two maps of maps one level deep. The result starts from
 * AbstractSortedMap.copyOf(destination), and for every key of source the inner maps are combined
 * with AbstractSortedMap.merge.
 */
package app.data.codec;

import app.util.AbstractSortedMap;

import java.util.Map;
import java.util.Set;

public abstract class MapMerger {
    private static final app.data.codec.TextJoiner DEFAULT_VALUE = new app.data.codec.TextJoiner(AdViewHolder.EMPTY);

    public static final Map merge(Map destination, Map source) {
        return mergeDeep(destination, source);
    }

    // Merges each inner map of source into the inner map of a copy of destination under the same key.
    private static final Map mergeDeep(Map destination, Map source) {
        Map mergedMap = AbstractSortedMap.copyOf(destination);
        // Outer keys must be Strings and values must be Maps, or the casts throw
        // ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
            String key = (String) entry.getKey();
            Map sourceValue = (Map) entry.getValue();
            Map destinationValue = (Map) mergedMap.get(key);
            // A key found only in source starts from an empty map, so for destination {a:{x:1}}
            // and source {a:{y:2}, b:{z:3}}, a holds merge({x:1},{y:2}) and b holds
            // merge({},{z:3}).
            if (destinationValue == null) {
                destinationValue = AbstractSortedMap.create();
            }
            mergedMap.put(key, AbstractSortedMap.merge(destinationValue, sourceValue));
        }
        return mergedMap;
    }

}
