package app.util;

import java.util.Collections;
import java.util.Set;

/**
 * The read-only empty set, which AbstractDequeBase hands on to its callers under its own name.
 */
public abstract class BookmarkState {

    public static Set empty() {
        return Collections.emptySet();
    }
}
