// Stand-in for Hilt's dagger.hilt.internal.UnsafeCasts under another name: unwrapContext are unsafeCast.
package generated;

import dagger.hilt.internal.UnsafeCasts;

public final class ComponentHelper {
    public static <T> T unwrapContext(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }
}
