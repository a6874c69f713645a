/*
 * Static predicate over a g_2 descriptor that returns false for every input.
 */
package cn0;

public abstract class f_2 {
    public static boolean a(g_2 descriptor) {
        return false;
    }
}
