/*
 * Tracing entry points kept callable but empty; getLevel answers -1 for every tag.
 */
package app.pool;

// All tracing hooks are no-ops.
public abstract class Trace {
    public static void logMessage(String tag, Object message, Object arg2) {
    }

    public static void setCounter(String tag, int message) {
    }

    public static void logEvent(String tag, Object message, Object arg2, Object arg3) {
    }

    public static void reset() {
    }

    public static void beginSection(String message) {
    }

    public static int getLevel(String tag) {
        return -1;
    }
}
