/*
 * Holds one public, non-final static string named vmKey.
 */
package app.gallery.vm;

public abstract class VxKeys {

    public static String vmKey = "vx.a";
}
