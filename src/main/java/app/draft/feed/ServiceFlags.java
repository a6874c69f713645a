/*
 * Static isServiceEnabled check that returns true on every call.
 */
package app.draft.feed;

public abstract class ServiceFlags {

    public static boolean isServiceEnabled() {
        return true;
    }
}
