/*
 * Holds one process-wide, insertion-ordered set. getEntries returns that same mutable instance on
 * every call.
 */
package app.solralio;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class Registry {
    private static final Set entries = new LinkedHashSet();

    public static final Set getEntries() {
        return entries;
    }
}
