/*
 * Static feature switch whose isEnabled check unconditionally returns true.
 */
package app.categoryselect;

public abstract class CategoryEnabled {
    public static boolean isEnabled() {
        return true;
    }
}
