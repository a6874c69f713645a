/*
 * Holds one public, non-final static string with a short class name.
 */
package app.article.composer2;

public abstract class PackageNames {

    public static String className = "oz.d";
}
