/*
 * Anything that can hand out a raw, untyped Iterator over its elements.
 */
package iteration;

import java.util.Iterator;

public interface ElementSource {
    Iterator iterator();
}
