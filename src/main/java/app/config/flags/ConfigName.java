/*
 * Holds one public static String, NAME; it is not final, so any code may reassign it.
 */
package app.config.flags;

public abstract class ConfigName {
    public static String NAME = "n40.a";
}
