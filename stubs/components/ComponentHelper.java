// Stand-in for Hilt's dagger.hilt.internal.UnsafeCasts under another name:
// cast, find, unsafeCast, unwrap are unsafeCast.
package components;

import dagger.hilt.internal.UnsafeCasts;

public final class ComponentHelper {
    public static <T> T cast(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }

    public static <T> T find(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }

    public static <T> T unsafeCast(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }

    public static <T> T unwrap(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }
}
