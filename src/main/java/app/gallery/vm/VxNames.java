/*
 * Holds one public static string, vmClassName, matching the text of VxKeys.vmKey.
 */
package app.gallery.vm;

public abstract class VxNames {

    public static String vmClassName = "vx.a";
}
