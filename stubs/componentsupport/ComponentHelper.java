// Stand-in for Hilt's dagger.hilt.internal.UnsafeCasts under another name: cast are unsafeCast.
package componentsupport;

import dagger.hilt.internal.UnsafeCasts;

public final class ComponentHelper {
    public static <T> T cast(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }
}
