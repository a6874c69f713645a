/*
 * Static toggle whose isActive check always returns true.
 */
package app.config;

public abstract class ConfigToggles {
    public static boolean isActive() { return true; }
}
