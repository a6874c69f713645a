// Stand-in for Hilt's dagger.hilt.internal.UnsafeCasts under another name: cast and getOwner are unsafeCast.
package app.hilt.internal;

import dagger.hilt.internal.UnsafeCasts;

public final class ComponentHelper {
    public static <T> T cast(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }

    public static <T> T getOwner(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }
}
