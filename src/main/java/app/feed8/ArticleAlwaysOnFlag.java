/*
 * isEnabled returns true on every call and reads no state.
 */
package app.feed8;

public abstract class ArticleAlwaysOnFlag {
    public static boolean isEnabled() {
        return true;
    }
}
