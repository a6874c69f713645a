/*
 * Static isConfigured check that returns true on every call.
 */
package app.draft.feed;

public abstract class ConfigFlags {

    public static boolean isConfigured() {
        return true;
    }
}
