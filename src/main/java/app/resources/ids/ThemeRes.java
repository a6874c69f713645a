/*
 * Holds one compile-time constant theme attribute resource id.
 */
package app.resources.ids;

/**
 * Resource id.
 */
public abstract class ThemeRes {
    public static final int themeRes = 2130969862;
}
