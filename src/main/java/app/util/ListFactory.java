/*
 * asList returns Arrays.asList, a fixed-size list backed by the given array.
 */
package app.util;

import java.util.Arrays;
import java.util.List;

abstract class ListFactory {
    static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }
}
