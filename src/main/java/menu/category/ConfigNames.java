/*
 * Holds one non-final static className, initialised to the same string as ConfigKeys.
 */
package menu.category;

public abstract class ConfigNames {
    public static String className = "h20.c";
}
