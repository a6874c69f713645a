/*
 * Forwards reader and name to g_2.a; the Void result can only be null, so a normal return gives
 * null.
 */
package n4;

public abstract class f_2 {
    public static final Void a(r4.f_2 reader, String name) {
        return g_2.a(reader, name);
    }
}
