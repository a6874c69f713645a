/*
 * Creates a new android.util.CloseGuard on every call; nothing is cached.
 */
package app.guard;

import android.util.CloseGuard;

public abstract class CloseGuardFactory {
    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }
}
