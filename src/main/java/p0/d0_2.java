/*
 * Wraps an optional PointerIcon: factory b looks up a system icon by style on API 24 and above,
 * and a() returns the stored icon as a plain Object.
 */
package p0;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

public final class d0_2 {
    private final PointerIcon a;

    private d0_2(PointerIcon pointerIcon) {
        this.a = pointerIcon;
    }

    public static d0_2 b(Context context, int style) {
        if (Build.VERSION.SDK_INT >= 24) {
            return new d0_2(a_2.a(context, style));
        }
        // Below API 24 the wrapper holds null, so a() returns null.
        return new d0_2(null);
    }

    public Object a() {
        return a;
    }


    // System pointer icons are only looked up on API 24 and above.
    abstract static class a_2 {
        static PointerIcon a(Context context, int style) {
            return PointerIcon.getSystemIcon(context, style);
        }
    }

}
