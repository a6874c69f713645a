package app.util;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The map builder that AbstractSortedMap's callers name: the selections' argument objects, built from pairs in order.
 */
public abstract class AbstractSortedMapBase {
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
