/*
 * Holds the same class name string as PackageNames, also static and mutable.
 */
package app.article.composer2;

public abstract class PackageNamesAlt {

    public static String className = "oz.d";
}
