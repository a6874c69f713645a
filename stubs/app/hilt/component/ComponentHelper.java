// Stand-in for Hilt's dagger.hilt.internal.UnsafeCasts under another name: cast, resolve are unsafeCast.
package app.hilt.component;

import dagger.hilt.internal.UnsafeCasts;

public final class ComponentHelper {
    public static <T> T cast(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }

    public static <T> T resolve(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }
}
