/*
 * Holds one public, non-final static String, className, which any caller may reassign.
 */
package menu.category;

public abstract class ConfigKeys {
    public static String className = "h20.c";
}
