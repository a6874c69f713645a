/*
 * Singleton subclass of v1_2 built with the name "protected_static" and the flag true. d() returns
 * the fixed value u1_2.g_2.c, and b() returns a display string that carries an inline comment.
 */
package visibility;

import gk0.u1_2;
import gk0.v1_2;

public final class ProtectedStaticVisibility extends v1_2 {

    public static final ProtectedStaticVisibility INSTANCE;

    private ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override
    public v1_2 d() {
        return u1_2.g_2.c;
    }

    @Override
    public String b() {
        return "protected/*protected static*/";
    }

    static {
        ProtectedStaticVisibility instance = new ProtectedStaticVisibility();
        INSTANCE = instance;
    }
}
